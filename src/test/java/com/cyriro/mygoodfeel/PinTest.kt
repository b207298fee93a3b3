/*
 * Exercises PinNumberActivity in register, change and input modes by tapping digits on its keypad.
 * It then checks the PIN stored through UserProvider, the toast, the title and whether the
 * activity finishes. A PIN entry is four digits, so a type call with fewer digits leaves the entry
 * unfinished, as the lock-screen test does before pressing back. The last test checks the other
 * side: with a PIN stored and APP_LOCK set to Y, opening MainActivity starts the lock screen in
 * input mode.
 */
package com.cyriro.mygoodfeel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.PinNumberActivity
import com.cyriro.mygoodfeel.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 30's rules: PIN registration, change, the lock screen and a wrong PIN. */
class PinTest : AppTest() {

    /**
     * The mode goes in the type extra: register, change or input.
     */
    private fun pin(type: String) = launch(PinNumberActivity::class.java, Intent().putExtra("type", type))

    private fun PinNumberActivity.type(digits: String) {
        val pad = view<RecyclerView>(R.id.rv_pin_number)
        // Digits 1 to 9 sit at keypad positions 0 to 8 ('3' - '1' = 2) and 0 at position 10;
        // position 9 is never tapped.
        digits.forEach { d -> pad.row(if (d == '0') 10 else d - '1').findViewById<View>(R.id.cl_pin_number).performClick() }
        idleUntil { true }
    }

    private fun PinNumberActivity.title() = view<TextView>(R.id.tv_title).text.toString()

    @Test
    fun registeringNeedsTheSameFourDigitsTwice() {
        val a = pin("register")
        a.type("1234")
        // After four digits the title asks for the same PIN again.
        assertEquals(a.getString(R.string.menu_setting_check_input_pin_number), a.title())
        // A mismatched confirmation shows the check toast and stores nothing; the next entry still
        // counts as the confirmation of 1234.
        a.type("1235")
        assertEquals(a.getString(R.string.common_check_pin_number), toast())
        assertEquals(null, UserProvider(a).pinNumber)
        a.type("1234")
        assertEquals("1234", UserProvider(a).pinNumber)
        // A successful registration also turns the app lock on, both in stored data and in
        // SettingFragment's event.
        assertEquals("Y", App.app.loadData("APP_LOCK"))
        assertEquals(true, SettingFragment.appLockEvent.value)
        assertTrue(a.isFinishing)
    }

    @Test
    fun changingChecksTheCurrentPinThenConfirmsTheNewOne() {
        // Stored before launch so change mode has a current PIN to check.
        UserProvider(app).pinNumber = "1234"
        val a = pin("change")
        a.type("0000")
        assertEquals(a.getString(R.string.common_check_pin_number), toast())
        // A wrong current PIN keeps the first stage with its title unchanged.
        assertEquals(a.getString(R.string.menu_setting_input_pin_number), a.title())
        a.type("1234")
        assertEquals(a.getString(R.string.menu_setting_input_new_pin_number), a.title())
        // The new PIN is entered twice: first as the new value, then as its confirmation.
        a.type("5678")
        a.type("5678")
        assertEquals("5678", UserProvider(a).pinNumber)
        assertTrue(a.isFinishing)
    }

    @Test
    fun lockScreenRefusesAWrongPinAndClosesTheAppOnBack() {
        UserProvider(app).pinNumber = "1234"
        val a = pin("input")
        a.type("4321")
        assertEquals(a.getString(R.string.common_check_pin_number), toast())
        // After a wrong PIN the first dot is cleared, so entry starts over.
        assertFalse(a.view<View>(R.id.view_pin_number_1).isSelected)
        assertFalse(a.isFinishing)
        // Two digits leave the entry half done, and back must still finish the lock screen.
        a.type("12")
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun aLockedAppAsksForThePinWhenAScreenOpens() {
        loginNonMember()
        UserProvider(app).pinNumber = "1234"
        App.app.saveData("APP_LOCK", "Y")
        val main = launch(MainActivity::class.java)
        val lock = nextStarted(main)
        assertEquals(PinNumberActivity::class.java.name, lock.component!!.className)
        assertEquals("input", lock.getStringExtra("type"))
    }
}
