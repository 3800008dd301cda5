/*
 * Reads hour, minute, year and day of month from a Date, and shifts dates between local and UTC
 * readings, all in the device's default time zone. Each function builds its own Calendar, so none
 * depends on another or on call order.
 */
package com.qualario.technicalpremiummobile.utils.extension

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

val calendar by lazy { Calendar.getInstance() }

/**
 * Horas do horário desta data hora
 */
fun Date.hour(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.HOUR_OF_DAY)
}

/**
 * Minutos do horário desta data hora
 */
fun Date.minute(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.MINUTE)
}


/**
 * Ano em número de ano desta data
 */
fun Date.Year(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

/**
 * Quantidade em minutos de diferença entre esta data e [date1].
 */
fun Date.diffMinutes(date1: Date):Double{
    val calendar = Calendar.getInstance()
    calendar.time = this
    val date0 = calendar.timeInMillis

    calendar.time = date1
    val convertDate1 = calendar.timeInMillis

    // Positive when this is later than date1: this at 10:30 and date1 at 10:00 give 1,800,000 ms,
    // or 30.0 minutes.
    val millionSeconds: Long = date0-convertDate1
    return millionSeconds / 1000.0 / 60.0
}
fun Date?.dateLocalToUTC():Date?{
    var startDate:Date? = this
    try {
        if (startDate == null) return null

        // The offset is taken at this instant, so daylight saving counts; in a UTC-3 zone it is
        // -10,800,000 ms, and subtracting it turns 09:00 into 12:00. Null returns null, and on any
        // exception the input is returned.
        val fusoHorario = TimeZone.getDefault().getOffset(startDate.time)
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.MILLISECOND, -fusoHorario)
        startDate = calendar.time
    }catch (ex: Exception){ }

    return startDate
}

fun Date.utcToLocal():Date{
    val fusoHorario = TimeZone.getDefault().getOffset(this.time)
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MILLISECOND, fusoHorario)
    return calendar.time
}

fun Date.toMinutesOfDay(): Int{
    val calendar = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar.time = this
    calendar2.time = this

    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    // Integer division drops the seconds: 13:45:30 gives 825.
    return ((calendar2.timeInMillis - calendar.timeInMillis) / (1000 * 60)).toInt()
}

fun Date.getDayOfMonth():Int{
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_MONTH)
}
