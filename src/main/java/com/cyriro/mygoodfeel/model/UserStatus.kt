/*
 * Holds one user status record deserialized by Gson, where each SerializedName key maps a
 * capitalized JSON field onto a mutable string property.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * User Status
 *
 */
data class UserStatus(@SerializedName("IconCd") var iconCd: String,
                      @SerializedName("TargetDt") var targetDt: String,
                      @SerializedName("MainDesc") var mainDesc: String,
                      @SerializedName("SubDesc") var subDesc: String,
                      @SerializedName("Noti") var noti: String) : BaseModel() {
    /**
     * Three fixed status code strings, shared through the companion object.
     */
    companion object {
        const val STATUS_CD_1 = "101"
        const val STATUS_CD_2 = "102"
        const val STATUS_CD_3 = "103"
    }
}
