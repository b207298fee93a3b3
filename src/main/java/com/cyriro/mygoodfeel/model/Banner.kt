/*
 * Banner record whose SerializedName keys map PascalCase JSON names onto these camelCase
 * properties; every value, even the display order, is a String.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

data class Banner (
    @SerializedName("BannerNo") var bannerNo:String,
    @SerializedName("BannerPublishGroupCd") var bannerPublishGroupCd:String,
    @SerializedName("BannerPublishType") var bannerPublishType:String,
    @SerializedName("BannerPath") var bannerPath:String,
    @SerializedName("MoveUrl") var moveUrl:String,
    @SerializedName("DisplayOrder") var displayOrder:String,
    @SerializedName("BannerType") var bannerType:String,
    @SerializedName("MoveType") var moveType:String,
    @SerializedName("IndexNo") var indexNo:String,
    @SerializedName("IndexInfo") var indexInfo:String
):BaseModel(){
    /**
     * Type codes are stored as Strings, the same type as the bannerType property.
     */
    companion object{
        const val TYPE_SAMPLE = "104"
        const val TYPE_CONTENT = "101"
        const val TYPE_EVENT = "102"
        const val TYPE_STORE = "103"
    }
}
