/*
 * Runs the peripherals step of a new installation. It shows the switches and protocol spinners
 * that suit the stored vehicle type, copies what the view model reads from the device into them,
 * and reports each switch change to peripheralsConnected under a numeric index. The controls open
 * locked. Modify unlocks them and saves a snapshot of PERIPHERALS_CONNECTED in
 * parametersOriginals. Cancel flips back every low bit that differs from that snapshot. Apply and
 * Start compare the snapshot with the live value to decide whether to post or send a configuration
 * or go straight on. Every way forward ends in initAsistant, which opens the next step and
 * finishes this activity.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.NewInstallationDevice
import com.qualario.technicalpremiummobile.ui.newinstallation.linkican.LinkIcanInstall
import com.qualario.technicalpremiummobile.utils.ConfigurationMode
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolCold
import com.qualario.technicalpremiummobile.utils.ProtocolEBS
import com.qualario.technicalpremiummobile.utils.ProtocolICold
import com.qualario.technicalpremiummobile.utils.ProtocolTPMS
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.dialogs.DialogInstallation
import com.qualario.technicalpremiummobile.utils.extension.getAndroidId
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.setSpinnerValue
import com.qualario.technicalpremiummobile.utils.getCanBusEBS
import com.qualario.technicalpremiummobile.utils.getCanBusTPMS
import com.qualario.technicalpremiummobile.utils.getProtocolDevice
import com.qualario.technicalpremiummobile.utils.protocolsCold
import com.qualario.technicalpremiummobile.utils.protocolsEBS
import com.qualario.technicalpremiummobile.utils.protocolsICold
import com.qualario.technicalpremiummobile.utils.protocolsTPMS
import kotlin.math.pow

/**
 * The peripheral bit field lives in LocalPreferences.PERIPHERALS_CONNECTED and the device
 * readings, snapshot and flags live in PeripheralsViewModel. The activity holds only the result
 * dialog and a first-resume flag, and wires views to those shared values.
 */
