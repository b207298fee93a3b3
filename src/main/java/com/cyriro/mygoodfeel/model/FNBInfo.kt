/*
 * Gson builds this pair of a status block and a banner list from one JSON object.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FNBInfo(
        val statusData: Status,
        @SerializedName("Banner") val banner :  ArrayList<Banner>
) {
    /**
     * TargetDt stays a plain string, so any date handling happens elsewhere.
     */
    data class Status (
            @SerializedName("IconCd") val iconCd: String,
            @SerializedName("TargetDt") val targetDt: String,
            @SerializedName("MainDesc") val mainDesc: String,
            @SerializedName("SubDesc") val subDesc: String
    )
}
