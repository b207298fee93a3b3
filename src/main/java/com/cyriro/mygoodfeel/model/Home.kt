package com.cyriro.mygoodfeel.model

import java.util.ArrayList

/**
 * copy() is shallow, so copies share these same mutable lists.
 */
data class Home(
    var homeTopDatas: ArrayList<Banner>,
    var statusData: UserStatus,
    var Banner: ArrayList<Banner>,
    var contentInfos: ArrayList<ContentInfo>
): BaseModel() {

    data class ContentInfo (
        var CategoryCd : String,
        var CategoryNm : String,
        var ContentList : ArrayList<ContentsInfo.ContentsAll.Contents>)
}
