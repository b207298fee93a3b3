package com.cyriro.mygoodfeel.model

/**
 * ReadCnt is a String and must be parsed before any arithmetic. Unlike Event, this class is not
 * Serializable.
 */
data class EventDetail(
        val EventNo: String,
        val EventTitle: String,
        val EventType: String,
        val EventDetailPath: String,
        val ReadCnt: String,
        val MoveUrl: String
)
