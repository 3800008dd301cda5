// Stand-in for the CalendarView library (com.haibin.calendarview), not served by any registry here: only the members this app calls.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.GregorianCalendar

/** A calendar day; month is 1-based (January = 1). */
class Calendar {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    /** Midnight at the start of this day, in the default time zone. */
    val timeInMillis: Long
        get() = GregorianCalendar(year, month - 1, day).timeInMillis
}

/**
 * Range-selecting calendar. It draws a grey placeholder instead of a month grid; a range is
 * selected through [setSelectCalendarRange], which reports it to the range listener.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnCalendarRangeSelectListener {
        fun onCalendarSelectOutOfRange(calendar: Calendar?)
        fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean)
        fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean)
    }

    private var rangeListener: OnCalendarRangeSelectListener? = null

    fun setOnCalendarRangeSelectListener(listener: OnCalendarRangeSelectListener?) {
        rangeListener = listener
    }

    /**
     * Selects start..end. The listener gets the start (isEnd = false) and, when end is a later
     * day, the end (isEnd = true); a single day is reported as a start only. Null days or an end
     * before the start select nothing.
     */
    fun setSelectCalendarRange(start: Calendar?, end: Calendar?) {
        if (start == null || end == null || end.timeInMillis < start.timeInMillis) return
        val listener = rangeListener ?: return
        listener.onCalendarRangeSelect(start, false)
        if (end.timeInMillis > start.timeInMillis) listener.onCalendarRangeSelect(end, true)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.LTGRAY)
    }
}

/** Container around the calendar and the content below it: a vertical LinearLayout. */
class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
