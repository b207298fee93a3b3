/*
 * Builds navigation requests for three global actions. The nested classes are private, so callers
 * reach them only through the companion factories, which return plain NavDirections. Each request
 * reports its action id and packs its constructor values into a fresh Bundle under fixed keys.
 */
package com.cyriro.mygoodfeel

import android.os.Bundle
import androidx.navigation.NavDirections

class NavigationSettingDetailDirections private constructor() {
  private data class ActionGlobalBottomSheetTimePicker(
    val hour: Int = 0,
    val minutes: Int = 0
  ) : NavDirections {
    /**
     * A new Bundle is built on each call, and its keys must match the argument names the
     * destination reads; for example, hour 9 and minutes 30 give {hour=9, minutes=30}.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("hour", this.hour)
      result.putInt("minutes", this.minutes)
      return result
    }

    override fun getActionId(): Int = R.id.action_global_bottomSheetTimePicker
  }

  private data class ActionGlobalBottomSheetBeforeDayPicker(
    val day: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("day", this.day)
      return result
    }

    override fun getActionId(): Int = R.id.action_global_bottomSheetBeforeDayPicker
  }

  private data class ActionGlobalPinNumberActivity(
    val type: String = "input"
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }

    override fun getActionId(): Int = R.id.action_global_pinNumberActivity
  }

  companion object {
    fun actionGlobalBottomSheetTimePicker(hour: Int = 0, minutes: Int = 0): NavDirections =
        ActionGlobalBottomSheetTimePicker(hour, minutes)

    fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
        ActionGlobalBottomSheetBeforeDayPicker(day)

    /**
     * Called without an argument, the type key carries "input".
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        ActionGlobalPinNumberActivity(type)
  }
}
