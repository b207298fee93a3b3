/*
 * Models one cycle report as Gson reads it from JSON: the outer class holds one daily summary plus
 * optional weekly-day and period lists, each mapped through a nested class. SerializedName binds
 * each property to its JSON key, so a property can be renamed freely but the annotation string
 * must match the server.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both list fields are nullable, so a response without those keys gives null rather than an empty
 * list, and callers must check before iterating.
 */
data class MyCycleReport(
    @SerializedName("MyCycleDailyInfo") val myCycleDailyInfo: MyCycleInfo,
    @SerializedName("CycleWeeklyData") val cycleWeeklyData: ArrayList<CycleData>?,
    @SerializedName("PeriodInfoData") val periodInfoData: ArrayList<PeriodInfo>?
) {
    /**
     * Every value arrives as a string, even averages, so arithmetic needs parsing first; avgWeight
     * and symptomsDatas may be null.
     */
    data class MyCycleInfo(
        @SerializedName("IconCd") val iconCd: String,
        @SerializedName("MainDesc") val mainDesc: String,
        @SerializedName("SubDesc") val subDesc: String,
        @SerializedName("Noti") val noti: String,
        @SerializedName("ExpectDay") val expectDay: String,
        @SerializedName("ExpectDDay") val expectDDay: String,
        @SerializedName("FertilePeriodDay") val fertilePeriodDay: String,
        @SerializedName("FertilePeriodDDay") val fertilePeriodDDay: String,
        @SerializedName("CycleHealthStatus") val cycleHealthStatus: String,
        @SerializedName("AvgMenstrualRepeatCycle") val avgMenstrualRepeatCycle: String,
        @SerializedName("AvgMenstrualPeriod") val avgMenstrualPeriod: String,
        @SerializedName("DrugYN") val drugYN: String,
        @SerializedName("AvgWeight") val avgWeight: String?,
        @SerializedName("SymptomsDatas") val symptomsDatas: ArrayList<String>?,
        @SerializedName("DrugModeYN") val drugModeYN: String
    )

    /**
     * Each entry of cycleWeeklyData maps to one of these.
     */
    data class CycleData(
        @SerializedName("CycleWeekDay") val cycleWeekDay: String,
        @SerializedName("CycleDay") val cycleDay: String,
        @SerializedName("DayNm") val dayNm: String,
        @SerializedName("TargetDayYN") val targetDayYN: String,
        @SerializedName("DayStatus") val dayStatus: String
    )

    /**
     * Each entry of periodInfoData maps to one of these, with all four values left as unparsed
     * strings.
     */
    data class PeriodInfo(
        @SerializedName("MonthData") val monthData: String,
        @SerializedName("MenstrualStartDt") val menstrualStartDt: String,
        @SerializedName("MenstrualRepeatCycle") val menstrualRepeatCycle: String,
        @SerializedName("MenstrualPeriodCnt") val menstrualPeriodCnt: String
    )
}
