/*
 * Gson response model for a daily cycle diary: a week of cycle entries, one day's detailed record
 * and a banner list, each filled from the JSON key named in its SerializedName annotation.
 * Renaming a Kotlin property leaves parsing unchanged, but editing an annotation string breaks the
 * match with the JSON. The nested daily record's comment on drugInfo ties that field to the codes
 * in the companion object.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * The weekly list reuses MyCycleReport.CycleData as its element type, so changing that class also
 * changes how the CycleWeeklyData array is parsed here. All three properties are var, so they can
 * be replaced after parsing.
 */
data class DailyCycleDiary(
        @SerializedName("CycleWeeklyData") var cycleWeeklyData: ArrayList<MyCycleReport.CycleData>,
        @SerializedName("CycleDailyData") var cycleDailyData: CycleDailyDataObj,
        @SerializedName("Banner") var banner: ArrayList<Banner>
) : BaseModel() {

    /**
     * Every field is a String, including the YN flags and weight. Any conversion to a boolean or a
     * number is left to whoever reads this record. Because Gson fills fields by reflection, a key
     * missing from the JSON leaves its property null despite the non-null type.
     */
    data class CycleDailyDataObj(

            /**
             * 아이콘 코드
             */
            @SerializedName("IconCd") var iconCd: String,

            /**
             * 대상 날짜
             */
            @SerializedName("TargetDt") var targetDt: String,

            /**
             * 메인 텍스트
             */
            @SerializedName("MainDesc") var mainDesc: String,

            /**
             * 서브 텍스트
             */
            @SerializedName("SubDesc") var subDesc: String,

            /**
             * 알림 텍스트
             */
            @SerializedName("Noti") var noti: String,

            /**
             * 생리정도 구분
             */
            @SerializedName("MenstrualCd") var menstrualCd: String,

            /**
             * 발열 여부
             */
            @SerializedName("FeverYN") var feverYN: String,

            /**
             * 성관계 여부
             */
            @SerializedName("SexYN") var sexYN: String,

            /**
             * 복용약물 여부
             */
            @SerializedName("DrugYN") var drugYN: String,

            /**
             * 생리통 증상 여부
             */
            @SerializedName("MenstrualPainYN") var menstrualPainYN: String,

            /**
             * 트러블 증상 여부
             */
            @SerializedName("TroubleYN") var troubleYN: String,

            /**
             * 식욕 변화 여부
             */
            @SerializedName("EdibleChangeYN") var edibleChangeYN: String,

            /**
             * 변비 여부
             */
            @SerializedName("ConstipationYN") var constipationYN: String,

            /**
             * 설사 여부
             */
            @SerializedName("DiarrheaYN") var diarrheaYN: String,

            /**
             * 근육통 여부
             */
            @SerializedName("MusclePainYN") var musclePainYN: String,

            /**
             * 가슴통증 여부
             */
            @SerializedName("ChestPainYN") var chestPainYN: String,

            /**
             * 피곤함 여부
             */
            @SerializedName("FatigueYN") var fatigueYN: String,

            /**
             * 소화불량 여부
             */
            @SerializedName("IndigestionYN") var indigestionYN: String,

            /**
             * 감정변화 여부
             */
            @SerializedName("EmotionUpDownYN") var emotionUpDownYN: String,

            /**
             * 몸무게
             */
            @SerializedName("Weight") var weight: String,

            /**
             * 약정보 구분 (DRUG_INFO_TYPE1 ~ DRUG_INFO_TYPE6)
             */
            @SerializedName("DrugInfo") var drugInfo: String,

            /**
             * 약정보 메시지
             */
            @SerializedName("DrugInfoMsg") var drugInfoMsg: String,

            /**
             * 메모
             */
            @SerializedName("Memo") var memo: String
    )

    /**
     * The codes "101" to "106" are text constants, matching the String type of drugInfo. A match
     * is therefore a string comparison, such as drugInfo == DRUG_INFO_TYPE1, not a numeric one.
     */
    companion object {
        const val DRUG_INFO_TYPE1 = "101"
        const val DRUG_INFO_TYPE2 = "102"
        const val DRUG_INFO_TYPE3 = "103"
        const val DRUG_INFO_TYPE4 = "104"
        const val DRUG_INFO_TYPE5 = "105"
        const val DRUG_INFO_TYPE6 = "106"
    }
}
