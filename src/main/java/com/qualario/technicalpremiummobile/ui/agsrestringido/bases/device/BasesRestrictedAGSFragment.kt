/*
 * Shows and edits the configuration of a connected device through BasesRestrictedViewModel, using
 * one of two device types chosen by LocalPreferences.MTI_CONNECTED. LiveData observers fill the
 * views and copy some values into fields: the contact, cold and door inputs, and the chosen
 * protocol and speed. Click handlers and spinner listeners then read those fields and the view
 * text to call the ViewModel's write methods. They can also open the DigitalEntries screen, whose
 * result is read back in onResume through LocalPreferences.UPDATE_DATA and DigitalInputs. The
 * sucessfull and error observers show a dialog and reset both flags, and a success also reloads
 * all data.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentBaseAgsDeviceBinding
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.model.DigitalEntries
import com.qualario.technicalpremiummobile.model.mtis.DigitalInputs
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.extension.toSeconds2k2
import com.qualario.technicalpremiummobile.utils.getBitStop
import com.qualario.technicalpremiummobile.utils.getParidad
import com.qualario.technicalpremiummobile.utils.getParidadName
import com.qualario.technicalpremiummobile.utils.getProtocolDevice
import com.qualario.technicalpremiummobile.utils.getProtocoloDec
import com.qualario.technicalpremiummobile.utils.protocols

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps a small cache of device values between observers and handlers. Observers and spinner
 * listeners write the fields, and buttons and image taps read them. The lateinit String fields
 * have no value until their own observer or listener has run.
 */
class BasesRestrictedAGSFragment : Fragment() {
    /**
     * Recibe la información de cual es el tipo de dispositivo con el que se va a conectar
     */
    private lateinit var viewModel: BasesRestrictedViewModel
    /**
     * Inflated with DataBindingUtil, but views are looked up by id on the root rather than through
     * generated binding fields.
     */
    private lateinit var binding: FragmentBaseAgsDeviceBinding
    /**
     * A changeData call overwrites this starting 8 with a line speed. A send through
     * changeDataTipe before any changeData call takes the shown speed instead.
     */
    private var bitsxSeg = 8
    /**
     * Works like bitsxSeg for the ION panel: changeDataIon overwrites it, and changeDataTipeIon
     * keeps 8 only when tvBitxSegIon does not parse as an integer.
     */
    private var bitsxSegIon = 8
    /**
     * Two-digit code, "00" to "02", written only by the tipeSpinnerTPMS listener and read by the
     * btnUpdateETIon click.
     */
    private lateinit var ionTypeTPMS: String
    /**
     * Two-digit code, "01" to "04", written only by the spinnerMascaraTPMS listener and sent with
     * the ION TPMS and EBS update.
     */
    private lateinit var mascTypeTPM: String
    /**
     * Two-digit code, "00" or "01", written only by the tvTipeEBS listener.
     */
    private lateinit var ionTypeEBS:String
    /**
     * The door input, its state and the alarm state stay 0 until configAlarmas emits. They are
     * then passed as strings to the DigitalEntries door screen.
     */
    private var identificadorEntradaDoor = 0
    private var estadoEntradaDoor = 0
    private var alarmState = 0
    /**
     * Protocol display name for the main panel, set by changeData or by the fallback in
     * changeDataTipe, and turned into a numeric code before sending.
     */
    private lateinit var state: String
    /**
     * Same role as state for the ION panel, set by changeDataIon or the fallback in
     * changeDataTipeIon.
     */
    private lateinit var stateIon: String
    /**
     * Decimal text of the observed integer, so an input id of 2 is stored as "2"; the same holds
     * for the three fields below.
     */
    private lateinit var entradaContact:String
    private lateinit var levelContact:String
    private lateinit var entradaCold:String
    private lateinit var levelCold:String
    /**
     * Copied from configAlarmas and forwarded only as string extras to the door screen.
     */
    private var retardoEntrada:Int = 0
    private var tiempoActiva:Int = 0
    private var tiempoInactiva:Int = 0
    /**
     * Last cold time in minutes, taken from timeCold or from a value accepted by
     * changeDigitalCold.
     */
    private var coldTime:Int = 0

