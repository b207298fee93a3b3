/*
 * Holds a settings response that Gson builds from JSON, mapping each capitalized key to a
 * camel-case property through @SerializedName. Every value, including the YN switches, dates and
 * times, stays a String, so callers parse or compare text themselves.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON can leave null in a
 * property declared non-null.
 */
data class SettingResult(
        @SerializedName("ExpectedDateReminderYN") val expectedDateReminderYN: String,
        @SerializedName("BeforeCyclePushYN") val beforeCyclePushYN: String,
        @SerializedName("BeforeCyclePushDt") val beforeCyclePushDt: String,
        @SerializedName("BeforeCyclePushTime") val beforeCyclePushTime: String,
        @SerializedName("MarketingAgreeYN") val marketingAgreeYN: String,
        @SerializedName("MarketingPushYN") val marketingPushYN: String,
        @SerializedName("MarketingPushDt") val marketingPushDt: String,
        @SerializedName("WeightPushYN") val weightPushYN: String,
        @SerializedName("ShakeYN") val shakeYN: String,
        @SerializedName("DrugModeYN") val drugModeYN: String,
        @SerializedName("DrugType") val drugType: String,
        @SerializedName("DrugReminderYN") val drugReminderYN: String,
        @SerializedName("DrugReminderTime") val drugReminderTime: String,
        @SerializedName("CSEmailInfo") val csEmailInfo: String
)
