/*
 * Tests the device review screen of a connected base, reached from its options menu, by comparing
 * screen text with the unit's base state and with the frames it received. review() wires two ST0
 * probes into the base before connecting and then opens "Revisar dispositivo". The iON and MTi-S
 * tests share showsTheReport(), which waits on each part of the report, and switchesItsOutput(),
 * which toggles the output and waits for the acknowledgement. The last two tests parse reply
 * frames and an I/O status string directly, with no screen involved.
 */
package com.qualario.technicalpremiummobile.ui.bases

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.ion.AliasResponseBases
import com.qualario.itslib.mdt3.response.ion.ConfigAlarmIonResponse
import com.qualario.itslib.mdt3.response.mti.ConfigAlarmMTiResponse
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfo
import com.qualario.itslib.toByteArray3
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.openModule
import com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BasesDataActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BidireccionalReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import stubs.unit.BaseState
import stubs.unit.Probe
import stubs.unit.StandInUnit
import stubs.unit.base

/** The review of a connected iON or MTi-S base, from its options menu. */
class BasesDataTest : AppTest() {

    /** The review of the base, which has two probes wired. */
    private fun review(unit: StandInUnit): BasesDataActivity {
        // Probes are wired before connect so the unit reports them from its first answer; their
        // temperatures -18.5 and 4.25 are expected on screen as "-18.50" and "4.25".
        unit.base.apply { wire(Probe(DevicesTypeHex.TYPE_ST0, 0x012345, -18.5)); wire(Probe(DevicesTypeHex.TYPE_ST0, 0x012346, 4.25)) }
        val connection = connect(unit)
        // Peek leaves the started activity in place for next() to collect.
        waitFor(60) { Shadows.shadowOf(connection).peekNextStartedActivity() }
        val menu = next<Activity>(connection)
        openModule(menu, "Revisar dispositivo")
        return next(menu)
    }

    /**
     * Unlike a nullable lookup, this throws when the id is absent, so it is used only on views of
     * the layout already shown.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits until the screen shows what the unit reports: inputs, position and probes. */
    private fun showsTheReport(screen: Activity, state: BaseState) {
        // Waits on the voltage reading "12.5 V" first; the fields after it are read without
        // waiting, the voltage being taken as the sign that the report has arrived.
        assertNotNull(waitFor(30) { screen.text(R.id.tvVoltajeVehiculo).takeIf { it == "12.5 V" } })
        // The two values with three decimals are the position, while the satellite count and plate
        // are compared with the base state.
        assertEquals("40.416", screen.text(R.id.coldInfoContent1))
        assertEquals("-3.703", screen.text(R.id.contactInfoContent1))
        assertEquals(state.satellites.toString(), screen.text(R.id.doorInfoContent))
        assertEquals(state.plate, screen.text(R.id.tv_matricula))
        val probes = screen.findViewById<RecyclerView>(R.id.rvProbes)
        // The list is measured and laid out by hand at 1000 by 2000 on every try so RecyclerView
        // binds its rows; with no layout pass it creates no item views and the two tvTemp texts
        // are never found.
        val temperatures = waitFor {
            probes.measure(0, 0); probes.layout(0, 0, 1000, 2000)
            views(probes).filter { it.id == R.id.tvTemp }.map { (it as TextView).text.toString() }.takeIf { it.size == 2 }
        }
        assertEquals(listOf("-18.50", "4.25"), temperatures)
        // The door settings come last: the unit has then answered every request of the screen.
        assertNotNull(waitFor(30) { screen.text(R.id.editTextTextPersonName2).takeIf { it == "10" } })
    }

