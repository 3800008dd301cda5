// Stand-in for khronos (Date extensions), not served by any registry here: only the members this app calls.
package khronos

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A copy of this date with the given fields replaced (default time zone); fields left null keep
 * their value, milliseconds included. month is 1-based (January = 1).
 */
fun Date.with(
    year: Int? = null,
    month: Int? = null,
    day: Int? = null,
    hour: Int? = null,
    minute: Int? = null,
    second: Int? = null
): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    year?.let { calendar.set(Calendar.YEAR, it) }
    month?.let { calendar.set(Calendar.MONTH, it - 1) }
    day?.let { calendar.set(Calendar.DAY_OF_MONTH, it) }
    hour?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
    minute?.let { calendar.set(Calendar.MINUTE, it) }
    second?.let { calendar.set(Calendar.SECOND, it) }
    return calendar.time
}

/** [Date.with] called with the date as first argument. */
fun with(date: Date, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Date =
    date.with(year, month, day, hour, minute, second)

/** This date formatted with a SimpleDateFormat pattern in the default locale and time zone. */
fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)
