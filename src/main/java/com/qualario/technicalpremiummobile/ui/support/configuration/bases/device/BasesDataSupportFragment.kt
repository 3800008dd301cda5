/*
 * Shows and edits the settings of one connected unit: clock, signal and satellites, registration,
 * digital inputs, two RS232 ports and the CAN TPMS/EBS types, all fed in through LiveData on a
 * BasesRestrictedViewModel. Four switches each show a panel and keep a status flag and a change
 * flag. Observers for the unit's data turn switches on and select spinner items, while user edits
 * raise the change flags. The save button, wired in onResume, turns the enabled panels into a list
 * of configuration names and posts it. confirmData and commandConfigurationInicial then drive
 * sending the new configuration.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.bases.device

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentIonSupportDeviceBinding
import com.qualario.technicalpremiummobile.model.DigitalEntries
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BaseDevicesViewModelFactory
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel
import com.qualario.technicalpremiummobile.utils.ConfigurationMode
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolCold
import com.qualario.technicalpremiummobile.utils.ProtocolEBS
import com.qualario.technicalpremiummobile.utils.ProtocolICold
import com.qualario.technicalpremiummobile.utils.ProtocolTPMS
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.getBitStop
import com.qualario.technicalpremiummobile.utils.getParidad
import com.qualario.technicalpremiummobile.utils.getParidadName
import com.qualario.technicalpremiummobile.utils.getProtocolDevice
import com.qualario.technicalpremiummobile.utils.getProtocoloDec
import com.qualario.technicalpremiummobile.utils.protocolsCold
import com.qualario.technicalpremiummobile.utils.protocolsEBS
import com.qualario.technicalpremiummobile.utils.protocolsICold
import com.qualario.technicalpremiummobile.utils.protocolsTPMS
import com.qualario.technicalpremiummobile.utils.extension.getAndroidId
import com.qualario.technicalpremiummobile.utils.extension.getLevel
import com.qualario.technicalpremiummobile.utils.extension.getParentActivity
import com.qualario.technicalpremiummobile.utils.extension.getTypeState
import com.qualario.technicalpremiummobile.utils.extension.setSpinnerValue
import com.qualario.technicalpremiummobile.utils.extension.toSeconds2k2

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BasesDataSupportFragment : Fragment() {

    private lateinit var binding: FragmentIonSupportDeviceBinding
    /**
     * Assigned at the start of onCreateView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: BasesRestrictedViewModel

    /**
     * Protocol text for port 1, written by the spinnerProtocolo listener and by changeData; the
     * cold branch of the save listener reads it, and a read before anything has written it throws.
     */
    private lateinit var state: String
    /**
     * Protocol text for the Ion port, written by the spinnerProtocoloIon listener once
     * etDataBitsIon holds text, and by changeDataIon.
     */
    private lateinit var stateIon: String

    private var bitsxSeg: Int = 8
    private var bitsxSegIon: Int = 8

    /**
     * Input identifier and level kept as text, filled by four observers and forwarded unchanged to
     * DigitalEntries or the view model; because they are lateinit, each user checks isInitialized
     * first.
     */
    private lateinit var entradaContact: String
    private lateinit var entradaCold: String
    private lateinit var levelContact: String
    private lateinit var levelCold: String

    /**
     * Door-alarm values copied as Ints from configAlarmas; they stay 0 until it delivers, and the
     * ivPuerta tap sends whatever they hold at that moment.
     */
    private var identificadorEntradaDoor: Int = 0
    private var estadoEntradaDoor: Int = 0

    private var alarmState: Int = 0
    private var retardoEntrada: Int = 0
    private var tiempoActiva: Int = 0
    private var tiempoInactiva: Int = 0

    /**
     * Tri-state: null means the switch has not fired its listener since the view was built,
     * because onCreateView turns each switch off before attaching listeners and so that reset runs
     * no listener. The first toggle only records the state; later toggles also set the matching
     * change flag.
     */
    private var coldStatus: Boolean? = null
    private var termografoTicketStatus: Boolean? = null
    private var tpmsEbsStatus: Boolean? = null
    private var ureaderStatus: Boolean? = null

    /**
     * Set to true by a later switch toggle, or by a protocol choice while the matching switch is
     * on; this class never sets them back to false, so once one is true every later save goes
     * through.
     */
    private var coldChange: Boolean? = null
    private var termografoTicketChange: Boolean? = null
    private var tpmsEbsChange: Boolean? = null
    private var ureaderChange: Boolean? = null

    /**
     * Minutes last received from timeCold or accepted by changeDigitalCold.
     */
    private var coldTime: Int = 0
    /**
     * Built in onCreateView and attached in onResume; the fragment lifecycle runs onCreateView
     * before onResume, so it is set by the time it is attached.
     */
    private var saveListener: View.OnClickListener? = null
    /**
     * Holds the same progress dialog as pDialog in onCreateView, so onDestroyView can reach it.
     */
    private var reconnectingDialog: SweetAlertDialog? = null

    /**
     * Two-digit codes chosen by the mask, TPMS and EBS spinner listeners; each stays null until
     * its spinner reports a matching selection.
     */
    private var mascTypeTPM: String? = null
    private var ionTypeEBS: String? = null
    private var ionTypeTPMS: String? = null

    /**
     * The button lives in the activity's layout; the safe calls turn both steps into no-ops when
     * the activity or the button is absent.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<ImageButton>(R.id.btnSaveDataSupport)?.visibility =
            View.VISIBLE
        activity?.findViewById<ImageButton>(R.id.btnSaveDataSupport)?.setOnClickListener(saveListener)
    }

    /**
     * Dismisses the progress dialog before the view goes, so it does not stay on screen for a view
     * that no longer exists; clearing the field drops the reference.
     */
    override fun onDestroyView() {
        reconnectingDialog?.dismiss()
        reconnectingDialog = null
        super.onDestroyView()
    }

    /**
     * Builds the view and wires it in a fixed order: view model, spinner adapters, switches forced
     * off with their panels hidden, then observers and listeners. Because each switch is reset
     * before its listener is attached, the reset touches no status or change flag.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View? {
        // The factory gets TYPE_MTIS when LocalPreferences.MTI_CONNECTED is set and TYPE_ION
        // otherwise. Scoping to this fragment keeps one view model across view recreations; a
        // later get returns the existing instance whatever factory is passed.
        viewModel = if (LocalPreferences.MTI_CONNECTED)
            ViewModelProvider(
                this,
                BaseDevicesViewModelFactory(DevicesTypeHex.TYPE_MTIS)
            ).get(BasesRestrictedViewModel::class.java)
        else
            ViewModelProvider(
                this,
                BaseDevicesViewModelFactory(DevicesTypeHex.TYPE_ION)
            ).get(BasesRestrictedViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ion_support_device, container, false)

        val containerView = binding.root


        // Adapters must be in place before the observers below call setSpinnerValue or the save
        // listener reads selectedItem.
        createSpinner(containerView)

        // Each switch is turned off and its panel hidden while no listener is attached yet, so
        // every status flag starts null.
        containerView.findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked = false
        containerView.findViewById<ConstraintLayout>(R.id.clRS232).visibility = View.GONE

        containerView.findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked = false
        containerView.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.GONE

        containerView.findViewById<SwitchCompat>(R.id.switchTpmsEbs).isChecked = false
        containerView.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility = View.GONE

        containerView.findViewById<SwitchCompat>(R.id.switch8).isChecked = false
        containerView.findViewById<ConstraintLayout>(R.id.constraintLayout35).visibility = View.GONE


/***--------------------CLOCK--------------------******/
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Both formats use the device's default locale and time zone.
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        viewModel.clock.observe(
            viewLifecycleOwner,
            Observer {
                // A non-null date always shows btnUpdateTime. A null one shows the invalid-date
                // text in red and shows the same button through invalidClock.
                if (it != null) {
                    requireView().findViewById<Button>(R.id.btnUpdateTime).visibility =
                        View.VISIBLE
                    val minSystemClock = toSeconds2k2(Date())
                    // The device date is compared in seconds with toSeconds2k2(Date()). Only a
                    // date before it is displayed.
                    if (toSeconds2k2(it) < minSystemClock) {
                        requireView().findViewById<TextView>(R.id.etDate).text =
                            "${dateFormat.format(it)} ${timeFormat.format(it)}"
                    } else {
                        requireView().findViewById<TextView>(R.id.etDate).text = "Fecha no valida"
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.etDate).text = "Fecha no valida"
                    requireView().findViewById<TextView>(R.id.etDate)
                        .setTextColor(Color.RED)
                    invalidClock()
                }
            }
        )
        containerView.findViewById<Button>(R.id.btnUpdateTime).setOnClickListener {
            viewModel.configureClock()
        }