    /**
     * Builds the view, picks the ViewModel, registers every observer against viewLifecycleOwner so
     * they are removed with the view, wires the buttons and spinners, and returns the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With the flag true the factory gets TYPE_MTIS, otherwise TYPE_ION. The same flag later
        // chooses which panels visibilyElements shows.
        viewModel =  when (LocalPreferences.MTI_CONNECTED) {
            true ->   ViewModelProvider(this, BaseDevicesViewModelFactory(DevicesTypeHex.TYPE_MTIS)).get(BasesRestrictedViewModel::class.java)
            false ->  ViewModelProvider(this, BaseDevicesViewModelFactory(DevicesTypeHex.TYPE_ION)).get(BasesRestrictedViewModel::class.java)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_ags_device,
            container,
            false
        )

        val root = binding.root

        // The adapters are set here, before any observer below can call setSpinnerValue, which
        // reads spinner.adapter.count.
        createSpinner(root)

        visibilyElements(LocalPreferences.MTI_CONNECTED, root)

        // Looked up in the host activity; if it is absent, the safe call below leaves the refresh
        // action unwired.
        val navBar = activity?.findViewById<ImageView>(R.id.ivHeader)
        val format = SimpleDateFormat("dd/MM/yyyy")
        val format2 = SimpleDateFormat("HH:mm:ss")

        // Show the clock date, or mark it as invalid
        viewModel.clock.observe(
            viewLifecycleOwner, Observer {
                if (it !=null) {
                    root.findViewById<Button>(R.id.btnUpdateTime).visibility = View.VISIBLE
                    // The value is formatted and reparsed to drop anything finer than seconds,
                    // then compared with the phone's current time. A clock later than now shows
                    // the invalid text in place of the date.
                    val clockDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(format.format(it)+" "+format2.format(it))
                    if (clockDate?.before(Date()) == true) root.findViewById<TextView>(R.id.etDate).text = format.format(it).toString()+" "+ format2.format(it).toString() else root.findViewById<TextView>(R.id.etDate).text = "Fecha no valida"
                } else {
                    // A null clock shows the invalid text in red, and invalidClock reveals the
                    // update button, as the non-null branch also does.
                    root.findViewById<TextView>(R.id.etDate).text = "Fecha no valida"
                    root.findViewById<TextView>(R.id.etDate).setTextColor(Color.RED)
                    invalidClock()
                }
            })

        // Update clock button
        root.findViewById<Button>(R.id.btnUpdateTime).setOnClickListener{
            viewModel.configureClock()
        }


        // Refresh button
        navBar?.setOnClickListener {
                // Reloads all values through the ViewModel, and the observers below then refresh
                // every view.
                viewModel.updateData()
        }


        // Form change button serial configuration
        root.findViewById<Button>(R.id.btnUpdateConfSerie).setOnClickListener {
            // Each panel has its own send button: the first sends the main serial settings and the
            // second sends the ION ones.
            changeDataTipe()
        }
        root.findViewById<Button>(R.id.btnUpdateConfIon).setOnClickListener {
            changeDataTipeIon()
        }

        // Form change button of the cold entry configuration
        root.findViewById<Button>(R.id.button4).setOnClickListener {
            // Validates the minutes field before sending the cold input together with its level.
            changeDigitalCold()
        }
        // Change onClick entrada de contacto
        root.findViewById<ImageView>(R.id.imageView3).setOnClickListener{
            // entradaContact and levelContact are lateinit and set only by the observers below. A
            // tap before both have emitted does nothing.
            if (this::entradaContact.isInitialized && this::levelContact.isInitialized)
                changeDigitalSignals("contact", entradaContact, levelContact )
        }
        // Change onClick entrada de frío
        root.findViewById<ImageView>(R.id.imageView4).setOnClickListener{
            // entradaCold and levelCold are set only by the cold observers. A tap before they emit
            // does nothing.
            if (this::entradaCold.isInitialized && this::levelCold.isInitialized)
                changeDigitalSignals("cold", entradaCold, levelCold)
        }
        // Change onClick entrada de puerta
        root.findViewById<ImageView>(R.id.ivPuerta).setOnClickListener{
            // The door values are 0 until configAlarmas emits, so a tap before then opens the
            // screen with "0" for both.
            changeDigitalSignalsDoor("puerta", identificadorEntradaDoor.toString(), estadoEntradaDoor.toString())
        }

        root.findViewById<Button>(R.id.btnUpdateETIon).setOnClickListener{
            // Sends the three codes last chosen in the TPMS type, mask and EBS spinners.
            viewModel.updateTpmsEbs(ionTypeTPMS, mascTypeTPM, ionTypeEBS)
        }

        root.findViewById<Button>(R.id.btnUpdateMatricula).setOnClickListener {
            // Only emptiness is checked before the typed text goes to the ViewModel.
            if (root.findViewById<EditText>(R.id.etMatricula).text.isNotEmpty()) viewModel.changeMatricula(root.findViewById<EditText>(R.id.etMatricula).text.toString())
            else Toast.makeText(context, "El campo no puede estar vacio", Toast.LENGTH_SHORT).show()
        }

        viewModel.cicloSeguimientoContacto.observe(viewLifecycleOwner, Observer {
            root.findViewById<EditText>(R.id.etCicleContact).setText(it.toString())
        })
        viewModel.cicloSeguimientoNotContacto.observe(viewLifecycleOwner, Observer {
            root.findViewById<EditText>(R.id.etCicleNotContact).setText(it.toString())
        })

        viewModel.conectionOK.observe(viewLifecycleOwner, Observer {
            if (it == false) {
            }
        })

        // A flag of 0 dims an icon to 0.2 alpha and 1 shows it fully. The cold icon is inverted:
        // estadoBluetooth 1 dims it, and any other value shows it fully.
        viewModel.stateDevicesConnected.observe(viewLifecycleOwner, Observer { stateDevicesConnected->
            setTransparecency(stateDevicesConnected.thermConnected,requireView().findViewById(R.id.ivTemografo))
            setTransparecency(stateDevicesConnected.modemConnected,requireView().findViewById(R.id.ivModen))
            setTransparecency(stateDevicesConnected.gpsConnected,requireView().findViewById(R.id.ivGPS))
            setTransparecency(stateDevicesConnected.mcr01Connected,requireView().findViewById(R.id.ivMCR))
            setTransparecency(stateDevicesConnected.expansorConnected,requireView().findViewById(R.id.ivExpansor))
            setTransparecency(if (stateDevicesConnected.estadoBluetooth == 1) 0 else 1,requireView().findViewById(R.id.ivFrio))

            // Each status code picks an icon: 0 is a check, 1 is an error cross, 2 is a warning,
            // and any other value falls back to the check.
            setStatusImage(stateDevicesConnected.estadoThermo,requireView().findViewById(R.id.ivStatusTermografo))
            setStatusImage(stateDevicesConnected.estadoModen,requireView().findViewById(R.id.ivStatusModen))
            setStatusImage(stateDevicesConnected.estadoGPS,requireView().findViewById(R.id.ivStatusGps))
            setStatusImage(stateDevicesConnected.estadoMCR01,requireView().findViewById(R.id.ivStatusMrc))
            setStatusImage(stateDevicesConnected.estadoExpansor,requireView().findViewById(R.id.ivStatusExpansor))
            setStatusImage(stateDevicesConnected.estadoBluetooth,requireView().findViewById(R.id.ivStatusBluetooth))

        })

        // Advertising btn change cicle seguimiento
        root.findViewById<ImageButton>(R.id.ibtCiclos).setOnClickListener {
            val textToSend = resources.getString(R.string.cicle_contact)
            // The typed value is divided by ten, truncating, and padded to four hex digits before
            // conversion to bytes. "305" gives 30 and then "001E". Empty or non-numeric text sends
            // nothing.
            val ciclo = root.findViewById<EditText>(R.id.etCicleContact).text.toString().toIntOrNull() ?: return@setOnClickListener
            advertisingChange(textToSend, hexToByteArray(decimalAHexadecimalPad(ciclo/10, 4)))
        }
        // Uses the same divide-by-ten and four-digit conversion as the contact cycle, sent under
        // the not-contact title.
        root.findViewById<ImageButton>(R.id.ibtnCiclosContact).setOnClickListener {
            val textToSend = resources.getString(R.string.cicle_not_contact)
            val ciclo = root.findViewById<EditText>(R.id.etCicleNotContact).text.toString().toIntOrNull() ?: return@setOnClickListener
            advertisingChange(textToSend, hexToByteArray(decimalAHexadecimalPad(ciclo/10, 4)))
        }

        viewModel.satelites.observe(viewLifecycleOwner, Observer {
            root.findViewById<TextView>(R.id.tvNumSatelites).text = it
        })

        viewModel.cobertura.observe(viewLifecycleOwner, Observer {
            // -1 marks no coverage, and any other number is shown as its text.
            if (it != null && it == -1) root.findViewById<TextView>(R.id.tvSignalLevel).text = "Sin cobertura"
            else root.findViewById<TextView>(R.id.tvSignalLevel).text = it.toString()
        })
        // Also receives the speeds that changeData posts, so picking a protocol updates tvBitXSeg.
        viewModel.bitPerSeg.observe(viewLifecycleOwner, Observer {
            root.findViewById<TextView>(R.id.tvBitXSeg).text = it
        })
        // "-1" marks a missing value, and the view keeps its previous text; the parity and
        // stop-bit observers treat byte -1 the same way.
        viewModel.dataBitsRs232.observe(viewLifecycleOwner, Observer {
            if (it!="-1") root.findViewById<TextView>(R.id.etDataBits).text = it
        })
        viewModel.paridadRS232.observe(viewLifecycleOwner, Observer {
            if (it!=(-1).toByte()) root.findViewById<TextView>(R.id.tvParidad).text = getParidad(it)
        })
        viewModel.bitStopRS232.observe(viewLifecycleOwner, Observer {
            if (it!=(-1).toByte()) root.findViewById<TextView>(R.id.tvBitStop).text = getBitStop(it)
        })
        // The device's protocol number is turned into a name, and the spinner entry containing it
        // is selected. A selection that changes position reaches the spinner listener below, which
        // calls changeData.
        viewModel.protocoloRS232.observe(viewLifecycleOwner, Observer {
            val spinner = root.findViewById<Spinner>(R.id.spinnerProtocolo)
           setSpinnerValue(spinner, getProtocolDevice(it))
        })
        viewModel.protocoloRS232Ion.observe(viewLifecycleOwner, Observer {
            val spinner = root.findViewById<Spinner>(R.id.spinnerProtocoloIon)
            setSpinnerValue(spinner, getProtocolDevice(it))
        })

        // Caches the raw id for the contact screen and shows its label.
        viewModel.idEntradaUtilizar.observe(viewLifecycleOwner, Observer {
            entradaContact = it.toString()
            root.findViewById<TextView>(R.id.tvEntradaSC).text = getTypeState(it)
        })

        viewModel.estadoEntradaUsar.observe(viewLifecycleOwner, Observer {
            levelContact = it.toString()
            root.findViewById<TextView>(R.id.tvLevelSC).text = getLevel(it)
        })

        viewModel.identificadorEntradaCold.observe(viewLifecycleOwner, Observer {
            entradaCold = it.toString()
            // The cold id is shifted down by one before lookup, so an id of 1 shows
            // entrada_digital_1 and an id of 2 shows entrada_digital_2.
            root.findViewById<TextView>(R.id.tvEntradaCold).text = getTypeState(it - 1)
        })

        viewModel.estadoEntradaCold.observe(viewLifecycleOwner, Observer {
            levelCold = it.toString()
            root.findViewById<TextView>(R.id.tvLevelCold).text = getLevel(it)
        })


        viewModel.matricula.observe(viewLifecycleOwner, Observer {
            root.findViewById<EditText>(R.id.etMatricula).setText(it)
        })
        // "-1" means no ION speed is known, and the view is left as it was.
        viewModel.bitsPerSegRS232Ion.observe(viewLifecycleOwner, Observer {
            if (it!="-1") root.findViewById<TextView>(R.id.tvBitxSegIon).text = it
        })
        // Byte -1 means no value; otherwise the number is shown in decimal.
        viewModel.dataBitsRS232Ion.observe(viewLifecycleOwner, Observer {
            if (it!=(-1).toByte()) root.findViewById<TextView>(R.id.etDataBitsIon).text = it.toString()
        })
        viewModel.paridadRS232Ion.observe(viewLifecycleOwner, Observer {
            root.findViewById<TextView>(R.id.tvParidadIon).text = getParidad(it)
        })
        viewModel.bitStopRS223Ion.observe(viewLifecycleOwner, Observer {
            root.findViewById<TextView>(R.id.tvBitStopIon).text = getBitStop(it)
        })
        // Fills the minutes field and caches the value; changeDigitalCold later reads the field,
        // not this cache.
        viewModel.timeCold.observe(viewLifecycleOwner, Observer {
            root.findViewById<EditText>(R.id.etMinutos).setText(it.toString())
            coldTime = it
        })

        // A CAN TPMS type of 0 or 1 selects the matching entry, and any other value selects
        // can_bus_type_tpms_2.
        viewModel.canTipoTPMSIon.observe(viewLifecycleOwner, Observer {
            val spinner = root.findViewById<Spinner>(R.id.tipeSpinnerTPMS)
            setSpinnerValue(spinner, getTypeTpmsION(it))
        })

        // Copies the six alarm values to Int fields, which changeDigitalSignalsDoor forwards when
        // the door image is tapped.
        viewModel.configAlarmas.observe(viewLifecycleOwner, Observer {
            alarmState = it.estadoAlarma.toInt()
            identificadorEntradaDoor = it.entradaAsociadaAlarma.toInt()
            estadoEntradaDoor = it.estadoEntrada.toInt()
            retardoEntrada = it.tiempoRetardo.toInt()
            tiempoActiva = it.tiempoSalidaActiva.toInt()
            tiempoInactiva = it.tiempoInactiva.toInt()

            root.findViewById<TextView>(R.id.tvEntradaPuerta).text = getTypeState(it.entradaAsociadaAlarma.toInt())
            root.findViewById<TextView>(R.id.tvLevelPuerta).text = getLevel(it.estadoEntrada.toInt())
        })

        viewModel.mascaraEnvioTPMSIon.observe(viewLifecycleOwner, Observer {
            val spinner = root.findViewById<Spinner>(R.id.spinnerMascaraTPMS)
            setSpinnerValue(spinner, getTypeMascaraEnvioTPMSIon(it))
        })

        viewModel.canTipoEBSIon.observe(viewLifecycleOwner, Observer {
            val spinner = root.findViewById<Spinner>(R.id.tvTipeEBS)
            setSpinnerValue(spinner, getTypeEBSIon(it))
        })

        // Reloads the data, shows the success dialog, then resets both flags. The reset stops a
        // recreated view from showing the dialog again when LiveData redelivers the last value,
        // and the true check stops the reset from looping.
        viewModel.sucessfull.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                viewModel.updateData()
                val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE)
                dialog.titleText = "¡Datos actualizados!"
                dialog.contentText = "Los datos han sido actualizados correctamente"
                dialog.show()
                viewModel.sucessfull.value = false
                viewModel.error.value = false
            }

        })
        // Shows the error dialog and resets both flags the same way, without reloading.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                dialog.titleText = "Ha ocurrido un error"
                dialog.contentText = "Los no han sido actualizados"
                dialog.show()
                viewModel.sucessfull.value = false
                viewModel.error.value = false
            }
        })

        viewModel.statusConection.observe(viewLifecycleOwner, Observer {
            when (it) {
                BLEConnectionState.Disconnect -> {
                }
                BLEConnectionState.Connecting -> {
                }
                BLEConnectionState.ConnectOk -> {
                }
                BLEConnectionState.LoginErr -> {
                }
                BLEConnectionState.ConnectErr -> {
                }
                else -> {
                }
            }
        })




        // A pick is ignored while etDataBits is empty, for example before dataBitsRs232 has filled
        // it. MDT3 and uReader use 115200, CarrierGateway uses 38400, the others listed use 9600,
        // and any unlisted name does nothing.
        root.findViewById<Spinner>(R.id.spinnerProtocolo).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    if (root.findViewById<TextView>(R.id.etDataBits).text.toString().isNotEmpty()){
                    val item = parent?.getItemAtPosition(pos).toString()

                    when(item) {
                        Protocol.MDT3.deviceName -> changeData(item, 115200)
                        Protocol.uReader.deviceName -> changeData(item, 115200)
                        Protocol.iBox.deviceName -> changeData(item, 9600)
                        Protocol.Carrier.deviceName -> changeData(item, 9600)
                        Protocol.CarrierGateway.deviceName -> changeData(item, 38400)
                        Protocol.TKDL.deviceName -> changeData(item, 9600)
                        Protocol.EuroScan.deviceName -> changeData(item, 9600)
                        Protocol.TouchPrint.deviceName -> changeData(item, 9600)
                        Protocol.CarrierDatatrak.deviceName -> changeData(item, 9600)
                        Protocol.Hwasung.deviceName -> changeData(item, 9600)
                    }
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }


        // Same mapping as the main spinner, guarded by etDataBitsIon and stored through
        // changeDataIon.
        root.findViewById<Spinner>(R.id.spinnerProtocoloIon).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    if (root.findViewById<TextView>(R.id.etDataBitsIon).text.toString().isNotEmpty()){
                        val item = parent?.getItemAtPosition(pos).toString()
                        when(item) {


                            Protocol.MDT3.deviceName -> changeDataIon(item, 115200)
                            Protocol.uReader.deviceName -> changeDataIon(item, 115200)
                            Protocol.iBox.deviceName -> changeDataIon(item, 9600)
                            Protocol.Carrier.deviceName -> changeDataIon(item, 9600)
                            Protocol.CarrierGateway.deviceName -> changeDataIon(item, 38400)
                            Protocol.TKDL.deviceName -> changeDataIon(item, 9600)
                            Protocol.EuroScan.deviceName -> changeDataIon(item, 9600)
                            Protocol.TouchPrint.deviceName -> changeDataIon(item, 9600)
                            Protocol.CarrierDatatrak.deviceName -> changeDataIon(item, 9600)
                            Protocol.Hwasung.deviceName -> changeDataIon(item, 9600)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }


            }


        // Maps the four mask entries to the codes "01" to "04" in list order.
        root.findViewById<Spinner>(R.id.spinnerMascaraTPMS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                    val item = parent?.getItemAtPosition(pos).toString()

                    when(item) {
                        resources.getString(R.string.mask_envio_not_tpms_0) -> mascTypeTPM = "01"
                        resources.getString(R.string.mask_envio_not_tpms_1) -> mascTypeTPM = "02"
                        resources.getString(R.string.mask_envio_not_tpms_3) -> mascTypeTPM = "03"
                        resources.getString(R.string.mask_envio_not_tpms_others) -> mascTypeTPM = "04"
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        // The three TPMS type entries map to "00", "01" and "02".
        root.findViewById<Spinner>(R.id.tipeSpinnerTPMS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                    val item = parent?.getItemAtPosition(pos).toString()

                    when(item) {
                        resources.getString(R.string.can_bus_type_tpms_0) -> ionTypeTPMS = "00"
                        resources.getString(R.string.can_bus_type_tpms_1) -> ionTypeTPMS = "01"
                        resources.getString(R.string.can_bus_type_tpms_2) -> ionTypeTPMS = "02"
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        // The two EBS entries map to "00" and "01".
        root.findViewById<Spinner>(R.id.tvTipeEBS).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                    val item = parent?.getItemAtPosition(pos).toString()

                    when(item) {
                        resources.getString(R.string.can_bus_type_ebs_0) -> ionTypeEBS = "00"
                        resources.getString(R.string.can_bus_type_ebs_1) -> ionTypeEBS = "01"

                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }


    return root
    }

    /**
     * True shows the connected-data and device-status panels and hides the auxiliary port and TPMS
     * panels; false does the reverse.
     */
    private fun visibilyElements(value:Boolean, root:View) {
        when(value) {
            true-> {
                root.findViewById<ConstraintLayout>(R.id.clDataConectado).visibility = View.VISIBLE
                root.findViewById<ConstraintLayout>(R.id.clDevicesConnected).visibility = View.VISIBLE

                root.findViewById<ConstraintLayout>(R.id.titlePuertoAux).visibility = View.GONE
                root.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.GONE

                root.findViewById<ConstraintLayout>(R.id.titleTPMS).visibility = View.GONE
                root.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility = View.GONE

            }
            false -> {
                root.findViewById<ConstraintLayout>(R.id.clDataConectado).visibility = View.GONE
                root.findViewById<ConstraintLayout>(R.id.clDevicesConnected).visibility = View.GONE

                root.findViewById<ConstraintLayout>(R.id.titlePuertoAux).visibility = View.VISIBLE
                root.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.VISIBLE


                root.findViewById<ConstraintLayout>(R.id.titleTPMS).visibility = View.VISIBLE
                root.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility = View.VISIBLE

            }
        }
    }

