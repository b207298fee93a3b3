package com.cyriro.mygoodfeel.model

import java.io.Serializable

data class ContentsInfo(val ContentInfo:ArrayList<ContentsAll>) : BaseModel(){

    data class ContentsAll(val ContentList:ArrayList<Contents>): SubMenu(){
        /**
         * LikeCnt is var, so a like count can be updated in place; data-class equality and
         * hashCode change with it.
         */
        data class Contents(
                val DisplayOrder:String,
                val ContentNo:String,
                val ContentTitle:String,
                val ThumbnailPath:String,
                val CommentYN:String,
                var LikeCnt:String,
                val CreateDt:String,
                val BestYN:String,
                val NewYN:String
        ): Serializable
    }
}
