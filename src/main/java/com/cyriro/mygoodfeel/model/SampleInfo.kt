package com.cyriro.mygoodfeel.model

import java.io.Serializable
import java.util.ArrayList

data class SampleInfo(
    val SampleGroupNo : String,
    val SampleGroupTitle : String,
    val SampleGroupFilePath : String,
    val SampleGroupContents : String,
    val IsAlReadyYN : String,
    val SampleList : ArrayList<Sample>
) : Serializable {

    /**
     * Must stay Serializable: SampleInfo holds a list of these, and serializing it fails on any
     * non-serializable element.
     */
    data class Sample(
        val SampleNo: String,
        val SampleTitle: String,
        val SampleGoodsTitle: String,
        val SampleFilePath: String,
        val SampleChkFilePath: String,
        val DisplayOrder : String
    ) : Serializable
}
