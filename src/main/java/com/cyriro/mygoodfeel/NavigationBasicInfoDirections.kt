/*
 * Supplies NavDirections for three global actions that open bottom-sheet pickers, each built by a
 * companion factory that wraps its values in a private data class. The destination receives them
 * through getArguments, which writes each field into a new Bundle under a key equal to the field
 * name.
 */
package com.cyriro.mygoodfeel

import android.os.Bundle
import androidx.navigation.NavDirections

class NavigationBasicInfoDirections private constructor() {
  companion object {
    /**
     * With no argument the age picker opens with age 20.
     */
    fun actionGlobalBottomSheetAgePicker(age: Int = 20): NavDirections =
        ActionGlobalBottomSheetAgePicker(age)

    fun actionGlobalBottomSheetDatePicker(dateTimeMills: Long): NavDirections =
        ActionGlobalBottomSheetDatePicker(dateTimeMills)

    /**
     * Defaults apply per parameter, so actionGlobalBottomSheetDaysPicker(type = 2) sends days 5
     * and type 2.
     */
    fun actionGlobalBottomSheetDaysPicker(
      days: Int = 5,
      type: Int = 1
    ): NavDirections = ActionGlobalBottomSheetDaysPicker(days, type)
  }

  private data class ActionGlobalBottomSheetAgePicker(
    val age: Int = 20
  ) : NavDirections {
    override fun getActionId() = R.id.action_global_bottomSheetAgePicker

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("age", age)
      return result
    }
  }

  private data class ActionGlobalBottomSheetDatePicker(
    val dateTimeMills: Long
  ) : NavDirections {
    override fun getActionId() = R.id.action_global_bottomSheetDatePicker

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("dateTimeMills", dateTimeMills)
      return result
    }
  }

  private data class ActionGlobalBottomSheetDaysPicker(
    val days: Int = 5,
    val type: Int = 1
  ) : NavDirections {
    override fun getActionId() = R.id.action_global_bottomSheetDaysPicker

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("days", days)
      result.putInt("type", type)
      return result
    }
  }
}
