package com.cyriro.mygoodfeel.model

/**
 * Mutable fields feed equals/hashCode, so changing one breaks lookups in hash-based collections.
 */
data class SampleRequest(
    var InfoType1: String,
    var InfoType2: String,
    var InfoType3: String,
    var InfoType4: String,
    var InfoType5: String,
    var InfoType6: String,
    var InfoType7: String
)
