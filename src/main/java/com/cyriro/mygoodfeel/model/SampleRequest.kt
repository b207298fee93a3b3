/*
 * Gson writes these properties under the generic keys InfoType1 to InfoType7, so only the Kotlin
 * names tell which value each key carries.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

data class SampleRequest(
    @SerializedName("InfoType1") var sampleGroupNo: String,
    @SerializedName("InfoType2") var userId: String,
    @SerializedName("InfoType3") var name: String,
    @SerializedName("InfoType4") var mobile: String,
    @SerializedName("InfoType5") var zipCode: String,
    @SerializedName("InfoType6") var address: String,
    @SerializedName("InfoType7") var sampleGoodsName: String
)
