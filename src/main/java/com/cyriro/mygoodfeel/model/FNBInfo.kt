package com.cyriro.mygoodfeel.model

import java.util.ArrayList

/**
 * Not Serializable, unlike Event, so it cannot go through Java serialization as is.
 */
data class FNBInfo(
        val statusData: Status,
        val Banner :  ArrayList<Banner>
) {
    data class Status (
            val IconCd: String,
            val TargetDt: String,
            val MainDesc: String,
            val SubDesc: String
    )
}
