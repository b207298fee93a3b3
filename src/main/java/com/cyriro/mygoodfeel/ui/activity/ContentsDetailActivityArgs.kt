/*
 * Carries the single nullable contentsNo navigation argument and converts it to and from a Bundle
 * under the key "contentsNo"; reading a Bundle requires the key to be present, even when its value
 * is null.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentsDetailActivityArgs(
    val contentsNo: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contentsNo", this.contentsNo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentsDetailActivityArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ContentsDetailActivityArgs::class.java.classLoader
            val __contentsNo : String?
            if (bundle.containsKey("contentsNo")) {
                __contentsNo = bundle.getString("contentsNo")
            } else {
                throw IllegalArgumentException("Required argument \"contentsNo\" is missing and does not have an android:defaultValue")
            }
            return ContentsDetailActivityArgs(__contentsNo)
        }
    }
}