    /**
     * Change the values of the digital cold entry
     * If the cold time is between 0 and 255 minutes, send the changes else shown an error message
     */
    private fun changeDigitalCold(){
        // Both values come only from the cold observers, so nothing is sent until they have
        // emitted.
        if (!this::entradaCold.isInitialized || !this::levelCold.isInitialized) return
        // Text that does not parse as an integer shows the range message. The range 0 to 255
        // inclusive fits one byte. The ViewModel receives the text as typed, not coldTime.
        val minutos = requireView().findViewById<EditText>(R.id.etMinutos).text.toString().toIntOrNull()
        if (minutos != null && minutos <= 255 && minutos >= 0){
            coldTime = minutos
            viewModel.changeConfigurationCold(entradaCold, levelCold, requireView().findViewById<EditText>(R.id.etMinutos).text.toString())
        } else Toast.makeText(requireContext(), "Introduzca un valor entre 0 a 255 minutos.", Toast.LENGTH_SHORT).show()
    }



    /**
     * Sets the opacity of the image depending on the connection value
     */
    private fun setTransparecency(value: Int, imageView: ImageView){
        // Any value other than 0 or 1 leaves the current alpha unchanged.
        when(value){
            0 -> imageView.alpha = (0.2f)
            1 -> imageView.alpha = (1f)
        }
    }

