/*
 * Holds one content item's detail as parsed from JSON by Gson, with each property bound to its
 * PascalCase key through @SerializedName. This class and its nested comment type both implement
 * Serializable, so a parsed result can be written out whole with Java serialization, comment lists
 * included.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentDetailResult(
        @SerializedName("ContentNo") val contentNo:String,
        @SerializedName("ContentTitle") val contentTitle:String,
        @SerializedName("ContentUrl") val contentUrl:String,
        @SerializedName("ThumbnailPath") val thumbnailPath:String,
        @SerializedName("CommentYN") var commentYN:String,
        @SerializedName("CommCnt") val commCnt:String?,
        @SerializedName("LikeCnt") val likeCnt:String,
        @SerializedName("LikeYN") val likeYN:String,
        @SerializedName("SharedCnt") val sharedCnt:String,
        @SerializedName("SharedImage") val sharedImage:String,
        @SerializedName("CreateDt") val createDt:String,
        @SerializedName("CommentList") val commentList: ArrayList<Comment>?,
        @SerializedName("ContentComment") val contentComment: ArrayList<Comment>?
) : Serializable{

    /**
     * Comment must stay Serializable as well, because serializing the outer object walks into its
     * comment lists, and a non-serializable element would throw NotSerializableException.
     */
    data class Comment(
            @SerializedName("CommentNo") val commentNo:String,
            @SerializedName("UserId") val userId:String,
            @SerializedName("CommCreateDt") val commCreateDt:String,
            @SerializedName("CommentMsg") var commentMsg:String,
            @SerializedName("DisplayOrder") val displayOrder:String
    ) : Serializable
}
