package com.cyriro.mygoodfeel.model

import java.io.Serializable

/**
 * Reading either lateinit field before it is assigned throws UninitializedPropertyAccessException.
 */
open class SubMenu : Serializable {
    lateinit var CategoryCd: String
    lateinit var CategoryNm: String
}
