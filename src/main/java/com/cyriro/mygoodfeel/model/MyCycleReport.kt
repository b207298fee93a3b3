package com.cyriro.mygoodfeel.model

import java.util.ArrayList

/**
 * Both lists are nullable, so callers must handle a missing list as well as an empty one.
 */
data class MyCycleReport(
    val MyCycleDailyInfo: MyCycleInfo,
    val CycleWeeklyData: ArrayList<CycleData>?,
    val PeriodInfoData: ArrayList<PeriodInfo>?
) {
    /**
     * Every value here is a String, even averages and counts, so parse before doing arithmetic.
     * Only AvgWeight and SymptomsDatas may be null.
     */
    data class MyCycleInfo(
        val IconCd: String,
        val MainDesc: String,
        val SubDesc: String,
        val Noti: String,
        val ExpectDay: String,
        val ExpectDDay: String,
        val FertilePeriodDay: String,
        val FertilePeriodDDay: String,
        val CycleHealthStatus: String,
        val AvgMenstrualRepeatCycle: String,
        val AvgMenstrualPeriod: String,
        val DrugYN: String,
        val AvgWeight: String?,
        val SymptomsDatas: ArrayList<String>?,
        val DrugModeYN: String
    )

    data class CycleData(
        val CycleWeekDay: String,
        val CycleDay: String,
        val DayNm: String,
        val TargetDayYN: String,
        val DayStatus: String
    )

    data class PeriodInfo(
        val MonthData: String,
        val MenstrualStartDt: String,
        val MenstrualRepeatCycle: String,
        val MenstrualPeriodCnt: String
    )
}
