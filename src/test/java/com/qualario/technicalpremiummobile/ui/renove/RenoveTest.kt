package com.qualario.technicalpremiummobile.ui.renove

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesViewModel
import com.qualario.technicalpremiummobile.ui.renove.mti.s.RenoveMTiSActivity
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.unit.Probe
import stubs.unit.StandInUnit
import stubs.unit.base
import stubs.unit.firmware

/** The renewal (Plan Renove) of an MTi-S, from the options menu of the connected unit. */
class RenoveTest : AppTest() {

    /** An MTi-S with the probes given (by alias), that the back end knows with thermograph 1234 and probe ST03 100. */
    private fun mti(firmware: MtiFirmwareType, thermograph: Int, vararg probes: Probe): StandInUnit {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        // The firmware type decides which renewal screen the menu opens. MTi_S_PRO leads to
        // RenoveMTiSActivity, and PRO leads to the RenoveMTiActivity choice screen.
        unit.firmware().mtiFirmwareType = firmware
        // Whether this equals the record's termotelS of 1234 decides the Termotel path. The value
        // 5678 proceeds to verification, while 1234 makes the screen ask for a new thermograph.
        unit.base.thermograph = thermograph
        probes.forEach(unit.base::wire)
        // The record is keyed by the pair (0, serial), which is the same key every test reads back
        // after the flow.
        server.units[0 to unit.serial] = JsonParser.parseString("""{"mtiS":${unit.serial},"idDispositivo":${unit.serial},"tipoDispositivo":0,
            "matricula":"1234ABC","vehiculoId":7,"tipoVehiculo":"Frigorifico","termotelS":1234,"fechaCaducidad":"2027-03-01T10:00:00Z",
            "sondas":[{"alias":1,"numSer":100,"tipoSonda":"ST03"}],"operacionesDisponibles":["Renove"]}""").asJsonObject
        return unit
    }

    /** From the options menu of the connected unit, the "Plan Renove" module. */
    private fun renewal(unit: StandInUnit): Activity {
        // The connection screen is polled, for up to 60, until it has started its next activity,
        // and that activity is then taken as the menu.
        val menu = next<androidx.appcompat.app.AppCompatActivity>(connect(unit).also { c -> waitFor(60) { org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() } })
        // The menu picks the screen by the firmware type the unit's identity tells.
        waitFor { ViewModelProvider(menu)[OptionsMenuDevicesViewModel::class.java].firmwareTypeMTI.value }!!
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        waitFor {
            // The RecyclerView is measured and laid out by hand at 1000 by 5000 so that it creates
            // child rows to search. Each poll repeats this in case the adapter has changed.
            list.measure(0, 0); list.layout(0, 0, 1000, 5000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text == "Plan Renove" } }
        }!!.performClick()
        // This is the activity the click on the "Plan Renove" row started.
        return next(menu)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Clicks the screen's one button once it reads the step given and is enabled. */
    private fun Activity.step(button: Int, step: String, click: Boolean = true) =
        (waitFor(30) { findViewById<Button>(button).takeIf { it.text == step && it.isEnabled } } ?: error(views(window.decorView).filterIsInstance<TextView>().map { "${it.text}/${it.isEnabled}" }.toString())).let { if (click) it.performClick() }

