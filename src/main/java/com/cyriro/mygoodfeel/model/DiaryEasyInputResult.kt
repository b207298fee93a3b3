/*
 * Gson maps the SuccessYN and DateChk JSON keys onto two mutable string fields of this BaseModel
 * subclass.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

data class DiaryEasyInputResult(
        @SerializedName("SuccessYN") var successYN : String,
        @SerializedName("DateChk") var dateChk : String
) : BaseModel()
