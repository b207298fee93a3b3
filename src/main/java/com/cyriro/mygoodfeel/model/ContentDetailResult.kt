package com.cyriro.mygoodfeel.model

import java.io.Serializable

/**
 * Counts stay strings and need parsing before arithmetic; CommCnt and both comment lists are
 * nullable, so absence differs from an empty list.
 */
data class ContentDetailResult(
        val ContentNo:String,
        val ContentTitle:String,
        val ContentUrl:String,
        val ThumbnailPath:String,
        var CommentYN:String,
        val CommCnt:String?,
        val LikeCnt:String,
        val LikeYN:String,
        val SharedCnt:String,
        val SharedImage:String,
        val CreateDt:String,
        val CommentList: ArrayList<Comment>?,
        val ContentComment: ArrayList<Comment>?
) : Serializable{

    data class Comment(
            val CommentNo:String,
            val UserId:String,
            val CommCreateDt:String,
            var CommentMsg:String,
            val DisplayOrder:String
    )
}
