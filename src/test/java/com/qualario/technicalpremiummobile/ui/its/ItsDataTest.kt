/*
 * Opens the iTS review screen from the options menu of a connected iTS and checks what its state,
 * historic and incidences tabs show from the unit's its state. Record and incidence times are
 * built with at() as local times a given number of days from today, so the tests hold on whatever
 * day they run. calendarDay() gives those same days to the calendar views. One test builds an
 * encrypted online report frame by hand and parses it without the screen.
 */
package com.qualario.technicalpremiummobile.ui.its

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.qualario.itslib.crc16
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.its.ReporteOnlineItsResponse
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray4
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.ItsDataActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricFragment
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesFragment
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.state.TempGraph
import com.qualario.technicalpremiummobile.utils.JavaDecrypter
import com.qualario.technicalpremiummobile.utils.extension.toSeconds2k
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.unit.ItsState
import stubs.unit.StandInUnit
import stubs.unit.its
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/** The review of an iTS (state, historic records, incidences) from the options menu. */
class ItsDataTest : AppTest() {

    /** The options menu's "review" module opens the iTS review. */
    private fun review(unit: StandInUnit): ItsDataActivity {
        val menu = next<Activity>(connect(unit))
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        // The review module is the first row, at position 0; the forced measure and layout create
        // its view holder.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(0)?.itemView }!!.performClick()
        return next(menu)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** A local time, days from today, in the unit's seconds since 2000. */
    private fun at(days: Int, hour: Int, minute: Int = 0) = day(days).apply { set(java.util.Calendar.HOUR_OF_DAY, hour); set(java.util.Calendar.MINUTE, minute) }.time.toSeconds2k()
    /**
     * at() sets only the hour and minute on this calendar, so its seconds and milliseconds stay
     * those of the current moment.
     */
    private fun day(days: Int) = GregorianCalendar().apply { add(java.util.Calendar.DAY_OF_MONTH, days) }
    /**
     * Field numbers 1, 2 and 5 are java.util.Calendar's YEAR, MONTH and DAY_OF_MONTH. MONTH counts
     * from 0, so one is added for the calendar view's month.
     */
    private fun calendarDay(days: Int) = day(days).let { c -> Calendar().apply { year = c.get(1); month = c.get(2) + 1; day = c.get(5) } }

    /** The texts of a list's rows, by view id. */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        // Only the rows attached after this layout are read, so the 8000-pixel height has to hold
        // every row a test expects. Rows whose text view is missing or empty are dropped.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }.filter { it.isNotEmpty() }
    }

    /**
     * Takes the first attached fragment of type T; requireView throws if that fragment has no view
     * yet.
     */
    private inline fun <reified T : Fragment> ItsDataActivity.tab(): View = supportFragmentManager.fragments.first { it is T }.requireView()