    /**
     * Selects the status icon to show depending on the status value
     */
    private fun setStatusImage(value: Int, imageView: ImageView){
        when(value){
            0 -> imageView.setImageResource(R.drawable.check_circle_outline)
            1 -> imageView.setImageResource(R.drawable.error_center_x)
            2 -> imageView.setImageResource(R.drawable.warning_sigh)
            else -> imageView.setImageResource(R.drawable.check_circle_outline)
        }
    }

    /**
     * Passes the cached alarm values as string extras under the tag "puerta", which is one of the
     * tags checkDigitalInput switches on.
     */
    private fun changeDigitalSignalsDoor(spinner:String, entrada: String,  nivel:String){
        val ventana = Intent(requireContext(), DigitalEntries::class.java)
        ventana.putExtra("spinner", spinner)
        ventana.putExtra("alarmState", alarmState.toString())
        ventana.putExtra("entrada", entrada)
        ventana.putExtra("nivel", nivel)
        ventana.putExtra("retardoEntrada", retardoEntrada.toString())
        ventana.putExtra("tiempoActiva", tiempoActiva.toString())
        ventana.putExtra("tiempoInactiva", tiempoInactiva.toString())
        startActivity(ventana)
    }

    /**
     * Configure the contact entry to send the changes to the device
     */
    private fun changeInputDigital(){
        // Sends the cached contact input and level, both of which must already be set by their
        // observers.
        viewModel.changeConfigurationContact(entradaContact, levelContact)
    }

