/*
 * Static helpers in a companion object cover several areas: reading drawable and remote bitmap
 * dimensions, screen size and dp/px conversion, date strings, view children, package and process
 * checks, version comparison, random strings and the soft keyboard. The string-based bitmap
 * overload turns a file name into a drawable id and then calls the id-based overload, which
 * decodes only the bounds. The date helpers all format with the shared Korean locale. Most of them
 * return their input unchanged when parsing fails. compareDate first passes both values through
 * formatDate to cut them down to the comparison pattern, and only then parses and compares them.
 */
package com.cyriro.mygoodfeel.module

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.BuildConfig
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

@Suppress("unused")
class Utils {

    companion object {

        /**
         * Shared by every SimpleDateFormat here, so month names and digits do not follow the
         * device locale.
         */
        private val locale = Locale.KOREA

        /**
         * Read from the build configuration, so it is fixed when the app is built.
         */
        val versionName get() = BuildConfig.VERSION_NAME

        /**
         * With inJustDecodeBounds set, only the header is read and no pixel memory is allocated;
         * BitmapFactory reports -1 for the sizes when bounds cannot be read.
         */
        fun getBitmapSize(resId : Int, option : SizeOption) : Int {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(App.app.resources, resId, options)
            return when(option) {
                SizeOption.WIDTH -> options.outWidth
                SizeOption.HEIGHT -> options.outHeight
            }
        }

        fun getBitmapSize(fileName : String?, option : SizeOption) : Int {
            // strip the file extension to get the drawable resource name
            return (fileName ?: "").replaceAfterLast(".", "").removeSuffix(".").run {
                getBitmapSize(App.app.resources.getIdentifier(this, "drawable", BuildConfig.APPLICATION_ID), option)
            }
        }

        fun getBitmapSizeFromUrl(url: String?, option : SizeOption) : Int {
            try {
                // Opens the stream on the calling thread and decodes the full image. A null
                // bitmap, a null or malformed URL, or any I/O error all end in 0.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.run {
                    return when(option) {
                        SizeOption.WIDTH -> width
                        SizeOption.HEIGHT -> height
                    }
                }
            } catch (e : Exception) {
                return 0
            }
            return 0
        }

        /**
         * Uses the system resources, so no Context is needed; the default axis is width.
         */
        fun getDeviceSize(orientation: SizeOption = SizeOption.WIDTH): Int {
            return when(orientation) {
                SizeOption.WIDTH -> Resources.getSystem().displayMetrics.widthPixels
                SizeOption.HEIGHT -> Resources.getSystem().displayMetrics.heightPixels
            }
        }

        fun getTodayDate(format : String = "yyyy-MM-dd HH:mm:ss") : String {
            return SimpleDateFormat(format, locale).format(Date())
        }

        /**
         * Parses with prevFormatStr and re-emits with formatStr; with formatStr "yyyy.MM", a
         * default-pattern input comes back as year and month joined by a dot. On ParseException
         * the original string is returned.
         */
        fun formatDate(dateStr: String, formatStr: String, prevFormatStr : String = "yyyy-MM-dd HH:mm:ss") : String {
            try {
                return SimpleDateFormat(prevFormatStr, locale).parse(dateStr).let {
                    SimpleDateFormat(formatStr, locale).format(it)
                }
            } catch (e: ParseException) {
                Log.d("JIN", "formatDate exception    :::   " + e.message)
            }
            return dateStr
        }

        fun convertDateFormatString(oldDateStr: String, oldDateFormat: String, newDateFormat: String): String {
            // No catch here, so an unparseable input throws; a null parse result falls back to the
            // current time.
            val d = SimpleDateFormat(oldDateFormat, locale).parse(oldDateStr)
            return SimpleDateFormat(newDateFormat, locale).format(d?: Date())
        }

        fun addMonth(dateStr: String, amount: Int, format: String = "yyyy-MM-dd"): String {

            try {
                val dateFormat = SimpleDateFormat(format, locale)
                val dateObj = Calendar.getInstance()
                // A parse failure leaves through the catch and returns dateStr unchanged.
                dateObj.time = dateFormat.parse(dateStr)
                // Calendar clamps the day, so a 31st plus one month lands on the last day of a
                // shorter month.
                dateObj.add(Calendar.MONTH, amount)
                return dateFormat.format(dateObj.time)
            } catch (e: ParseException) {
            }
            return dateStr
        }

        fun addDate(dateStr: String, amount: Int, format: String = "yyyy-MM-dd"): String {

            try {
                val dateFormat = SimpleDateFormat(format, locale)
                val dateObj = Calendar.getInstance()
                dateObj.time = dateFormat.parse(dateStr)
                dateObj.add(Calendar.DAY_OF_MONTH, amount)
                return dateFormat.format(dateObj.time)
            } catch (e: ParseException) {
            }
            return dateStr
        }

        fun addTime(timeStr: String, amount: Int, format: String = "HH:mm:ss"): String {

            try {
                val dateFormat = SimpleDateFormat(format, locale)
                val dateObj = Calendar.getInstance()
                // A time-only pattern parses onto the epoch date; since only the time is formatted
                // back, "23:00:00" plus 2 becomes "01:00:00".
                dateObj.time = dateFormat.parse(timeStr)
                dateObj.add(Calendar.HOUR_OF_DAY, amount)
                return dateFormat.format(dateObj.time)
            } catch (e: ParseException) {
            }
            return timeStr
        }