/*-----------------------------BOTON-------------------*/
        containerView.getParentActivity()?.findViewById<ImageButton>(R.id.btn_update_data_gen)
            ?.setOnClickListener {
                // Same call as the confirm button of the success dialog further down.
                viewModel.updateData()
            }

        // Collects the configurations of the enabled devices and registers them for this device
        // Kept and set on resume too: the modem tab, created after this one, sets its own on the same button.
        saveListener = View.OnClickListener {
                // A change flag that is null or false counts as no change. Example: data turns the
                // cold switch on, then the user turns it off; coldChange is true and coldStatus
                // false, so the save posts, but the list gets no cold entry and may be empty.
                if (termografoTicketChange == true || ureaderChange == true || tpmsEbsChange == true || coldChange == true) {
                    val deviceConfig: ArrayList<String> = arrayListOf()

                    // Only panels whose status flag is true add names. Here one name is added per
                    // known ICold protocol; an item matching none of them adds nothing.
                    if (termografoTicketStatus == true) {
                        val protocol =
                            containerView.findViewById<Spinner>(R.id.spinnerProtocoloIon).selectedItem.toString()
                        if (protocol == ProtocolICold.IColdDatacold.deviceName)
                            deviceConfig.add("IColdDatacold")
                        else if (protocol == ProtocolICold.IColdEuroScan.deviceName)
                            deviceConfig.add("IColdEuroScan")
                        else if (protocol == ProtocolICold.IColdTouchPrint.deviceName)
                            deviceConfig.add("IColdTouchPrint")
                        else if (protocol == ProtocolICold.IColdTranScan.deviceName)
                            deviceConfig.add("IColdTranScan")
                    }
                    if (ureaderStatus == true) {
                        val protocol =
                            containerView.findViewById<Spinner>(R.id.spinnerUreader).selectedItem.toString()
                        // The placeholder "-" adds nothing; the other item adds its name and posts
                        // its port speed through changeData, which also writes state, the field
                        // the cold branch below reads.
                        if (protocol != "-")
                            if (protocol == "uReader") {
                                deviceConfig.add(
                                    "Ureader"
                                )
                                changeData(protocol, Protocol.uReader.velocityPort)
                            }
                    }
                    // Both spinners are read and each may add one name, so this branch can add two
                    // entries. Several TPMS and EBS choices map to the same name, so that name can
                    // appear twice; the list keeps duplicates.
                    if (tpmsEbsStatus == true) {
                        val tpms =
                            containerView.findViewById<Spinner>(R.id.tipeSpinnerTPMS).selectedItem.toString()
                        if (tpms == ProtocolTPMS.Ninguna.deviceName)
                            deviceConfig.add("TpmsEbs23")
                        else if (tpms == ProtocolTPMS.Haldex.deviceName)
                            deviceConfig.add("TpmsEbs23")
                        else if (tpms == ProtocolTPMS.Continental.deviceName)
                            deviceConfig.add("TpmsContinental")

                        val ebs =
                            containerView.findViewById<Spinner>(R.id.tvTipeEBS).selectedItem.toString()
                        if (ebs == ProtocolEBS.Ninguna.deviceName)
                            deviceConfig.add("TpmsEbs23")
                        else if (ebs == ProtocolEBS.Haldex.deviceName)
                            deviceConfig.add("EbsHaldex")
                        else if (ebs == ProtocolEBS.Standar.deviceName)
                            deviceConfig.add("TpmsEbs23")
                        else if (ebs == ProtocolEBS.Unknow.deviceName)
                            deviceConfig.add("TpmsEbs23")
                    }

                    // Each known cold choice adds its configuration name and posts that protocol's
                    // port speed through changeData with the current state; an unmatched item adds
                    // nothing.
                    if (coldStatus == true) {
                        val cold =
                            containerView.findViewById<Spinner>(R.id.spinnerProtocolo).selectedItem.toString()
                        if (cold == ProtocolCold.CarrierDatatrak.deviceName) {
                            deviceConfig.add("MotorFrioCarrierDirecto")
                            changeData(state, Protocol.CarrierDatatrak.velocityPort)
                        } else if (cold == ProtocolCold.CarrierGateway.deviceName) {
                            deviceConfig.add("MotorFrioCarrierGateway")
                            changeData(state, Protocol.CarrierGateway.velocityPort)
                        } else if (cold == ProtocolCold.Hwasung.deviceName) {
                            deviceConfig.add(ConfigurationMode.MotorFrioHwasungThermo.configurationName)
                            changeData(state, Protocol.Hwasung.velocityPort)
                        } else if (cold == ProtocolCold.ThermoKingAdvancer.deviceName) {
                            deviceConfig.add(ConfigurationMode.MotorFrioTKiAdvancer.configurationName)
                            changeData(state, Protocol.ThermoKingAdvancer.velocityPort)
                        } else if (cold == ProtocolCold.iBox.deviceName) {
                            deviceConfig.add("MotorFrioTKiBox")
                            changeData(state, Protocol.iBox.velocityPort)
                        }
                    }

                    // A null type renders as the text null rather than failing.
                    val typeDevice = "${viewModel.typeDeviceConfiguration.value}"
                    // Bundles the type, the names in the order added (ICold, reader, TPMS, EBS,
                    // cold) and this device's Android ID.
                    val confg = NewConfigurationDevice(
                        typeDevice,
                        deviceConfig,
                        requireContext().getAndroidId()
                    )
                    viewModel.postConfigOfDevice(
                        confg
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "No es necesario guardar ningun cambio",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        // Example: checkEquipoDeFrio emits true and the switch turns on; coldStatus was null, so
        // coldChange stays unset and coldStatus becomes true. If the user then turns it off,
        // coldStatus is non-null, so coldChange becomes true and coldStatus false.
        containerView.findViewById<SwitchCompat>(R.id.swchEquipoFrio)
            .setOnCheckedChangeListener { _, isChecked ->
                if (coldStatus != null)
                    coldChange = true
                if (isChecked) {
                    coldStatus = true
                    containerView.findViewById<ConstraintLayout>(R.id.clRS232).visibility =
                        View.VISIBLE
                } else {
                    containerView.findViewById<ConstraintLayout>(R.id.clRS232).visibility = View.GONE
                    coldStatus = false
                }
            }

        // Same null-then-change rule as the cold switch; checkTermografoFrio and setDataICold turn
        // this one on from the unit's data.
        containerView.findViewById<SwitchCompat>(R.id.switchiColdTicket)
            .setOnCheckedChangeListener { _, isChecked ->
                if (termografoTicketStatus != null)
                    termografoTicketChange = true
                if (isChecked) {
                    termografoTicketStatus = true
                    containerView.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility =
                        View.VISIBLE
                } else {
                    containerView.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility =
                        View.GONE
                    termografoTicketStatus = false
                }
            }

        containerView.findViewById<Button>(R.id.button17).setOnClickListener {

        }

        // Only the text ERROR reacts. Any other type leaves constraintLayout55 as it is, and
        // nothing here shows it again once hidden.
        viewModel.typeDeviceConfiguration.observe(viewLifecycleOwner, Observer {
            if (it == "ERROR")
                containerView.findViewById<ConstraintLayout>(R.id.constraintLayout55).visibility =
                    View.GONE
        })

        viewModel.configAlarmas.observe(
            viewLifecycleOwner,
            Observer {
                // The alarm values are kept for the door shortcut, which forwards them as text
                // extras.
                alarmState = it.estadoAlarma.toInt()
                identificadorEntradaDoor = it.entradaAsociadaAlarma.toInt()
                estadoEntradaDoor = it.estadoEntrada.toInt()

                retardoEntrada = it.tiempoRetardo.toInt()
                tiempoActiva = it.tiempoSalidaActiva.toInt()
                tiempoInactiva = it.tiempoInactiva.toInt()

                // These two-argument getTypeState and getLevel calls resolve to the imported
                // extensions, not to the one-argument members of this class.
                containerView.findViewById<TextView>(R.id.tvEntradaPuerta).text =
                    getTypeState(
                        resources,
                        it.entradaAsociadaAlarma.toInt()
                    )
                containerView.findViewById<TextView>(R.id.tvLevelPuerta).text =
                    getLevel(
                        resources,
                        it.estadoEntrada.toInt()
                    )
            }
        )
/*-------------------CHANGES IN CONFIGURATION SWITCH-----------------------*/
        containerView.findViewById<SwitchCompat>(R.id.switchTpmsEbs)
            .setOnCheckedChangeListener { _, isChecked ->
                if (tpmsEbsStatus != null)
                    // Unlike the first two switches, the status is copied straight from isChecked;
                    // the null-then-change rule is the same.
                    tpmsEbsChange = true
                tpmsEbsStatus = isChecked
                if (isChecked)
                    containerView.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility =
                        View.VISIBLE
                else {
                    containerView.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility =
                        View.GONE
                }
            }

        // The reader switch follows the same rule; setDataUreader turns it on from the unit's
        // data.
        containerView.findViewById<SwitchCompat>(R.id.switch8).setOnCheckedChangeListener { _, isChecked ->
            if (ureaderStatus != null)
                ureaderChange = true
            ureaderStatus = isChecked
            if (isChecked)
                containerView.findViewById<ConstraintLayout>(R.id.constraintLayout35).visibility =
                    View.VISIBLE
            else {
                containerView.findViewById<ConstraintLayout>(R.id.constraintLayout35).visibility =
                    View.GONE
            }
        }

        // entradaContact and levelContact are lateinit and are assigned only by the
        // idEntradaUtilizar and estadoEntradaUsar observers. A tap before both have delivered
        // is ignored.
        containerView.findViewById<ImageView>(R.id.imageView3).setOnClickListener {
            if (::entradaContact.isInitialized && ::levelContact.isInitialized) {
                changeDigitalSignals(
                    "contact",
                    entradaContact,
                    levelContact
                )
            }
        }
        containerView.findViewById<ImageView>(R.id.imageView4).setOnClickListener {
            if (::entradaCold.isInitialized && ::levelCold.isInitialized) {
                changeDigitalSignals(
                    "cold",
                    entradaCold,
                    levelCold
                )
            }
        }
        // Sends the door values as text; they read "0" until configAlarmas has delivered.
        containerView.findViewById<ImageView>(R.id.ivPuerta).setOnClickListener {
            changeDigitalSignalsDoor(
                "puerta",
                "$identificadorEntradaDoor",
                "$estadoEntradaDoor"
            )
        }

        // changeDigitalCold checks the minutes field before anything is sent.
        containerView.findViewById<Button>(R.id.button4).setOnClickListener {
            changeDigitalCold()
        }

        containerView.findViewById<Button>(R.id.btnUpdateMatricula).setOnClickListener {
            // isNotEmpty counts spaces, so a field holding only spaces is sent as typed.
            if (containerView.findViewById<EditText>(R.id.etMatricula).text.isNotEmpty()) {
                viewModel.changeMatricula(containerView.findViewById<EditText>(R.id.etMatricula).text.toString())
            } else {
                Toast.makeText(context, "El campo no puede estar vacio", Toast.LENGTH_SHORT).show()
            }
        }
        containerView.findViewById<Button>(R.id.btnUpdateBajoConsumo).setOnClickListener {
            viewModel.sendCommandLowEnergy("300")
        }

        // Only true is acted on. False never turns the switch off, so a switch stays on until the
        // user changes it.
        viewModel.checkEquipoDeFrio.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    containerView.findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked = true
                }
            }
        )
        viewModel.checkTpmsEbs.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    containerView.findViewById<SwitchCompat>(R.id.switchTpmsEbs).isChecked =
                        true
                }
            }
        )
        viewModel.checkTermografoFrio.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    containerView.findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked = true
                }
            }
        )

        viewModel.satelites.observe(
            viewLifecycleOwner,
            Observer {
                requireView().findViewById<TextView>(R.id.tvNumSatelites).text = it
            }
        )
        // A null value counts as false and opens the rejection dialog in validateData.
        viewModel.confirmData.observe(
            viewLifecycleOwner,
            Observer {
                validateData(it == true)
            }
        )
        // -1 is shown as the no-coverage text, any other number as it is, and null as the text
        // null.
        viewModel.cobertura.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    if (it == -1)
                        requireView().findViewById<TextView>(R.id.tvSignalLevel).text =
                            "Sin cobertura"
                    else
                        requireView().findViewById<TextView>(R.id.tvSignalLevel).text = "$it"
                } else
                    requireView().findViewById<TextView>(R.id.tvSignalLevel).text = "$it"
            }
        )



        viewModel.bitPerSeg.observe(viewLifecycleOwner, Observer {
        })
        viewModel.dataBitsRs232.observe(viewLifecycleOwner, Observer {
        })
        viewModel.paridadRS232.observe(viewLifecycleOwner, Observer {
            getParidad(it)

        })
        viewModel.bitStopRS232.observe(viewLifecycleOwner, Observer {
            getBitStop(it)
        })
        // The port 1 protocol code decides which panel is turned on: reader, cold or ICold.
        // Protocol.MDT3, Protocol.Unknown and codes not listed change nothing. The Ion observer
        // below maps the same codes for port 2.
        viewModel.protocoloRS232.observe(viewLifecycleOwner, Observer {
            when (it) {
                Protocol.MDT3.code -> {
                }
                Protocol.uReader.code -> {
                    setDataUreader(it, 1, containerView)
                }
                Protocol.iBox.code -> {
                    setDataCold(it, 1, containerView)
                }
                Protocol.Carrier.code -> {
                    setDataICold(it, 1, containerView)
                }
                Protocol.CarrierGateway.code -> {
                    setDataCold(it, 1, containerView)
                }
                Protocol.TKDL.code -> {
                    setDataICold(it, 1, containerView)
                }
                Protocol.EuroScan.code -> {
                    setDataICold(it, 1, containerView)
                }
                Protocol.TouchPrint.code -> {
                    setDataICold(it, 1, containerView)
                }
                Protocol.CarrierDatatrak.code -> {
                    setDataCold(it, 1, containerView)
                }
                Protocol.Hwasung.code -> {
                    setDataCold(it, 1, containerView)
                }
                Protocol.Unknown.code -> {
                }
            }
        })

        viewModel.protocoloRS232Ion.observe(viewLifecycleOwner, Observer {
            when (it) {
                Protocol.MDT3.code -> {
                }
                Protocol.uReader.code -> {
                    setDataUreader(it, 2, containerView)
                }
                Protocol.iBox.code -> {
                    setDataCold(it, 2, containerView)
                }
                Protocol.Carrier.code -> {
                    setDataICold(it, 2, containerView)
                }
                Protocol.CarrierGateway.code -> {
                    setDataCold(it, 2, containerView)
                }
                Protocol.TKDL.code -> {
                    setDataICold(it, 2, containerView)
                }
                Protocol.EuroScan.code -> {
                    setDataICold(it, 2, containerView)
                }
                Protocol.TouchPrint.code -> {
                    setDataICold(it, 2, containerView)
                }
                Protocol.CarrierDatatrak.code -> {
                    setDataCold(it, 2, containerView)
                }
                Protocol.Hwasung.code -> {
                    setDataCold(it, 2, containerView)
                }
                Protocol.Unknown.code -> {
                }
            }

        })

        viewModel.conectionOK.observe(
            viewLifecycleOwner,
            Observer {
                if (it == false) {
                }
            }
        )

        // Calls the one-argument members getTypeState and getLevel of this class. These four
        // observers are the only writers of the contact and cold input fields.
        viewModel.idEntradaUtilizar.observe(viewLifecycleOwner, Observer {
            entradaContact = "$it"
            requireView().findViewById<TextView>(R.id.tvEntradaSC).text = getTypeState(it)
        })

        viewModel.estadoEntradaUsar.observe(viewLifecycleOwner, Observer {
            levelContact = "$it"
            requireView().findViewById<TextView>(R.id.tvLevelSC).text = getLevel(it)
        })

        viewModel.identificadorEntradaCold.observe(viewLifecycleOwner, Observer {
            entradaCold = "$it"
            requireView().findViewById<TextView>(R.id.tvEntradaCold).text = getTypeState(it)
        })

        viewModel.estadoEntradaCold.observe(viewLifecycleOwner, Observer {
            levelCold = "$it"
            requireView().findViewById<TextView>(R.id.tvLevelCold).text = getLevel(it)
        })

        viewModel.matricula.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<EditText>(R.id.etMatricula).setText(it)
        })

        // Also receives the speeds posted by changeDataIon, so a protocol choice shows in
        // tvBitxSegIon once the posted value is delivered.
        viewModel.bitsPerSegRS232Ion.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvBitxSegIon).text = it
        })
        // Filling etDataBitsIon is what enables the spinnerProtocoloIon listener, which ignores
        // selections while that field is empty.
        viewModel.dataBitsRS232Ion.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.etDataBitsIon).text = "$it"
        })

        viewModel.paridadRS232Ion.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvParidadIon).text = getParidad(it)
        })
        viewModel.bitStopRS223Ion.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvBitStopIon).text = getBitStop(it)
        })

        // The shown minutes and coldTime both follow the unit's value until the user applies a new
        // one.
        viewModel.timeCold.observe(viewLifecycleOwner, Observer {
            containerView.findViewById<EditText>(R.id.etMinutos).setText("$it")
            coldTime = it
        })

        // Any nonzero type sets the CAN port label and turns the TPMS/EBS switch on; 0 only
        // selects the first text. Example: 2, or any value above 1, selects can_bus_type_tpms_2.
        viewModel.canTipoTPMSIon.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Spinner>(R.id.tipeSpinnerTPMS).setSpinnerValue(
                getTypeTpmsION(it)
            )
            if (it != 0) {
                containerView.findViewById<TextView>(R.id.textView153).text =
                    "Configurado en el puerto canbus"
                containerView.findViewById<SwitchCompat>(R.id.switchTpmsEbs).isChecked = true
            }
        })
        viewModel.mascaraEnvioTPMSIon.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Spinner>(R.id.spinnerMascaraTPMS).setSpinnerValue(
                getTypeMascaraEnvioTPMSIon(it)
            )
        })
        viewModel.canTipoEBSIon.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Spinner>(R.id.tvTipeEBS).setSpinnerValue(getTypeEBSIon(it))
            if (it != 0) {
                containerView.findViewById<TextView>(R.id.textView153).text =
                    "Configurado en el puerto canbus"
                containerView.findViewById<SwitchCompat>(R.id.switchTpmsEbs).isChecked = true
            }
        })


        // The delayed reset command runs on Dispatchers.IO in GlobalScope. It is tied to no
        // lifecycle and keeps running if this view is destroyed.
        viewModel.resetNecesary.observe(viewLifecycleOwner, Observer {
            // Only true starts the delayed reset; false and null do nothing.
            if (it == true) {
                GlobalScope.launch(Dispatchers.IO) {
                    ResetCommandDelay(this@BasesDataSupportFragment).execute()
                }
            }
        })
        // One progress dialog per view, reused for every reconnect signal; the isShowing check
        // keeps a second true from showing it again.
        val pDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE)
        reconnectingDialog = pDialog
        viewModel.showWindowsReconnecting.observe(viewLifecycleOwner, Observer {
            if (it) {
                if (!pDialog.isShowing) {
                    pDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
                    pDialog.setTitleText("Re-Conectando ...")
                    pDialog.show()
                }
            } else {
                // False also calls resetValueDialog, even when the dialog was never shown.
                pDialog.dismiss()
                viewModel.resetValueDialog()
            }
        })
        // This is the end of the save chain: confirmData true makes validateData set OK here,
        // which sends the new configuration. ERROR shows a long toast, and PENDING or any other
        // value does nothing.
        viewModel.commandConfigurationInicial.observe(viewLifecycleOwner, Observer {
            when (it) {
                StatusValidation.OK -> {
                    viewModel.sendNewConfiguration()
                }
                StatusValidation.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        "Se ha producido un error guardando la configuración en el servidor de Norvant, por favor, vuelva a intentarlo",
                        Toast.LENGTH_LONG
                    ).show()
                }
                StatusValidation.PENDING -> {
                }
                else -> {}
            }
        })

        viewModel.sucessfull.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("¡Datos actualizados!")
                        .setContentText("Los datos han sido actualizados correctamente")
                        .setConfirmClickListener {
                            viewModel.updateData()
                            it.dismissWithAnimation()
                        }
                        .show()
                    // Both flags are reset after showing, because LiveData hands its latest value
                    // to any new observer, and a kept true would show the dialog again when the
                    // view is rebuilt.
                    viewModel.sucessfull.value = false
                    viewModel.error.value = false
                }
            }
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Ha ocurrido un error")
                        .setContentText("Los no han sido actualizados")
                        .show()
                    // Same reset as in the success observer, for the same reason.
                    viewModel.sucessfull.value = false
                    viewModel.error.value = false
                }
            }
        )
        viewModel.tryconnected.observe(
            viewLifecycleOwner,
            Observer {
            }
        )

        // A Spinner reports its first selection when it is laid out, so this listener also runs
        // once with the first item without any user input.
        containerView.findViewById<Spinner>(R.id.spinnerProtocolo).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The template turns a null value into the text null, so this check fails only
                    // when the value renders as an empty string.
                    if ("${viewModel.dataBitsRs232.value}".isNotEmpty()) {
                        state = "${parent?.getItemAtPosition(position)}"
                        // Only the Protocol.MDT3 item posts a speed here; the others only mark
                        // their panel as changed while its switch is on, and unlisted items change
                        // nothing.
                        if (state == Protocol.MDT3.deviceName)
                            changeData(state, Protocol.MDT3.velocityPort)
                        else if (state == Protocol.uReader.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.switch8).isChecked)
                                ureaderChange = true
                        } else if (state == Protocol.iBox.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (state == Protocol.CarrierGateway.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (state == Protocol.TKDL.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (state == Protocol.EuroScan.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (state == Protocol.TouchPrint.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (state == Protocol.Carrier.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (state == Protocol.CarrierDatatrak.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (state == Protocol.Hwasung.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (state == Protocol.ThermoKingAdvancer.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        // Most items post 9600 through changeDataIon, two post 115200 and one posts 38400. The
        // last branch posts no speed and only marks cold as changed.
        containerView.findViewById<Spinner>(R.id.spinnerProtocoloIon).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // A selection made before the dataBitsRS232Ion observer has filled this field
                    // changes nothing.
                    if (requireView().findViewById<TextView>(R.id.etDataBitsIon).text.toString().isNotEmpty()) {
                        stateIon = "${parent?.getItemAtPosition(position)}"
                        if (stateIon == ProtocolICold.IColdDatacold.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (stateIon == ProtocolICold.IColdEuroScan.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (stateIon == ProtocolICold.IColdTouchPrint.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (stateIon == ProtocolICold.IColdTranScan.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked)
                                termografoTicketChange = true
                        } else if (stateIon == Protocol.MDT3.deviceName) {
                            changeDataIon(stateIon, 115200)
                        } else if (stateIon == Protocol.uReader.deviceName) {
                            changeDataIon(stateIon, 115200)
                            if (requireView().findViewById<SwitchCompat>(R.id.switch8).isChecked)
                                ureaderChange = true
                        } else if (stateIon == Protocol.iBox.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (stateIon == Protocol.Carrier.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (stateIon == Protocol.CarrierGateway.deviceName) {
                            changeDataIon(stateIon, 38400)
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (stateIon == Protocol.CarrierDatatrak.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (stateIon == Protocol.Hwasung.deviceName) {
                            changeDataIon(stateIon, 9600)
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        } else if (stateIon == Protocol.ThermoKingAdvancer.deviceName) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked)
                                coldChange = true
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // The mask sets tpmsEbsChange only when it differs from the unit's value, so the selections
        // fired on first layout and by setSpinnerValue leave it unset.
        containerView.findViewById<Spinner>(R.id.spinnerMascaraTPMS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val statePosition = "${parent?.getItemAtPosition(position)}"
                    // Example: the unit's value 1 maps to mask_envio_not_tpms_1. Picking that item
                    // leaves tpmsEbsChange alone and sets mascTypeTPM to 02, while picking the
                    // first item sets the flag and 01. A null mask compares as 0.
                    if (statePosition != getTypeMascaraEnvioTPMSIon(viewModel.mascaraEnvioTPMSIon.value ?: 0))
                        tpmsEbsChange = true
                    if (statePosition == resources.getString(R.string.mask_envio_not_tpms_0))
                        mascTypeTPM = "01"
                    else if (statePosition == resources.getString(R.string.mask_envio_not_tpms_1))
                        mascTypeTPM = "02"
                    else if (statePosition == resources.getString(R.string.mask_envio_not_tpms_3))
                        mascTypeTPM = "03"
                    else if (statePosition == resources.getString(R.string.mask_envio_not_tpms_others))
                        mascTypeTPM = "04"
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        containerView.findViewById<Spinner>(R.id.tipeSpinnerTPMS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The unit's value never selects an item here, so the screen only ever selects
                    // the first item; any other selection is the user's and marks TPMS/EBS as changed.
                    if (position != 0)
                        tpmsEbsChange = true
                    // The three known texts map to 00, 01 and 02 in that order; an item matching
                    // none leaves ionTypeTPMS as it was.
                    val statePosition = "${parent?.getItemAtPosition(position)}"
                    if (statePosition == resources.getString(R.string.can_bus_type_tpms_0))
                        ionTypeTPMS = "00"
                    else if (statePosition == resources.getString(R.string.can_bus_type_tpms_1))
                        ionTypeTPMS = "01"
                    else if (statePosition == resources.getString(R.string.can_bus_type_tpms_2))
                        ionTypeTPMS = "02"
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        containerView.findViewById<Spinner>(R.id.tvTipeEBS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The unit's value never selects an item here, so the screen only ever selects
                    // the first item; any other selection is the user's and marks TPMS/EBS as changed.
                    if (position != 0)
                        tpmsEbsChange = true
                    // The two known texts map to 00 and 01; any other item leaves ionTypeEBS as it
                    // was.
                    val statePosition = "${parent?.getItemAtPosition(position)}"
                    if (statePosition == resources.getString(R.string.can_bus_type_ebs_0))
                        ionTypeEBS = "00"
                    else if (statePosition == resources.getString(R.string.can_bus_type_ebs_1))
                        ionTypeEBS = "01"
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        return containerView
    }

    /**
     * Does nothing until both cold observers have delivered, then accepts 0 to 255 minutes.
     * Example: 007 passes, coldTime becomes 7 and the text 007 is sent; 300, -5, an empty field or
     * letters show the range toast.
     */
    private fun changeDigitalCold() {
        if (!::entradaCold.isInitialized || !::levelCold.isInitialized) return
        // Empty or non-numeric input counts as out of range
        if ((requireView().findViewById<EditText>(R.id.etMinutos).text.toString()
                .toIntOrNull() ?: -1) <= 255 && (requireView().findViewById<EditText>(R.id.etMinutos).text.toString()
                .toIntOrNull() ?: -1) >= 0
        ) {
            // Parsed again here; the check above has already shown that the text parses.
            coldTime =
                requireView().findViewById<EditText>(R.id.etMinutos).text.toString().toInt()
            viewModel.changeConfigurationCold(
                entradaCold,
                levelCold,
                requireView().findViewById<EditText>(R.id.etMinutos).text.toString()
            )
        } else
            Toast.makeText(requireContext(), "Introduzca un valor entre 0 a 255 minutos.", Toast.LENGTH_SHORT)
                .show()
    }

    private fun changeInputDigital() {
        viewModel.changeConfigurationContact(entradaContact, levelContact)
    }

    /**
     * Codes 0, 1 and 3 have their own text; 2 and every other value, negatives included, fall to
     * entrada_digital_4.
     */
    fun getTypeState(it: Int): String = when (it) {
        0 -> resources.getString(R.string.entrada_digital_1)
        1 -> resources.getString(R.string.entrada_digital_2)
        3 -> resources.getString(R.string.entrada_digital_3)
        else -> resources.getString(R.string.entrada_digital_4)
    }

    /**
     * 0 is low; every other value, negatives included, is high.
     */
    private fun getLevel(it: Int): String =
        if (it == 0) resources.getString(R.string.level_low) else resources.getString(R.string.level_high)

    /**
     * 0 and 1 have their own text; any other value, including negatives, gives
     * can_bus_type_tpms_2.
     */
    private fun getTypeTpmsION(it: Int): String = when (it) {
        0 -> resources.getString(R.string.can_bus_type_tpms_0)
        1 -> resources.getString(R.string.can_bus_type_tpms_1)
        else -> resources.getString(R.string.can_bus_type_tpms_2)
    }


    /**
     * Codes 0, 1 and 3 map to their own items, and 2 or any other value gives the last item. The
     * mask listener compares against this text to tell the unit's value from a user choice.
     */
    private fun getTypeMascaraEnvioTPMSIon(it: Int): String {
        return when (it) {
            0 -> resources.getString(R.string.mask_envio_not_tpms_0)
            1 -> resources.getString(R.string.mask_envio_not_tpms_1)
            3 -> resources.getString(R.string.mask_envio_not_tpms_3)
            else -> resources.getString(R.string.mask_envio_not_tpms_others)
        }
    }

    /**
     * 0 gives the first EBS text; any other value gives the second.
     */
    private fun getTypeEBSIon(it: Int): String {
        return if (it == 0) {
            resources.getString(R.string.can_bus_type_ebs_0)
        } else {
            resources.getString(R.string.can_bus_type_ebs_1)
        }
    }

    /**
     * Stores the protocol text and speed and posts the speed to bitPerSeg. postValue hands the
     * value to observers later on the main thread, so a read of bitPerSeg right after this may
     * still see the old value.
     */
    private fun changeData(state: String, bitsxSeg: Int) {
        this.state = state
        viewModel.bitPerSeg.postValue("$bitsxSeg")
        this.bitsxSeg = bitsxSeg
    }

    /**
     * Same pattern for the Ion port: the posted speed reaches the bitsPerSegRS232Ion observer,
     * which writes it into tvBitxSegIon.
     */
    private fun changeDataIon(state: String, bitsxSeg: Int) {
        stateIon = state
        viewModel.bitsPerSegRS232Ion.postValue("$bitsxSeg")
        bitsxSegIon = bitsxSeg
    }

    /**
     * Every extra is a String; the Int fields are turned into text, and spinner carries the
     * caller's label.
     */
    private fun changeDigitalSignalsDoor(identificador: String, entrada: String, nivel: String) {
        val intent = Intent(requireContext(), DigitalEntries::class.java)
        intent.putExtra("spinner", identificador)
        intent.putExtra("alarmState", "$alarmState")
        intent.putExtra("entrada", entrada)
        intent.putExtra("nivel", nivel)
        intent.putExtra("retardoEntrada", "$retardoEntrada")
        intent.putExtra("tiempoActiva", "$tiempoActiva")
        intent.putExtra("tiempoInactiva", "$tiempoInactiva")
        startActivity(intent)
    }

    /**
     * Sends only input, level and label; this path passes none of the alarm extras that the door
     * path adds.
     */
    private fun changeDigitalSignals(identificador: String, entrada: String, nivel: String) {
        val intent = Intent(requireContext(), DigitalEntries::class.java)
        intent.putExtra("entrada", entrada)
        intent.putExtra("nivel", nivel)
        intent.putExtra("spinner", identificador)
        startActivity(intent)
    }

    private fun changeDataTipe() {
    }

    /**
     * If the switch was off, turning it on runs its listener, which sets termografoTicketStatus
     * and, when that was already non-null, termografoTicketChange. The label names port 1 or 2.
     */
    private fun setDataICold(valorProtocolo: Byte, puerto: Int, root: View) {
        root.findViewById<TextView>(R.id.textView152).text =
            "Puerto donde está configurado: $puerto"
        root.findViewById<SwitchCompat>(R.id.switchiColdTicket).isChecked = true
        root.findViewById<Spinner>(R.id.spinnerProtocoloIon)
            .setSpinnerValue(getProtocolDevice(valorProtocolo))
    }

    /**
     * Same steps for the reader panel; the protocol text chosen must be one of the two items set
     * up in createSpinner for it to match.
     */
    private fun setDataUreader(valorProtocolo: Byte, puerto: Int, root: View) {
        root.findViewById<SwitchCompat>(R.id.switch8).isChecked = true
        root.findViewById<TextView>(R.id.textView151).text =
            "Puerto donde está configurado: $puerto"
        root.findViewById<Spinner>(R.id.spinnerUreader)
            .setSpinnerValue(getProtocolDevice(valorProtocolo))
    }

    /**
     * Same steps for the cold panel; if the switch was off, its listener sets coldStatus, and
     * coldChange when the status was already set.
     */
    private fun setDataCold(valorProtocolo: Byte, puerto: Int, root: View) {
        root.findViewById<SwitchCompat>(R.id.swchEquipoFrio).isChecked = true
        root.findViewById<TextView>(R.id.textView149).text =
            "Puerto donde está configurado: $puerto"
        root.findViewById<Spinner>(R.id.spinnerProtocolo)
            .setSpinnerValue(getProtocolDevice(valorProtocolo))
    }

    private fun changeDataTipeIon() {
        val velocityPort = decimalAHexadecimalPad(bitsxSegIon, 6)
        val dataPort =
            decimalAHexadecimalPad(
                requireView().findViewById<TextView>(R.id.etDataBitsIon).text.toString(),
                2
            )
        val parityPort =
            decimalAHexadecimalPad(
                getParidadName(
                    requireView().findViewById<TextView>(R.id.tvParidadIon).text.toString()
                ),
                2
            )
        val bitStop = decimalAHexadecimalPad(0, 2)
        val protocol =
            decimalAHexadecimalPad(
                getProtocoloDec(stateIon),
                2
            )
        viewModel.changeConfigurationRS232ION(
            velocityPort,
            dataPort,
            parityPort,
            bitStop,
            protocol
        )
    }

    private fun invalidClock() {
        requireView().findViewById<Button>(R.id.btnUpdateTime).visibility = View.VISIBLE
    }

    private fun advertisingChange(changeTitle: String, data: ByteArray) {
        val advertising = SweetAlertDialog(this.activity, SweetAlertDialog.WARNING_TYPE)
        advertising.setTitleText("Atención")
        advertising.setContentText(
            "¿Estás seguro que quieres cambiar la configuración de $changeTitle?"
        )
        advertising.setConfirmText("Modificar")
        advertising.setConfirmButtonBackgroundColor(
            resources.getColor(R.color.colorAccent, null)
        )
        advertising.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        advertising.setConfirmClickListener {
            advertising.dismiss()
            if (changeTitle == resources.getString(R.string.cicle_contact)) {
                viewModel.sendConfigModen(
                    ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoContact.code,
                    data
                )
            } else if (changeTitle == resources.getString(R.string.cicle_not_contact)) {
                viewModel.sendConfigModen(
                    ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoSinContactoD.code,
                    data
                )
            }
        }
        advertising.setCancelButton(getString(R.string.cancel)) {
            advertising.dismissWithAnimation()
        }
        advertising.show()
    }

    /**
     * Six spinners get adapters. The mask items are listed in the order getTypeMascaraEnvioTPMSIon
     * produces them, and the reader list starts with "-", the choice the save listener skips.
     */
    private fun createSpinner(root: View) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocolsCold
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.spinnerProtocolo).adapter = adapter

        val adapterProtocolo = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocolsICold
        )
        adapterProtocolo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.spinnerProtocoloIon).adapter = adapterProtocolo

        val adpaterMascaraEnvioTPMS = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayOf(
                resources.getString(R.string.mask_envio_not_tpms_0),
                resources.getString(R.string.mask_envio_not_tpms_1),
                resources.getString(R.string.mask_envio_not_tpms_3),
                resources.getString(R.string.mask_envio_not_tpms_others)
            )
        )
        adpaterMascaraEnvioTPMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.spinnerMascaraTPMS).adapter = adpaterMascaraEnvioTPMS

        val adapterTPMS = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocolsTPMS
        )
        adapterTPMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.tipeSpinnerTPMS).adapter = adapterTPMS

        val adapterEBS = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocolsEBS
        )
        adapterEBS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.tvTipeEBS).adapter = adapterEBS

        val adapterUreader = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayOf("-", "uReader")
        )
        adapterUreader.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        root.findViewById<Spinner>(R.id.spinnerUreader).adapter = adapterUreader
    }

    /**
     * True moves commandConfigurationInicial to OK, and its observer then sends the new
     * configuration. False shows a dialog that back and outside taps cannot close; only its button
     * does.
     */
    private fun validateData(it: Boolean) {
        if (it) {
            viewModel.commandConfigurationInicial.value =
                StatusValidation.OK
        } else {
            SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE).apply {
                setTitleText("Configuración incorrecta. ")
                setContentText("La configuración fijada no está aceptada por el dispositivo. Comprueba los parámetros")
                setConfirmText("Entendido")
                setConfirmButtonBackgroundColor(
                    resources.getColor(
                        R.color.colorAccent,
                        null
                    )
                )
                setCancelable(false)
                setConfirmClickListener {
                    dismissWithAnimation()
                }
                show()
            }
        }
    }
}
