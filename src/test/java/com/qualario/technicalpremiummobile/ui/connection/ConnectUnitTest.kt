package com.qualario.technicalpremiummobile.ui.connection

import android.widget.TextView
import com.google.gson.JsonParser
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** From the home card, the search lists the unit, the app connects, logs in and opens its menu. */
class ConnectUnitTest : AppTest() {

    private lateinit var menu: android.app.Activity

    private fun reachesTheOptionsMenu(kind: DevicesTypeHex) {
        val unit = unit(kind)
        menu = next(connect(unit))
        assertEquals(OptionsMenuDevicesActivity::class.java, menu.javaClass)
        assertTrue(unit.loggedIn)
    }

    @Test
    fun anItsReachesItsMenu() = reachesTheOptionsMenu(DevicesTypeHex.TYPE_WIRELESS_PROBE)

    @Test
    fun anIonReachesItsMenuWhichOffersTheTasksTheBackEndKeeps() {
        server.units[14 to 4660] = JsonParser.parseString(
            """{"mtiS":0,"idDispositivo":4660,"tipoDispositivo":14,"matricula":"1234ABC","vehiculoId":7,"tipoVehiculo":"Camion",
            "termotelS":0,"fechaCaducidad":"2027-06-30T00:00:00Z","sondas":[],"operacionesDisponibles":["PrimeraInstalacion"]}""").asJsonObject
        reachesTheOptionsMenu(DevicesTypeHex.TYPE_ION)
        assertNotNull(waitFor { views(menu.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Nueva Instalación" } })
    }

    @Test
    fun anMtiSReachesItsMenu() = reachesTheOptionsMenu(DevicesTypeHex.TYPE_MTIS)

    @Test
    fun anIcanReachesItsMenu() = reachesTheOptionsMenu(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)

    /** A unit of the licence's company (its advert says so) whose key has since changed refuses the login. */
    private fun isRefused(kind: DevicesTypeHex) {
        val unit = unit(kind).apply { key[3] = 0x34 }
        val connection = connect(unit)
        val message = app.getString(R.string.authentication_error)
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
        val unit = unit(DevicesTypeHex.TYPE_MTIS).apply { answers = false }
        val connection = connect(unit)
        val message = app.getString(R.string.device_no_connected)
        assertNotNull(waitFor(60) { views(connection.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == message } })
        assertTrue(unit.received.any { it.cmd.toInt() == 0x51 } && !unit.loggedIn)
    }
}
