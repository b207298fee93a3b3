/*
 * Holds a category code and name, filled by Gson, and is Serializable so it can pass through Java
 * serialization.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class SubMenu : Serializable {
    @SerializedName("CategoryCd") lateinit var categoryCd: String
    @SerializedName("CategoryNm") lateinit var categoryNm: String
    /**
     * The JVM rename avoids a clash with the setters Kotlin already generates for these vars.
     * Reading either var before it is set throws.
     */
    @JvmName("setCategoryCdFn") fun setCategoryCd(value: String) { categoryCd = value }
    @JvmName("setCategoryNmFn") fun setCategoryNm(value: String) { categoryNm = value }
}
