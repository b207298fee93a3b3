package com.cyriro.mygoodfeel.model

/**
 * Version
 *
 */
data class Version(var VersionInfo: String,
                   var UpdateYN: String,
                   var AppUrl: String) : BaseModel()
