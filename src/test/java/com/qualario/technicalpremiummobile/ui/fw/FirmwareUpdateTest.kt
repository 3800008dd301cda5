package com.qualario.technicalpremiummobile.ui.fw

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualario.itslib.LicenseApi
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.BasesConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.unit.StandInUnit
import stubs.unit.firmware
import java.io.File

/** Job J13: the update tab lists the firmware served for the unit, downloads it and sends it to the unit. */
class FirmwareUpdateTest : AppTest() {

    @Before
    fun updatesFromTheStandIn() {
        LicenseApi.baseUrlUpdate = server.technicalUrl.removeSuffix("/")
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)?.text?.toString()

    /** Confirms the question the latest dialog asks. */
    private fun confirm() = waitFor { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.takeIf { it.isShowing } }!!
        .findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

    private fun ionUpdateTab(unit: StandInUnit): Activity {
        next<Activity>(connect(unit))
        val screen = Robolectric.buildActivity(BasesConfigActivity::class.java).setup().get()
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.ion_update_ags
        return screen
    }

    @Test
    fun anIonIsUpdatedFromItsUpdateTab() {
        val unit = unit(DevicesTypeHex.TYPE_ION).apply { firmware().version = 3 to 0 }
        val tab = ionUpdateTab(unit)
        waitFor { text(tab, R.id.tvFirmware)?.takeIf { it == "3.0" } }
        assertEquals("3.1", text(tab, R.id.tvAppOficialIon))
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        confirm()
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(3 to 1, unit.firmware().version)
        assertEquals(File("stubs/server/firmwares/ion_3.1.bin").readBytes().toList(), unit.firmware().installed.single().toList())
        assertEquals(listOf("ion_3.1.bin"), server.firmwareDownloads)
        // The progress dialog ends on the completed update.
        val done = app.getString(R.string.updating_of) + " Firmware " + app.getString(R.string.completada)
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.tvTitleDialog)?.text == done } }!!
    }

    @Test
    fun anOutdatedItsIsUpdatedFromItsMenuOnceConfirmed() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE).apply { firmware().version = 2 to 2 }
        next<Activity>(connect(unit))
        confirm()
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(2 to 3, unit.firmware().version)
        assertEquals(listOf("its_2.3.bin"), server.firmwareDownloads)
    }

    /** A unit that already holds the file (validated, not applied) refuses its define with 12: the app applies it without sending it again. */
    @Test
    fun aFileTheIonAlreadyHoldsIsAppliedWithoutSendingIt() {
        val unit = unit(DevicesTypeHex.TYPE_ION).apply { firmware().version = 3 to 0 }
        unit.firmware().validated[0] = File("stubs/server/firmwares/ion_3.1.bin").readBytes()
        val tab = ionUpdateTab(unit)
        waitFor { text(tab, R.id.tvFirmware)?.takeIf { it == "3.0" } }
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        confirm()
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(3 to 1, unit.firmware().version)
        assertEquals(emptyList<Int>(), unit.received.map { it.cmd.toInt() }.filter { it == 0x32 || it == 0x34 })
    }
}
