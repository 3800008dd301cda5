/*
 * Tests connecting to each unit kind and the login that follows, using the shared connect()
 * helper, which returns the connection screen. reachesTheOptionsMenu() stores the unit and the
 * menu in lateinit fields that later steps of the same test read. isRefused() changes one byte of
 * the unit's key so the login fails, and the last test has the unit stay silent. Outcomes are
 * checked both on screen and through the unit's loggedIn flag and received frames.
 */
package com.qualario.technicalpremiummobile.ui.connection

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.unit.StandInUnit

/** From the home card, the search lists the unit, the app connects, logs in and opens its menu. */
class ConnectUnitTest : AppTest() {

    /**
     * Set only by reachesTheOptionsMenu; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menu: android.app.Activity
    private lateinit var unit: StandInUnit

    private fun reachesTheOptionsMenu(kind: DevicesTypeHex) {
        unit = unit(kind)
        menu = next(connect(unit))
        assertEquals(OptionsMenuDevicesActivity::class.java, menu.javaClass)
        assertTrue(unit.loggedIn)
    }

    @Test
    fun anItsReachesItsMenu() = reachesTheOptionsMenu(DevicesTypeHex.TYPE_WIRELESS_PROBE)

    @Test
    fun anIonReachesItsMenuWhichOffersTheTasksTheBackEndKeeps() {
        // Keyed by 14 and 4660, matching tipoDispositivo and idDispositivo in the JSON; its
        // operacionesDisponibles holds PrimeraInstalacion, which the menu must offer as "Nueva
        // Instalación".
        server.units[14 to 4660] = JsonParser.parseString(
            """{"mtiS":0,"idDispositivo":4660,"tipoDispositivo":14,"matricula":"1234ABC","vehiculoId":7,"tipoVehiculo":"Camion",
            "termotelS":0,"fechaCaducidad":"2027-06-30T00:00:00Z","sondas":[],"operacionesDisponibles":["PrimeraInstalacion"]}""").asJsonObject
        reachesTheOptionsMenu(DevicesTypeHex.TYPE_ION)
        assertNotNull(waitFor { views(menu.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Nueva Instalación" } })
    }

    @Test
    fun anMtiSReachesItsMenuAndItsDisconnectClosesTheLink() {
        reachesTheOptionsMenu(DevicesTypeHex.TYPE_MTIS)
        // Disconnecting from the menu closes the classic link: a frame sent on it afterwards reaches no unit.
        val link = app.bleConnectionBases!!
        menu.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button) }!!.performClick()
        // The count is taken after the disconnect, and it must not grow during the three-second
        // pause after send.
        val received = unit.received.size
        link.send(CurrentPositionRequest())
        waitFor<Any>(3) { null }
        assertEquals(received, unit.received.size)
    }

    @Test
    fun anIcanReachesItsMenu() = reachesTheOptionsMenu(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)

    /** A unit of the licence's company (its advert says so) whose key has since changed refuses the login. */
    private fun isRefused(kind: DevicesTypeHex) {
        // Changing this single byte of the unit's key is enough for the app to refuse the login.
        val unit = unit(kind).apply { key[3] = 0x34 }
        val connection = connect(unit)
        val message = app.getString(R.string.authentication_error)
        // The error text must appear, and then the connection screen must be finishing.
        assertNotNull(waitFor(60) { views(connection.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == message } })
        assertNotNull(waitFor { connection.takeIf { it.isFinishing } })
        assertTrue(!unit.loggedIn)
    }

    @Test
    fun anItsWithAnotherKeyIsRefused() = isRefused(DevicesTypeHex.TYPE_WIRELESS_PROBE)

    @Test
    fun anIonWithAnotherKeyIsRefused() = isRefused(DevicesTypeHex.TYPE_ION)

    @Test
    fun anMtiSWithAnotherKeyIsRefused() = isRefused(DevicesTypeHex.TYPE_MTIS)

    @Test
    fun anIcanWithAnotherKeyIsRefused() = isRefused(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)

    @Test
    fun aUnitThatDoesNotAnswerTheLoginLeavesTheTimeoutMessage() {
        // With answers off the unit receives but never replies; the check for a received 0x51
        // frame shows that the timeout followed a request that was actually sent.
        val unit = unit(DevicesTypeHex.TYPE_MTIS).apply { answers = false }
        val connection = connect(unit)
        val message = app.getString(R.string.device_no_connected)
        assertNotNull(waitFor(60) { views(connection.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == message } })
        assertTrue(unit.received.any { it.cmd.toInt() == 0x51 } && !unit.loggedIn)
    }
}
