/*
 * Holds the JSON response for a monthly cycle diary as Gson-parsed data classes: the latest
 * menstrual status, one entry per diary day, banners and user status. Gson matches each property
 * to the key in its @SerializedName, so a Kotlin property can be renamed freely while the key
 * string must match the server. The companion object holds the string codes that day entries
 * carry.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

data class MonthlyCycleDiary(@SerializedName("MenstrualStatus") var menstrualStatus: MenstrualStatusObj,
                             @SerializedName("MonthlyCycleDiaryData") var monthlyCycleDiaryData: ArrayList<MonthlyCycleDiaryDataObj>,
                             @SerializedName("Banner") var banner: ArrayList<Banner>,
                             @SerializedName("StatusData") var statusData: UserStatus) : BaseModel() {

    companion object {
        /**
         * Day-status codes; each is a string, so a dayStatus value is matched by string equality,
         * not by number.
         */
        const val DAY_STATUS_MENSES_NORMAL = "999"
        const val DAY_STATUS_MENSES_PERIOD = "101"
        const val DAY_STATUS_MENSES_START = "102"
        const val DAY_STATUS_MENSES_PREDICT = "103"
        const val DAY_STATUS_MENSES_CHILDBEARING = "104"
        const val DAY_STATUS_MENSES_OVULATION = "105"

        /**
         * Flow-amount codes share string values with the day-status codes above (both start at
         * "101"), so a code only has meaning alongside the field it was read from.
         */
        const val MENSES_CD_NONE = "101"
        const val MENSES_CD_MEDIUM = "102"
        const val MENSES_CD_HIGH = "103"
        const val MENSES_CD_LOW = "104"
    }

    /**
     * Both values stay strings as received; a count held in lastMenstrualCnt must be parsed before
     * any arithmetic.
     */
    data class MenstrualStatusObj(@SerializedName("LastMenstrualCd") var lastMenstrualCd: String,
                                  @SerializedName("LastMenstrualCnt") var lastMenstrualCnt: String)

    /**
     * One diary day; every flag ending in YN and the drug count arrive as strings, and Gson leaves
     * a property null when its key is absent, despite the non-null type.
     */
    data class MonthlyCycleDiaryDataObj(@SerializedName("CycleInfoDt") var cycleInfoDt: String,
                                        @SerializedName("DayOfTheWeek") var dayOfTheWeek: String,
                                        @SerializedName("MonthNm") var monthNm: String,
                                        @SerializedName("MenstrualCd") var menstrualCd: String,
                                        @SerializedName("DayStatus") var dayStatus: String,
                                        @SerializedName("FeverYN") var feverYN: String,
                                        @SerializedName("SexYN") var sexYN: String,
                                        @SerializedName("DrugYN") var drugYN: String,
                                        @SerializedName("DrugCnt") var drugCnt: String,
                                        @SerializedName("MenstrualPainYN") var menstrualPainYN: String,
                                        @SerializedName("TroubleYN") var troubleYN: String,
                                        @SerializedName("EdibleChangeYN") var edibleChangeYN: String,
                                        @SerializedName("ConstipationYN") var constipationYN: String,
                                        @SerializedName("DiarrheaYN") var diarrheaYN: String,
                                        @SerializedName("ChestPainYN") var chestPainYN: String,
                                        @SerializedName("FatigueYN") var fatigueYN: String,
                                        @SerializedName("IndigestionYN") var indigestionYN: String,
                                        @SerializedName("EmotionUpDownYN") var emotionUpDownYN: String,
                                        @SerializedName("SymptomYN") var symptomYN: String,
                                        @SerializedName("MemoYN") var memoYN: String)
}