        fun compareDate(datetimeStr1: String, datetimeStr2: String, format: String = "yyyy-MM-dd", prevFormatStr : String = "yyyy-MM-dd HH:mm:ss") : Int {

            try {
                // Cutting both values down to format, for example dropping the time, makes values
                // from the same day compare as equal.
                val date1Str = formatDate(datetimeStr1, format, prevFormatStr)
                val date2Str = formatDate(datetimeStr2, format, prevFormatStr)
                return SimpleDateFormat(format, locale).let {
                    it.parse(date1Str).compareTo(it.parse(date2Str))
                }
            } catch (e: ParseException) {
            }
            // A parse failure also yields 0, the same result as equal dates.
            return 0
        }

        fun getDateDifference(dateStr1: String, dateStr2: String, formatStr: String = "yyyy-MM-dd"): Int {

            val dateFormat = SimpleDateFormat(formatStr, locale)

            // parse throws on bad input rather than returning null, so the Date() fallback covers
            // only a null result and the exception reaches the caller.
            return (dateFormat.parse(dateStr1) ?: Date()).run {
                getDateDifference(this, (dateFormat.parse(dateStr2) ?: Date()))
            }
        }

        fun getDateDifference(date1: Date, date2: Date): Int {
            // Whole days with integer division truncating toward zero: 36 hours gives 1, and the
            // result is negative when date2 is earlier.
            return ((date2.time - date1.time) / (24 * 60 * 60 * 1000)).toInt()
        }

        fun getMonthDifference(date1: Date, date2: Date): Int {
            val startCalendar = Calendar.getInstance().apply {
                time = date1
            }
            val endCalendar = Calendar.getInstance().apply {
                time = date2
            }

            // Only year and month fields count and the day is ignored, so the last day of one
            // month against the first of the next gives 1.
            val diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
            return diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
        }

        fun getYearDifference(date1: Date, date2: Date): Int {
            val startCalendar = Calendar.getInstance().apply {
                time = date1
            }
            val endCalendar = Calendar.getInstance().apply {
                time = date2
            }

            // Compares year fields alone, so the last day of one year against the first of the
            // next gives 1.
            val diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
            return diffYear
        }

        fun dateToCalendar(date : Date) : Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        @SuppressLint("HardwareIds")
        fun getDeviceUUID(context : Context) : String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        /**
         * Lists direct children only, in index order; nested groups are not descended.
         */
        fun getAllChildrenView(v: ViewGroup) = (0 until v.childCount).map { v.getChildAt(it) }

        /**
         * Keeps children that are instances of type and casts them, giving a typed list.
         */
        fun <T: View> getAllChildrenView(v: ViewGroup, type: Class<T>) = (0 until v.childCount).map { v.getChildAt(it) }.filter {
            type.isInstance(it)
        }.map {
            type.cast(it)
        }

        fun getClassFromName(className: String): Any? {
            var tempClass: Any? = null;
            try {
                // Needs a public no-argument constructor; any failure, including an unknown name,
                // leaves the result null.
                tempClass = Class.forName(className).newInstance()
            } catch (e: Exception) {
            }

            return tempClass
        }

        fun dpToPx(dp : Float) : Int {
            // toInt truncates: 10.5 dp at density 1.5 is 15.75, which becomes 15 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun pxToDp(px : Int) : Float {
            return px/Resources.getSystem().displayMetrics.density
        }

        fun isAppInstalled(context: Context, packageName: String) =
                try {
                    // The lookup is used only for its exception; NameNotFoundException means not
                    // installed.
                    context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

        fun isAppRunning(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            for (i in activityManager.getRunningAppProcesses()) {
                // The first process whose name matches the package decides, and only
                // IMPORTANCE_FOREGROUND counts as running.
                if (i.processName == context.getPackageName()) {
                    return when(i.importance){
                        android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND-> true
                        else->false
                    }
                }
            }
            return false
        }

        /**
         * True when local is the same as or newer than target. Both strings need at least two
         * numeric parts, or the split and toInt calls throw. A missing third part on either side
         * skips the patch check, so "1.2" against "1.2.5" is true, and "1.10.0" against "1.9.9" is
         * true.
         */
        fun checkIsNewestVersion(localVersion: String, targetVersion: String): Boolean {
            val localVersionSt: List<String> = localVersion.split(".")
            val targetVersionSt: List<String> = targetVersion.split(".")
            val localVersionFirst = localVersionSt[0].toInt()
            val targetVersionFirst = targetVersionSt[0].toInt()
            val localVersionSecond = localVersionSt[1].toInt()
            val targetVersionSecond = targetVersionSt[1].toInt()
            val localVersionThird = localVersionSt.getOrNull(2)?.toInt()
            val targetVersionThird = targetVersionSt.getOrNull(2)?.toInt()
            return (localVersionFirst > targetVersionFirst) ||
                    (localVersionFirst >= targetVersionFirst && localVersionSecond > targetVersionSecond) ||
                    (localVersionFirst >= targetVersionFirst && localVersionSecond >= targetVersionSecond && (localVersionThird == null || targetVersionThird == null || localVersionThird >= targetVersionThird))
        }

        fun generateRandomString(length: Int): String {
            // 62 characters in all; a length of zero or less gives an empty string because the
            // range is empty.
            val items: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            return (1..length)
                    .map { Random.nextInt(0, items.size) }
                    .map(items::get)
                    .joinToString("")
        }

        fun showKeyboard(context: Context, editText: EditText) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT makes this a non-forced request to the input method.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        fun hideKeyboard(context: Context, editText: EditText) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides by the window token of editText, with no extra flags.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }


    /**
     * Chooses which axis the size helpers return.
     */
    enum class SizeOption {
        WIDTH,
        HEIGHT
    }

}
