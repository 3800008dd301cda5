package com.qualario.technicalpremiummobile.ui.support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.support.configuration.bases.BasesConfigSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.unit.base
import stubs.unit.ican

/** Technical support's configuration of a connected base, from the options menu. */
class SupportConfigTest : AppTest() {

    /**
     * Opens a module by its row title and returns the activity that the click started, as given by
     * next.
     */
    private fun module(screen: Activity, title: String): Activity {
        click(screen, title)
        return next(screen)
    }

    /**
     * Finds the row by the text of any of its views rather than by position, so the order of
     * modules does not matter.
     */
    private fun click(screen: Activity, title: String) {
        val list = screen.findViewById<RecyclerView>(R.id.appModuleList)
        waitFor {
            // Measuring and laying the list out by hand makes RecyclerView create its rows without
            // a real window; otherwise childCount stays zero and no row is ever matched.
            list.measure(0, 0); list.layout(0, 0, 1000, 5000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text == title } }
        }!!.performClick()
    }

    @Test
    fun aBaseShowsItsPlateAndKeepsTheNewOneThenResets() {
        // Both types set to 1 make the device tab's TPMS/EBS section start on, so the screen's
        // state already matches the unit and saving has nothing to post.
        val unit = unit(DevicesTypeHex.TYPE_ION).apply { base.tpmsType = 1; base.ebsType = 1 }
        // The connect screen is given a longer wait for its next activity; the cast fails the test
        // if the modules open anything other than the bases screen.
        val screen = module(module(next(connect(unit).also { c -> waitFor(60) { org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() } }), "Servicio Técnico"), "Cambiar configuracion") as BasesConfigSupportActivity
        // Waiting for the loaded plate ensures the screen has read the unit before anything is
        // clicked.
        val plate = waitFor { screen.findViewById<EditText>(R.id.etMatricula)?.takeIf { it.text.toString() == "1234ABC" } }!!
        // Saved untouched, the device tab (its TPMS/EBS section on) has nothing to post.
        screen.findViewById<View>(R.id.btnSaveDataSupport).performClick()
        assertEquals("No es necesario guardar ningun cambio", ShadowToast.getTextOfLatestToast())
        // A short wait that must yield null: the server keeps no configuration for this device
        // type and id.
        assertNull(waitFor(3) { server.histories[DevicesTypeHex.TYPE_ION.num.toInt() to 4660]?.firstOrNull() })
        plate.setText("9876XYZ")
        screen.findViewById<View>(R.id.btnUpdateMatricula).performClick()
        assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).firstOrNull { (it as? TextView)?.text?.toString() == "¡Datos actualizados!" } } })
        // The new plate must be written into the unit stub itself, not just shown in the dialog.
        assertEquals("9876XYZ", unit.base.plate)
        // The unit is reset for the configuration to take effect.
        assertNotNull(waitFor { unit.base.resets.takeIf { it == 1 } })
    }

    @Test
    fun aBaseConfigurationSavedIsKeptInTheDeviceHistory() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val screen = module(module(next(connect(unit).also { c -> waitFor(60) { org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() } }), "Servicio Técnico"), "Cambiar configuracion") as BasesConfigSupportActivity
        waitFor { screen.findViewById<EditText>(R.id.etMatricula)?.takeIf { it.text.toString() == "1234ABC" } }!!
        // The ticket thermograph switched on by the user (its first switch only records the state).
        val ticket = screen.findViewById<View>(R.id.switchiColdTicket)
        repeat(3) { ticket.performClick() }
        screen.findViewById<View>(R.id.btnSaveDataSupport).performClick()
        // The back end keeps the configuration in the unit's history, by the technician's device.
        val history = waitFor(30) { server.histories[DevicesTypeHex.TYPE_ION.num.toInt() to 4660]?.firstOrNull() }!!
        // The server stores the posted features array as is, so index 0 is the first feature the
        // app sent.
        assertEquals("IColdDatacold", history.getAsJsonArray("features")[0].asString)
        // The server copies creationUser from the posted body.
        assertEquals("a1b2c3d4e5f60718", history.get("creationUser").asString)
    }

    @Test
    fun theModemTabShowsTheBasesServerAndKeepsANewOne() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val screen = module(module(next(connect(unit).also { c -> waitFor(60) { org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() } }), "Servicio Técnico"), "Cambiar configuracion") as BasesConfigSupportActivity
        screen.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.ion_modem_ags
        val server1 = waitFor(30) { screen.findViewById<EditText>(R.id.etGprsPrincipal)?.takeIf { it.isShown && it.text.toString() == "10.0.0.1:5000" } }!!
        server1.setText("10.0.0.9:6000")
        screen.findViewById<View>(R.id.ibtnGprsPrincipal).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button) }!!.performClick()
        // The main server is checked as raw bytes: four for the address, then the port big-endian,
        // 0x17 * 256 + 0x70 = 6000.
        assertNotNull(waitFor(30) { unit.base.modem[0x08]?.takeIf { it.contentEquals(byteArrayOf(10, 0, 0, 9, 0x17, 0x70)) } })
        // The ack wait is sent from its button; touching its field asks nothing.
        val ack = app.getString(R.string.ack_wait)
        // True while any showing dialog has a text view containing the ack-wait string.
        val asks = { ShadowDialog.getShownDialogs().any { d -> d.isShowing && views(d.window!!.decorView).any { (it as? TextView)?.text?.contains(ack) == true } } }
        screen.findViewById<View>(R.id.etTiempoesperaAck).performClick()
        // A block that always returns null simply lets time pass, so a wrongly opened dialog would
        // be showing before the check.
        waitFor<Any>(1) { null }
        assertEquals(false, asks())
        screen.findViewById<View>(R.id.ibnTiempoEsperaACK).performClick()
        assertNotNull(waitFor { asks().takeIf { it } })
    }

    @Test
    fun anItsShowsItsLocationsFromTechnicalSupportAndNotItsRestrictedSettings() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        val screen = module(module(next(connect(unit)), "Servicio Técnico"), "Cambiar configuracion")
        assertEquals(com.qualario.technicalpremiummobile.ui.support.configuration.its.ItsConfigSupportActivity::class.java, screen.javaClass)
        // The ITS screen reads the location from the unit and shows it.
        assertNotNull(waitFor(30) { screen.findViewById<EditText>(R.id.etUbicacionDispositivoIts)?.takeIf { it.isShown && it.text.toString() == "Camara 2" } })
        // The restricted company-key field stays hidden from technical support.
        assertEquals(false, screen.findViewById<EditText>(R.id.etClaveDeEmpresaIts).isShown)
    }

    @Test
    fun anIcanShowsItsLocationFromTechnicalSupportAndKeepsANewOne() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        val ican = unit.ican.apply { location = "Remolque 3" }
        val menu = next<Activity>(connect(unit))
        click(menu, "Servicio Técnico")
        // Turned, the support screen keeps its view model and still lists its four modules once.
        val support = Robolectric.buildActivity(TechnicalSupportActivity::class.java, waitFor { Shadows.shadowOf(menu).nextStartedActivity }).setup().recreate().get()
        // Counted after recreate; a view model that added its modules again would give more than
        // four.
        assertEquals(4, support.findViewById<RecyclerView>(R.id.appModuleList).adapter!!.itemCount)
        val screen = module(support, "Cambiar configuracion")
        assertEquals(com.qualario.technicalpremiummobile.ui.support.configuration.ican.IcanConfigSupportActivity::class.java, screen.javaClass)
        // The iCAN screen reuses the plate field's id for the unit's location.
        val location = waitFor(30) { screen.findViewById<EditText>(R.id.etMatricula)?.takeIf { it.isShown && it.text.toString() == "Remolque 3" } }!!
        assertEquals(false, screen.findViewById<EditText>(R.id.etNumSerie).isShown)
        location.setText("Remolque 9")
        screen.findViewById<View>(R.id.btnUpdateMatriculaIcan).performClick()
        // Waiting on the stub's location shows the update reached the unit, not just the field.
        assertNotNull(waitFor(30) { ican.location.takeIf { it == "Remolque 9" } })
    }
}
