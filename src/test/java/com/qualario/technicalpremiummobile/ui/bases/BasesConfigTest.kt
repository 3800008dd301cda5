/*
 * Tests the restricted configuration screen of a connected base. It drives the screen through the
 * options menu and checks what it shows, what the unit's base state holds afterwards and which
 * frames the unit received. configuration() connects the given unit and stores a licence that
 * grants AGSRESTRINGIDO. It then waits for the connection screen to start its next activity and
 * opens the "Restringido Brelvon" module, and every test starts from there. Replies arrive
 * asynchronously, so values are polled with waitFor and bounded in seconds rather than read once.
 */
package com.qualario.technicalpremiummobile.ui.bases

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.network.model.PermissionType
import com.qualario.technicalpremiummobile.openModule
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BaseDevicesViewModelFactory
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedAGSFragment
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.unit.StandInUnit
import stubs.unit.base

/** The restricted configuration of a connected iON or MTi-S base (device and modem tabs). */
class BasesConfigTest : AppTest() {

    /** From the options menu of the unit, on a licence that grants the restricted module. */
    private fun configuration(unit: StandInUnit): AppCompatActivity {
        val connection = connect(unit)
        // The licence is written after connecting but before the menu is collected, so the menu
        // built next sees the restricted permission; the iCAN menu test shows the module row
        // missing when no such licence is stored.
        LocalPreferences(app).update("ABCD-EFGH-0123", "Taller 1", KEY, "", "", listOf(PermissionType.AGSRESTRINGIDO), "tecnico@taller.example")
        // Peeks rather than takes the started activity, so next() on the following line can still
        // collect it.
        waitFor(60) { Shadows.shadowOf(connection).peekNextStartedActivity() }
        val menu = next<Activity>(connection)
        openModule(menu, "Restringido Brelvon")
        return next(menu)
    }

    /**
     * Gives null when the id is not in the current layout, so a wait on a tab not yet shown
     * retries instead of throwing.
     */
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** The fragment of the tab shown. */
    private fun AppCompatActivity.fragment(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /**
     * Covers the read path (plate, baud, history) first and then the write path of the plate,
     * checking the unit's state and the screen's read-back.
     */
    @Test
    fun anIonDeviceTabShowsItsConfigurationAndHistoryAndSavesAPlate() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base
        // The map is keyed by the type's num as Int paired with the serial; its one entry names
        // configuration MotorFrioTKiBox with an empty parameter list, and the view model below
        // must expose that name.
        server.histories[DevicesTypeHex.TYPE_ION.num.toInt() to unit.serial] = mutableListOf(JsonObject().apply {
            addProperty("configuration", "MotorFrioTKiBox"); addProperty("portRs232", 1); add("parameters", JsonArray())
        })
        val screen = configuration(unit)
        // Waiting for the stored plate also marks the first read as done, so the baud is compared
        // at once without its own wait.
        assertNotNull(waitFor(30) { screen.text(R.id.etMatricula)?.takeIf { it == state.plate } })
        assertEquals(state.baud.toString(), screen.text(R.id.tvBitXSeg))
        val device = screen.fragment() as BasesRestrictedAGSFragment
        // With the fragment as owner, ViewModelProvider hands back the instance the fragment
        // already created, so its LiveData carries what the screen loaded; the factory is used
        // only if none exists yet.
        val model = ViewModelProvider(device, BaseDevicesViewModelFactory(DevicesTypeHex.TYPE_ION))[BasesRestrictedViewModel::class.java]
        assertEquals("MotorFrioTKiBox", waitFor { model.typeDeviceConfiguration.value })

        screen.findViewById<EditText>(R.id.etMatricula).setText("9876XYZ")
        screen.findViewById<View>(R.id.btnUpdateMatricula).performClick()
        // A showing dialog marks the save as finished; only then is the unit's plate compared.
        assertNotNull(waitFor(30) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
        assertEquals("9876XYZ", state.plate)
        // One received frame of command 0x01 does not satisfy this wait; it needs at least two, so
        // the field check that follows runs after that command was repeated.
        assertNotNull(waitFor(30) { unit.received.count { it.cmd.toInt() == 0x01 }.takeIf { it >= 2 } })
        assertEquals("9876XYZ", waitFor { screen.text(R.id.etMatricula)?.takeIf { it == "9876XYZ" } })
    }

    @Test
    fun anMtiSModemTabReadsAndWritesTheModem() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        val state = unit.base
        val screen = configuration(unit)
        assertNotNull(waitFor(30) { screen.text(R.id.etMatricula)?.takeIf { it == state.plate } })
        // Setting selectedItemId switches tabs as a tap would, which brings up the modem fragment
        // whose fields fill from the unit's modem values.
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.ion_modem_ags
        assertNotNull(waitFor(60) { screen.text(R.id.etApn)?.takeIf { it == "internet.example" } })
        assertEquals("10.0.0.1:5000", screen.text(R.id.etGprsPrincipal))

        screen.findViewById<EditText>(R.id.etApn).setText("m2m.example")
        screen.findViewById<View>(R.id.ibtnApn).performClick()
        // The save asks for confirmation in a SweetAlert dialog, and nothing reaches the unit
        // until its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Takes 11 bytes from offset 1 of the modem entry at key 0x40, exactly the length of
        // "m2m.example", so a longer or shorter stored value never matches.
        assertNotNull(waitFor(60) { String(state.modem[0x40]!!, 1, 11).takeIf { it == "m2m.example" } })
        assertNotNull(waitFor(60) { screen.text(R.id.etApn)?.takeIf { it == "m2m.example" } })

        // The ack wait is sent by its save button; a tap to edit the field asks nothing.
        val ackWait = screen.findViewById<EditText>(R.id.etTiempoesperaAck)
        assertEquals("20", ackWait.text.toString())
        // The latest dialog is kept before the tap so assertSame can show that no newer dialog
        // appeared; a different instance would mean the tap opened one.
        val shown = ShadowDialog.getLatestDialog()
        ackWait.setText("45")
        ackWait.performClick()
        assertSame("a tap on the field opens no dialog", shown, ShadowDialog.getLatestDialog())
        screen.findViewById<View>(R.id.ibnTiempoEsperaACK).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // The first byte of the modem entry at key 0x100000 must become 45, the value typed, once
        // the save is confirmed.
        assertNotNull(waitFor(60) { state.modem[0x100000]!![0].takeIf { it.toInt() == 45 } })
    }

    @Test
    fun anEmptyPlateIsNotSent() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val screen = configuration(unit)
        // Waits for any plate so the screen has finished loading before the field is emptied.
        assertNotNull(waitFor(30) { screen.text(R.id.etMatricula)?.takeIf { it.isNotEmpty() } })
        screen.findViewById<EditText>(R.id.etMatricula).setText("")
        screen.findViewById<View>(R.id.btnUpdateMatricula).performClick()
        assertEquals("El campo no puede estar vacio", ShadowToast.getTextOfLatestToast())
        // Its block never yields a value, so it only lets two seconds pass in which a frame could
        // still be sent.
        waitFor(2) { null }
        // No frame of command 0x10 may have reached the unit.
        assertEquals(0, unit.received.count { it.cmd.toInt() == 0x10 })
    }
}
