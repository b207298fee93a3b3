/*
 * Gson fills this flat record of one event's detail from JSON, with no superclass. ReadCnt arrives
 * as a string, so counting or comparing it needs parsing first.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

data class EventDetail(
        @SerializedName("EventNo") val eventNo: String,
        @SerializedName("EventTitle") val eventTitle: String,
        @SerializedName("EventType") val eventType: String,
        @SerializedName("EventDetailPath") val eventDetailPath: String,
        @SerializedName("ReadCnt") val readCnt: String,
        @SerializedName("MoveUrl") val moveUrl: String
)