    @Test
    fun theStateTabShowsWhatTheUnitReports() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        unit.its.clock = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("05/03/2026 08:30:00")!!.toSeconds2k()
        unit.its.clockSetAt = System.currentTimeMillis()
        // 1 shl 3 is 8, a single state bit.
        unit.its.state = 1 shl 3
        val root = review(unit).window.decorView
        waitFor { text(root, R.id.tvVoltajeVehiculo).takeIf { it.isNotEmpty() } }
        assertEquals("3.7", text(root, R.id.tv_firmware))
        assertEquals("Camara 2", text(root, R.id.tv_location))
        // The serial is zero-padded to five digits, so 4660 shows as "04660".
        assertEquals("04660", text(root, R.id.tv_serial))
        assertEquals("0.12500/1.00000", text(root, R.id.tvVoltajeVehiculo))
        // Only the prefix up to the tens of minutes is compared, so a minute or two passing
        // between setting the clock and reading it still matches.
        assertTrue(text(root, R.id.tv_clock).startsWith("05/03/2026 08:3"))
        assertEquals(4.52, root.findViewById<TempGraph>(R.id.tempGraph).tempValue!!, 0.001)
        // The unit's state flags: its parameters' CRC failed, its memory did not.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.ll_crc_params, R.id.ll_memory_error).map { root.findViewById<View>(it).visibility })
    }

    /** A unit whose clock was never set refuses the read; the screen offers to set it from the phone. */
    @Test
    fun anUnsetClockIsSetFromThePhone() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        val root = review(unit).window.decorView
        // The unit with no clock set makes the screen show a dialog. The latest dialog still
        // showing is taken, and its button with the confirm_invalidclock text is pressed.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == app.getString(R.string.confirm_invalidclock) }.performClick()
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        assertTrue(waitFor { text(root, R.id.tv_clock).takeIf { it.startsWith(today) } } != null)
        // After being set from the phone, the unit's clock must be within 10 of the phone's own
        // time on the same seconds-since-2000 scale.
        assertTrue(abs(unit.its.now()!! - Date().toSeconds2k()) < 10)
    }

    /** Days picked on the calendar and hours on the time range: the records and incidences inside them. */
    @Test
    fun aChosenRangeListsTheRecordsAndIncidencesInside() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        // Temperatures are given in hundredths of a degree: -1850 is listed as "-18.50".
        unit.its.temperatures += listOf(at(-3, 12) to -2000, at(-2, 1) to -1900, at(-2, 3) to -1850, at(-2, 4) to -1800,
            at(-1, 10) to -1750, at(-1, 11) to -1700, at(0, 0, 1) to -1650).map { (date, t) -> ItsState.Temperature(date, 0, t) }
        // The location incidence carries two strings, each preceded by its length, 4. The
        // laboratory incidence carries the single byte 60.
        unit.its.incidences += listOf(ItsState.Incidence(at(-3, 5), 0x01), ItsState.Incidence(at(-2, 1, 30), 0x02),
            ItsState.Incidence(at(-1, 6), 0x09, byteArrayOf(4) + "Nave".toByteArray() + byteArrayOf(4) + "Sala".toByteArray()),
            ItsState.Incidence(at(-1, 7), 0x07, byteArrayOf(60)), ItsState.Incidence(at(0, 0, 1), 0x04))
        val screen = review(unit)
        // Moving the pager to page 1 has the incidences fragment created; the wait makes sure its
        // view exists before tab() looks it up.
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitFor { screen.supportFragmentManager.fragments.firstOrNull { it is IncidencesFragment }?.view }

        val historic = screen.tab<HistoricFragment>()
        historic.findViewById<CalendarView>(R.id.calendarView).setSelectCalendarRange(calendarDay(-2), calendarDay(-1))
        // A range of two days is shown as the two day numbers joined by a dash.
        assertEquals("${calendarDay(-2).day}-${calendarDay(-1).day}", text(historic, R.id.tv_day))
        // The time of day: 02:00 from the start list, the end list's last (23:59) as it comes.
        historic.findViewById<View>(R.id.tv_start_time).performClick()
        // The time range is a separate activity, started for a result.
        val timeRange = next<Activity>(screen)
        // It opens with its defaults: the start list's first time, the end list's last.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("00:00", "23:59"), listOf(R.id.tv_start_time, R.id.tv_end_time).map { text(timeRange.window.decorView, it) })
        val starts = timeRange.findViewById<RecyclerView>(R.id.rv_start_time)
        // Position 2 of the start list is 02:00, counting from 00:00 at position 0.
        waitFor { starts.measure(0, 0); starts.layout(0, 0, 1000, 8000); starts.findViewHolderForAdapterPosition(2)?.itemView }!!.performClick()
        waitFor { text(timeRange.window.decorView, R.id.tv_start_time).takeIf { it == "02:00" } }!!
        // Picking a start time must leave the end time at 23:59.
        waitFor { text(timeRange.window.decorView, R.id.tv_end_time).takeIf { it == "23:59" } }!!
        timeRange.findViewById<View>(R.id.iv_ok).performClick()
        // The time range's result intent is handed to the screen through receiveResult, as the
        // answer to the intent the screen started for a result.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(timeRange).resultIntent)
        assertEquals("02:00", text(historic, R.id.tv_start_time))
        assertEquals("23:59", text(historic, R.id.tv_end_time))
        historic.findViewById<View>(R.id.update).performClick()
        val temperatures = historic.findViewById<RecyclerView>(R.id.recyclerView)
        // Days -2 and -1 hold five records. at(-2, 1) falls before 02:00, which leaves -18.50,
        // -18.00, -17.50 and -17.00. at(-3, 12) and today's at(0, 0, 1) lie outside the chosen
        // days.
        assertEquals(listOf("-18.50", "-18.00", "-17.50", "-17.00"), waitFor { rows(temperatures, R.id.temperature).takeIf { it.size == 4 } })

        val incidences = screen.tab<IncidencesFragment>()
        // The incidences tab has its own calendar and gets only a range of days, with no hours.
        incidences.findViewById<CalendarView>(R.id.calendarView).setSelectCalendarRange(calendarDay(-2), calendarDay(-1))
        incidences.findViewById<View>(R.id.update).performClick()
        val list = incidences.findViewById<RecyclerView>(R.id.recyclerView)
        // Three incidences fall on days -2 and -1, including the one at 01:30, because the 02:00
        // start applies only to the historic tab; the ones on day -3 and today are left out. The
        // 60 in the last description is that incidence's payload byte.
        assertEquals(listOf("Encendido", "Configuración de identificador de ubicación", "Entrada modo laboratorio (registros cada 60 s)"),
            waitFor { rows(list, R.id.tvDescription).takeIf { it.size == 3 } })
        // Only the first of the location incidence's two strings shows as a new value.
        assertEquals(listOf("Nave"), rows(list, R.id.tvNewValue))
    }

    /** The online report takes a record only when its CRC matches: a damaged one doesn't replace the one before. */
    @Test
    fun theOnlineReportSkipsARecordWhoseCrcFails() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        // A record is 4 date bytes, a zero byte, 2 temperature bytes and 2 CRC bytes computed over
        // the first seven, 9 bytes in all. A crc passed in replaces the computed one.
        fun record(date: Int, temperature: Int, crc: Int? = null) = (date.toByteArray4() + byteArrayOf(0) + temperature.toShort().toByteArray2())
            .let { it + (crc ?: it.crc16()).toShort().toByteArray2() }
        // The leading byte 1 plus two 9-byte records makes 19 plain bytes. The second record
        // carries CRC 0 in place of its computed CRC.
        val plain = byteArrayOf(1) + record(1000, -1750) + record(2000, -1700, crc = 0)
        val cipher = StandInUnit.encrypt(StandInUnit.shuffle(plain))
        // Sequence, type, states, content (encrypted), then the cipher text's length + 1 and the plain length.
        val raw = unit.frame(0x4E, byteArrayOf(1, 0, 0, 0x02, (cipher.size + 1).toByte(), plain.size.toByte()) + cipher)
        val device = ReporteOnlineItsResponse.fromRaw(raw, JavaDecrypter())!!.device
        // Only the first record is taken: date 1000, and -1750 hundredths read as -17.5. The
        // second record, dated 2000, is dropped for its CRC.
        assertEquals(listOf(1000, -17.5), listOf(device.date, device.instantTemp))
    }

    /** A range ending on a day still to come is not taken: the calendar falls back to its first day. */
    @Test
    fun aRangeIntoTheFutureFallsBackToItsFirstDay() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        unit.its.temperatures += listOf(at(-1, 10) to -1750, at(0, 0, 1) to -1650).map { (date, t) -> ItsState.Temperature(date, 0, t) }
        val screen = review(unit)
        val historic = waitFor { screen.supportFragmentManager.fragments.firstOrNull { it is HistoricFragment }?.view }!!
        historic.findViewById<CalendarView>(R.id.calendarView).setSelectCalendarRange(calendarDay(-1), calendarDay(1))
        // The range ending tomorrow is refused, and the selection falls back to day -1 alone,
        // shown as that day's number only.
        assertEquals("${calendarDay(-1).day}", text(historic, R.id.tv_day))
        historic.findViewById<View>(R.id.update).performClick()
        // With only day -1 selected, just the record at(-1, 10) is listed; today's -16.50 is not.
        assertEquals(listOf("-17.50"), waitFor { rows(historic.findViewById(R.id.recyclerView), R.id.temperature).takeIf { it.isNotEmpty() } })
    }
}
