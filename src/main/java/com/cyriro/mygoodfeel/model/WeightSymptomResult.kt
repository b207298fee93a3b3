package com.cyriro.mygoodfeel.model

import java.util.ArrayList

/**
 * Every section is nullable, so callers must handle a missing summary or daily list.
 */
data class WeightSymptomResult(val WeightData: Weight?,
                               val MonWeightData: ArrayList<MonthWeight>?,
                               val SymptomsData: Symptom?,
                               val MonSymptomsData: ArrayList<MonthSymptom>?
) {
    /**
     * Weights are strings here; parse them before any arithmetic.
     */
    data class Weight(
        val MonthData: String,
        val AvgWeight: String
    )

    data class MonthWeight(
        val WeightDay: String,
        val DayWeight: String
    )

    data class Symptom(
        val MonthData: String,
        val Symptoms: String
    )

    data class MonthSymptom(
        val SymptomsDay: String,
        val DaySymptoms: String
    )
}
