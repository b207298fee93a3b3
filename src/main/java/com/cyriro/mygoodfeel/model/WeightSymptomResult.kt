/*
 * Carries a weight and symptom result parsed by Gson, holding one summary entry and a list of
 * per-day entries for weight and for symptoms. The outer fields are nullable, so an absent JSON
 * key leaves that part null.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WeightSymptomResult(@SerializedName("WeightData") val weightData: Weight?,
                               @SerializedName("MonWeightData") val monWeightData: ArrayList<MonthWeight>?,
                               @SerializedName("SymptomsData") val symptomsData: Symptom?,
                               @SerializedName("MonSymptomsData") val monSymptomsData: ArrayList<MonthSymptom>?
) {
    /**
     * Gson sets fields reflectively, so a missing key can leave these non-null String properties
     * null.
     */
    data class Weight(
        @SerializedName("MonthData") val monthData: String,
        @SerializedName("AvgWeight") val avgWeight: String
    )

    data class MonthWeight(
        @SerializedName("WeightDay") val weightDay: String,
        @SerializedName("DayWeight") val dayWeight: String
    )

    data class Symptom(
        @SerializedName("MonthData") val monthData: String,
        @SerializedName("Symptoms") val symptoms: String
    )

    data class MonthSymptom(
        @SerializedName("SymptomsDay") val symptomsDay: String,
        @SerializedName("DaySymptoms") val daySymptoms: String
    )
}
