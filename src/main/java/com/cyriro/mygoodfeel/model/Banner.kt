package com.cyriro.mygoodfeel.model

/**
 * Generated equals and hashCode use only these constructor fields, never the inherited idx.
 */
data class Banner (
    var BannerNo:String,
    var BannerPublishGroupCd:String,
    var BannerPublishType:String,
    var BannerPath:String,
    var MoveUrl:String,
    var DisplayOrder:String,
    var BannerType:String,
    var MoveType:String,
    var IndexNo:String,
    var IndexInfo:String
):BaseModel(){
    companion object{
        const val TYPE_SAMPLE = "104"
        const val TYPE_CONTENT = "101"
        const val TYPE_EVENT = "102"
        const val TYPE_STORE = "103"
    }
}
