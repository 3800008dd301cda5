/*
 * Formats, parses and shifts java.util.Date values for display, mostly through the shared
 * SimpleDateFormat patterns held in the companion object. Callers normally reach it through
 * instance(), which lazily creates a single shared object. That object carries the only state: a
 * simulation switch and a simulated date, which now() returns in place of the system clock when
 * the switch is on. Several mutators change the Date passed to them in place instead of returning
 * a new one.
 */
package com.qualario.technicalpremiummobile.utils

import android.annotation.SuppressLint
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The formatters use the default locale, so weekday and month names follow the device language.
 */
@SuppressLint("SimpleDateFormat")
class DateHelper {

    /**
     * Starts at epoch zero. It is only read by now(), and only while isSimulationMode is true.
     */
    private var _simulatedDate: Date = Date(0)
    var simulatedDate: Date
        get() = _simulatedDate
        set(value) {
            _simulatedDate = value
        }

    private var _isSimulationMode: Boolean = false
    var isSimulationMode: Boolean
        get() = _isSimulationMode
        set(value) {
            _isSimulationMode = value
        }

    /**
     * month is the zero-based Calendar.MONTH value, so 0 means January. The hour, minute and
     * second of the current moment are kept.
     */
    fun toLongDateStr(year: Int, month: Int, day: Int): String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        return toLongDateStr(cal)
    }

    fun toLongDateStr(calendar: Calendar): String {
        return toLongDateStr(calendar.time)
    }

    fun toLongDateStr(date: Date?): String {
        // The whole pattern string is formatted, and then every word is capitalised by
        // capitalizeAll.
        return capitalizeAll(sdfLongDate.format(date))
    }

    fun toLongDayStr(date: Date?): String {
        return capitalize(sdfLongDay.format(date))
    }

    fun toShortDayStr(date: Date?): String {
        return capitalize(sdfShortDay.format(date))
    }

    fun toHourStr(date: Date?): String {
        return (sdfHour.format(date))
    }

    fun toLongHourStr(date: Date?): String {
        return (sdfLongHour.format(date))
    }

    /**
     * Subtracts local midnight of the same day from the date and truncates to whole minutes. For
     * example, 10:30:45 gives 630.
     */
    fun toMinutesOfDay(date: Date?): Int {
        val startDay = Calendar.getInstance()
        val dif = Calendar.getInstance()
        startDay.time = date
        dif.time = date
        startDay.set(Calendar.HOUR_OF_DAY, 0)
        startDay.set(Calendar.MINUTE, 0)
        startDay.set(Calendar.SECOND, 0)
        startDay.set(Calendar.MILLISECOND, 0)
        return ((dif.getTimeInMillis() - startDay.getTimeInMillis()) / (1000 * 60)).toInt()
    }

    /**
     * Today, yesterday and tomorrow are formatted with the same weekday-and-day pattern as the
     * argument, and an exact text match replaces the day part with Hoy, Ayer or Mañana. "Today"
     * comes from the system clock, not from now(), so simulation mode does not move it.
     */
    fun toShortDayHourStr(date: Date?): String {
        var dateStr = toLongDayStr(date)
        val time = toHourStr(date)
        val today: Calendar = Calendar.getInstance()
        val todayStr: String = toLongDayStr(today.getTime())
        today.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayStr: String = toLongDayStr(today.getTime())
        // The calendar was already moved back one day, so adding 2 lands on tomorrow.
        today.add(Calendar.DAY_OF_YEAR, 2)
        val tomorrowStr: String = toLongDayStr(today.getTime())
        if (dateStr.compareTo(todayStr) == 0) {
            dateStr = "Hoy"
        } else if (dateStr.compareTo(yesterdayStr) == 0) {
            dateStr = "Ayer"
        } else if (dateStr.compareTo(tomorrowStr) == 0) {
            dateStr = "Mañana"
        }
        return "$dateStr $time"
    }

    @JvmOverloads
    fun toLongDateHourStr(date: Date?, timeZone: TimeZone? = TimeZone.getDefault()): String {
        var dateStr = toLongDateStr(date)
        val time = toHourStr(date)
        val today: Calendar = Calendar.getInstance()
        today.timeZone = timeZone
        val todayStr: String = toLongDateStr(today.getTime())
        today.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayStr: String = toLongDateStr(today.getTime())
        today.add(Calendar.DAY_OF_YEAR, 2)
        val tomorrowStr: String = toLongDateStr(today.getTime())
        if (dateStr.compareTo(todayStr) == 0) {
            dateStr = "Hoy"
        } else if (dateStr.compareTo(yesterdayStr) == 0) {
            dateStr = "Ayer"
        } else if (dateStr.compareTo(tomorrowStr) == 0) {
            dateStr = "Mañana"
        }
        return "$dateStr $time"
    }

    fun toClasicDateHourStr(date: Date?): String {
        return (sdfClasicDateHour.format(date))
    }

    fun toClasicLongDateHourStr(date: Date?): String {
        return (sdfClasicLongDateHour.format(date))
    }

    fun toClasicDateStr(date: Date?): String {
        return capitalize(sdfClasicDate.format(date))
    }

    /**
     * Requires a non-empty string, because substring(0, 1) throws on an empty one.
     */
    fun capitalize(string: String): String {
        return string.substring(0, 1).uppercase(Locale.getDefault()) + string.substring(1)
    }

    /**
     * The length check skips the empty tokens left by consecutive spaces, since capitalize would
     * throw on them. replace changes every occurrence of a word anywhere in the text, so "uno dos"
     * becomes "Uno Dos".
     */
    fun capitalizeAll(src: String): String {
        var dst = src
        val ss = src.split(" ").toTypedArray()
        for (s in ss) {
            if (s.length > 0) dst = dst.replace(s, capitalize(s))
        }
        return dst
    }

    fun getHourFromUTC(): Int {
        val tz = TimeZone.getDefault()
        // getOffset returns milliseconds
        val offset = tz.getOffset(Date().getTime())
        // Integer division drops any partial hour. An offset of 5h30m (19800000 ms) gives 5.
        return offset / 3600000
    }

    /**
     * Adds the default zone's offset at that instant. Under UTC+1, 3600000 ms are added, moving
     * the time one hour forward.
     */
    fun dateUTCToLocal(utcDate: Date): Date {
        val tz: TimeZone = TimeZone.getDefault()
        val offset: Int = tz.getOffset(utcDate.getTime())
        val cal = Calendar.getInstance()
        cal.time = utcDate
        cal.add(Calendar.MILLISECOND,   offset)
        return cal.time
    }

    /**
     * The reverse of dateUTCToLocal: it subtracts the offset. A null input returns null, and if
     * any exception occurs the input is returned unchanged.
     */
    fun dateLocalToUTC(utcDate: Date?): Date? {
        if (utcDate == null) return null
        return try {
            val tz: TimeZone = TimeZone.getDefault()
            val offset: Int = tz.getOffset(utcDate.getTime())
            val cal = Calendar.getInstance()
            cal.time = utcDate
            cal.add(Calendar.MILLISECOND,  -offset)
            cal.time
        } catch (e: Exception) {
            utcDate
        }
    }

    /**
     * Only hour, minute and second are read, so the date part is the formatter's default. A parse
     * failure is logged and gives null.
     */
    fun fromLongHourStr(date: String): Date? {
        return try {
            sdfLongHour.parse(date)
        } catch (e: ParseException) {
            Log.e(LOG_TAG, "fromLongHourStr $date : ${e.message}", e)
            null
        }
    }

    fun fromMiliseconds(m: Long): Date {
        val cal = Calendar.getInstance()
        cal.timeInMillis = m
        return cal.time
    }

    fun isDateNull(date: Date?): Boolean {
        return date == null || date.time <= 0
    }

    /**
     * In simulation mode the stored Date object itself is returned, so passing it to setHour,
     * addDays or addSeconds also moves the simulated clock.
     */
    fun now(): Date {
        if(_isSimulationMode) return _simulatedDate
        return Date()
    }

    /**
     * Any exception raised while building or using the formatter, such as an invalid pattern,
     * results in an empty string.
     */
    fun now(format: String?): String {
        try {
            val sdf = SimpleDateFormat(format)
            return sdf.format(now())
        }catch (e: Exception){
            return ""
        }
    }

    /**
     * Takes now(), simulated or real, and shifts it by the negative local offset.
     */
    fun nowUTC(): Date? {
        return dateLocalToUTC(now())
    }

    fun getMinute(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.MINUTE)
    }

    fun getHour(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.HOUR_OF_DAY)
    }

    fun getDay(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.DATE]
    }

    /**
     * Changes the given Date in place and returns nothing. Milliseconds are always reset to 0.
     */
    fun setHour(date: Date, hour: Int, minutes: Int, seconds: Int) {
        val cal = Calendar.getInstance()
        cal.time = date
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minutes
        cal[Calendar.SECOND] = seconds
        cal[Calendar.MILLISECOND] = 0
        date.time = cal.timeInMillis
    }

    /**
     * Changes the argument in place. Negative days move it backwards.
     */
    fun addDays(date: Date, days: Int) {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DAY_OF_YEAR, days)
        date.time = cal.timeInMillis
    }

    /**
     * Changes the argument in place. Calendar carries any overflow into minutes, hours and days.
     */
    fun addSeconds(date: Date, seconds: Int) {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        cal.add(Calendar.SECOND, seconds)
        date.time = cal.timeInMillis
    }

    /**
     * Computes d0 minus d1 as fractional days, positive when d0 is later. A gap of 36 hours gives
     * 1.5.
     */
    fun diffDays(d0: Date?, d1: Date?): Double {
        val cal = Calendar.getInstance()
        cal.time = d0
        val time0 = cal.timeInMillis
        cal.time = d1
        val time1 = cal.timeInMillis
        // 1000 ms * 60 s * 60 m * 24 h
        return (time0 - time1) / 1000.0 / 60.0 / 60.0 / 24.0
    }

    /**
     * The formatters are static, so every DateHelper instance shares the same SimpleDateFormat
     * objects.
     */
    companion object {
        private const val LOG_TAG = "DateHelper"
        private var _instance: DateHelper? = null

        @Synchronized
        fun instance(): DateHelper {
            if (_instance == null) {
                _instance = DateHelper()
            }
            return _instance as DateHelper
        }

        private val sdfShortDay = SimpleDateFormat("EEEEE d")
        private val sdfLongDay = SimpleDateFormat("EEEE d")
        private val sdfLongDate = SimpleDateFormat("EEEE d MMMM yyyy")
        private val sdfClasicDateHour = SimpleDateFormat("dd/MM/yyyy HH:mm")
        private val sdfClasicLongDateHour = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        private val sdfClasicDate = SimpleDateFormat("dd/MM/yyyy")
        private val sdfHour = SimpleDateFormat("HH:mm")
        private val sdfLongHour = SimpleDateFormat("HH:mm:ss")
    }
}