class PeripheralsActivity : AppCompatActivity() {
    /**
     * A new dialog is created on each Start click that finds changes. It stays null until then, so
     * the ?. calls in the sucessfull observer do nothing before the first send.
     */
    var dialogInstallation: DialogInstallation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bases_peripherals)

        // ViewModelProvider hands back the same PeripheralsViewModel for this activity across
        // configuration changes, so its LiveData values outlive rebuilt views. viewModel is
        // lateinit, so this must run before any observer or listener below uses it.
        viewModel = ViewModelProvider(this)[PeripheralsViewModel::class.java]
        val mButtonBackBases = findViewById<ImageView>(R.id.button6)
        val btnStartAsistant = findViewById<Button>(R.id.btnStartAsistant)
        val btnLinkIcan = findViewById<Button>(R.id.buttonLink)

        // PERIFERICOS
        val swSensorPuerta = findViewById<SwitchCompat>(R.id.swSensorPuerta)
        // The switches below are read both here and through fresh findViewById calls in the helper
        // methods. Both reach the same view instances, so a state set in one place is seen in the
        // other.
        val swEquipoFrio = findViewById<SwitchCompat>(R.id.swEquipoFrio)
        val swBidireccional = findViewById<SwitchCompat>(R.id.swBidireccional)

        // textView90 is the cold unit's port label. The other textViewNNN lookups are the port
        // labels that setDataCold, setDataUreader and checkCanStatus fill with "Configurado en el
        // puerto N" or the not-yet-configured text.
        val tvPortEquipoFrio = findViewById<TextView>(R.id.textView90)
        val swTPMS = findViewById<SwitchCompat>(R.id.swTPMS)
        val swTPMSInalambrico = findViewById<SwitchCompat>(R.id.swTPMSInalambrico)
        val swTPMSCableado = findViewById<SwitchCompat>(R.id.swTPMSCableado)
        val swCanbus = findViewById<SwitchCompat>(R.id.swCanbus)
        val tvPortCANBUS = findViewById<TextView>(R.id.textView166)
        val swTacografo = findViewById<SwitchCompat>(R.id.swTacografo)
        val tvPortTacografo = findViewById<TextView>(R.id.textView168)
        // Despite its tv prefix this is a SwitchCompat. Its state is reported as index 5, and the
        // iCold switch listener flips it.
        val tvSondas = findViewById<SwitchCompat>(R.id.tvSondas)
        val swTomaFuerza = findViewById<SwitchCompat>(R.id.swTomaFuerza)
        val swIcold = findViewById<SwitchCompat>(R.id.swIcold)
        val tvPortIcold = findViewById<TextView>(R.id.textView171)
        val swVodafone = findViewById<SwitchCompat>(R.id.swVodafone)
        val tvPortTPMS = findViewById<TextView>(R.id.textView182)
        val tvPortEBS = findViewById<TextView>(R.id.textView211)


        val btnModify = findViewById<Button>(R.id.btnModify)
        val btnApplyChange = findViewById<Button>(R.id.btnApplyChange)
        val btnCancel = findViewById<Button>(R.id.btnCancel)

        val clDataToSelect = findViewById<ConstraintLayout>(R.id.clDataToSelect)
        val spinnerEquipoDFrio = findViewById<Spinner>(R.id.spinnerEquipoDeFrio)
        val spinnerICold = findViewById<Spinner>(R.id.spinnerICold)

        val spinnerTipoTPMS = findViewById<Spinner>(R.id.spinnerTipoTPMS)
        val spinnerTipoEBS = findViewById<Spinner>(R.id.spinnerTipoEBS)
        val tvTipeTPMSTitle = findViewById<TextView>(R.id.tvTipeTPMSTitle)
        val tvTipeEBSTitle = findViewById<TextView>(R.id.tvTipeEBSTitle)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        // Sub-controls start hidden. The parent switch listeners (cold unit, TPMS, CAN bus,
        // tachograph, iCold) or the protocol helpers show them, so they appear only once a parent
        // is on or a reading arrives.
        swTPMSInalambrico.visibility = View.GONE
        tvPortEBS.visibility = View.GONE
        spinnerTipoTPMS.visibility = View.GONE
        tvPortTPMS.visibility = View.GONE
        spinnerTipoEBS.visibility = View.GONE
        tvTipeTPMSTitle.visibility = View.GONE
        tvTipeEBSTitle.visibility = View.GONE
        swTPMSCableado.visibility = View.GONE
        spinnerICold.visibility = View.GONE
        findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
        spinnerEquipoDFrio.visibility = View.GONE
        swBidireccional.visibility = View.GONE
        tvPortEquipoFrio.visibility = View.GONE
        tvPortCANBUS.visibility = View.GONE
        tvPortTacografo.visibility = View.GONE
        tvPortIcold.visibility = View.GONE
        // Start stays disabled and grey until the downloading observer receives false. The same
        // styling is applied again whenever a download begins.
        btnStartAsistant.isEnabled = false
        btnStartAsistant.isClickable = false
        btnStartAsistant.setTextColor(resources.getColor(R.color.gray6))
        btnStartAsistant.setBackgroundColor(resources.getColor(R.color.grayd))
        swVodafone.visibility = View.GONE
        findViewById<View>(R.id.divider25).visibility = View.GONE

        // The selected item's toString() is later compared with ProtocolCold, ProtocolICold,
        // ProtocolTPMS and ProtocolEBS deviceName values in getDataChangeList and the iCold
        // listener. These lists must therefore produce exactly those strings, or no branch will
        // match.
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, protocolsCold)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerEquipoDFrio.adapter = adapter

        val adapterIcold =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, protocolsICold)
        adapterIcold.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerICold.adapter = adapterIcold

        val adapterTpms =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, protocolsTPMS)
        adapterTpms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTipoTPMS.adapter = adapterTpms

        val adapterEbsTipe =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, protocolsEBS)
        adapterEbsTipe.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTipoEBS.adapter = adapterEbsTipe

        // Apply and Cancel exist only in edit mode. btnModify shows them, and validateData and
        // cancelButtonsModificated hide them again.
        btnApplyChange.visibility = View.GONE

        btnCancel.visibility = View.GONE

        // The hint shows only when every listed control is non-clickable, which is the locked
        // state statusSwitch(..., false, ...) leaves. After Modify unlocks them, taps on the
        // container stay silent.
        clDataToSelect.setOnClickListener {
            if (!swSensorPuerta.isClickable && !swEquipoFrio.isClickable && !swTPMS.isClickable) {
                if (!swCanbus.isClickable && !swTacografo.isClickable && !tvSondas.isClickable) {
                    if (!swTomaFuerza.isClickable && !spinnerEquipoDFrio.isClickable) {
                        Toast.makeText(
                            this@PeripheralsActivity,
                            "Pulse en modificar para cambiar los ajustes de configuración inicial del dispositivo.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        // The screen opens read-only: statusSwitch with false makes switches and spinners
        // non-clickable and dims the dividers to 0.3 alpha. Code can still call setChecked on the
        // switches, so device readings still show.
        statusSwitch(
            swSensorPuerta,
            swEquipoFrio,
            spinnerEquipoDFrio,
            spinnerICold,
            swBidireccional,
            swTPMS,
            swTPMSInalambrico,
            swTPMSCableado,
            swCanbus,
            swTacografo,
            tvSondas,
            swTomaFuerza,
            swIcold,
            swVodafone,
            false,
            0.3f
        )
        // Enters edit mode: unlocks the controls at full alpha, swaps Modify and Start for Apply
        // and Cancel, and saves the current bit field so Apply and Cancel can tell what the user
        // changed.
        btnModify.setOnClickListener {
            statusSwitch(
                swSensorPuerta,
                swEquipoFrio,
                spinnerEquipoDFrio,
                spinnerICold,
                swBidireccional,
                swTPMS,
                swTPMSInalambrico,
                swTPMSCableado,
                swCanbus,
                swTacografo,
                tvSondas,
                swTomaFuerza,
                swIcold,
                swVodafone,
                true,
                1f
            )
            btnModify.visibility = View.GONE
            btnStartAsistant.visibility = View.GONE
            btnApplyChange.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            // The snapshot is taken before any user toggle. Cancel's
            // changeSwitchButtonPrimaryConfig dereferences it with !!, and Cancel only becomes
            // visible after this click has set it.
            fixedInitialConfigurationValues()
        }

        // Only logs the snapshot whenever it is set.
        viewModel.parametersOriginals.observe(this) {
            Log.w("Datos Iniciales", "Datos iniciales $it")
        }

        // The let ignores null. True disables Start and shows the progress bar. False restores
        // Start's style and clickability, hides the progress bar, turns on CAN bus and tachograph
        // where shown, and retakes the snapshot.
        viewModel.downloading.observe(this) { downloading ->
            downloading?.let {
                if (it) {
                    btnStartAsistant.isEnabled = false
                    btnStartAsistant.isClickable = false
                    btnStartAsistant.setTextColor(resources.getColor(R.color.gray6))
                    btnStartAsistant.setBackgroundColor(resources.getColor(R.color.grayd))
                    progressBar.visibility = View.VISIBLE
                } else {
                    btnStartAsistant.setTextColor(resources.getColor(R.color.white))
                    btnStartAsistant.background =
                        resources.getDrawable(R.drawable.button_drawable_installation)
                    btnStartAsistant.isEnabled = true
                    btnStartAsistant.isClickable = true
                    progressBar.visibility = View.GONE
                    // checkCanStatus runs before the snapshot. The switches it turns on, and a
                    // TPMS switch it turns off, therefore become part of the baseline rather than
                    // counting as user edits.
                    checkCanStatus()
                    fixedInitialConfigurationValues()
                }
            }
        }


        // Apply compares the snapshot with the live bit field, both as Double. If they are equal,
        // nothing changed and validateData(true) runs. Start is hidden in edit mode, so that call
        // relocks the screen rather than advancing. If they differ, optionsChanges is set and a
        // configuration built from getDataChangeList for the stored vehicle type is posted.
        btnApplyChange.setOnClickListener {
            // A null snapshot never equals the live Double, so a missing snapshot falls into the
            // changed branch.
            if (viewModel.parametersOriginals.value == LocalPreferences.PERIPHERALS_CONNECTED.toDouble()) {
                Log.w("PeripheralsActivity", "No se ha modificado la configuracion inicial")
                validateData(true) //  Si no se ha cambiado nada hacemos el proceso igual.
            } else {
                Log.w("PeripheralsActivity", "Se ha modificado la configuracion inicial")
                viewModel.optionsChanges.value = true
                // NONE means no vehicle type has been chosen, so there is no configuration name to
                // send and no device object is built.
                val ip: NewConfigurationDevice? = when (LocalPreferences.DEVICE_INSTALLATION) {
                    DevicesTypeInstallation.NONE -> {
                        Toast.makeText(this, "Error, debe de comenzar de nuevo", Toast.LENGTH_SHORT).show()
                        null
                    }
                    else -> {
                        NewConfigurationDevice(
                            LocalPreferences.DEVICE_INSTALLATION.configurationName,
                            getDataChangeList(),
                            getAndroidId(this)
                        )
                    }
                }
                ip?.let { device ->
                    viewModel.postConfigOfDevice(device)
                } ?: Toast.makeText(this, "Error, debe de comenzar de nuevo", 0)
            }
        }


        // Unlike onBackPressed, the back arrow neither sets ON_BACK_PRESSED_NEW_INSTALLATION nor
        // clears the view model before returning to NewInstallationDevice.
        mButtonBackBases.setOnClickListener {
            goToActivity(this, Intent(this, NewInstallationDevice::class.java))
            finish()
        }

        // Cancel restores the switches to the snapshot, clears optionsChanges, relocks the
        // controls and brings Modify and Start back.
        btnCancel.setOnClickListener {
            cancelButtonsModificated(
                swSensorPuerta,
                swEquipoFrio,
                spinnerEquipoDFrio,
                spinnerICold,
                swBidireccional,
                swTPMS,
                swTPMSInalambrico,
                swTPMSCableado,
                swCanbus,
                swTacografo,
                tvSondas,
                swTomaFuerza,
                swIcold,
                swVodafone,
                btnStartAsistant
            )
        }

        // insertData receives the four spinners before any decision. The condition then treats the
        // configuration as unchanged when the snapshot equals the live field, when no snapshot
        // exists, or when optionsChanges is false. A null optionsChanges is not false, so it
        // counts as changed unless one of the other two conditions holds.
        btnStartAsistant.setOnClickListener { view ->

            viewModel.insertData(spinnerEquipoDFrio, spinnerICold, spinnerTipoEBS, spinnerTipoTPMS)

            // Comprobar si han cambiado opciones en caso de que tenga acceso a la configInicial
            if (viewModel.parametersOriginals.value == LocalPreferences.PERIPHERALS_CONNECTED.toDouble() || viewModel.parametersOriginals.value == null || viewModel.optionsChanges.value == false) {
                Log.w("Boton Comenzar Asistente", "No se ha cambiado nada")
                // When the view model flags that the server had no data, the current switch
                // selection is posted even though nothing changed locally. Otherwise the assistant
                // starts directly.
                if (viewModel.notDataServer.value == true) {
                    val device = NewConfigurationDevice(
                        LocalPreferences.DEVICE_INSTALLATION.configurationName,
                        getDataChangeList(),
                        getAndroidId(this)
                    )
                    viewModel.postConfigOfDevice(device)

                } else {
                    // initActionAsistantButton only sets commandConfigurationInicial to OK. The
                    // observer further down turns that into initAsistant.
                    initActionAsistantButton(view)
                }
            } else {
                // On this branch the new configuration goes to the unit behind a progress dialog.
                // The sucessfull observer then fills the dialog with either the port labels or a
                // failure state.
                Log.w("Boton Comenzar Asistente", "SE HAN CAMBIADO COSAS")
                dialogInstallation = DialogInstallation(this)
                dialogInstallation?.show()
                // Its OK, shown once the unit answers: on to the assistant after a success, else back here.
                dialogInstallation?.btnOk?.setOnClickListener {
                    dialogInstallation?.dismiss()
                    if (viewModel.sucessfull.value == true) initAsistant()
                }
                // The OK listener is attached before sending, so even a quick reply finds the
                // button wired.
                viewModel.sendNewConfiguration()
            }
        }

        // A true confirmation either advances (Start visible) or ends edit mode (Start hidden).
        // False opens the error dialog.
        viewModel.confirmData.observe(this) {
            validateData(it)
        }

        // This handles the protocol reported on port 2. iBox, CarrierGateway, CarrierDatatrak,
        // Hwasung and ThermoKingAdvancer fill the cold-unit controls. Carrier, TKDL, EuroScan and
        // TouchPrint fill the iCold controls. uReader turns on CAN bus and tachograph. MDT3,
        // Unknown and null change nothing. The port-1 observer further down mirrors this mapping.
        viewModel.protocoloRS232Ion.observe(this) {
            when (it) {
                Protocol.MDT3.code -> {
                }
                Protocol.uReader.code -> {
                    // The named arguments carry port 2 into both label texts. The helper skips
                    // whichever switch is hidden for this vehicle type.
                    setDataUreader(
                        puerto = 2,
                        canbus = swCanbus,
                        tacografo = swTacografo,
                        portConfigurationCanbus = tvPortCANBUS,
                        portConfigurationTacografo = tvPortTacografo
                    )
                }
                Protocol.iBox.code -> {
                    setDataCold(
                        it,
                        2,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.Carrier.code -> {
                    setDataCold(it, 2, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.CarrierGateway.code -> {
                    setDataCold(
                        it,
                        2,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.TKDL.code -> {
                    setDataCold(it, 2, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.EuroScan.code -> {
                    setDataCold(it, 2, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.TouchPrint.code -> {
                    setDataCold(it, 2, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.CarrierDatatrak.code -> {
                    setDataCold(
                        it,
                        2,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.Hwasung.code -> {
                    setDataCold(
                        it,
                        2,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.ThermoKingAdvancer.code -> {
                    setDataCold(
                        it,
                        2,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                null -> {
                }
                Protocol.Unknown.code -> {
                }
            }
        }


        // Zero means no TPMS type was read, so the switch and spinner are left alone. Any other
        // value checks the TPMS switch, labels it as port 2 and selects the mapped spinner entry.
        viewModel.canTipoTPMSIon.observe(this) {
            if (it != 0) {
                setDataTPMS(it.toByte(), 2, swTPMS, spinnerTipoTPMS, tvPortTPMS)
            }
        }
        // 0x100000 is 1 shl 20, the same index passed to peripheralsConnected here, so a call
        // happens only when the masked bit differs from the wanted state. For example, with
        // PERIPHERALS_CONNECTED = 0x100001 and value 1 on NEW_CAMION_FRIGO, the mask gives
        // 0x100000, which is non-zero, so peripheralsConnected(20, false) is called. Value 4 also
        // sets DIGITAL_MOTOR_DE_FRIO whatever the bit was. Other values and other vehicle types do
        // nothing.
        viewModel.identificadorEntradaCold.observe(this) {
            val checkStatus =
                LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x100000
            when (LocalPreferences.DEVICE_INSTALLATION) {
                DevicesTypeInstallation.NEW_CAMION_FRIGO -> {
                    when (it) {
                        1 -> {
                            if (checkStatus != 0) {
                                viewModel.peripheralsConnected(20, false)
                            }
                        }
                        4 -> {
                            if (checkStatus == 0) {
                                viewModel.peripheralsConnected(20, true)
                            }
                            LocalPreferences.DIGITAL_MOTOR_DE_FRIO = true
                        }
                    }
                }
                DevicesTypeInstallation.NEW_FURGON -> {
                    when (it) {
                        4 -> {
                            if (checkStatus == 0) {
                                viewModel.peripheralsConnected(20, true)
                            }
                            LocalPreferences.DIGITAL_MOTOR_DE_FRIO = true
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The visibility check is made on swTPMS, so the EBS spinner is filled only on vehicle
        // types where the TPMS switch is shown. The port label written is the TPMS one.
        viewModel.canTipoEBSIon.observe(this) {
            if (it != 0) {
                setDataEBS(it.toByte(), 2, swTPMS, spinnerTipoEBS, tvPortTPMS)
            }
        }

        // A non-zero installation number is forwarded with postValue, so it lands on the main
        // thread after the current dispatch.
        viewModel.numberInstallation.observe(this) {
            if (it != 0)
                viewModel.dataInstallation.installationId.postValue(it)
        }
        // Every path that reaches OK ends here: Start with no changes, validateData with Start
        // visible, and anything else that sets the value. Other statuses and null are ignored.
        viewModel.commandConfigurationInicial.observe(this) { status ->
            status?.let {
                if (it == StatusValidation.OK)
                    initAsistant()
            }
        }

        // On true, the dialog fills its text from the four port labels, which the protocol
        // observers have already written. On false it switches to its failure state. Both do
        // nothing while no dialog exists.
        viewModel.sucessfull.observe(this) {
            if (it) {
                dialogInstallation?.responseDataOK(
                    tvPortEquipoFrio,
                    tvPortIcold,
                    tvPortTacografo,
                    tvPortCANBUS
                )
            } else {
                dialogInstallation?.responseDataFail()
            }
        }

        viewModel.notDataServer.observe(this) {
        }

        //CHECK DEL UI PARA PONER EN BASE A LA INSTALACION
        swBidireccional.visibility = View.GONE
        // The vehicle type is copied into the view model's installation data before the visibility
        // table below uses the same value.
        viewModel.dataInstallation.tipoVehiculo.value = LocalPreferences.DEVICE_INSTALLATION
        // This decides which peripherals exist for the vehicle type. For CAMION_FRIGO,
        // SEMIRREMOLQUE and FURGON_NEVER the door sensor starts on and is reported by hand,
        // because its OnCheckedChangeListener is attached further down and does not hear this
        // setChecked. Types not listed keep the layout's visibility.
        when (LocalPreferences.DEVICE_INSTALLATION) {
            // With no vehicle type chosen, every peripheral switch and the iCold block are hidden,
            // leaving nothing to select.
            DevicesTypeInstallation.NONE ->  {
                swSensorPuerta.visibility = View.GONE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.GONE
                swCanbus.visibility = View.GONE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_CAMION_FRIGO -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.VISIBLE
                swCanbus.visibility = View.VISIBLE
                swTacografo.visibility = View.VISIBLE
                swTPMS.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE

                swSensorPuerta.setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    swSensorPuerta.isChecked
                )
            }
            DevicesTypeInstallation.NEW_FURGON -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.GONE
                swCanbus.visibility = View.VISIBLE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_SEMIRREMOLQUE -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.VISIBLE
                swTPMS.visibility = View.VISIBLE
                swCanbus.visibility = View.GONE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE


                swSensorPuerta.setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    swSensorPuerta.isChecked
                )
            }
            DevicesTypeInstallation.NEW_FURGON_NEVER -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.VISIBLE
                tvSondas.visibility = View.VISIBLE
                swCanbus.visibility = View.VISIBLE
                swTPMS.visibility = View.GONE
                swTacografo.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE


                swSensorPuerta.setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    swSensorPuerta.isChecked
                )
            }
            DevicesTypeInstallation.NEW_CAMION -> {
                swSensorPuerta.visibility = View.GONE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.GONE
                swCanbus.visibility = View.VISIBLE
                swTacografo.visibility = View.VISIBLE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_TURISMO -> {
                swSensorPuerta.visibility = View.GONE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.GONE
                swCanbus.visibility = View.VISIBLE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_DOLLY -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.VISIBLE
                swCanbus.visibility = View.GONE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_GRUA -> {
                swSensorPuerta.visibility = View.GONE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.GONE
                swCanbus.visibility = View.VISIBLE
                swTacografo.visibility = View.VISIBLE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.VISIBLE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            DevicesTypeInstallation.NEW_LONA -> {
                swSensorPuerta.visibility = View.VISIBLE
                swEquipoFrio.visibility = View.GONE
                swTPMS.visibility = View.VISIBLE
                swCanbus.visibility = View.GONE
                swTacografo.visibility = View.GONE
                tvSondas.visibility = View.GONE
                swTomaFuerza.visibility = View.GONE
                swIcold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                spinnerICold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE
            }
            else -> {
            }
        }

        // Index map used with peripheralsConnected: 0 door sensor, 1 cold unit, 2 TPMS, 3 CAN bus,
        // 4 tachograph, 5 probes, 6 power take-off, 11 bidirectional, 14 wired TPMS, 15 wireless
        // TPMS, 17 iCold. Index 20 comes from the cold-input reading, and indices 22 to 25 from
        // the iCold protocol spinner.
        swSensorPuerta.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(0, b)
        }

        // The cold-unit state is reported first, then its protocol spinner, divider and port label
        // are shown or hidden with it.
        swEquipoFrio.setOnCheckedChangeListener { compoundButton, isSelected ->
            viewModel.peripheralsConnected(
                1,
                isSelected
            )
            if (isSelected) {
                spinnerEquipoDFrio.visibility = View.VISIBLE
                findViewById<View>(R.id.divider23).visibility = View.VISIBLE
                tvPortEquipoFrio.visibility = View.VISIBLE
            } else {
                // Turning the cold unit off also hides the bidirectional switch, whose visibility
                // depends on this parent. Its checked state is left as it was.
                swBidireccional.visibility = View.GONE
                spinnerEquipoDFrio.visibility = View.GONE
                findViewById<View>(R.id.divider23).visibility = View.GONE
                tvPortEquipoFrio.visibility = View.GONE


                findViewById<SwitchCompat>(R.id.swBidireccional).visibility = View.GONE
            }
        }

        // When MTI is connected, the wireless switch is checked. Its listener reports 15, unchecks
        // wired and asks for iCan status. Otherwise both options appear and wired is checked, and
        // its listener unchecks wireless and shows the type spinners. The later isChecked test
        // shows the spinners again in case wired was already checked, because then its listener
        // did not fire.
        swTPMS.setOnCheckedChangeListener { _, isSelected ->
            viewModel.peripheralsConnected(2, isSelected)
            if (isSelected) {
                if (LocalPreferences.MTI_CONNECTED) {
                    findViewById<SwitchCompat>(R.id.swTPMSInalambrico).isChecked =
                        true       // activamos el switch de inalambrico
                    swTPMSInalambrico.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTpmsConexionDirecta).visibility = View.VISIBLE
                } else {
                    swTPMSInalambrico.visibility = View.VISIBLE
                    swTPMSCableado.visibility = View.VISIBLE
                    swTPMSCableado.isChecked = true       // activamos el switch de cableado
                }
                if (swTPMSCableado.isChecked) {
                    spinnerTipoTPMS.visibility = View.VISIBLE
                    tvPortTPMS.visibility = View.VISIBLE
                    spinnerTipoEBS.visibility = View.VISIBLE
                    tvTipeTPMSTitle.visibility = View.VISIBLE
                    tvTipeEBSTitle.visibility = View.VISIBLE
                }
            } else {
                // Turning TPMS off hides the sub-controls and, with MTI, the link button. The
                // wired and wireless switches keep their checked states.
                if (LocalPreferences.MTI_CONNECTED)
                    btnLinkIcan.visibility = View.GONE
                swTPMSInalambrico.visibility = View.GONE
                tvPortEBS.visibility = View.GONE
                swTPMSCableado.visibility = View.GONE
                spinnerTipoTPMS.visibility = View.GONE
                tvPortTPMS.visibility = View.GONE
                tvTipeTPMSTitle.visibility = View.GONE
                spinnerTipoEBS.visibility = View.GONE
                tvTipeEBSTitle.visibility = View.GONE
            }
        }


        // Bidirectional is reported as index 11. Hiding it from the cold-unit listener does not
        // change its checked state.
        swBidireccional.setOnCheckedChangeListener { _, isSelected ->
            viewModel.peripheralsConnected(
                11,
                isSelected
            )
        }

        // Wireless and wired are kept opposite: each listener sets the other to the reverse state.
        // setChecked fires only on a real change, so the chain stops after one hop. For example,
        // checking wireless unchecks wired, and wired's listener then sets wireless to true, which
        // it already is, so nothing more fires.
        swTPMSInalambrico.setOnCheckedChangeListener { compound, b ->
            viewModel.peripheralsConnected(
                15,
                b
            )
            if (b) {
                swTPMSCableado.isChecked = false
                // The iCan query happens after wired has been cleared, so wired's listener has
                // already hidden the type spinners and reported index 14 as false.
                viewModel.getIcanConnected()
            } else
                swTPMSCableado.isChecked = true
        }

        // Choosing wired hides the iCan link button through showLinkDevicesButton. Index 14 is
        // reported last, after the partner switch and the visibility changes have been applied.
        swTPMSCableado.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) {
                viewModel.showLinkDevicesButton.value = false
                swTPMSInalambrico.isChecked = false
                spinnerTipoTPMS.visibility = View.VISIBLE
                tvPortTPMS.visibility = View.VISIBLE
                spinnerTipoEBS.visibility = View.VISIBLE
                tvTipeTPMSTitle.visibility = View.VISIBLE
                tvTipeEBSTitle.visibility = View.VISIBLE
            } else {
                swTPMSInalambrico.isChecked = true
                spinnerTipoTPMS.visibility = View.GONE
                tvPortTPMS.visibility = View.GONE
                spinnerTipoEBS.visibility = View.GONE
                tvTipeTPMSTitle.visibility = View.GONE
                tvTipeEBSTitle.visibility = View.GONE
            }
            viewModel.peripheralsConnected(
                14,
                isSelected
            )
        }

        // The CAN bus port label is shown only while the switch is on. The text comes from
        // setDataUreader or checkCanStatus.
        swCanbus.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(3, b)
            if (b) {
                tvPortCANBUS.visibility = View.VISIBLE
            } else {
                tvPortCANBUS.visibility = View.GONE
            }
        }
        // Same pattern as CAN bus, with index 4 and the tachograph label.
        swTacografo.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(4, b)
            if (b) {
                tvPortTacografo.visibility = View.VISIBLE
            } else {
                tvPortTacografo.visibility = View.GONE
            }
        }

        tvSondas.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(5, b)
        }
        swTomaFuerza.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(6, b)
        }

        // Ican TPMS
        viewModel.statusIcan.observe(this) {
            // The iCan status string is shown in the label that is otherwise used as the EBS port
            // label.
            tvPortEBS.text = it
        }
        // Any value other than true, including false, hides the link button.
        viewModel.showLinkDevicesButton.observe(this) {
            if (it)
                btnLinkIcan.visibility = View.VISIBLE
            else
                btnLinkIcan.visibility = View.GONE
        }

        // iCold is reported as index 17, then its spinner, label and divider follow its state.
        // 0x20 is 1 shl 5, matching the probes index. Each branch produces exactly one probes
        // report: directly when the probes switch is already in the target state, or through that
        // switch's own listener when the switch is flipped.
        swIcold.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.peripheralsConnected(17, b)
            if (b) {
                spinnerICold.visibility = View.VISIBLE
                tvPortIcold.visibility = View.VISIBLE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.VISIBLE

                // Si el checkSondas está conectado, debemos de comprobar si la sonda la dejamos o es necesario
                // cambiarlo al asigando a la iCold.
                if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x20 != 0) {
                    if (!tvSondas.isChecked) {
                        viewModel.peripheralsConnected(
                            5,
                            false
                        )
                    } else
                        tvSondas.isChecked = false

                }
            } else {
                spinnerICold.visibility = View.GONE
                tvPortIcold.visibility = View.GONE
                findViewById<View>(R.id.dividerBottonSpinnerIcold).visibility = View.GONE

                // Si la iCold se desactiva, y se ha asignado la sonda giboard, debemos de devolver la sonda.
                if (LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE
                    || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_CAMION_FRIGO
                    || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_FURGON_NEVER
                ) {
                    // The probes bit is handed back only for these three vehicle types. The other
                    // types leave it as it is.
                    if (tvSondas.isChecked) {
                        viewModel.peripheralsConnected(
                            5,
                            true
                        )
                    } else
                        tvSondas.isChecked = true
                }
            }
        }

        // LinkIcanInstall opens without finishing this screen. When it returns, onResume runs
        // again, and initConfigurationApplied prevents a second reset of the bit field.
        btnLinkIcan.setOnClickListener {
            goToActivity(this, Intent(this, LinkIcanInstall::class.java))
        }
        // Reading entradaAsociadaAlarma has no effect on the screen.
        viewModel.configAlarmas.observe(this) {
            it.entradaAsociadaAlarma
        }
        // This handles the protocol on port 1 and uses the same mapping as the port-2 observer
        // above. If both report, the label shows whichever port number arrived last.
        viewModel.protocoloRS232.observe(this) {
            when (it) {
                Protocol.MDT3.code -> {
                }
                Protocol.uReader.code -> {
                    setDataUreader(
                        puerto = 1,
                        canbus = swCanbus,
                        tacografo = swTacografo,
                        portConfigurationCanbus = tvPortCANBUS,
                        portConfigurationTacografo = tvPortTacografo
                    )
                }
                Protocol.iBox.code -> {
                    setDataCold(
                        it, 1,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio, tvPortEquipoFrio
                    )
                }
                Protocol.Carrier.code -> {
                    setDataCold(it, 1, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.CarrierGateway.code -> {
                    setDataCold(
                        it, 1, findViewById(R.id.swEquipoFrio), spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.TKDL.code -> {
                    setDataCold(it, 1, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.EuroScan.code -> {
                    setDataCold(it, 1, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.TouchPrint.code -> {
                    setDataCold(it, 1, findViewById(R.id.swIcold), spinnerICold, tvPortIcold)
                }
                Protocol.CarrierDatatrak.code -> {
                    setDataCold(
                        it, 1,
                        findViewById(R.id.swEquipoFrio),
                        spinnerEquipoDFrio, tvPortEquipoFrio
                    )
                }
                Protocol.Hwasung.code -> {
                    setDataCold(
                        it, 1, findViewById(R.id.swEquipoFrio), spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                Protocol.ThermoKingAdvancer.code -> {
                    setDataCold(
                        it, 1, findViewById(R.id.swEquipoFrio), spinnerEquipoDFrio,
                        tvPortEquipoFrio
                    )
                }
                null -> {
                }
                Protocol.Unknown.code -> {
                }
            }
        }
        viewModel.estadoEntradaCold.observe(this) {
        }

        // The cold-unit spinner's selection handling lives in EquipoFrioSelectionListener, which
        // receives the bidirectional switch and this activity.
        spinnerEquipoDFrio.onItemSelectedListener = EquipoFrioSelectionListener(swBidireccional, this)

        spinnerTipoEBS.onItemSelectedListener = TipoEbsSelectionListener()
        spinnerTipoTPMS.onItemSelectedListener = TipoTpmsSelectionListener()
        // The four iCold protocol names map to indices 22 DataCold, 23 EuroScan, 24 TouchPrint and
        // 25 TranScan. When iCold is checked and visible, the chosen index is reported true and
        // the other three false. Each call is guarded by the current bit, so only mismatched bits
        // generate calls. If iCold is off or hidden, or the name matches none of the four, nothing
        // is reported.
        spinnerICold.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                val value = parentView?.getItemAtPosition(position).toString()
                if (value == ProtocolICold.IColdDatacold.deviceName) {
                    if (swIcold.isChecked) {
                        if (swIcold.isVisible) {
                            // 0x400000 is 1 shl 22, matching the index 22 passed in the call
                            // beneath it.
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x400000 == 0) {
                                viewModel.peripheralsConnected(
                                    22,
                                    true
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_EUROSCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    23,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TOUCHPRINT.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    24,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TRASCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    25,
                                    false
                                )
                            }
                        }
                    }
                } else if (value == ProtocolICold.IColdEuroScan.deviceName) {
                    if (swIcold.isChecked) {
                        if (swIcold.isVisible) {
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_DATACOLD.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    22,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_EUROSCAN.dataBit == 0) {
                                viewModel.peripheralsConnected(
                                    23,
                                    true
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TOUCHPRINT.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    24,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TRASCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    25,
                                    false
                                )
                            }
                        }
                    }
                } else if (value == ProtocolICold.IColdTouchPrint.deviceName) {
                    if (swIcold.isChecked) {
                        if (swIcold.isVisible) {
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_DATACOLD.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    22,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_EUROSCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    23,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TOUCHPRINT.dataBit == 0) {
                                viewModel.peripheralsConnected(
                                    24,
                                    true
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TRASCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    25,
                                    false
                                )
                            }
                        }
                    }
                } else if (value == ProtocolICold.IColdTranScan.deviceName) {
                    if (swIcold.isChecked) {
                        if (swIcold.isVisible) {
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_DATACOLD.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    22,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_EUROSCAN.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    23,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TOUCHPRINT.dataBit != 0) {
                                viewModel.peripheralsConnected(
                                    24,
                                    false
                                )
                            }
                            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TRASCAN.dataBit == 0) {
                                viewModel.peripheralsConnected(
                                    25,
                                    true
                                )
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        // Each true reading checks the matching switch, which runs that switch's listener to
        // report the index and show its sub-controls. False is ignored, so these observers never
        // uncheck anything, and an already-checked switch fires nothing.
        viewModel.checkSensorPuerta.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swSensorPuerta).setChecked(true)
        }
        viewModel.checkMotorFrioTKiBox.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swEquipoFrio).setChecked(it)
        }
        viewModel.checkMotorFrioTKiAdvancer.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swEquipoFrio).setChecked(true)
        }
        viewModel.checkMotorFrioCarrierDirecto.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swEquipoFrio).setChecked(true)
        }
        viewModel.checkMotorFrioCarrierGateway.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swEquipoFrio).setChecked(true)
        }
        viewModel.checkIColdDatacold.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swIcold).setChecked(true)
        }
        viewModel.checkIColdTranScan.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swIcold).setChecked(true)
        }
        viewModel.checkIColdEuroScan.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swIcold).setChecked(true)
        }
        viewModel.checkIColdTouchPrint.observe(this) {
            if (it)
                findViewById<SwitchCompat>(R.id.swIcold).setChecked(true)
        }
        // Both uReader readings turn on CAN bus and tachograph together, since the two share the
        // uReader configuration in getDataChangeList.
        viewModel.checkUReader.observe(this) {
            if (it) {
                findViewById<SwitchCompat>(R.id.swCanbus).setChecked(true)
                findViewById<SwitchCompat>(R.id.swTacografo).setChecked(true)
            }
        }
        viewModel.checkUReaderDescarga.observe(this) {
            if (it) {
                findViewById<SwitchCompat>(R.id.swCanbus).setChecked(true)
                findViewById<SwitchCompat>(R.id.swTacografo).setChecked(true)
            }
        }
        // Vodafone, Continental TPMS, EBS23 and Haldex EBS readings all turn on the single TPMS
        // switch, whose listener then picks wired or wireless.
        viewModel.checkVodafone.observe(this) {
            if (it) {
                swTPMS.setChecked(true)
            }
        }
        viewModel.checkTpmsContinental.observe(this) {
            if (it) {
                swTPMS.setChecked(true)
            }
        }
        viewModel.checkTpmsEbs23.observe(this) {
            if (it) {
                swTPMS.setChecked(true)
            }
        }
        viewModel.checkEbsHaldex.observe(this) {
            if (it) {
                swTPMS.setChecked(true)
            }
        }
    } // Cierra onCreate

    /**
     * Declared after onCreate but assigned at its start. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PeripheralsViewModel
    /**
     * This is an instance field, so a recreated activity starts with false again and repeats the
     * first-resume reset.
     */
    private var initConfigurationApplied = false

    /**
     * Back sets the new-installation back flag, opens NewInstallationDevice and clears the view
     * model before finishing. The superclass handler is not called.
     */
    override fun onBackPressed() {
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = true
        goToActivity(this, Intent(this, NewInstallationDevice::class.java))
        viewModel.clearViewModel()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The first resume overwrites PERIPHERALS_CONNECTED, first with NONE's initial value and
        // then with the current device type's. Later resumes keep what was accumulated.
        if (!initConfigurationApplied) {
            LocalPreferences.PERIPHERALS_CONNECTED = DevicesTypeInstallation.NONE.configurationInit.toInt()
            checkInitConfiguration()
            initConfigurationApplied = true
        }
    }

    /**
     * The listeners are attached by now. Even so, setChecked(true) on a switch onCreate already
     * checked does not fire, so index 0 is reported explicitly on top of the freshly reset
     * configurationInit value.
     */
    private fun checkInitConfiguration() {
        // Door-sensor defaults are re-applied here on the first resume, mirroring the defaults set
        // in onCreate.
        LocalPreferences.PERIPHERALS_CONNECTED = LocalPreferences.DEVICE_INSTALLATION.configurationInit.toInt()
        when (LocalPreferences.DEVICE_INSTALLATION) {
            DevicesTypeInstallation.NEW_CAMION_FRIGO -> {
                findViewById<SwitchCompat>(R.id.swSensorPuerta).setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    findViewById<SwitchCompat>(R.id.swSensorPuerta).isChecked
                )
            }

            DevicesTypeInstallation.NEW_SEMIRREMOLQUE -> {
                findViewById<SwitchCompat>(R.id.swSensorPuerta).setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    findViewById<SwitchCompat>(R.id.swSensorPuerta).isChecked
                )
            }
            DevicesTypeInstallation.NEW_FURGON_NEVER -> {
                findViewById<SwitchCompat>(R.id.swSensorPuerta).setChecked(true)
                viewModel.peripheralsConnected(
                    0,
                    findViewById<SwitchCompat>(R.id.swSensorPuerta).isChecked
                )
            }
            else -> {

            }
        }
    }

    private fun fixedInitialConfigurationValues() {
        viewModel.parametersOriginals.value =
            LocalPreferences.PERIPHERALS_CONNECTED.toDouble()

    }

    /**
     * Generamos un Listado de los sensores activados.
     * Este listado es cuando modificamos la configuracion asistida por defecto
     * si se ha modificado para asignarlo a la instalacion como true.
     */
    private fun getDataChangeList(): ArrayList<String> {
        // The loop visits positions 0 to 24 once, in ascending order. Each when branch runs at the
        // position equal to its positionBit, so names appear ordered by those positions. Unchecked
        // switches add nothing. For example, wired TPMS with Continental TPMS and Haldex EBS adds
        // "TpmsContinental" then "EbsHaldex", while Ninguna on both spinners adds "TpmsEbs23"
        // twice.
        val list = arrayListOf<String>()

        for (position in 0..24) {
            when (position) {
                // Position 0 (door sensor) adds no configuration name.
                0 -> {
                    if (findViewById<SwitchCompat>(R.id.swSensorPuerta).isChecked) {
                        val a = "a"
                        print(a)
                    }
                }
                EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swEquipoFrio).isChecked) {
                        val protocolSelected =
                            findViewById<Spinner>(R.id.spinnerEquipoDeFrio).selectedItem.toString()
                        // Names that match none of the listed deviceName values add nothing, and
                        // Hwasung is matched on purpose with an empty branch.
                        when (protocolSelected) {
                            ProtocolCold.iBox.deviceName -> {
                                list.add(ConfigurationMode.MotorFrioTKiBox.configurationName)
                            }
                            ProtocolCold.CarrierGateway.deviceName -> {
                                list.add(ConfigurationMode.MotorFrioCarrierGateway.configurationName)
                            }
                            ProtocolCold.CarrierDatatrak.deviceName -> {
                                list.add(ConfigurationMode.MotorFrioCarrierDirecto.configurationName)
                            }
                            ProtocolCold.Hwasung.deviceName -> {
                            }
                            ProtocolCold.ThermoKingAdvancer.deviceName -> {
                                list.add(ConfigurationMode.MotorFrioTKiAdvancer.configurationName)
                            }
                        }
                    }
                }
                // Wired TPMS adds one name from the TPMS spinner and one from the EBS spinner.
                // Wireless TPMS adds neither.
                EnumStepInstallation.CHECK_TPMS_CABLEADO.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swTPMS).isChecked) { // Si el TPMS esta activo
                        if (findViewById<SwitchCompat>(R.id.swTPMSCableado).isChecked) { // Si el TPMS Cableado esta activo
                            val protocolTpmsSelected =
                                findViewById<Spinner>(R.id.spinnerTipoTPMS).selectedItem.toString()
                            when (protocolTpmsSelected) {
                                ProtocolTPMS.Ninguna.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolTPMS.Haldex.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolTPMS.Continental.deviceName -> {
                                    list.add("TpmsContinental")
                                }
                            }
                            val protocolEBSSelected =
                                findViewById<Spinner>(R.id.spinnerTipoEBS).selectedItem.toString()
                            when (protocolEBSSelected) {
                                ProtocolEBS.Ninguna.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolEBS.Haldex.deviceName -> {
                                    list.add("EbsHaldex")
                                }
                                ProtocolEBS.Standar.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolEBS.Unknow.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                            }
                        }
                    }
                }
                EnumStepInstallation.CHECK_TPMS_CABLEADO.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swTPMS).isChecked) { // Si el TPMS esta activo
                        if (findViewById<SwitchCompat>(R.id.swTPMSCableado).isChecked) { // Si el TPMS Cableado esta activo
                            val protocolTpmsSelected =
                                findViewById<Spinner>(R.id.spinnerTipoTPMS).selectedItem.toString()
                            when (protocolTpmsSelected) {
                                ProtocolTPMS.Ninguna.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolTPMS.Haldex.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolTPMS.Continental.deviceName -> {
                                    list.add("TpmsContinental")
                                }
                            }
                            val protocolEBSSelected =
                                findViewById<Spinner>(R.id.spinnerTipoEBS).selectedItem.toString()
                            when (protocolEBSSelected) {
                                ProtocolEBS.Ninguna.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolEBS.Haldex.deviceName -> {
                                    list.add("EbsHaldex")
                                }
                                ProtocolEBS.Standar.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                                ProtocolEBS.Unknow.deviceName -> {
                                    list.add("TpmsEbs23")
                                }
                            }
                        }
                    }
                }
                // CAN bus and tachograph share the UReader configuration name.
                EnumStepInstallation.CHECK_CANBUS.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swCanbus).isChecked) {
                        list.add(ConfigurationMode.UReader.configurationName)
                    }
                }
                EnumStepInstallation.CHECK_TACOGRAFO.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swTacografo).isChecked) {
                        // The contains check keeps a single UReader entry when CAN bus has already
                        // added it.
                        if (!list.contains(ConfigurationMode.UReader.configurationName))
                            list.add(ConfigurationMode.UReader.configurationName)
                    }
                }
                // The name follows the iCold spinner's current selection. The spinner listener has
                // already reported the matching bit, so the list and the bit field describe the
                // same protocol.
                EnumStepInstallation.CHECK_ICOLD.positionBit -> {
                    if (findViewById<SwitchCompat>(R.id.swIcold).isChecked) {
                        val protocolISelected =
                            findViewById<Spinner>(R.id.spinnerICold).selectedItem.toString()
                        when (protocolISelected) {
                            ProtocolICold.IColdDatacold.deviceName -> {
                                list.add(ConfigurationMode.IColdDatacold.configurationName)
                            }
                            ProtocolICold.IColdEuroScan.deviceName -> {
                                list.add(ConfigurationMode.IColdEuroScan.configurationName)
                            }
                            ProtocolICold.IColdTouchPrint.deviceName -> {
                                list.add(ConfigurationMode.IColdTouchPrint.configurationName)
                            }
                            ProtocolICold.IColdTranScan.deviceName -> {
                                list.add(ConfigurationMode.IColdTranScan.configurationName)
                            }
                        }

                    }
                }
            }
        }


        return list
    }


    /**
     * Verificar el estado del CAN y activarlo
     * */
    private fun checkCanStatus() {
        // Each visible but unchecked switch is checked first. Its listener reports index 3 or 4
        // and shows the label, and then the label text becomes the not-yet-configured message.
        // Switches that are already on keep the port text written by setDataUreader, and hidden
        // switches are untouched.
        if (findViewById<SwitchCompat>(R.id.swCanbus).isVisible) {
            if (!findViewById<SwitchCompat>(R.id.swCanbus).isChecked) {
                findViewById<SwitchCompat>(R.id.swCanbus).isChecked = true
                findViewById<TextView>(R.id.textView166).text = "Puerto aún sin configurar"
            }
        }
        if (findViewById<SwitchCompat>(R.id.swTacografo).isVisible) {
            if (!findViewById<SwitchCompat>(R.id.swTacografo).isChecked) {
                findViewById<SwitchCompat>(R.id.swTacografo).isChecked = true
                findViewById<TextView>(R.id.textView168).text = "Puerto aún sin configurar"
            }
        }
        // This runs after the CAN bus and tachograph step, so both checks belong to the baseline
        // the caller snapshots next.
        checkTPMSDATA()
    }

    /**
     * Verificar los datos del tpms mostrados en pantalla
     * */
    private fun checkTPMSDATA() {
        // When iCold is on and visible, TPMS is unchecked and hidden. Unchecking runs its
        // listener, which reports index 2 as false and hides the TPMS sub-controls.
        if (findViewById<SwitchCompat>(R.id.swIcold).isChecked) {
            if (findViewById<SwitchCompat>(R.id.swIcold).isVisible) {
                findViewById<SwitchCompat>(R.id.swTPMS).isChecked = false
                findViewById<SwitchCompat>(R.id.swTPMS).visibility = View.GONE
            }
        }
    }

    /**
     * A true confirmation with Start visible sets commandConfigurationInicial to OK, which leads
     * to initAsistant. With Start hidden, which is edit mode after Apply, the controls are
     * relocked and the button set returns to Modify and Start. False shows a modal error that only
     * its confirm button closes.
     */
    private fun validateData(confirm: Boolean) {
        if (confirm) {
            if (findViewById<Button>(R.id.btnStartAsistant).isVisible) {
                viewModel.commandConfigurationInicial.value = StatusValidation.OK
            } else {
                val swSensorPuerta = findViewById<SwitchCompat>(R.id.swSensorPuerta)
                val swEquipoFrio = findViewById<SwitchCompat>(R.id.swEquipoFrio)
                val spinnerEquipoDFrio = findViewById<Spinner>(R.id.spinnerEquipoDeFrio)
                val spinnerICold = findViewById<Spinner>(R.id.spinnerICold)
                val swBidireccional = findViewById<SwitchCompat>(R.id.swBidireccional)
                val swTPMS = findViewById<SwitchCompat>(R.id.swTPMS)
                val swTPMSInalambrico = findViewById<SwitchCompat>(R.id.swTPMSInalambrico)
                val swTPMSCableado = findViewById<SwitchCompat>(R.id.swTPMSCableado)
                val swCanbus = findViewById<SwitchCompat>(R.id.swCanbus)
                val swTacografo = findViewById<SwitchCompat>(R.id.swTacografo)
                val tvSondas = findViewById<SwitchCompat>(R.id.tvSondas)
                val swTomaFuerza = findViewById<SwitchCompat>(R.id.swTomaFuerza)
                val swIcold = findViewById<SwitchCompat>(R.id.swIcold)
                val swVodafone = findViewById<SwitchCompat>(R.id.swVodafone)
                statusSwitch(
                    swSensorPuerta,
                    swEquipoFrio,
                    spinnerEquipoDFrio,
                    spinnerICold,
                    swBidireccional,
                    swTPMS,
                    swTPMSInalambrico,
                    swTPMSCableado,
                    swCanbus,
                    swTacografo,
                    tvSondas,
                    swTomaFuerza,
                    swIcold,
                    swVodafone,
                    false,
                    0.3f
                )
                findViewById<Button>(R.id.btnModify).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnApplyChange).visibility = View.GONE
                findViewById<Button>(R.id.btnCancel).visibility = View.GONE
                findViewById<Button>(R.id.btnStartAsistant).visibility = View.VISIBLE
            }
        } else {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
            dialog.setTitleText("Configuración incorrecta. ")
            dialog.setContentText(
                "La configuración fijada no está aceptada por el dispositivo. Comprueba los parámetros"
            )
            dialog.setConfirmText("Entendido")
            dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            dialog.setCancelable(false)
            dialog.setConfirmClickListener {
                dialog.dismissWithAnimation()
            }
            dialog.show()
        }
    }

    /**
     * core-ktx isVisible is true only for VISIBLE, so INVISIBLE and GONE controls count as absent
     * for the vehicle type.
     */
    private fun visibilityByDevice(sensor: SwitchCompat): Boolean {
        return sensor.isVisible
    }

    private fun visibilityBySpinner(sensor: Spinner): Boolean {
        return sensor.isVisible
    }

    /**
     * Funcion para poder cancelar la activacion de los botones y volver a deshabilitarlos en caso de modificar
     * la configuracion inicial.
     * */
    private fun cancelButtonsModificated(
        sensorPuerta: SwitchCompat, equipoFrio: SwitchCompat,
        spinnerEquipoDFrio: Spinner, spinnerICold: Spinner, bidireccional: SwitchCompat,
        tpms: SwitchCompat,
        swTPMSWired: SwitchCompat,
        swTPMSCableado: SwitchCompat,
        canbus: SwitchCompat, tacografo: SwitchCompat, sondas: SwitchCompat,
        tomafuerza: SwitchCompat, iColdSwitch: SwitchCompat, swVodafone: SwitchCompat,
        btnAsistant: Button
    ) {
        // The comparison also runs when the snapshot is null, and then the !! in
        // changeSwitchButtonPrimaryConfig would throw. Cancel is reachable only after Modify has
        // set the snapshot.
        if (viewModel.parametersOriginals.value != LocalPreferences.PERIPHERALS_CONNECTED.toDouble()) {
            changeSwitchButtonPrimaryConfig()
        }
        viewModel.optionsChanges.value = false
        statusSwitch(
            sensorPuerta,
            equipoFrio,
            spinnerEquipoDFrio,
            spinnerICold,
            bidireccional,
            tpms,
            swTPMSWired,
            swTPMSCableado,
            canbus,
            tacografo,
            sondas,
            tomafuerza,
            iColdSwitch,
            swVodafone,
            false,
            0.3f
        )
        findViewById<Button>(R.id.btnModify).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnApplyChange).visibility = View.GONE
        findViewById<Button>(R.id.btnCancel).visibility = View.GONE
        btnAsistant.visibility = View.VISIBLE
    }

    /**
     * Compares bits 0 to 17 of the snapshot with the live field and toggles each switch whose bit
     * differs. Toggling runs that switch's listener, which reports the index again. For example,
     * with a snapshot of 5 (bits 0 and 2) and a live value of 7 (bits 0, 1 and 2), only i = 1
     * differs, so only the switch whose positionBit is 1 is toggled. The live value is read again
     * each iteration, so changes made by listeners are seen by later bits.
     */
    private fun changeSwitchButtonPrimaryConfig() {
        val num = viewModel.parametersOriginals.value!!.toInt()
        for (i in 0 until 18) {
            // 2.0.pow(i) stays below 2^18, so toInt() gives the exact power of two used as the
            // mask.
            val n = 2.0.pow(i)
            // Only the bits that differ from the original configuration are toggled back
            if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and n.toInt()) != (n.toInt() and num)) {
                when (i) { //bit received
                    EnumStepInstallation.CHECK_SENSOR_PUERTA.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swSensorPuerta).setChecked(
                            !(findViewById<SwitchCompat>(R.id.swSensorPuerta)).isChecked
                        )
                    }
                    EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swEquipoFrio).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swEquipoFrio)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_TPMS.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swTPMS).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swTPMS)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_CANBUS.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swCanbus).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swCanbus)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_TACOGRAFO.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swTacografo).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swTacografo)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_PROBES.positionBit -> {
                        findViewById<SwitchCompat>(R.id.tvSondas).setChecked(
                            !((findViewById<SwitchCompat>(R.id.tvSondas)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_TOMAFUERFA.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swTomaFuerza).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swTomaFuerza)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_BIDIRECCIONAL.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swBidireccional).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swBidireccional)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_TPMS_CABLEADO.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swTPMSCableado).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swTPMSCableado)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_TPMS_INALAMBRICO.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swTPMSInalambrico).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swTPMSInalambrico)).isChecked)
                        )
                    }
                    EnumStepInstallation.CHECK_ICOLD.positionBit -> {
                        findViewById<SwitchCompat>(R.id.swIcold).setChecked(
                            !((findViewById<SwitchCompat>(R.id.swIcold)).isChecked)
                        )
                    }
                }
                print(n)
            }
        }
    }

    /**
     * Finishing after opening the next step means back navigation from there does not return to
     * this screen.
     */
    private fun initAsistant() {
        goToNextStepInstallation(this, EnumStepInstallation.NEW)
        finish()
    }

    /**
     * The view argument is not used. Setting the LiveData instead of calling initAsistant keeps
     * the commandConfigurationInicial observer as the single place that advances.
     */
    fun initActionAsistantButton(view: View) {
        viewModel.commandConfigurationInicial.value = StatusValidation.OK
    }

    /**
     * The visibility parameter actually controls clickability, not view visibility. Spinners are
     * also disabled through isEnabled. Switches only lose clickability, so code can still call
     * setChecked on them when readings arrive. The Vodafone switch is made non-clickable whatever
     * the flag. The nine dividers take the given alpha: 0.3 when locked, 1 when editable.
     */
    private fun statusSwitch(
        sensorPuerta: SwitchCompat, equipoFrio: SwitchCompat,
        spinner: Spinner, spinnerICold: Spinner, bidireccional: SwitchCompat, tpms: SwitchCompat,
        swTPMSInalambrico: SwitchCompat, swTPMSCableado: SwitchCompat, canbus: SwitchCompat,
        tacografo: SwitchCompat, sondas: SwitchCompat,
        tomafuerza: SwitchCompat,
        swIcold: SwitchCompat,
        swVodafone: SwitchCompat,
        visibility: Boolean,
        alpha: Float

    ) {
        sensorPuerta.isClickable = visibility
        equipoFrio.isClickable = visibility
        spinner.isClickable = visibility
        spinner.isEnabled = visibility
        spinnerICold.isClickable = visibility
        spinnerICold.isEnabled = visibility
        bidireccional.isClickable = visibility
        tpms.isClickable = visibility
        swTPMSInalambrico.isClickable = visibility
        swTPMSCableado.isClickable = visibility
        canbus.isClickable = visibility
        tacografo.isClickable = visibility
        sondas.isClickable = visibility
        tomafuerza.isClickable = visibility
        swIcold.isClickable = visibility
        swVodafone.isClickable = false

        findViewById<View>(R.id.divider11).alpha = alpha
        findViewById<View>(R.id.divider12).alpha = alpha
        findViewById<View>(R.id.divider13).alpha = alpha
        findViewById<View>(R.id.divider14).alpha = alpha
        findViewById<View>(R.id.divider15).alpha = alpha
        findViewById<View>(R.id.divider16).alpha = alpha
        findViewById<View>(R.id.divider17).alpha = alpha
        findViewById<View>(R.id.divider18).alpha = alpha
        findViewById<View>(R.id.divider22).alpha = alpha
    }

    /**
     * Only visible switches are touched, so a vehicle type without CAN bus or tachograph never
     * gets them checked. Checking runs the switch listener, which shows the label, and the port
     * text is written afterwards. An already-checked switch only gets its text updated.
     */
    private fun setDataUreader(
        puerto: Int,
        canbus: SwitchCompat,
        tacografo: SwitchCompat,
        portConfigurationCanbus: TextView,
        portConfigurationTacografo: TextView
    ) {
        if (visibilityByDevice(canbus)) {
            canbus.isChecked = true
            portConfigurationCanbus.text =
                "Configurado en el puerto " + puerto.toString()
        }
        if (visibilityByDevice(tacografo)) {
            tacografo.isChecked = true
            portConfigurationTacografo.text =
                "Configurado en el puerto " + puerto.toString()
        }
    }

    /**
     * it is the protocol code, mapped through getProtocolDevice to the spinner entry. The label is
     * made visible here as well, because when the switch is already checked its listener does not
     * fire to show it.
     */
    private fun setDataCold(
        it: Byte,
        puerto: Int,
        selector: SwitchCompat,
        spinner: Spinner,
        portConfiguration: TextView
    ) {
        if (visibilityByDevice(selector)) {
            selector.isChecked = true
            portConfiguration.text =
                "Configurado en el puerto " + puerto.toString()
            portConfiguration.visibility = View.VISIBLE
            spinner.setSpinnerValue(getProtocolDevice(it))
        }
    }

    /**
     * getCanBusTPMS maps the numeric TPMS type to the spinner entry. Checking the TPMS switch
     * first runs its listener, which decides between wired and wireless and may reveal this
     * spinner.
     */
    private fun setDataTPMS(
        it: Byte,
        puerto: Int,
        selector: SwitchCompat,
        spinner: Spinner,
        portConfiguration: TextView
    ) {
        if (visibilityByDevice(selector)) {
            selector.isChecked = true
            portConfiguration.text =
                "Configurado en el puerto " + puerto.toString()
            portConfiguration.visibility = View.VISIBLE
            spinner.setSpinnerValue(getCanBusTPMS(it.toInt()))
        }
    }

    /**
     * Same flow as setDataTPMS, using getCanBusEBS to turn the numeric EBS type into the spinner
     * entry.
     */
    private fun setDataEBS(
        it: Byte,
        puerto: Int,
        selector: SwitchCompat,
        spinner: Spinner,
        portConfiguration: TextView
    ) {
        if (visibilityByDevice(selector)) {
            selector.isChecked = true
            portConfiguration.text =
                "Configurado en el puerto " + puerto.toString()
            portConfiguration.visibility = View.VISIBLE
            spinner.setSpinnerValue(getCanBusEBS(it.toInt()))
        }
    }

}
