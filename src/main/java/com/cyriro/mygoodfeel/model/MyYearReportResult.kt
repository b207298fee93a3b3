package com.cyriro.mygoodfeel.model

import java.io.Serializable

// 1년 생리주기 리스트
data class MyYearReportResult(
        val MyYearCycleDailyData: ArrayList<CycleYearData> // 1년 생리주기 정보
) : Serializable {
    /**
     * Must stay Serializable, or serializing the outer list throws NotSerializableException.
     */
    data class CycleYearData(
        val CycleInfoDt: String, // 년월일
        val DayOfTheWeek: String, // 요일
        val MonthNm: String, // 월
        val DayStatus: String // 생리주기 icon type
    ) : Serializable
}
