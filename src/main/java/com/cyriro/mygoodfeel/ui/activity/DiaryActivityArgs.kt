/*
 * Carries the single required targetDate argument and converts it to and from a Bundle under the
 * key "targetDate". fromBundle accepts only bundles that hold a non-null string there.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiaryActivityArgs(
    val targetDate: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("targetDate", this.targetDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiaryActivityArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = DiaryActivityArgs::class.java.classLoader
            // Checking containsKey first lets a missing key and a key holding null fail with
            // different exceptions.
            return if (bundle.containsKey("targetDate")) {
                val targetDate : String?
                targetDate = bundle.getString("targetDate")
                if (targetDate == null) {
                    throw IllegalArgumentException("Argument \"targetDate\" is marked as non-null but was passed a null value.")
                }
                DiaryActivityArgs(targetDate)
            } else {
                throw IllegalArgumentException("Required argument \"targetDate\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
