package com.cyriro.mygoodfeel.model

/**
 * CycleWeeklyData reuses MyCycleReport.CycleData, so changes to that type also change this model.
 */
data class DailyCycleDiary(
        var CycleWeeklyData: ArrayList<MyCycleReport.CycleData>,
        var CycleDailyData: CycleDailyDataObj,
        var Banner: ArrayList<Banner>
) : BaseModel() {

    /**
     * Every field is a non-null String, the YN flags and Weight included, so readers compare or
     * parse text rather than getting a Boolean or a number.
     */
    data class CycleDailyDataObj(

            /**
             * 아이콘 코드
             */
            var IconCd: String,

            /**
             * 대상 날짜
             */
            var TargetDt: String,

            /**
             * 메인 텍스트
             */
            var MainDesc: String,

            /**
             * 서브 텍스트
             */
            var SubDesc: String,

            /**
             * 알림 텍스트
             */
            var Noti: String,

            /**
             * 생리정도 구분
             */
            var MenstrualCd: String,

            /**
             * 발열 여부
             */
            var FeverYN: String,

            /**
             * 성관계 여부
             */
            var SexYN: String,

            /**
             * 복용약물 여부
             */
            var DrugYN: String,

            /**
             * 생리통 증상 여부
             */
            var MenstrualPainYN: String,

            /**
             * 트러블 증상 여부
             */
            var TroubleYN: String,

            /**
             * 식욕 변화 여부
             */
            var EdibleChangeYN: String,

            /**
             * 변비 여부
             */
            var ConstipationYN: String,

            /**
             * 설사 여부
             */
            var DiarrheaYN: String,

            /**
             * 근육통 여부
             */
            var MusclePainYN: String,

            /**
             * 가슴통증 여부
             */
            var ChestPainYN: String,

            /**
             * 피곤함 여부
             */
            var FatigueYN: String,

            /**
             * 소화불량 여부
             */
            var IndigestionYN: String,

            /**
             * 감정변화 여부
             */
            var EmotionUpDownYN: String,

            /**
             * 몸무게
             */
            var Weight: String,

            /**
             * 약정보 구분 (DRUG_INFO_TYPE1 ~ DRUG_INFO_TYPE6)
             */
            var DrugInfo: String,

            /**
             * 약정보 메시지
             */
            var DrugInfoMsg: String,

            /**
             * 메모
             */
            var Memo: String
    )

    /**
     * DrugInfo holds one of these codes as text, so compare it with these constants as Strings:
     * "101" is not equal to the number 101. The meaning of each code is not given here.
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