    /**
     * The latest dialog is accepted only while it is showing and one of its texts is "Renove
     * Finalizado". Otherwise the result stays null, which the callers' assertNotNull turns into a
     * failure.
     */
    private fun finished() = waitFor(30) {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views(it.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
            ?.takeIf { "Renove Finalizado" in it }
    }

    @Test
    fun anMtiSWithItsTakesItsAliasesInOrderAndTheBackEndRecordsTheRenewal() {
        // The last probe is already in place: the message ends in ",".
        val unit = mti(MtiFirmwareType.MTi_S_PRO, 0, Probe(DevicesTypeHex.TYPE_ST0, 501), Probe(DevicesTypeHex.TYPE_WIRELESS_PROBE, 7001), Probe(DevicesTypeHex.TYPE_ST0, 502))
        // The probes are wired as 501, then 7001, then 502.
        val screen = renewal(unit) as RenoveMTiSActivity
        screen.step(R.id.button16, "Revisar Alias")
        // With click = false, the step only waits for the label, so the aliases message can be
        // read first.
        screen.step(R.id.button16, "Asignar alias correctamente", click = false)
        // Aliases 1 and 2 are to be swapped. There is no entry for alias 3, because 502 already
        // holds it, and each pair, the last included, ends in ",".
        assertEquals("Alias de las sondas incorrecta.  (1 -> 2), (2 -> 1),", screen.text(R.id.textView216))
        screen.step(R.id.button16, "Asignar alias correctamente")
        // The unit takes the new aliases and reports them: the iTS first.
        screen.step(R.id.button16, "Revisar Alias")
        // After the swap, the aliases map lists 7001 at alias 1, then 501 and 502.
        assertEquals(listOf(7001, 501, 502), unit.base.aliases.values.map { it.serial })
        screen.step(R.id.button16, "Verificar datos")
        screen.step(R.id.button16, "Finalizar Renove")
        assertNotNull(finished())
        val record = server.units[0 to unit.serial]!!
        // Each probe is rendered as "serial:alias:type". The record now holds all three new probes
        // with the aliases the unit took.
        assertEquals(listOf("7001:1:iTS", "501:2:ST03", "502:3:ST03"), record["sondas"].asJsonArray.map { it.asJsonObject.let { p -> "${p["numSer"]}:${p["alias"]}:${p["tipoSonda"].asString}" } })
        // A recorded renewal leaves no operations available in the record.
        assertEquals(0, record["operacionesDisponibles"].asJsonArray.size())
    }

    @Test
    fun aTermotelTakesTheNewThermographAndProbesAndTheBackEndRecordsTheRenewal() {
        val unit = mti(MtiFirmwareType.PRO, 5678, Probe(DevicesTypeHex.TYPE_ST0, 601))
        val choice = renewal(unit) as RenoveMTiActivity
        // This card leads from the choice screen to RenoveTermotelActivity.
        choice.findViewById<android.view.View>(R.id.cvRenoveMtisWithST03).performClick()
        val screen = next<Activity>(choice) as RenoveTermotelActivity
        // The server's probe and the unit's new one are listed.
        waitFor { listOf(R.id.rvDataToRenove, R.id.recyclerView2).all { (screen.findViewById<RecyclerView>(it).adapter?.itemCount ?: 0) > 0 }.takeIf { it } }!!
        screen.step(R.id.button15, "Verificar datos", click = false)
        // The unit's thermograph 5678 is shown as "02-005678", beside the server's 1234 shown as
        // "02-001234".
        assertEquals("02-005678", screen.text(R.id.tvTermotelConnected))
        assertEquals("02-001234", screen.text(R.id.tvSerialNumberTermotelServer))
        screen.step(R.id.button15, "Verificar datos")
        screen.step(R.id.button15, "Finalizar Renove")
        assertNotNull(finished())
        val record = server.units[0 to unit.serial]!!
        // The record now carries the unit's thermograph, and probe 601 has replaced ST03 100.
        assertEquals(5678, record["termotelS"].asInt)
        assertEquals(listOf(601), record["sondas"].asJsonArray.map { it.asJsonObject["numSer"].asInt })
    }

    @Test
    fun aTermotelStillCarryingTheOldThermographAsksForTheNewOne() {
        val choice = renewal(mti(MtiFirmwareType.PRO, 1234, Probe(DevicesTypeHex.TYPE_ST0, 100))) as RenoveMTiActivity
        choice.findViewById<android.view.View>(R.id.cvRenoveMtisWithST03).performClick()
        val screen = next<Activity>(choice)
        // The unit still reports thermograph 1234, the one the record already holds.
        assertNotNull(waitFor { screen.text(R.id.tvInfoCheckDataRenove).takeIf { it == "Instale el nuevo termografo y presione actualizar." } })
        // The button stays on "Obtener datos" instead of moving on to verification.
        assertEquals("Obtener datos", screen.text(R.id.button15))
    }

    @Test
    fun aRenewalTheBackEndRefusesShowsItsMessage() {
        // The old probe ST03 100 is still wired.
        val unit = mti(MtiFirmwareType.MTi_S_PRO, 0, Probe(DevicesTypeHex.TYPE_WIRELESS_PROBE, 7001), Probe(DevicesTypeHex.TYPE_ST0, 100))
        // Probe 100 is the same serial the record lists as the old probe.
        val screen = renewal(unit) as RenoveMTiSActivity
        screen.step(R.id.button16, "Revisar Alias")
        screen.step(R.id.button16, "Verificar datos")
        // After the refusal, the button returns to "Obtener datos", and the back end's message is
        // shown in the screen's text view.
        screen.step(R.id.button16, "Obtener datos", click = false)
        assertEquals("La sonda 100 ya estaba instalada: sustitúyala por una nueva", screen.text(R.id.textView216))
        // A refused renewal leaves "Renove" available in the record.
        assertEquals(listOf("Renove"), server.units[0 to unit.serial]!!["operacionesDisponibles"].asJsonArray.map { it.asString })
    }
}
