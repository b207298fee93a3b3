/*
 * Checks Utils's date helpers and its version comparison with fixed strings, so each expected
 * value can be traced by hand. day() parses yyyy-MM-dd with the Korean locale into a Date for the
 * month and year difference helpers.
 */
package com.cyriro.mygoodfeel

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyriro.mygoodfeel.module.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Locale

/** Date arithmetic and version rules that the calendar, diary, home and event lists rest on. */
@RunWith(AndroidJUnit4::class)
class UtilsTest {
    private fun day(s: String) = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(s)!!

    @Test
    fun addMonthClampsToTheLastDayAndAddDateRollsOver() {
        // 2021 has no Feb 31, so Jan 31 plus one month clamps to Feb 28, while Jan 31 plus one day
        // rolls over into February.
        assertEquals("2021-02-28", Utils.addMonth("2021-01-31", 1))
        // the calendar's month list steps "yyyy.MM" strings across years
        assertEquals("2020.11", Utils.addMonth("2021.01", -2, "yyyy.MM"))
        assertEquals("2021-02-01", Utils.addDate("2021-01-31", 1))
        assertEquals("2020-12-31", Utils.addDate("2021-01-01", -1))
        // 23:30 plus 2 hours wraps past midnight to 01:30; no day is carried.
        assertEquals("01:30:00", Utils.addTime("23:30:00", 2))
        // unparsable input comes back unchanged
        assertEquals("nonsense", Utils.addDate("nonsense", 1))
    }

    @Test
    fun compareDateComparesDaysOnly() {
        // the calendar passes plain "yyyy-MM-dd" strings with the default datetime format
        assertTrue(Utils.compareDate("2024-03-05", "2024-03-04") > 0)
        assertTrue(Utils.compareDate("2024-02-29", "2024-03-01") < 0)
        assertEquals(0, Utils.compareDate("2024-03-05", "2024-03-05"))
        // Different times on the same day compare equal, because only the date part counts.
        assertEquals(0, Utils.compareDate("2024-03-05 23:59:00", "2024-03-05 00:00:01"))
    }

    @Test
    fun dayMonthAndYearDifferences() {
        // From Feb 20 to Mar 5, 2024 is 14 days: 9 days to the leap day Feb 29, plus 5 more.
        assertEquals(14, Utils.getDateDifference("2024-02-20", "2024-03-05"))
        assertEquals(-1, Utils.getDateDifference("2024-03-05", "2024-03-04"))
        // Nov 2020 to Feb 2021 counts 3 calendar months, even though the days fall short of a full
        // third month. Going backwards gives a negative count, -13 from Feb 2021 to Jan 2020.
        assertEquals(3, Utils.getMonthDifference(day("2020-11-30"), day("2021-02-01")))
        assertEquals(-13, Utils.getMonthDifference(day("2021-02-01"), day("2020-01-31")))
        // Dec 31 to Jan 1 already counts as one year, so only the calendar years are compared.
        assertEquals(1, Utils.getYearDifference(day("2020-12-31"), day("2021-01-01")))
        assertEquals("2024.03.05", Utils.formatDate("2024-03-05", "yyyy.MM.dd", "yyyy-MM-dd"))
    }

    @Test
    fun newestVersionComparesPartByPart() {
        assertTrue(Utils.checkIsNewestVersion("3.2.1", "3.2.1"))
        assertTrue(Utils.checkIsNewestVersion("4.0.0", "3.9.9"))
        assertTrue(Utils.checkIsNewestVersion("3.10.0", "3.9.9"))
        // Parts compare as numbers, so 3.10 beats 3.9 and 3.2.1 loses to 3.2.10. 3.2 passes
        // against 3.2.5, so parts missing from the first version are not counted against it.
        assertTrue(Utils.checkIsNewestVersion("3.2", "3.2.5"))
        assertFalse(Utils.checkIsNewestVersion("3.1.9", "3.2.0"))
        assertFalse(Utils.checkIsNewestVersion("3.2.1", "3.2.10"))
        assertFalse(Utils.checkIsNewestVersion("2.9.9", "3.0.0"))
    }
}
