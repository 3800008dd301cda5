package com.qualario.technicalpremiummobile.ui.support

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner.ActivityEscanear
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.unit.StandInUnit
import stubs.unit.base

/** Technical support's linking of peripherals to a connected base, from the options menu. */
class LinkDevicesTest : AppTest() {

    /** The linking screens leave the process in link mode (the next connection would open them): the next test starts out of it. */
    @After
    fun leaveLinkMode() {
        LocalPreferences.LINK = false
    }

    /** The row of a list (laid out) whose texts include the text given. */
    private fun row(list: RecyclerView, text: String): View? {
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text?.toString() == text } }
    }

    /** Opens the module of a module list (the options menu, technical support) by its title. */
    private fun module(screen: Activity, title: String): Activity {
        waitFor { row(screen.findViewById(R.id.appModuleList), title) }!!.performClick()
        return next(screen)
    }

    /** The linking screen of a connected base for an iTS: options menu, technical support, link. */
    private fun linking(unit: StandInUnit): Activity {
        val home = module(module(next(connect(unit).also { c -> waitFor(60) { org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() } }), "Servicio Técnico"), "Emparejar dispositivo")
        home.findViewById<View>(R.id.btn_its).performClick()
        return next(home)
    }

    @Test
    fun aScannedItsIsLinkedToTheBaseAndUnlinkedFromItsList() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        unit.base.linked.add(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777)
        val screen = linking(unit)
        val list = screen.findViewById<RecyclerView>(R.id.deviceListAdapter)
        assertNotNull(waitFor { row(list, "777") })
        // "Add serial" with the field left blank asks for a serial number and links nothing.
        screen.findViewById<View>(R.id.btnAddSN).performClick()
        val typed = next<Activity>(screen)
        typed.findViewById<View>(R.id.btnLinkToMTi).performClick()
        assertEquals(app.getString(R.string.set_new_serialnumber), typed.findViewById<TextView>(R.id.tvTitleCode).text.toString())
        assertEquals(0, unit.received.count { it.cmd.toInt() == 0x57 && it.data.isNotEmpty() })
        screen.findViewById<View>(R.id.btnScanQr).performClick()
        val scanner = next<ActivityEscanear>(screen)
        scanner.handleResult(Result("090000054321", null, null, BarcodeFormat.QR_CODE))
        val confirm = next<Activity>(scanner)
        assertEquals("054321", confirm.findViewById<TextView>(R.id.etNumSerie).text.toString())
        confirm.findViewById<View>(R.id.btnLinkToMTi).performClick()
        // The base keeps the new iTS, and the list shows it beside the iCAN.
        waitFor { row(list, "54321") }!!.performClick()
        assertEquals(listOf(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777, DevicesTypeHex.TYPE_WIRELESS_PROBE to 54321), unit.base.linked)
        // Unlinking it from the list.
        val dialog = ShadowDialog.getLatestDialog()
        views(dialog.window!!.decorView).first { (it as? TextView)?.text == "Sí, desenlazar" }.performClick()
        assertNotNull(waitFor { if (row(list, "54321") == null && row(list, "777") != null) true else null })
        assertEquals(listOf(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777), unit.base.linked)
    }

    @Test
    fun aConnectedItsIsLinkedToTheBaseFoundFromTheLinkHomeAndUnlinkedFromItsList() {
        val its = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE, 5555)
        val base = unit(DevicesTypeHex.TYPE_ION)
        base.base.linked.add(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777)
        // Connected to the iTS, the link home offers the bases: the iON's search and connection lead to the link screen.
        val home = module(module(next(connect(its)), "Servicio Técnico"), "Emparejar dispositivo")
        home.findViewById<View>(R.id.btn_ion).performClick()
        val search = next<Activity>(home)
        val found = views(search.window.decorView).filterIsInstance<RecyclerView>().first()
        // The scan lists every unit in range; the iON's row is the one naming its serial.
        waitFor {
            found.measure(0, 0); found.layout(0, 0, 1000, 5000)
            (0 until found.childCount).map { found.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text?.contains("4660") == true } }
        }!!.performClick()
        waitFor { search.findViewById<View>(R.id.ll_connect).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val screen = next<Activity>(next(search))
        val list = screen.findViewById<RecyclerView>(R.id.deviceListAdapter)
        val status = screen.findViewById<TextView>(R.id.tvIcanConectado)
        assertNotNull(waitFor { row(list, "777") })
        assertEquals(app.getString(R.string.this_device_not_linked), status.text.toString())
        // Linking the connected iTS: the base keeps it, the list and the status show it.
        screen.findViewById<View>(R.id.btnEnlazarDispositivo).performClick()
        waitFor { row(list, "5555")?.takeIf { status.text == app.getString(R.string.this_device_is_linked) } }!!.performClick()
        assertEquals(listOf(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777, DevicesTypeHex.TYPE_WIRELESS_PROBE to 5555), base.base.linked)
        // Unlinking it from the list.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == "Sí, desenlazar" }.performClick()
        assertNotNull(waitFor { if (row(list, "5555") == null && row(list, "777") != null) true else null })
        assertEquals(listOf(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 777), base.base.linked)
    }
}
