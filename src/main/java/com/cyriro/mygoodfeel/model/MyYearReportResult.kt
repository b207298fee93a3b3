package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 1년 생리주기 리스트
data class MyYearReportResult(
        @SerializedName("MyYearCycleDailyData") val myYearCycleDailyData: ArrayList<CycleYearData> // 1년 생리주기 정보
) : Serializable {
    /**
     * Must stay Serializable, or serializing the outer list throws NotSerializableException.
     */
    data class CycleYearData(
        @SerializedName("CycleInfoDt") val cycleInfoDt: String, // 년월일
        @SerializedName("DayOfTheWeek") val dayOfTheWeek: String, // 요일
        @SerializedName("MonthNm") val monthNm: String, // 월
        @SerializedName("DayStatus") val dayStatus: String // 생리주기 icon type
    ) : Serializable
}
