/*
 * Runs the new-installation assistant from a connected base's options menu and checks each step
 * against the unit's base state and the back end's records. openNewInstallation() registers the
 * unit on the back end and opens the module. toThePeripherals() picks a vehicle and waits for the
 * peripherals screen, and toTheFirstCheck() starts the assistant, optionally after changing the
 * peripherals, and returns the first check screen. From there press() moves from check to check,
 * and changes to the base state reach the screens as freshly sent online reports. Later tests
 * build a check screen directly after setting the installation id and the peripherals mask, and
 * installations() reads the Room rows the steps save.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.RadioButton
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
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.DevicesConnectedCheckActivity
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorModel
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import com.qualario.technicalpremiummobile.ui.newinstallation.setplate.SetPlateActivity
import stubs.unit.onlineReport
import com.qualario.technicalpremiummobile.ui.newinstallation.contact.ContactCheckActivity
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck.GpsCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.ColdEngineSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck.DoorSensorCheckActivity
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.tacografo.TacografoCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza.TomaDeFuerzaSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.details.DeviceSelectDetails
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.dataCold.DataColdInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.configuration.ColdEngineCheckInfoActivity
import stubs.unit.base
import stubs.unit.Tyre
import stubs.unit.Probe
import stubs.unit.StandInUnit
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional.BidireccionalInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.linkican.LinkIcanInstall
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolCold
import com.qualario.technicalpremiummobile.utils.dialogs.DialogInstallation
import com.qualario.technicalpremiummobile.utils.protocolsCold
import android.widget.Spinner
import org.robolectric.shadows.ShadowDialog

/** The new installation from the options menu of a connected base. */
class NewInstallationTest : AppTest() {

    /** The database and the installation's flags live as long as the process; each test starts anew. */
    @Before
    fun freshInstallation() {
        // Setting the private INSTANCE field to null by reflection makes getDatabase build a new
        // database, so no installation rows carry over from an earlier test.
        TechnicalRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
        // Reset to 0 because toThePeripherals waits for the id to change from 0.
        LocalPreferences.ID_INSTALLATION = 0
        // wiredDevices is held on the class, so probes wired in one test would otherwise remain in
        // the next.
        WiredTempSensorModel.wiredDevices.clear()
    }

    /** The back end's record of the unit, with a first installation open on it. */
    private fun openNewInstallation(unit: StandInUnit): NewInstallationDevice {
        // Keyed by device type number and serial. The record has no probes and lists
        // PrimeraInstalacion as its only operation.
        server.units[unit.kind.num.toInt() to unit.serial] = JsonObject().apply {
            addProperty("mtiS", 0); addProperty("idDispositivo", unit.serial); addProperty("tipoDispositivo", unit.kind.num.toInt())
            addProperty("matricula", "1234ABC"); addProperty("vehiculoId", 7); addProperty("tipoVehiculo", "SemiRemolque")
            addProperty("termotelS", 0); addProperty("fechaCaducidad", "2027-01-01T00:00:00Z")
            add("sondas", JsonArray()); add("operacionesDisponibles", JsonArray().apply { add(JsonPrimitive("PrimeraInstalacion")) })
        }
        // The connection screen starts the menu on its own; the wait lasts until that start is
        // recorded, so next() has an activity to take.
        val menu = next<Activity>(connect(unit).also { c -> waitFor(60) { Shadows.shadowOf(c).peekNextStartedActivity() } })
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        val item = waitFor {
            // Here the row is found among the list's attached children by its "Nueva Instalación"
            // text.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text == "Nueva Instalación" } }
        }!!
        item.performClick()
        return next(menu)
    }

    /**
     * Takes the first emission of the DAO's flow, a snapshot of the rows at the moment of the
     * call; callers poll it through waitFor.
     */
    private fun installations(): List<InstallationStepsEnt> = runBlocking { TechnicalRoomDatabase.getDatabase(app).installationStepsDao().getInstallations().first() }