    /**
     * Type 0 gives can_bus_type_ebs_0, and any other value gives can_bus_type_ebs_1.
     */
    private fun getTypeEBSIon(type:Int) = if (type == 0) resources.getString(R.string.can_bus_type_ebs_0)
    else resources.getString(R.string.can_bus_type_ebs_1)

    /**
     * Contact and cold use only three extras: input, level and the tag, which is "contact" or
     * "cold".
     */
    private fun changeDigitalSignals(spinner:String, entrada: String,  nivel:String){
        val ventana = Intent(requireContext(), DigitalEntries::class.java)
        ventana.putExtra("entrada", entrada)
        ventana.putExtra("nivel", nivel)
        ventana.putExtra("spinner", spinner)
        startActivity(ventana)
    }

    /**
     * 0, 1 and 3 have their own labels, and 2 or any other value falls to
     * mask_envio_not_tpms_others.
     */
    private fun getTypeMascaraEnvioTPMSIon(type: Int) = when (type) {
        0 -> resources.getString(R.string.mask_envio_not_tpms_0)
        1 -> resources.getString(R.string.mask_envio_not_tpms_1)
        3 -> resources.getString(R.string.mask_envio_not_tpms_3)
        else -> resources.getString(R.string.mask_envio_not_tpms_others)
    }

