package com.cyriro.mygoodfeel.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing an Event also writes every element of both lists, so Banner and EventInfoAllItem
 * must serialize too or NotSerializableException is thrown.
 */
data class Event(
        val Banner :  ArrayList<Banner>,
        val EventInfoAll: ArrayList<EventInfoAllItem>
) : Serializable {
    data class EventInfoAllItem(
            val EventInfo: ArrayList<EventInfo>
    ) : SubMenu()

    /**
     * DisplayOrder and the dates are Strings, so sorting them directly is lexical: "10" comes
     * before "9".
     */
    data class EventInfo(
            val EventNo: String,
            val EventTitle: String,
            val EventType: String,
            val EventImagePath: String,
            val DisplayOrder: String,
            val EventDetailPath: String,
            val MoveUrl: String,
            val EventMoveType: String,
            val EventStartDt: String,
            val EventEndDt: String
    ) : Serializable
}
