/*
 * Gson-mapped data grouping top and banner entries, a user status and per-category content;
 * unannotated fields use their property names as JSON keys.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Home(
    var homeTopDatas: ArrayList<Banner>,
    var statusData: UserStatus,
    @SerializedName("Banner") var banner: ArrayList<Banner>,
    var contentInfos: ArrayList<ContentInfo>
): BaseModel() {

    /**
     * Pairs a category code and name with that category's content items, read from capitalized
     * JSON keys.
     */
    data class ContentInfo (
        @SerializedName("CategoryCd") var categoryCd : String,
        @SerializedName("CategoryNm") var categoryNm : String,
        @SerializedName("ContentList") var contentList : ArrayList<ContentsInfo.ContentsAll.Contents>)
}