    /**
     * 0, 1 and 3 map to entrada_digital_1 to entrada_digital_3, and every other value maps to
     * entrada_digital_4.
     */
    private fun getTypeState(type: Int) = when (type) {
        0 -> resources.getString(R.string.entrada_digital_1)
        1 -> resources.getString(R.string.entrada_digital_2)
        3 -> resources.getString(R.string.entrada_digital_3)
        else -> resources.getString(R.string.entrada_digital_4)
    }

    /**
     * Only 0 is low; any non-zero level is shown as high.
     */
    private fun getLevel(type:Int) = when (type) {
        0 -> resources.getString(R.string.level_low)
        else -> resources.getString(R.string.level_high)
    }

    /**
     * Values above 1, and negative ones, all show can_bus_type_tpms_2.
     */
    private fun getTypeTpmsION(type:Int) = when (type) {
        0 -> resources.getString(R.string.can_bus_type_tpms_0)
        1 -> resources.getString(R.string.can_bus_type_tpms_1)
        else -> resources.getString(R.string.can_bus_type_tpms_2)
    }


    /**
     * Loads the data of spinners
     */
    fun createSpinner(root: View) {
        // Both protocol spinners show the same protocols list, each through its own adapter.
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocols
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = root.findViewById<Spinner>(R.id.spinnerProtocolo)
        spinner.adapter = spinnerAdapter



        val spinnerAdapterIon = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            protocols
        )
        spinnerAdapterIon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerIon = root.findViewById<Spinner>(R.id.spinnerProtocoloIon)
        spinnerIon.adapter = spinnerAdapterIon




