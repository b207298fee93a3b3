package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * Version
 *
 */
data class Version(@SerializedName("VersionInfo") var versionInfo: String,
                   @SerializedName("UpdateYN") var updateYN: String,
                   @SerializedName("AppUrl") var appUrl: String) : BaseModel()
