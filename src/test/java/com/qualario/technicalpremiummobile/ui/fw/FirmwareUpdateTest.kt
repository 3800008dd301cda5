/*
 * Tests firmware updates for each unit kind from three places: a configuration update tab, the
 * options menu when the unit is outdated, and the iCAN data screen. Before each test LicenseApi's
 * update base URL is pointed at the server's technical URL, so downloads are recorded in
 * server.firmwareDownloads. Each test sets the unit's firmware version, confirms the question
 * shown and waits for an installed image. It then checks the new version and which file was
 * downloaded.
 */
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
import androidx.appcompat.app.AppCompatActivity
import com.qualario.technicalpremiummobile.ui.agsrestringido.ican.IcanConfigActivity
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateFragment
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.IcanDataActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.unit.StandInUnit
import stubs.unit.firmware
import java.io.File

/** The update tab lists the firmware served for the unit, downloads it and sends it to the unit. */
class FirmwareUpdateTest : AppTest() {

    @Before
    fun updatesFromTheStandIn() {
        // Runs before every test; the trailing slash of the server URL is removed before it is
        // assigned.
        LicenseApi.baseUrlUpdate = server.technicalUrl.removeSuffix("/")
    }

    /**
     * Searches only the tab's own view tree and gives null while the id is absent, so waits on it
     * retry.
     */
    private fun text(tab: View, id: Int) = tab.findViewById<TextView>(id)?.text?.toString()