    @Test
    fun anIonShowsWhatItReportsAndSetsItsOutput() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base
        val screen = review(unit)
        showsTheReport(screen, state)
        switchesItsOutput(screen, state)
    }

    /** The output switched: the unit's acknowledgement has the screen read its new state at once. */
    private fun switchesItsOutput(screen: Activity, state: BaseState) {
        assertEquals("Desactivada", screen.text(R.id.tvStateAlarmDisableorEnable))
        // The state text turns to "Activada" only once the unit has acknowledged, and by then the
        // unit's outputs value must be 1.
        screen.findViewById<View>(R.id.button18).performClick()
        assertNotNull(waitFor(30) { screen.text(R.id.tvStateAlarmDisableorEnable).takeIf { it == "Activada" } })
        assertEquals(1, state.outputs)
    }

    @Test
    fun anMtiSShowsWhatItReportsSetsItsOutputAndTakesANewSetPoint() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        val state = unit.base
        val screen = review(unit)
        showsTheReport(screen, state)

        // The set point screen opens at "-18.0" from the unit; one press of the up button and then
        // Establecer gives -17.0, which the unit stores and the screen reads back.
        screen.findViewById<View>(R.id.btnChangeConsignaReview).performClick()
        val setPoint = next<BidireccionalReviewActivity>(screen)
        assertNotNull(waitFor(30) { setPoint.text(R.id.textView96).takeIf { it == "-18.0" } })
        setPoint.findViewById<View>(R.id.btnUpConsignaReview).performClick()
        setPoint.findViewById<View>(R.id.btnEstablecerNewConsignaReview).performClick()
        assertNotNull(waitFor(30) { setPoint.text(R.id.textView218).takeIf { it == "Se ha cambiado la consigna" } })
        assertEquals(-17.0, state.coolerSetpoint)
        assertNotNull(waitFor(30) { setPoint.text(R.id.textView96).takeIf { it == "-17.0" } })
        // The output is then switched on the review screen, which is still referenced after the
        // set point screen opened over it.
        switchesItsOutput(screen, state)
    }

    @Test
    fun aDoorSettingLeftEmptyIsNotSent() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val screen = review(unit)
        // Waits for the first door field to be filled from the unit, so the empty value comes from
        // the test and not from a screen still loading.
        waitFor(30) { screen.findViewById<EditText>(R.id.editTextTextPersonName1).text.takeIf { it.isNotEmpty() } }
        screen.findViewById<EditText>(R.id.editTextTextPersonName1).setText("")
        screen.findViewById<View>(R.id.button12).performClick()
        assertEquals("Todos los campos deben de tener un valor.", ShadowToast.getTextOfLatestToast())
        // The pause gives any frame of command 0x15 time to arrive, and the assertion after it
        // requires that none did.
        waitFor(2) { null }
        assertTrue(unit.received.none { it.cmd.toInt() == 0x15 })
    }

    @Test
    fun eachRecordOfABaseReplyKeepsItsOwnValues() {
        val ion = unit(DevicesTypeHex.TYPE_ION)
        // An alias reply with two devices: mask of aliases 1 and 2, then type and serial of each.
        val aliases = AliasResponseBases.fromRaw(ion.frame(0x5B, 3.toByteArray3() +
            byteArrayOf(DevicesTypeHex.TYPE_ST0.num) + 0x012345.toByteArray3() + byteArrayOf(DevicesTypeHex.TYPE_WIRELESS_PROBE.num) + 0x054321.toByteArray3()))!!
        // Mask 3 has its two low bits set, for aliases 1 and 2, and each alias is paired in order
        // with the type byte and 3-byte serial that follow.
        assertEquals(listOf(Triple(1, 0x012345, DevicesTypeHex.TYPE_ST0), Triple(2, 0x054321, DevicesTypeHex.TYPE_WIRELESS_PROBE)),
            aliases.devices.map { Triple(it.alias, it.idDevice, it.typeDevice) })
        // Two alarm configurations (origin type 1, no optional blocks) differing in their alarm id.
        fun alarm(id: Int) = ion.frame(0x0B, byteArrayOf(1, id.toByte(), 0, 1) + ByteArray(21))
        // The same frame is parsed by both the iON and the MTi class, and each result must keep
        // its own alarm id, 3 and 7, taken from the payload's second byte.
        val first = ConfigAlarmIonResponse.fromRaw(alarm(3))!!
        val second = ConfigAlarmMTiResponse.fromRaw(alarm(7))!!
        assertEquals(listOf(3, 7), listOf(first.configData, second.configData).map { it.idAlarmAsigned.toInt() })
    }

    /**
     * The last byte, 55 in hex, is 85, the charge socBateria must return.
     */
    @Test
    fun aType4IoStatusReadsTheChargeAfterTheFlags() {
        // Length, type 4, battery 12.5 V, supply 24 V, inputs, extended inputs, flags 01, charge 85 %.
        assertEquals(85, IOStatusInfo.crearIOStatusInfoModel("0A0404E209600000020155").socBateria)
    }
}
