package com.cyriro.mygoodfeel.model

/**
 * User Status
 *
 */
data class UserStatus(var IconCd: String,
                      var TargetDt: String,
                      var MainDesc: String,
                      var SubDesc: String,
                      var Noti: String) : BaseModel() {
    /**
     * Status codes are String constants, so they compare as text, not numbers.
     */
    companion object {
        const val STATUS_CD_1 = "101"
        const val STATUS_CD_2 = "102"
        const val STATUS_CD_3 = "103"
    }
}
