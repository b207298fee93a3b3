package com.cyriro.mygoodfeel.model

/**
 * Every setting, including the YN flags and the dates and times, is held as a String and is never
 * parsed or checked here.
 */
data class SettingResult(
        val ExpectedDateReminderYN: String,
        val BeforeCyclePushYN: String,
        val BeforeCyclePushDt: String,
        val BeforeCyclePushTime: String,
        val MarketingAgreeYN: String,
        val MarketingPushYN: String,
        val MarketingPushDt: String,
        val WeightPushYN: String,
        val ShakeYN: String,
        val DrugModeYN: String,
        val DrugType: String,
        val DrugReminderYN: String,
        val DrugReminderTime: String,
        val CSEmailInfo: String
)
