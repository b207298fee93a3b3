package com.cyriro.mygoodfeel.model

import java.util.ArrayList

data class StoreListResult(
        val StoreInfo: ArrayList<Store>
) {
    /**
     * DisplayOrder is a String, so sorting it as text puts "10" before "2".
     */
    data class Store(
            val GoodsNo: String,
            val GoodsImage: String,
            val TarGetUrl: String,
            val DisplayOrder: String
    )
}