        // The order of these entries matches the order of the "01" to "04" codes in the mask
        // listener.
        val maskItems = arrayOf(
            resources.getString(R.string.mask_envio_not_tpms_0),
            resources.getString(R.string.mask_envio_not_tpms_1),
            resources.getString(R.string.mask_envio_not_tpms_3),
            resources.getString(R.string.mask_envio_not_tpms_others))
        val spinnerAdapterTPMS = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            maskItems)
        spinnerAdapterTPMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerTPMS = root.findViewById<Spinner>(R.id.spinnerMascaraTPMS)
        spinnerTPMS.adapter = spinnerAdapterTPMS

        val tpmsItems = arrayOf(
            resources.getString(R.string.can_bus_type_tpms_0),
            resources.getString(R.string.can_bus_type_tpms_1),
            resources.getString(R.string.can_bus_type_tpms_2))
        val spinnerAdapterMaskTPMS = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, tpmsItems)
        spinnerAdapterMaskTPMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerMaskTPMS = root.findViewById<Spinner>(R.id.tipeSpinnerTPMS)
        spinnerMaskTPMS.adapter = spinnerAdapterMaskTPMS

        val ebsItems = arrayOf( resources.getString(R.string.can_bus_type_ebs_0), resources.getString(R.string.can_bus_type_ebs_1))
        val spinnerAdapterEBS = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ebsItems)
        spinnerAdapterEBS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerEBS = root.findViewById<Spinner>(R.id.tvTipeEBS)
        spinnerEBS.adapter = spinnerAdapterEBS
    }

    /**
     * Matching is by substring, and the loop does not stop at the first hit, so the last match
     * wins. With aux "AB" and items "AB" then "ABC", "ABC" ends up selected, and an empty aux
     * selects the last item.
     */
    fun setSpinnerValue(spinner: Spinner, aux: String) {
        for (i in 0 until spinner.adapter.count) {
            if (spinner.adapter.getItem(i).toString().contains(aux)) {
                spinner.setSelection(i)
            }
        }
    }


    /**
     * Posts the speed so tvBitXSeg shows it once the main thread runs the post, and stores the
     * name and speed for changeDataTipe.
     */
    internal fun changeData(state: String, bitsxSeg: Int) {
        this.state = state
        viewModel.bitPerSeg.postValue(bitsxSeg.toString())
        this.bitsxSeg = bitsxSeg
    }

    /**
     * ION counterpart of changeData, feeding tvBitxSegIon and changeDataTipeIon.
     */
    internal fun changeDataIon(state: String, bitsxSeg: Int) {
        this.stateIon = state
        viewModel.bitsPerSegRS232Ion.postValue(bitsxSeg.toString())
        this.bitsxSegIon = bitsxSeg
    }

    /**
     * Send the values of the spinners to the device
     */
    private fun changeDataTipe() {
        // state is set only by changeData, once a protocol selection passes the data-bits guard.
        // Until then the shown protocol and speed are used.
        if (!this::state.isInitialized) {
            this.state = requireView().findViewById<Spinner>(R.id.spinnerProtocolo).selectedItem.toString()
            this.bitsxSeg = requireView().findViewById<TextView>(R.id.tvBitXSeg).text.toString().toIntOrNull() ?: bitsxSeg
        }
        // The stored protocol name is converted to its numeric code by getProtocoloDec.
        val typeProtocol = getProtocoloDec(this.state)

        // Sends five hex fields: speed in six digits, then data bits, parity, a fixed 0 and the
        // protocol, each in two. For example, 115200 becomes "01C200" and 9600 becomes "002580".
        // The parity is read back from its shown name through getParidadName.
        viewModel.changeConfigurationRS232(
            decimalAHexadecimalPad(bitsxSeg, 6),
            decimalAHexadecimalPad(requireView().findViewById<TextView>(R.id.etDataBits).text.toString(), 2),
            decimalAHexadecimalPad(getParidadName(requireView().findViewById<TextView>(R.id.tvParidad).text.toString()), 2),
            decimalAHexadecimalPad(0, 2),
            decimalAHexadecimalPad(typeProtocol, 2)
        )
    }

    private fun changeDataTipeIon() {
        // stateIon is set only by changeDataIon, behind the ION data-bits guard. Until then the
        // shown protocol and speed are used.
        if (!this::stateIon.isInitialized) {
            this.stateIon = requireView().findViewById<Spinner>(R.id.spinnerProtocoloIon).selectedItem.toString()
            this.bitsxSegIon = requireView().findViewById<TextView>(R.id.tvBitxSegIon).text.toString().toIntOrNull() ?: bitsxSegIon
        }
        val typeProtocol = getProtocoloDec(this.stateIon)

        // Same five-field layout, built from the ION views and the stored ION protocol and speed.
        viewModel.changeConfigurationRS232ION(
            decimalAHexadecimalPad(bitsxSegIon, 6),
            decimalAHexadecimalPad(requireView().findViewById<TextView>(R.id.etDataBitsIon).text.toString(), 2),
            decimalAHexadecimalPad(getParidadName(requireView().findViewById<TextView>(R.id.tvParidadIon).text.toString()), 2),
            decimalAHexadecimalPad(0, 2),
            decimalAHexadecimalPad(typeProtocol, 2)
        )
    }
    /**
     * Shows the update clock button
     */
    private fun invalidClock(){
        // Called when the observed clock is null, so the user can push a new time.
        requireView().findViewById<Button>(R.id.btnUpdateTime).visibility = View.VISIBLE
    }

    /**
     * Modify the advertising message values and sent the data to the device
     */
    private fun advertisingChange(changeTitle: String, data:ByteArray){
        // Asks for confirmation first. On confirm, the title is compared with the two cycle
        // strings to choose the modem data code, and any other title sends nothing.
        val dialog = SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
        dialog.titleText = "Atención"
        dialog.contentText = "¿Estás seguro que quieres cambiar la configuración de $changeTitle?"
        dialog.setConfirmText("Modificar")
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        dialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        dialog.setConfirmClickListener {
            dialog.dismiss()
            if (changeTitle == resources.getString(R.string.cicle_contact)) viewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoContact.code, data)
            else if (changeTitle == resources.getString(R.string.cicle_not_contact)) viewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoSinContactoD.code, data)
        }
        // Cancel only closes the dialog and sends nothing.
        dialog.setCancelButton(getString(R.string.cancel)) { sDialog ->
            dialog.dismissWithAnimation()
        }
        dialog.show()
    }

    /**
     * Runs on every return to the fragment, including coming back from DigitalEntries. It applies
     * any pending input change and shows the activity's save button.
     */
    override fun onResume() {
        super.onResume()
        checkDigitalInput()
        activity?.findViewById<ImageButton>(R.id.btnSaveDataSupport)?.visibility = View.VISIBLE
    }

    /**
     * check of the resul of the digital input modal
     */
    private fun checkDigitalInput(){
        // Acts only while UPDATE_DATA is set. The tag read from DigitalInputs picks which
        // ViewModel write runs, and an unknown tag does nothing. The cold write also sends the
        // current text of the minutes field.
        if (LocalPreferences.UPDATE_DATA){
            val data = DigitalInputs
            val entrada = data.identificadorEntrada
            val nivel = data.estadoEntrada
            when(data.identificador) {
                "contact" -> viewModel.changeConfigurationContact(data.identificadorEntrada.toString(), data.estadoEntrada.toString())
                "cold" -> viewModel.changeConfigurationCold(data.identificadorEntrada.toString(), data.estadoEntrada.toString(), requireView().findViewById<EditText>(R.id.etMinutos).text.toString())
                "puerta" -> viewModel.changeConfigurationDoor(data.activa, data.identificadorEntrada, data.estadoEntrada, data.retardoEntrada, data.tiempoActiva, data.tiempoInactiva)
            }
        }
    }
}
