/*
 * Carries the two string arguments of the event detail screen, eventNo and moveType, to and from a
 * Bundle. toBundle writes both values under their own names, and fromBundle reads them back under
 * the same names. The key strings in the two methods must therefore stay identical.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailActivityArgs(
        val eventNo: String,
        val moveType: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventNo", this.eventNo)
        result.putString("moveType", this.moveType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailActivityArgs {
            bundle.classLoader = EventDetailActivityArgs::class.java.classLoader
            val __eventNo : String?
            if (bundle.containsKey("eventNo")) {
                __eventNo = bundle.getString("eventNo")
                if (__eventNo == null) {
                    throw IllegalArgumentException("Argument \"eventNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventNo\" is missing and does not have an android:defaultValue")
            }
            val __moveType : String?
            if (bundle.containsKey("moveType")) {
                __moveType = bundle.getString("moveType")
                if (__moveType == null) {
                    throw IllegalArgumentException("Argument \"moveType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"moveType\" is missing and does not have an android:defaultValue")
            }
            return EventDetailActivityArgs(__eventNo, __moveType)
        }
    }
}
