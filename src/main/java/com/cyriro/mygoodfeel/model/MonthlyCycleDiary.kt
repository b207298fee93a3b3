package com.cyriro.mygoodfeel.model

data class MonthlyCycleDiary(var MenstrualStatus: MenstrualStatusObj,
                             var MonthlyCycleDiaryData: ArrayList<MonthlyCycleDiaryDataObj>,
                             var Banner: ArrayList<Banner>,
                             var StatusData: UserStatus) : BaseModel() {

    companion object {
        /**
         * Day status codes are strings, so compare them with equality rather than parsing them.
         * The normal day, "999", sits outside the 101-105 range.
         */
        const val DAY_STATUS_MENSES_NORMAL = "999"
        const val DAY_STATUS_MENSES_PERIOD = "101"
        const val DAY_STATUS_MENSES_START = "102"
        const val DAY_STATUS_MENSES_PREDICT = "103"
        const val DAY_STATUS_MENSES_CHILDBEARING = "104"
        const val DAY_STATUS_MENSES_OVULATION = "105"

        /**
         * These codes belong to MenstrualCd and overlap the DayStatus values, so "101" means none
         * here but period there. Always check which field a code came from.
         */
        const val MENSES_CD_NONE = "101"
        const val MENSES_CD_MEDIUM = "102"
        const val MENSES_CD_HIGH = "103"
        /**
         * The code order does not follow intensity, since low ("104") comes after high ("103").
         * Never rank amounts by numeric code.
         */
        const val MENSES_CD_LOW = "104"
    }

    data class MenstrualStatusObj(var LastMenstrualCd: String,
                                  var LastMenstrualCnt: String)

    /**
     * Counts and flags are held as strings too, so DrugCnt must be parsed before doing arithmetic
     * on it.
     */
    data class MonthlyCycleDiaryDataObj(var CycleInfoDt: String,
                                        var DayOfTheWeek: String,
                                        var MonthNm: String,
                                        var MenstrualCd: String,
                                        var DayStatus: String,
                                        var FeverYN: String,
                                        var SexYN: String,
                                        var DrugYN: String,
                                        var DrugCnt: String,
                                        var MenstrualPainYN: String,
                                        var TroubleYN: String,
                                        var EdibleChangeYN: String,
                                        var ConstipationYN: String,
                                        var DiarrheaYN: String,
                                        var ChestPainYN: String,
                                        var FatigueYN: String,
                                        var IndigestionYN: String,
                                        var EmotionUpDownYN: String,
                                        var SymptomYN: String,
                                        var MemoYN: String)
}
