/*
 * Maps a JSON content listing for Gson. The top-level ContentInfo array holds groups, each group's
 * ContentList array holds the individual items, and every JSON key is bound through
 * @SerializedName.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentsInfo(@SerializedName("ContentInfo") val contentInfo:ArrayList<ContentsAll>) : BaseModel(){

    data class ContentsAll(@SerializedName("ContentList") val contentList:ArrayList<Contents>): SubMenu(){
        /**
         * Counts and YN flags stay strings as received, and likeCnt is a var, so it can be changed
         * in place after parsing.
         */
        data class Contents(
                @SerializedName("DisplayOrder") val displayOrder:String,
                @SerializedName("ContentNo") val contentNo:String,
                @SerializedName("ContentTitle") val contentTitle:String,
                @SerializedName("ThumbnailPath") val thumbnailPath:String,
                @SerializedName("CommentYN") val commentYN:String,
                @SerializedName("LikeCnt") var likeCnt:String,
                @SerializedName("CreateDt") val createDt:String,
                @SerializedName("BestYN") val bestYN:String,
                @SerializedName("NewYN") val newYN:String
        ): Serializable
    }
}
