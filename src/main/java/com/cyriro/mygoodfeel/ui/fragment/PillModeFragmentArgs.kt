/*
 * Carries the pill mode screen's two navigation arguments, the drug type key and the mode flag. It
 * converts them to and from a Bundle under the keys "drugType" and "drugMode".
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PillModeFragmentArgs(
  public val drugType: String = "105",
  public val drugMode: String = "N"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("drugType", this.drugType)
    result.putString("drugMode", this.drugMode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PillModeFragmentArgs {
      bundle.setClassLoader(PillModeFragmentArgs::class.java.getClassLoader())
      // An absent key falls back to the default "105", but a key present with a null value is
      // rejected rather than defaulted.
      val __drugType : String?
      if (bundle.containsKey("drugType")) {
        __drugType = bundle.getString("drugType")
        if (__drugType == null) {
          throw IllegalArgumentException("Argument \"drugType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __drugType = "105"
      }
      // drugMode follows the same rule and defaults to "N".
      val __drugMode : String?
      if (bundle.containsKey("drugMode")) {
        __drugMode = bundle.getString("drugMode")
        if (__drugMode == null) {
          throw IllegalArgumentException("Argument \"drugMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __drugMode = "N"
      }
      return PillModeFragmentArgs(__drugType, __drugMode)
    }
  }
}
