/*
 * Holds a sample group read from JSON with Gson, each property bound to its JSON key by
 * SerializedName, giving the group's details and its list of samples.
 */
package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SampleInfo(
    @SerializedName("SampleGroupNo") val sampleGroupNo : String,
    @SerializedName("SampleGroupTitle") val sampleGroupTitle : String,
    @SerializedName("SampleGroupFilePath") val sampleGroupFilePath : String,
    @SerializedName("SampleGroupContents") val sampleGroupContents : String,
    @SerializedName("IsAlReadyYN") val isAlReadyYN : String,
    @SerializedName("SampleList") val sampleList : ArrayList<Sample>
) : Serializable {

    /**
     * One entry in sampleList; it must itself be Serializable, because Java serialization of
     * SampleInfo also writes every element of that list.
     */
    data class Sample(
        @SerializedName("SampleNo") val sampleNo: String,
        @SerializedName("SampleTitle") val sampleTitle: String,
        @SerializedName("SampleGoodsTitle") val sampleGoodsTitle: String,
        @SerializedName("SampleFilePath") val sampleFilePath: String,
        @SerializedName("SampleChkFilePath") val sampleChkFilePath: String,
        @SerializedName("DisplayOrder") val displayOrder : String
    ) : Serializable
}
