/*
 * Holds the typed launch arguments of SettingDetailActivity and converts them to and from a Bundle
 * with string keys. TYPE_DESTINATION is non-null and defaults to "appLock", and the other five
 * values are nullable and default to null. fromBundle applies the same defaults for absent keys,
 * so toBundle followed by fromBundle gives back an equal object.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingDetailActivityArgs(
    val TYPEDESTINATION: String = "appLock",
    val drugMode: String? = null,
    val drugType: String? = null,
    val YN: String? = null,
    val beforeDate: String? = null,
    val beforeTime: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so a reader sees the key as present with a
     * null value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("TYPE_DESTINATION", this.TYPEDESTINATION)
        result.putString("drugMode", this.drugMode)
        result.putString("drugType", this.drugType)
        result.putString("YN", this.YN)
        result.putString("beforeDate", this.beforeDate)
        result.putString("beforeTime", this.beforeTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingDetailActivityArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = SettingDetailActivityArgs::class.java.classLoader
            // An empty bundle yields "appLock", but a bundle holding putString("TYPE_DESTINATION",
            // null) throws IllegalArgumentException.
            val __TYPEDESTINATION : String = if (bundle.containsKey("TYPE_DESTINATION")) {
                bundle.getString("TYPE_DESTINATION") ?: throw IllegalArgumentException("Argument \"TYPE_DESTINATION\" is marked as non-null but was passed a null value.")
            } else {
                "appLock"
            }

            // For these nullable keys, an absent key and a key holding null both give null.
            val __drugMode : String?
            if (bundle.containsKey("drugMode")) {
                __drugMode = bundle.getString("drugMode")
            } else {
                __drugMode = null
            }

            val __drugType : String?
            if (bundle.containsKey("drugType")) {
                __drugType = bundle.getString("drugType")
            } else {
                __drugType = null
            }

            val __YN : String?
            if (bundle.containsKey("YN")) {
                __YN = bundle.getString("YN")
            } else {
                __YN = null
            }

            val __beforeDate : String?
            if (bundle.containsKey("beforeDate")) {
                __beforeDate = bundle.getString("beforeDate")
            } else {
                __beforeDate = null
            }

            val __beforeTime : String?
            if (bundle.containsKey("beforeTime")) {
                __beforeTime = bundle.getString("beforeTime")
            } else {
                __beforeTime = null
            }


            return SettingDetailActivityArgs(__TYPEDESTINATION, __drugMode, __drugType, __YN, __beforeDate, __beforeTime)
        }
    }
}
