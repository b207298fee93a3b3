/*
 * Serializable base that gives every model an idx, which throws if read while unset.
 */
package com.cyriro.mygoodfeel.model

import java.io.Serializable

open class BaseModel:Serializable{
    lateinit var idx:String
}