    /**
     * From the menu, a semitrailer's installation: kept with the back end's id, its peripherals
     * confirmed, or changed (modified, applied, configured on the unit and reported).
     */
    private fun toTheFirstCheck(unit: StandInUnit, vehicle: Int = R.id.cvBtnSemiremolque, change: (PeripheralsActivity.() -> Unit)? = null): Activity {
        val peripherals = toThePeripherals(unit, vehicle)
        val row = waitFor { installations().firstOrNull() }!!
        // The back end holds exactly one installation, and its id is the id of the local row.
        assertEquals(listOf(row.installationId), server.installations.keys.toList())
        assertEquals(unit.serial, row.idDispositivo)
        val begin = peripherals.findViewById<Button>(R.id.btnStartAsistant)
        if (change != null) {
            peripherals.findViewById<Button>(R.id.btnModify).performClick()
            peripherals.change()
            peripherals.findViewById<Button>(R.id.btnApplyChange).performClick()
            // After the change is applied, the start button is pressed only once it shows again.
            waitFor { begin.takeIf { it.isShown } }
        }
        begin.performClick()
        if (change != null) {
            // With a changed selection, starting the assistant shows a DialogInstallation. The
            // wait ends once its OK button shows, and its message is checked before OK is pressed.
            val dialog = waitFor(30) { (ShadowDialog.getLatestDialog() as? DialogInstallation)?.takeIf { it.btnOk.isShown } }!!
            assertEquals("Configuración finalizada", dialog.findViewById<TextView>(R.id.tvBodyDialog).text.toString())
            dialog.btnOk.performClick()
        }
        return next(peripherals)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun runsToTheProbes(kind: DevicesTypeHex) {
        val unit = unit(kind)
        // One ST0 probe, serial 300123, reading 4.5, is wired to the base.
        unit.base.wire(Probe(DevicesTypeHex.TYPE_ST0, 300123, 4.5))
        val probes = toTheFirstCheck(unit)
        assertEquals(DevicesConnectedCheckActivity::class.java, probes.javaClass)
        // The semitrailer's peripherals (probes, door...) were kept in the unit's history.
        assertEquals("Semiremolque", server.histories[kind.num.toInt() to unit.serial]!![0].asJsonObject["configuration"].asString)
        // With a single probe, the check reports the aliases as correctly ordered.
        waitFor { text(probes, R.id.tvOrdenAlias).takeIf { it.contains("correctamente ordenadas") } }!!
    }

    @Test
    fun anIonRunsFromTheMenuToTheProbes() = runsToTheProbes(DevicesTypeHex.TYPE_ION)

    @Test
    fun anMtiSRunsFromTheMenuToTheProbes() = runsToTheProbes(DevicesTypeHex.TYPE_MTIS)

    @Test
    fun aChangedPeripheralsSelectionIsConfiguredOnTheUnitBeforeTheChecks() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val probes = toTheFirstCheck(unit) {
            // The switch is clicked, then the spinner is set to the index of CarrierDatatrak's
            // device name in protocolsCold.
            findViewById<View>(R.id.swEquipoFrio).performClick()
            findViewById<Spinner>(R.id.spinnerEquipoDeFrio).setSelection(protocolsCold.indexOf(ProtocolCold.CarrierDatatrak.deviceName))
        }
        assertEquals(DevicesConnectedCheckActivity::class.java, probes.javaClass)
        // The back end made the cooling unit's port of the feature posted; the unit speaks its protocol there.
        assertEquals(listOf(Protocol.CarrierDatatrak.code.toInt(), Protocol.CarrierDatatrak.velocityPort), listOf(unit.base.protocol, unit.base.baud))
    }

    /** From the menu, the vehicle's peripherals once the unit's configuration is read. */
    private fun toThePeripherals(unit: StandInUnit, vehicle: Int = R.id.cvBtnSemiremolque): PeripheralsActivity {
        val start = openNewInstallation(unit)
        // The @Before reset left the id at 0, so a non-zero id means the installation was opened
        // before the vehicle is picked.
        waitFor { LocalPreferences.ID_INSTALLATION.takeIf { it != 0 } }!!
        start.findViewById<View>(vehicle).performClick()
        val peripherals = next<PeripheralsActivity>(start)
        waitFor { peripherals.findViewById<Button>(R.id.btnStartAsistant).takeIf { it.isEnabled } }!!
        return peripherals
    }

