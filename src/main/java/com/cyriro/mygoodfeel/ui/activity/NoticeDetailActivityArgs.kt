/*
 * Carries a single nullable string argument, boardNo, and converts it to and from a Bundle under
 * the key "boardNo"; the key must be present, but its value may be null.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoticeDetailActivityArgs(
        val boardNo: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boardNo", this.boardNo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoticeDetailActivityArgs {
            bundle.setClassLoader(NoticeDetailActivityArgs::class.java.classLoader)
            val __boardNo : String?
            if (bundle.containsKey("boardNo")) {
                __boardNo = bundle.getString("boardNo")
            } else {
                throw IllegalArgumentException("Required argument \"boardNo\" is missing and does not have an android:defaultValue")
            }
            return NoticeDetailActivityArgs(__boardNo)
        }
    }
}
