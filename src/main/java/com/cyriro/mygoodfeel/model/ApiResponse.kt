/*
 * Response envelope with a code, a two-language message and map data; each lateinit field throws
 * if it is read before being set.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.internal.LinkedTreeMap

class ApiResponse{
    lateinit var code:String
    lateinit var msg:Msg
    lateinit var data:LinkedTreeMap<String,Any>

    class Msg{
        lateinit var ko:String
        lateinit var en:String
    }
}