    /** Confirms the question a dialog asks. */
    private fun confirm(question: String) = waitFor(30) {
        // Takes the last showing SweetAlertDialog whose content text equals the question, so an
        // older dialog with other text is never confirmed; if none appears within 30, the !!
        // throws.
        ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().lastOrNull { dialog ->
            dialog.isShowing && dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text)?.text?.toString() == question
        }
    }!!.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

    /** The update tab of the bases' configuration (iON, MTi-S), or of the iCAN's. */
    private fun configurationUpdateTab(unit: StandInUnit, screenClass: Class<out AppCompatActivity> = BasesConfigActivity::class.java, tabId: Int = R.id.ion_update_ags): View {
        // Connecting first leaves the app with a live link, and the configuration screen is then
        // built directly by Robolectric instead of through the menu.
        next<Activity>(connect(unit))
        val screen = Robolectric.buildActivity(screenClass).setup().get()
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tabId
        // The update fragment is a child of one of the activity's fragments, so the children of
        // every top fragment are searched for the first BaseUpdateFragment and its view is
        // returned.
        return waitFor { screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is BaseUpdateFragment }?.view }!!
    }

    @Test
    fun anIonIsUpdatedFromItsUpdateTab() {
        // The unit starts at 3.0; the tab must show that and offer 3.1 as the served version.
        val unit = unit(DevicesTypeHex.TYPE_ION).apply { firmware().version = 3 to 0 }
        val tab = configurationUpdateTab(unit)
        waitFor { text(tab, R.id.tvFirmware)?.takeIf { it == "3.0" } }
        assertEquals("3.1", text(tab, R.id.tvAppOficialIon))
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        confirm(tab.resources.getString(R.string.question_start_updating))
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(3 to 1, unit.firmware().version)
        // The installed image must match, byte for byte, the file in stubs/server/firmwares, and
        // that file must have been downloaded exactly once.
        assertEquals(File("stubs/server/firmwares/ion_3.1.bin").readBytes().toList(), unit.firmware().installed.single().toList())
        assertEquals(listOf("ion_3.1.bin"), server.firmwareDownloads)
        // The progress dialog ends on the completed update.
        val done = app.getString(R.string.updating_of) + " Firmware " + app.getString(R.string.completada)
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.tvTitleDialog)?.text == done } }!!
    }

    @Test
    fun anMtiSIsUpdatedFromItsUpdateTab() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS).apply { firmware().version = 1 to 4 }
        val tab = configurationUpdateTab(unit)
        // The version served is labelled with the unit's type once its identity is known.
        waitFor { text(tab, R.id.tvFirmware)?.takeIf { it.startsWith("1.4") && text(tab, R.id.tvAppOficialIon)!!.isNotEmpty() } }
        // The served version is followed by the unit type's label in parentheses.
        assertEquals("1.5 (MTi S Pro)", text(tab, R.id.tvAppOficialIon))
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        confirm(tab.resources.getString(R.string.question_start_updating))
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(1 to 5, unit.firmware().version)
        assertEquals(listOf("mtiproits_1.5.bin"), server.firmwareDownloads)
    }

    /** An outdated unit is offered the update as its menu opens; confirmed, it takes the file served. */
    private fun updatedFromItsMenu(kind: DevicesTypeHex, from: Pair<Int, Int>, to: Pair<Int, Int>, file: String) {
        // from, to and file vary by kind, while the question confirmed is the same for every kind.
        val unit = unit(kind).apply { firmware().version = from }
        next<Activity>(connect(unit))
        confirm("Es necesario actualizar el dispositivo para poder continuar")
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(to, unit.firmware().version)
        assertEquals(listOf(file), server.firmwareDownloads)
    }

    @Test
    fun anOutdatedItsIsUpdatedFromItsMenuOnceConfirmed() = updatedFromItsMenu(DevicesTypeHex.TYPE_WIRELESS_PROBE, 2 to 2, 2 to 3, "its_2.3.bin")

    @Test
    fun anOutdatedIcanIsUpdatedFromItsMenuOnceConfirmed() = updatedFromItsMenu(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE, 1 to 2, 1 to 4, "ican_1.4.bin")

    @Test
    fun anIcanIsUpdatedFromItsConfigurationsUpdateTab() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE).apply { firmware().version = 1 to 2 }
        val tab = configurationUpdateTab(unit, IcanConfigActivity::class.java, R.id.ican_update_ags)
        waitFor { text(tab, R.id.tvFirmwareIcan)?.takeIf { it == "1.2" } }!!
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        // The iCAN tab asks its own question text, not the question_start_updating string.
        confirm("Vas a comenzar a actualizar el dispositivo ¿Estás seguro?")
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(1 to 4, unit.firmware().version)
        // The version is asked again and shown.
        waitFor(30) { text(tab, R.id.tvFirmwareIcan)?.takeIf { it == "1.4" } }!!
    }

    /** A unit that already holds the file (validated, not applied) refuses its define with 12: the app applies it without sending it again. */
    @Test
    fun aFileTheIonAlreadyHoldsIsAppliedWithoutSendingIt() {
        val unit = unit(DevicesTypeHex.TYPE_ION).apply { firmware().version = 3 to 0 }
        // Slot 0 of validated holds the very file that is served, and the check at the end
        // requires that no frame of command 0x32 or 0x34 was received.
        unit.firmware().validated[0] = File("stubs/server/firmwares/ion_3.1.bin").readBytes()
        val tab = configurationUpdateTab(unit)
        waitFor { text(tab, R.id.tvFirmware)?.takeIf { it == "3.0" } }
        tab.findViewById<View>(R.id.btnUpdOfficialFirmware).performClick()
        confirm(tab.resources.getString(R.string.question_start_updating))
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(3 to 1, unit.firmware().version)
        assertEquals(emptyList<Int>(), unit.received.map { it.cmd.toInt() }.filter { it == 0x32 || it == 0x34 })
    }

    @Test
    fun anOutdatedIcanIsUpdatedFromItsTpmsTab() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE).apply { firmware().version = 1 to 3 }
        next<Activity>(connect(unit))
        // Opening the iCAN data screen right after connecting is enough for it to offer the new
        // version.
        val screen = Robolectric.buildActivity(IcanDataActivity::class.java).setup().get()
        confirm(screen.resources.getString(R.string.new_version_for_ican))
        waitFor(60) { unit.firmware().installed.firstOrNull() }
        assertEquals(1 to 4, unit.firmware().version)
        assertEquals(listOf("ican_1.4.bin"), server.firmwareDownloads)
    }
}
