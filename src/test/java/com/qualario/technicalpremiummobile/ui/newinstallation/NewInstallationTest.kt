package com.qualario.technicalpremiummobile.ui.newinstallation

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.TechnicalRoomDatabase
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt
import com.qualario.technicalpremiummobile.ui.newinstallation.peripherals.PeripheralsActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.unit.StandInUnit

/** Job J10: the new installation from the options menu of a connected base. */
class NewInstallationTest : AppTest() {

    /** The database and the installation's flags live as long as the process; each test starts anew. */
    @Before
    fun freshInstallation() {
        TechnicalRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
        LocalPreferences.ID_INSTALLATION = 0
    }

    /** The back end's record of the unit, with a first installation open on it. */
    private fun openNewInstallation(unit: StandInUnit): NewInstallationDevice {
        server.units[unit.kind.num.toInt() to unit.serial] = JsonObject().apply {
            addProperty("mtiS", 0); addProperty("idDispositivo", unit.serial); addProperty("tipoDispositivo", unit.kind.num.toInt())
            addProperty("matricula", "1234ABC"); addProperty("vehiculoId", 7); addProperty("tipoVehiculo", "SemiRemolque")
            addProperty("termotelS", 0); addProperty("fechaCaducidad", "2027-01-01T00:00:00Z")
            add("sondas", JsonArray()); add("operacionesDisponibles", JsonArray().apply { add(JsonPrimitive("PrimeraInstalacion")) })
        }
        val menu = next<Activity>(connect(unit))
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        val item = waitFor {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text == "Nueva Instalación" } }
        }!!
        item.performClick()
        return next(menu)
    }

    private fun installations(): List<InstallationStepsEnt> = runBlocking { TechnicalRoomDatabase.getDatabase(app).installationStepsDao().getInstallations().first() }

    @Test
    fun aNewInstallationIsKeptWithTheBackEndsIdAndGoesToThePeripherals() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val start = openNewInstallation(unit)
        waitFor { server.installations.keys.firstOrNull() }!!
        waitFor { LocalPreferences.ID_INSTALLATION.takeIf { it != 0 } }!!
        start.findViewById<android.view.View>(R.id.cvBtnSemiremolque).performClick()
        val peripherals = next<PeripheralsActivity>(start)
        val row = waitFor { installations().firstOrNull() }!!
        assertEquals(server.installations.keys.single(), row.installationId)
        assertEquals(unit.serial, row.idDispositivo)
        val startButton = peripherals.findViewById<Button>(R.id.btnStartAsistant)
        waitFor { startButton.takeIf { it.isEnabled } }!!.performClick()
        val nextStep = next<Activity>(peripherals)
        println("NEXT: ${nextStep.javaClass}")
    }
}
