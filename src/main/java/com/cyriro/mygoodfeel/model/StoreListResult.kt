/*
 * Wraps a Gson-parsed list of store entries under the StoreInfo key. Each entry gives a goods
 * number, image, target URL and display order, all as strings.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class StoreListResult(
        @SerializedName("StoreInfo") val storeInfo: ArrayList<Store>
) {
    data class Store(
            @SerializedName("GoodsNo") val goodsNo: String,
            @SerializedName("GoodsImage") val goodsImage: String,
            @SerializedName("TarGetUrl") val tarGetUrl: String,
            @SerializedName("DisplayOrder") val displayOrder: String
    )
}
