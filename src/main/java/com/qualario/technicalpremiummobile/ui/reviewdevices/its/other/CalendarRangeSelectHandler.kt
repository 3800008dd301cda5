/*
 * Listens to range taps on the calendar and turns each tap into a date window for onUpdate. A
 * first tap stores the start day and reports that whole day, from 00:00 to 23:59, labelled with
 * the day number. A second tap reports a null start, the end day's 23:59 and a "start-end" label.
 * Taps past now, or outside the calendar's allowed range, reset the selection to a single day.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.other

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import khronos.with
import java.util.Date

class CalendarRangeSelectHandler(
    private val calendarView: CalendarView,
    private val onUpdate: (Date?, Date, description: String) -> Unit
) : CalendarView.OnCalendarRangeSelectListener {

    private var startDay: Calendar? = null

    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) { /*Not used*/
    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
        calendar?.let {
            calendarView.setSelectCalendarRange(it, it)
        }
    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        // A null calendar becomes 0, which is never in the future, so it falls through and the
        // null-checked branches below skip it.
        val timestamp = calendar?.timeInMillis ?: 0

        // Future days are not selectable: restore the selection to the start day
        if (timestamp > Date().time) {
            // Collapses the range back onto the stored start day, which is still null if no start
            // has been tapped yet.
            calendarView.setSelectCalendarRange(startDay, startDay)
            return
        }

        if (!isEnd) {
            startDay = calendar
            calendar?.let {
                val start = with(Date(), calendar.year, calendar.month, calendar.day,  0, 0,0)
                val end = with(Date(), calendar.year, calendar.month, calendar.day,23, 59,0)
                onUpdate(start, end, calendar.day.toString())
            }
        } else {
            calendar?.let {
                val end = with(Date(), calendar.year, calendar.month, calendar.day,23, 59,0)
                // The start is passed as null so the caller keeps the start from the first tap;
                // start 3 and end 9 give the label "3-9".
                onUpdate(null, end, "${startDay?.day}-${calendar.day}")
            }
        }
    }
}
