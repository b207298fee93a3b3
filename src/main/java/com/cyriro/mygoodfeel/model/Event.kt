/*
 * Gson turns a JSON object holding Banner and EventInfoAll arrays into this nested structure.
 * Events arrive grouped, with each EventInfoAllItem wrapping its own list of EventInfo entries.
 * Every event field stays a raw string, dates and display order included.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Event(
        @SerializedName("Banner") val banner :  ArrayList<Banner>,
        @SerializedName("EventInfoAll") val eventInfoAll: ArrayList<EventInfoAllItem>
) : Serializable {
    /**
     * Extends SubMenu rather than declaring Serializable itself, so only the list under the
     * EventInfo key is added here.
     */
    data class EventInfoAllItem(
            @SerializedName("EventInfo") val eventInfo: ArrayList<EventInfo>
    ) : SubMenu()

    /**
     * DisplayOrder, EventStartDt and EventEndDt are strings, so sorting them compares text: "10"
     * sorts before "2".
     */
    data class EventInfo(
            @SerializedName("EventNo") val eventNo: String,
            @SerializedName("EventTitle") val eventTitle: String,
            @SerializedName("EventType") val eventType: String,
            @SerializedName("EventImagePath") val eventImagePath: String,
            @SerializedName("DisplayOrder") val displayOrder: String,
            @SerializedName("EventDetailPath") val eventDetailPath: String,
            @SerializedName("MoveUrl") val moveUrl: String,
            @SerializedName("EventMoveType") val eventMoveType: String,
            @SerializedName("EventStartDt") val eventStartDt: String,
            @SerializedName("EventEndDt") val eventEndDt: String
    ) : Serializable
}