    @Test
    fun theUnitsEbsIsOnePeripheralEvenWhenTheAssistantIsStartedTwice() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        unit.base.apply { tpmsType = 1; ebsType = 1 }
        val peripherals = toThePeripherals(unit)
        // The unit's TPMS (Continental) and EBS (Haldex) show on the wired TPMS.
        waitFor { peripherals.findViewById<Spinner>(R.id.spinnerTipoEBS).takeIf { it.isShown && it.selectedItem == "Haldex" } }!!
        assertEquals("Continental", peripherals.findViewById<Spinner>(R.id.spinnerTipoTPMS).selectedItem)
        // This is the mask before the taps; the check below lets the taps add only the 0x200000
        // bit. Two additions of 0x200000 would add 0x400000 and fail the comparison.
        val mask = LocalPreferences.PERIPHERALS_CONNECTED
        // A second tap before the next screen opens.
        peripherals.findViewById<Button>(R.id.btnStartAsistant).apply { performClick(); performClick() }
        // Only one next screen is taken, though the button was tapped twice.
        next<Activity>(peripherals)
        assertEquals(mask or 0x200000, LocalPreferences.PERIPHERALS_CONNECTED)
    }

    @Test
    fun probesOutOfOrderAreGivenTheirAliasesInOrder() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base
        state.wire(Probe(DevicesTypeHex.TYPE_ST0, 300200, 4.5))
        // The probes are wired out of serial order, 300200 before 300100, so the first two aliases
        // are swapped; the message reports this as (1 -> 2), (2 -> 1).
        state.wire(Probe(DevicesTypeHex.TYPE_ST0, 300100, 5.0))
        // The last probe is already in place: the message ends in ",".
        state.wire(Probe(DevicesTypeHex.TYPE_ST0, 300300, 5.5))
        val probes = toTheFirstCheck(unit)
        assertEquals("Alias de las sondas incorrecta.  (1 -> 2), (2 -> 1),", waitFor { text(probes, R.id.tvOrdenAlias).takeIf { it.isNotEmpty() } })
        // With radioButton checked, pressing next must bring the aliases into order.
        probes.findViewById<RadioButton>(R.id.radioButton).isChecked = true
        probes.findViewById<Button>(R.id.btn_nextNewInstallation).performClick()
        waitFor(20) { text(probes, R.id.tvOrdenAlias).takeIf { it.contains("correctamente ordenadas") } }!!
        // The base's aliases must now list the probes by increasing serial.
        assertEquals(listOf(300100, 300200, 300300), state.aliases.values.map { it.serial })
    }

    @Test
    fun aProbeReadingNoTemperatureHoldsTheCheck() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        // A probe reading 99.99 counts as giving no temperature: the status shows ERROR and next
        // stays disabled.
        unit.base.wire(Probe(DevicesTypeHex.TYPE_ST0, 300123, 99.99))
        val probes = toTheFirstCheck(unit)
        waitFor { text(probes, R.id.tvStatusValidation).takeIf { it.startsWith("Estado: ERROR") } }!!
        assertEquals(false, probes.findViewById<Button>(R.id.btn_nextNewInstallation).isEnabled)
    }

    @Test
    fun anInstallationInProgressIsResumedAfterItsLastStep() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        server.installations[1001] = JsonObject().apply { addProperty("id", 1001) }
        runBlocking {
            // A saved row at step CHECK_SENSOR_PUERTA with 23 satellites, together with
            // installation 1001 on the back end, is an installation left unfinished after its door
            // check.
            TechnicalRoomDatabase.getDatabase(app).installationStepsDao().insert(InstallationStepsEnt(installationId = 1001, idDispositivo = unit.serial,
                tipoDispositivo = unit.kind.num.toInt(), tipoVehiculo = "Semiremolque", stepInstallation = "CHECK_SENSOR_PUERTA", optionsSelects = 1953.0,
                gpsSatelites = 23))
        }
        val start = openNewInstallation(unit)
        // Opening the module resumes after the saved step, going straight to the GPS check with no
        // vehicle choice.
        assertEquals(GpsCheckActivity::class.java, next<Activity>(start).javaClass)
        // What the earlier steps saved is taken back, so the next save keeps it.
        assertEquals(23, InstallationDataModel.gpsSatelites.value)
        assertEquals(1001, LocalPreferences.ID_INSTALLATION)
        // No new installation is posted: the back end still holds only 1001.
        assertEquals(setOf(1001), server.installations.keys)
    }

    /** Waits for the button to be enabled, presses it and gives the screen it opens. */
    private fun press(activity: Activity, button: Int): Activity {
        waitFor { activity.findViewById<Button>(button).takeIf { it.isEnabled } }!!.performClick()
        return next(activity)
    }

    @Test
    fun aCarsInstallationRunsFromTheMenuToTheResume() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base
        // The contact: off as the check starts, then the technician turns it on.
        val contact = toTheFirstCheck(unit, R.id.cvTurismoS)
        assertEquals(ContactCheckActivity::class.java, contact.javaClass)
        waitFor { text(contact, R.id.tvStatusContacto).takeIf { it == "Contacto: OFF" } }!!
        // The change is sent as an online report built from the whole base state.
        state.contactOn = true
        unit.send(unit.onlineReport(state))
        waitFor { text(contact, R.id.tvTextAplication).takeIf { it.startsWith("Se ha detectado el cambio") } }!!
        // The CAN bus (the peripherals add it to a car's): the odometer and fuel as the base reports them.
        val canBus = press(contact, R.id.btnNext)
        // The fuel level shows with a leading space, as " 62 %".
        waitFor { text(canBus, R.id.textView160).takeIf { it == " 62 %" } }!!
        // GPS and GSM as the base reports them.
        val gps = press(canBus, R.id.btnNext)
        // Eight satellites; the resume later shows the same figure as "- OK 8".
        waitFor { text(gps, R.id.textView82).takeIf { it == "8" } }!!
        // The plate: the base keeps it, and the back end the installation.
        val plate = press(gps, R.id.btnNextNewInstallation)
        plate.findViewById<TextView>(R.id.autoCompleteTextView).text = "1234ABC"
        plate.findViewById<Button>(R.id.btNext).performClick()
        waitFor { text(plate, R.id.tvStatusValidation).takeIf { it == "Estado: OK" } }!!
        // The plate typed as 1234ABC is kept on the base with a dash after the digits, as
        // 1234-ABC.
        assertEquals("1234-ABC", state.plate)
        // A photo from the camera, sent with the installation.
        val photos = press(plate, R.id.btNext)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } }
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the capture intent resolve to an
        // activity.
        Shadows.shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        photos.findViewById<Button>(R.id.button11).performClick()
        // The started intent is taken from the shadow so that its output URI can be read.
        val shot = Shadows.shadowOf(photos).nextStartedActivityForResult
        // The camera writes the picture where the URI it was handed points (the provider's Pictures folder).
        val output = shot.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is written in the app's external Pictures folder, named by the URI's last path
        // segment: a 1600 by 1200 bitmap compressed to JPEG at quality 90.
        java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK comes back with null data, so the photo exists only in the written file.
        Shadows.shadowOf(photos).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitFor { photos.findViewById<Button>(R.id.btnNextPhotosUpload).takeIf { it.isEnabled } }!!.performClick()
        // The installation is sent, then its photo; once the back end keeps it the installation is finished.
        waitFor(30) { installations().singleOrNull()?.takeIf { it.stepInstallation == "FINISH" } }!!
        // The row reaches FINISH first; the resume is started later, once the photo step is done.
        waitFor(30) { Shadows.shadowOf(photos).peekNextStartedActivity() }!!
        val resume = next<Activity>(photos)
        val id = server.installations.keys.single()
        // Exactly one photo was uploaded for the installation.
        assertEquals(1, server.photos[id]!!.size)
        assertEquals("1234-ABC", server.installations[id]!!["matriculaDefinitiva"].asString)
        // The resume shows what the database keeps, then clears the ids and goes back to the menu.
        waitFor { text(resume, R.id.textView155).takeIf { it.isNotEmpty() } }!!
        assertEquals("- OK 8", text(resume, R.id.textView155))
        assertEquals("- OK Calidad de señal: Buena", text(resume, R.id.textView156))
        resume.findViewById<Button>(R.id.btnFinishAsistance).performClick()
        // Finishing the resume returns to the options menu.
        assertEquals(OptionsMenuDevicesActivity::class.java, next<Activity>(resume).javaClass)
    }

    @Test
    fun aSemitrailersColdEngineAndDoorAreCheckedAsTheBaseReportsThem() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        val state = unit.base
        state.wire(Probe(DevicesTypeHex.TYPE_ST0, 300123, 4.5))
        val probes = toTheFirstCheck(unit)
        waitFor { text(probes, R.id.tvOrdenAlias).takeIf { it.contains("correctamente ordenadas") } }!!
        probes.findViewById<RadioButton>(R.id.radioButton4).isChecked = true
        // The cold engine: off, then the technician starts it.
        val cold = press(probes, R.id.btn_nextNewInstallation)
        assertEquals(ColdEngineSensorCheckActivity::class.java, cold.javaClass)
        // The cold engine is on digital 2, which the saved row later holds as digitalColdEngine 2.
        assertEquals("Motor de frio configurado en digital 2.", waitFor { text(cold, R.id.textView77).takeIf { it.isNotEmpty() } })
        waitFor { text(cold, R.id.textView85).takeIf { it == "Apagado" } }!!
        // Next stays disabled while the cold engine reads as off.
        assertEquals(false, cold.findViewById<Button>(R.id.buttonNext).isEnabled)
        // Its settings: the base's port has no protocol (MDT3), which takes the rate MDT3 uses.
        cold.findViewById<Button>(R.id.buttonChange).performClick()
        val settings = next<Activity>(cold)
        assertEquals(ColdEngineCheckInfoActivity::class.java, settings.javaClass)
        // With no protocol on the port, the settings show 115200 bps and 8 data bits, the MDT3
        // settings.
        waitFor { text(settings, R.id.tvBitPerSeg).takeIf { it == "115200" } }!!
        assertEquals("8", text(settings, R.id.tvDataBits))
        state.coldOn = true
        unit.send(unit.onlineReport(state))
        // The cold check screen takes the report even though the settings screen was opened over
        // it.
        waitFor { text(cold, R.id.textView85).takeIf { it == "Encendido" } }!!
        // The door: closed, then opened.
        val door = press(cold, R.id.buttonNext)
        assertEquals(DoorSensorCheckActivity::class.java, door.javaClass)
        waitFor { text(door, R.id.textView55).takeIf { it.startsWith("La puerta actualmente está cerrada") } }!!
        state.doorOpen = true
        unit.send(unit.onlineReport(state))
        waitFor { text(door, R.id.textView55).takeIf { it.startsWith("Se ha detectado el cambio") } }!!
        assertEquals(GpsCheckActivity::class.java, press(door, R.id.next_install).javaClass)
        val row = waitFor { installations().singleOrNull()?.takeIf { it.stepInstallation == "CHECK_SENSOR_PUERTA" } }!!
        // Moving on to the GPS check leaves the row at CHECK_SENSOR_PUERTA, with both checks
        // passed and digital 2.
        assertEquals(listOf(true, true, 2), listOf(row.checkDigitalMotorFrio, row.checkSensorPuerta, row.digitalColdEngine))
    }

    @Test
    fun anEmptyPlateIsAskedForAndNothingIsSent() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        next<Activity>(connect(unit))
        // The plate screen is built directly after connecting, outside the assistant.
        val plate = Robolectric.buildActivity(SetPlateActivity::class.java).setup().get()
        plate.findViewById<Button>(R.id.btNext).performClick()
        assertEquals("Es necesario introducir una matricula", ShadowToast.getTextOfLatestToast())
        assertEquals("Estado: Inserta una matrícula", text(plate, R.id.tvStatusValidation))
        // No command 0x10 reached the unit: the empty plate stopped the flow before anything was
        // sent.
        assertEquals(emptyList<Int>(), unit.received.map { it.cmd.toInt() }.filter { it == 0x10 })
    }

    @Test
    fun aTrucksThermographTachographAndPowerTakeOffAreCheckedAsTheBaseReportsThem() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base.apply { driverCard = "E10000123456789"; driverState = 1; ticketProbes[1] = -18.5 }
        next<Activity>(connect(unit))
        // An installation under way whose peripherals are the ticket thermograph, the tachograph, the power take-off and GPS.
        InstallationDataModel.installationId.value = 1001
        LocalPreferences.DEVICE_INSTALLATION = DevicesTypeInstallation.NEW_CAMION_FRIGO
        // The four bits together make 0x200D0.
        LocalPreferences.PERIPHERALS_CONNECTED = 0x20000 or 0x10 or 0x40 or 0x80
        val thermograph = Robolectric.buildActivity(TermografoNewInstallationActivity::class.java).setup().get()
        waitFor { text(thermograph, R.id.tvStatusValidation).takeIf { it == "Estado: OK" } }!!
        val tachograph = press(thermograph, R.id.btnNext)
        assertEquals(TacografoCheckActivity::class.java, tachograph.javaClass)
        waitFor { text(tachograph, R.id.tvNumCardTacografoDriver1).takeIf { it == "E10000123456789" } }!!
        assertEquals("Conduciendo", text(tachograph, R.id.tvStateTacografoDriver1))
        // The power take-off: off, then switched on.
        val pto = press(tachograph, R.id.btnNextStep)
        assertEquals(TomaDeFuerzaSensorCheckActivity::class.java, pto.javaClass)
        // A first report is sent so that the screen shows the power take-off as disconnected
        // before ptoOn is set.
        unit.send(unit.onlineReport(state))
        waitFor { text(pto, R.id.tvEstadoDigital3).takeIf { it.startsWith("Toma de fuerza desconectada.") } }!!
        state.ptoOn = true
        unit.send(unit.onlineReport(state))
        waitFor { text(pto, R.id.tvEstadoDigital3).takeIf { it == "Toma de fuerza conectada." } }!!
        assertEquals(GpsCheckActivity::class.java, press(pto, R.id.btnNext).javaClass)
    }

    @Test
    fun aTrailersBrakesAndTyresAreCheckedAsTheBaseReportsThem() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        // EBS is on, and two tyres sit on axle 1, at positions 1 and 2.
        unit.base.apply { ebs = true; tyres += listOf(Tyre(1, 1, 8.5, 20), Tyre(1, 2, 8.4, 21)) }
        next<Activity>(connect(unit))
        InstallationDataModel.installationId.value = 1001
        // The three bits together make 0x200084.
        LocalPreferences.PERIPHERALS_CONNECTED = 0x200000 or 4 or 0x80
        val brakes = Robolectric.buildActivity(EbsSensorCheckActivity::class.java).setup().get()
        waitFor { text(brakes, R.id.tvOdometroData).takeIf { it == "123456.00 Km" } }!!
        val tyres = press(brakes, R.id.button)
        assertEquals(TpmsSensorCheckActivity::class.java, tyres.javaClass)
        waitFor { text(tyres, R.id.tvStatusValidation).takeIf { it == "Estado: OK" } }!!
        assertEquals(GpsCheckActivity::class.java, press(tyres, R.id.buttonNext).javaClass)
        // The row's step moves to CHECK_TPMS, with both the EBS and the TPMS check passed.
        val row = waitFor { installations().singleOrNull()?.takeIf { it.stepInstallation == "CHECK_TPMS" } }!!
        assertEquals(listOf(true, true), listOf(row.checkEbs, row.checkTpms))
    }

    @Test
    fun aProbesAliasChangedByHandIsTheOneTheBaseHolds() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        val state = unit.base
        state.wire(Probe(DevicesTypeHex.TYPE_ST0, 300123, 4.5))
        val probes = toTheFirstCheck(unit)
        waitFor { text(probes, R.id.tvOrdenAlias).takeIf { it.contains("correctamente ordenadas") } }!!
        // The probe's row opens its details (the manual option is checked once the order is right).
        val list = views(probes.window.decorView).filterIsInstance<RecyclerView>().first()
        // The only probe's row, at position 0, is clicked after a forced layout.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0)?.itemView }!!.performClick()
        val details = next<DeviceSelectDetails>(probes)
        assertEquals("ST03 300123", text(details, R.id.tvDeviceNameTitle))
        details.findViewById<Button>(R.id.btnChangeAlias).performClick()
        val spinner = details.findViewById<android.widget.Spinner>(R.id.spinner3)
        // Position 4 of the alias spinner means alias 5, so afterwards the base must hold key 5
        // alone, with serial 300123.
        waitFor { spinner.takeIf { it.visibility == View.VISIBLE } }!!.setSelection(4)
        // button3 is pressed only once the spinner reports position 4 as selected.
        waitFor { details.findViewById<Button>(R.id.button3).takeIf { spinner.selectedItemPosition == 4 } }!!.performClick()
        waitFor { state.aliases.keys.takeIf { it == setOf(5) } }!!
        assertEquals(300123, state.aliases[5]!!.serial)
    }

    @Test
    fun theColdEnginesDataAreShownAsTheBaseReportsThem() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        unit.base.coolerSetpoint = -18.0
        next<Activity>(connect(unit))
        InstallationDataModel.installationId.value = 1001
        // The three bits together make 0x83.
        LocalPreferences.PERIPHERALS_CONNECTED = 2 or 1 or 0x80
        val cold = Robolectric.buildActivity(DataColdInstallationActivity::class.java).setup().get()
        waitFor { text(cold, R.id.tvZona1Consigna).takeIf { it == "-18.0" } }!!
        assertEquals(listOf("-19.0", "-17.5", "80.0", "13.5 V."), listOf(R.id.tvZona1Salida, R.id.tvZona1Retorno, R.id.tvNivelCombustible, R.id.tvBattery).map { text(cold, it) })
        assertEquals(DoorSensorCheckActivity::class.java, press(cold, R.id.btnNext).javaClass)
        // Moving on marks checkEquipoFrio in the saved row.
        assertEquals(true, waitFor { installations().singleOrNull()?.checkEquipoFrio })
    }

    @Test
    fun theColdEnginesSetPointIsChangedAndTheBaseTakesIt() {
        val unit = unit(DevicesTypeHex.TYPE_ION)
        next<Activity>(connect(unit))
        InstallationDataModel.installationId.value = 1001
        // A bidirectional cooling unit (bit 11), the door and GPS.
        LocalPreferences.PERIPHERALS_CONNECTED = 0x800 or 2 or 1 or 0x80
        // The four bits together make 0x883.
        val setPoint = Robolectric.buildActivity(BidireccionalInstallationActivity::class.java).setup().get()
        waitFor { text(setPoint, R.id.textView108).takeIf { it == "Consigna de la zona 1" } }!!
        assertEquals("-18.0", text(setPoint, R.id.textView96))
        setPoint.findViewById<View>(R.id.imageView37).performClick()
        // One press on imageView37, then button14 to send: the set point goes from -18.0 to -17.0.
        setPoint.findViewById<Button>(R.id.button14).performClick()
        // The base takes the new set point; the screen shows it in green.
        val green = setPoint.resources.getColor(R.color.green_500)
        // Both the green colour and the base's -17.0 must hold, so the wait ends only once the
        // base has taken the value the screen shows.
        waitFor { setPoint.findViewById<TextView>(R.id.textView96).takeIf { it.currentTextColor == green && unit.base.coolerSetpoint == -17.0 } }!!
        assertEquals("-17.0", text(setPoint, R.id.textView96))
        assertEquals(DoorSensorCheckActivity::class.java, press(setPoint, R.id.button13).javaClass)
        val row = waitFor { installations().singleOrNull()?.takeIf { it.bidireccionalwork == true } }!!
        // The row keeps temperaturaFinal as a whole number, -17.
        assertEquals(listOf(true, -17), listOf(row.checkEsBidireccional, row.temperaturaFinal))
        // Once the cooling unit no longer reports, no zone is offered, whatever an earlier report held.
        unit.base.coolerSetpoint = null
        val none = Robolectric.buildActivity(BidireccionalInstallationActivity::class.java).setup().get()
        // The wait's result is not used; the exact message is asserted next.
        waitFor(6) { text(none, R.id.textView108).takeIf { it.startsWith("No hay") } }
        assertEquals("No hay ninguna zona disponible", text(none, R.id.textView108))
    }

    @Test
    fun anIcanLinkedToTheBaseAnswersThroughIt() {
        val unit = unit(DevicesTypeHex.TYPE_MTIS)
        // The base lists an iCAN with serial 700123 as linked to it.
        unit.base.linked += DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE to 700123
        next<Activity>(connect(unit))
        val link = Robolectric.buildActivity(LinkIcanInstall::class.java).setup().get()
        link.findViewById<TextView>(R.id.editTextNumber).text = "700123"
        // The serial typed is the linked one, 700123.
        link.findViewById<Button>(R.id.button10).performClick()
        waitFor { text(link, R.id.textView93).takeIf { it == "Conectado" } }!!
        // The icon is compared by the drawable resource it was created from.
        assertEquals(R.drawable.check_circle_outline, Shadows.shadowOf(link.findViewById<android.widget.ImageView>(R.id.imageView36).drawable).createdFromResId)
        // The request went to the base, addressed to the iCAN.
        val routed = unit.received.last { it.cmd == 0x4A.toByte() }
        // The last 0x4A command the unit received carries the iCAN's type number and serial as its
        // target.
        assertEquals(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num to 700123, routed.targetType to routed.target)
    }
}
