/*
 * Shows the cold-engine unit's current serial settings, lets the installer pick a new protocol,
 * and moves on to the next installation check. LiveData from ColdEngineCheckInfoViewModel fills
 * the labels and preselects the spinner from the protocol the device reports. Picking a spinner
 * entry runs changeData, which posts a new bit rate and sets the main button's label. The label
 * then decides whether a click sends a hex configuration string through sendNewConfigCold or opens
 * the next peripheral check chosen from the PERIPHERALS_CONNECTED bits.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.configuration

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.canbus.CanbusCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.contact.ContactCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck.DoorSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck.GpsCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tacografo.TacografoCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza.TomaDeFuerzaSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolColdConfiguration
import com.qualario.technicalpremiummobile.utils.getBitStop
import com.qualario.technicalpremiummobile.utils.getParidad
import com.qualario.technicalpremiummobile.utils.getParidadName
import com.qualario.technicalpremiummobile.utils.getProtocoloDec
import com.qualario.technicalpremiummobile.utils.getProtocolDevice
import com.qualario.technicalpremiummobile.utils.protocolsColdConfiguration
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.setSpinnerValue

class ColdEngineCheckInfoActivity : BaseNewInstallationActivity() {

    /**
     * Source of every displayed value; configInit holds the protocol name read from the device,
     * and configFinal holds the one picked in the spinner.
     */
    lateinit var viewModel: ColdEngineCheckInfoViewModel
    private var bitsxSeg = 8
    /**
     * Assigned only in changeData, which also sets the "Cambiar configuracion" label that the
     * click handler checks before it reads this field to build the configuration string.
     */
    private lateinit var state: String

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_cold_engine_check_info)
        viewModel = ViewModelProvider(this).get(ColdEngineCheckInfoViewModel::class.java)
        val button = findViewById<Button>(R.id.btnStartAsistant)
        val buttonChange = findViewById<Button>(R.id.buttonChange)
        val textView85 = findViewById<TextView>(R.id.textView85)
        val tvBitPerSeg = findViewById<TextView>(R.id.tvBitPerSeg)
        val tvDataBits = findViewById<TextView>(R.id.tvDataBits)
        val tvParidad = findViewById<TextView>(R.id.tvParidad)
        val tvBitStop = findViewById<TextView>(R.id.tvBitStop)
        val clColdOptional = findViewById<ConstraintLayout>(R.id.clColdOptional)
        val spinner = findViewById<Spinner>(R.id.spinner)
        val radioButtonColdEngine: RadioGroup = findViewById(R.id.radioButtonColdEngine)

        // The spinner lists protocolsColdConfiguration, so the name read back in onItemSelected is
        // always one of its entries.
        val dataAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            protocolsColdConfiguration
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = dataAdapter

        val tvTitleCategoryNewInstallation =
            findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        tvTitleCategoryNewInstallation.text = "Configuración motor de frio"

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        initButtonsCommons()

        // Maps the downloading flag straight onto the progress bar; GONE rather than INVISIBLE
        // frees its layout space.
        viewModel.downloading.observe(this, Observer {
            when (it) {
                true -> progressBar.visibility = View.VISIBLE
                false -> progressBar.visibility = View.GONE
            }
        })

        viewModel.bitPerSeg.observe(this, Observer {
            tvBitPerSeg.text = it
        })

        // One dialog instance is reused for every reconnect cycle; the isShowing check stops a
        // repeated true from showing it twice, and false dismisses it.
        val loadingDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        viewModel.showWindowsReconnecting.observe(this, Observer {
            if (it) {
                if (!loadingDialog.isShowing) {
                    loadingDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
                    loadingDialog.titleText = "Re-Conectando ..."
                    loadingDialog.show()
                }
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.dataBitsRs232.observe(this, Observer {
            tvDataBits.text = it
        })
        viewModel.paridadRS232.observe(this, Observer {
            // Parity and stop bits arrive as raw values and are turned into display text by
            // getParidad and getBitStop; getParidadName reverses the parity text when the
            // configuration is built.
            tvParidad.text = getParidad(it)
        })
        viewModel.bitStopRS232.observe(this, Observer {
            tvBitStop.text = getBitStop(it)
        })
        // Runs when the device reports its protocol code, and acts only if the resolved name is
        // one the spinner offers. For the four handled names it records configInit, sets the
        // optional panel's visibility and preselects the spinner; MDT3 also keeps the panel
        // visible and labels the button "Continuar".
        viewModel.protocoloRS232.observe(this, Observer {
            val protocolDeviceName = getProtocolDevice(it)
            if (protocolsColdConfiguration.contains(protocolDeviceName)) {
                // Holds the enum ordinal passed to setSpinnerValue, or -1 when the name is in the
                // spinner list but matches none of the four branches below.
                val data: Int
                when {
                    protocolDeviceName == ProtocolColdConfiguration.CarrierDatatrak.deviceName -> {
                        viewModel.configInit.value =
                            ProtocolColdConfiguration.CarrierDatatrak.deviceName
                        clColdOptional.visibility = View.GONE
                        data = ProtocolColdConfiguration.CarrierDatatrak.ordinal
                    }
                    protocolDeviceName == ProtocolColdConfiguration.CarrierGateway.deviceName -> {
                        viewModel.configInit.value =
                            ProtocolColdConfiguration.CarrierGateway.deviceName
                        clColdOptional.visibility = View.GONE
                        data = ProtocolColdConfiguration.CarrierGateway.ordinal
                    }
                    protocolDeviceName == ProtocolColdConfiguration.iBox.deviceName -> {
                        viewModel.configInit.value = ProtocolColdConfiguration.iBox.deviceName
                        clColdOptional.visibility = View.GONE
                        data = ProtocolColdConfiguration.iBox.ordinal
                    }
                    protocolDeviceName == ProtocolColdConfiguration.MDT3.deviceName -> {
                        viewModel.configInit.value = ProtocolColdConfiguration.MDT3.deviceName
                        clColdOptional.visibility = View.VISIBLE
                        data = ProtocolColdConfiguration.MDT3.ordinal
                        var buttonStartAsistant =
                            findViewById<Button>(R.id.btnStartAsistant)
                        buttonStartAsistant.text = "Continuar"
                    }
                    else -> {
                        // Reached for any listed name other than CarrierDatatrak, CarrierGateway,
                        // iBox or MDT3; configInit is left unchanged in that case.
                        data = -1
                    }
                }
                // For an unhandled name the panel is shown and a warning toast appears, but the
                // spinner selection is left as it is.
                if (data == -1) {
                    clColdOptional.visibility = View.VISIBLE
                    Toast.makeText(this, "Equipo de frio mal configurado", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    spinner.setSpinnerValue(data)
                }
            }
        })

        // The back-style button and the system back key both go through goBack; only onBackPressed
        // also calls finish.
        buttonChange.setOnClickListener {
            goBack(this)
        }
        // One button with two jobs, chosen by its current label text. "Cambiar configuracion"
        // finishes or sends a new configuration, and "Continuar" moves to the next check for the
        // chosen radio option.
        button.setOnClickListener {
            if (findViewById<Button>(R.id.btnStartAsistant).text.contains("Cambiar configuracion")) {
                // The label becomes "Continuar" before the send decision, so the next click takes
                // the navigation branch even after a configuration was sent.
                clColdOptional.visibility = View.VISIBLE
                var buttonStartAsistant =
                    findViewById<Button>(R.id.btnStartAsistant)
                buttonStartAsistant.text = "Continuar"
                // With no spinner choice, or a choice equal to the device's current protocol,
                // nothing is sent and the screen closes.
                if (viewModel.configFinal.value != null) {
                    if (viewModel.configInit.value == viewModel.configFinal.value) {
                        finish()
                    } else {
                        // Serial settings packed as hex: bit rate, data bits, parity, 0, protocol
                        val config: String =
                            (decimalAHexadecimalPad(tvBitPerSeg.text.toString(), 6)
                                    + decimalAHexadecimalPad(tvDataBits.text.toString(), 2)
                                    + decimalAHexadecimalPad(
                                getParidadName(tvParidad.text.toString()), 2
                            )
                                    + decimalAHexadecimalPad(
                                0, 2
                            )
                                    + decimalAHexadecimalPad(
                                getProtocoloDec(state), 2
                            ))
                        viewModel.sendNewConfigCold(config)

                        Toast.makeText(
                            this, "Cambiando configuracion", Toast.LENGTH_LONG
                        ).show()
                    }
                }else{
                    finish()
                }
            } else if (findViewById<Button>(R.id.btnStartAsistant).text.contains("Continuar")) {
                // When no radio button is checked, checkedRadioButtonId is -1 and findViewById
                // returns null, so neither option matches and the "Debe seleccionar una opcion"
                // toast is shown.
                when (findViewById<RadioButton>(radioButtonColdEngine.checkedRadioButtonId)) {
                    findViewById<View>(R.id.radioButton4) -> {
                        // Checks the connected-peripherals bit mask in a fixed priority order, and
                        // only the first set bit opens a screen. For example, a mask of 0x0C has
                        // both 4 and 8 set, but 4 is tested first, so TPMS opens and CAN bus is
                        // left for later.
                        when {
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 4) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        TpmsSensorCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 8) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        CanbusCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x10) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        TacografoCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CONTACT.dataBit) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        ContactCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 1) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        DoorSensorCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x40) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        TomaDeFuerzaSensorCheckActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x20000) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        TermografoNewInstallationActivity::class.java
                                    )
                                )
                            }
                            (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x80) != 0 -> {
                                goToActivity(
                                    this,
                                    Intent(
                                        this,
                                        GpsCheckActivity::class.java
                                    )
                                )
                            }
                            // Only an empty mask shows the restart message; a nonzero mask with
                            // none of the tested bits set falls to the empty else and opens
                            // nothing.
                            LocalPreferences.PERIPHERALS_CONNECTED.toInt() == 0 -> {
                                Toast.makeText(this, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            else -> {
                            }
                        }
                        // Called for every mask value, including zero and the empty else, so this
                        // screen always closes after "Continuar" with the first option checked.
                        finish()
                    }
                    // The second option only shows a placeholder toast; the screen stays open and
                    // nothing is sent.
                    findViewById<View>(R.id.radioButton5) -> {
                        Toast.makeText(this, "Proximamente", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(this, "Debe seleccionar una opcion", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // A selection records configFinal and, for known protocol names, calls changeData with
        // that protocol's bit rate. For example, CarrierGateway posts 38400, MDT3 and uReader post
        // 115200, and every other listed name posts 9600.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Skips selections made while tvDataBits is still empty, that is before the
                // device's data-bits value has arrived, so configFinal stays null and no bit rate
                // is posted.
                if (tvDataBits.text.toString().isNotEmpty()) {
                    val data = parent?.getItemAtPosition(position).toString()
                    viewModel.configFinal.value = data
                    // Names are compared against Protocol, not ProtocolColdConfiguration; a name
                    // matching no branch still sets configFinal but leaves the bit rate, state and
                    // button label unchanged.
                    when {
                        data == Protocol.MDT3.deviceName -> {
                            changeData(data, 115200)
                        }
                        data == Protocol.uReader.deviceName -> {
                            changeData(data, 115200)
                        }
                        data == Protocol.iBox.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.Carrier.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.CarrierGateway.deviceName -> {
                            changeData(data, 38400)
                        }
                        data == Protocol.TKDL.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.EuroScan.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.TouchPrint.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.CarrierDatatrak.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.Hwasung.deviceName -> {
                            changeData(data, 9600)
                        }
                        data == Protocol.ThermoKingAdvancer.deviceName -> {
                            changeData(data, 9600)
                        }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    /**
     * Ties a spinner choice to the click handler. It stores the protocol name for getProtocoloDec,
     * posts the bit rate for tvBitPerSeg, and sets the label that puts the next click into the
     * send branch.
     */
    @SuppressLint("SetTextI18n")
    fun changeData(state: String, bitsxSeg: Int) {
        this.state = state
        // postValue delivers on the main thread later, so tvBitPerSeg updates after this method
        // returns rather than right away.
        viewModel.bitPerSeg.postValue(bitsxSeg.toString())
        this.bitsxSeg = bitsxSeg
        var button1 = findViewById<Button>(R.id.btnStartAsistant)
        button1.text = "Cambiar configuracion"
    }

    /**
     * The system back key runs the same goBack path as buttonChange, then also closes this screen.
     */
    override fun onBackPressed() {
        goBack(this)
        finish()
    }
}
