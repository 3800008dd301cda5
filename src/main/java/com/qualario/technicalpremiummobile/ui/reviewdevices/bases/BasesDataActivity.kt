/*
 * Shows live data from a connected device. In onCreate, BasesDataActivity binds its layout to a
 * BaseDataViewModel and observes the view model's LiveData, writing each reading into its views:
 * identity, GPS, GSM signal, CAN bus, cooler, I/O status and alarm timings. User actions go the
 * other way. Buttons call view-model methods to toggle the alarm output, send new alarm timings,
 * refresh data or open the bidirectional review screen, and any change comes back through the same
 * observers. Collapsible sections share one pattern: a title tap passes that section's Boolean
 * flag to changeVisibility, and a separate observer on the flag sets the chevron and visibility. A
 * disconnected flag shows an error dialog that can only be closed through closeAllTo.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.bases

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityReviewDataBaseBinding
import com.qualario.technicalpremiummobile.utils.DeviceList
import com.qualario.technicalpremiummobile.utils.extension.checkValue
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.getStadoConductor
import java.text.DecimalFormat

/**
 * Screen for reviewing a device's current data; all wiring happens once in onCreate, and the only
 * other member is the disconnection dialog.
 */
class BasesDataActivity : AppCompatActivity() {

    /**
     * Set first thing in onCreate and used there for the RecyclerView setup and for the
     * data-binding hookup to the view model.
     */
    private lateinit var binding: ActivityReviewDataBaseBinding

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes; the observers re-attach on each onCreate and receive the latest
     * values again.
     */
    private lateinit var viewModel: BaseDataViewModel

    /**
     * Does three things in order: sets up the layout and RecyclerViews, binds the view model, then
     * registers click listeners and LiveData observers. The observers all use this activity as
     * lifecycle owner, so they only deliver while the screen is started and are removed on
     * destroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_data_base)
        // Two of the lists use a two-column grid and the third a vertical linear list; changing
        // the span count here changes how the probe and cold-review items wrap.
        binding.rvProbes.layoutManager = GridLayoutManager(this, 2)
        binding.rvProbes.itemAnimator = DefaultItemAnimator()
        binding.deviceListAdapteriColdReview.layoutManager = GridLayoutManager(this, 2)
        binding.deviceListAdapteriColdReview.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        @Suppress("DEPRECATION")
        binding.recyclerView.itemAnimator?.dispatchAnimationsFinished()

        viewModel = ViewModelProvider(this).get(BaseDataViewModel::class.java)

        // Expressions in the layout can read the view model only after this assignment.
        binding.viewModel = viewModel
        // Bound LiveData in the layout updates automatically only when a lifecycle owner is set;
        // without this line those bindings would show their first values only.
        binding.lifecycleOwner = this

        // These views are looked up once and captured by the observer and listener lambdas below,
        // so every later update writes to the same instances.
        val tvTitleHome = findViewById<TextView>(R.id.tvTitleHome)
        val tvDeviceSerialNumber = findViewById<TextView>(R.id.tv_device_serial_number)
        val tvDevice = findViewById<TextView>(R.id.tv_device)
        val tvVoltajeVehiculo = findViewById<TextView>(R.id.tvVoltajeVehiculo)
        val tvMatricula = findViewById<TextView>(R.id.tv_matricula)
        val coldInfoContent1 = findViewById<TextView>(R.id.coldInfoContent1)
        val contactInfoContent1 = findViewById<TextView>(R.id.contactInfoContent1)
        val doorInfoContent = findViewById<TextView>(R.id.doorInfoContent)
        val tvOdometro = findViewById<TextView>(R.id.tv_odometro)
        val deviceImage = findViewById<ImageView>(R.id.imageView53)
        val btnChangeConsignaReview = findViewById<Button>(R.id.btnChangeConsignaReview)
        val ivReload = findViewById<ImageView>(R.id.ivReload)
        val ivBackReview = findViewById<ImageView>(R.id.ivBackReview)
        val editTextTextPersonName1 = findViewById<EditText>(R.id.editTextTextPersonName1)
        val editTextTextPersonName2 = findViewById<EditText>(R.id.editTextTextPersonName2)
        val editTextTextPersonName3 = findViewById<EditText>(R.id.editTextTextPersonName3)
        val tvStateAlarmDisableorEnable = findViewById<TextView>(R.id.tvStateAlarmDisableorEnable)

        viewModel.name.observe(this, Observer {
            tvTitleHome.text = it
        })

        // Fills the three timing fields from the alarm configuration. Field 2 gets tiempoRetardo,
        // field 1 gets tiempoSalidaActiva and field 3 gets tiempoInactiva, the same mapping the
        // modify button relies on when it sends them back.
        viewModel.configAlarmas.observe(this, Observer {
            editTextTextPersonName2.setText(it.tiempoRetardo.toString())
            editTextTextPersonName1.setText(it.tiempoSalidaActiva.toString())
            editTextTextPersonName3.setText(it.tiempoInactiva.toString())
        })

        val enableToEnableAlarm = findViewById<Button>(R.id.button18)
        // Toggles digital output 1 using the last known I/O status. A value of 0 sends 1, and any
        // other value sends 0; for example, salidaDigital1 = 1 calls changeStatusAlarm(0). If
        // ioStatus has no value yet or the field is null, only a toast asks the user to refresh.
        enableToEnableAlarm.setOnClickListener {

            viewModel.ioStatus.value?.salidaDigital1?.let {
                if (it == 0) {
                    viewModel.changeStatusAlarm(1)
                } else {
                    viewModel.changeStatusAlarm(0)
                }
            } ?: Toast.makeText(
                    this,
                    "No se ha podido cambiar, por favor, dale a refrescar datos.",
                    Toast.LENGTH_LONG).show()
        }


        val modifyAlarm = findViewById<Button>(R.id.button12)
        modifyAlarm.setOnClickListener {
            // All three fields must be non-empty; the text is sent as raw strings with no numeric
            // parsing or range check here.
            if (editTextTextPersonName2.text.isNotEmpty() && editTextTextPersonName1.text.isNotEmpty() && editTextTextPersonName3.text.isNotEmpty()) {
                // The arguments go in the order field 2, field 1, field 3, matching the
                // configAlarmas observer. Reordering the fields on either side would send each
                // timing under the wrong name.
                viewModel.changeConfigurationDoor(
                        editTextTextPersonName2.text.toString(),
                        editTextTextPersonName1.text.toString(),
                        editTextTextPersonName3.text.toString()
                )
            } else {
                Toast.makeText(this, "Todos los campos deben de tener un valor.", Toast.LENGTH_LONG).show()
            }
        }

        // Pads the serial number to at least five digits, so 42 shows as 00042. Longer numbers are
        // not cut, so 123456 stays 123456.
        val decimalFormat = DecimalFormat("00000")

        viewModel.serial.observe(this, Observer {
            tvDeviceSerialNumber.text = decimalFormat.format(it)
        })
        viewModel.deviceType.observe(this, Observer {
            tvDevice.text = it.toString()
            // Chooses the device image by a case-insensitive "mt" prefix. For example, "MTi-5"
            // becomes "mti-5" and gets the first drawable, while "ION" gets the second.
            if (it!!.lowercase().startsWith("mt")) {
                deviceImage.setImageDrawable(resources.getDrawable(R.drawable.mti_color_perspectiva))
            } else {
                deviceImage.setImageDrawable(resources.getDrawable(R.drawable.ion_color_perspectiva))
            }
        })

        viewModel.wiredDeviceList.observe(this, Observer {
            for (devices in it) {
                devices.deviceType
            }
        })
        viewModel.matricula.observe(this, Observer {
            // Both a null and an empty plate show the placeholder text, so the view never goes
            // blank.
            if (it.isNullOrEmpty()) {
                tvMatricula.text = "Desconocida"
            } else {
                tvMatricula.text = it
            }
        })

        btnChangeConsignaReview.setOnClickListener {
            val intentConsigna = Intent(this, BidireccionalReviewActivity::class.java)
            goToActivity(this, intentConsigna)
        }

        // Only asks the view model to refresh; the new values reach the screen through the
        // observers registered here.
        ivReload.setOnClickListener {
            viewModel.refreshData()
        }

        ivBackReview.setOnClickListener {
            goBack(this)
        }

        viewModel.firmware.observe(this, Observer {
        })

        viewModel.ebsData.observe(this, Observer {
        })

        viewModel.gpsData.observe(this, Observer {
            // A satellite count of 0 is treated as no fix. All three GPS views then show "-"
            // rather than coordinates that may be stale or zero, and otherwise they show latitude,
            // longitude and satellite count.
            if (it.satelites == 0) {
                coldInfoContent1.text = "-"
                contactInfoContent1.text = "-"
                doorInfoContent.text = "-"
            } else {
                coldInfoContent1.text = it.latitud.toString()
                contactInfoContent1.text = it.longitud.toString()
                doorInfoContent.text = it.satelites.toString()
            }
        })

        viewModel.gsmData.observe(this, Observer {
            // Maps signal levels 0 to 3 onto the four cellular icons. Any other level matches no
            // branch, so the icon keeps whatever it showed before.
            when (it.nivel) {
                0 -> findViewById<ImageView>(R.id.tv_modem).setImageDrawable(resources.getDrawable(R.drawable.signal_cellular_0))
                1 -> findViewById<ImageView>(R.id.tv_modem).setImageDrawable(resources.getDrawable(R.drawable.signal_cellular_1))
                2 -> findViewById<ImageView>(R.id.tv_modem).setImageDrawable(resources.getDrawable(R.drawable.signal_cellular_2))
                3 -> findViewById<ImageView>(R.id.tv_modem).setImageDrawable(resources.getDrawable(R.drawable.signal_cellular_3))
            }
        })

        viewModel.termotelData.observe(this, Observer {

        })

        viewModel.tpmsData.observe(this, Observer {

        })

        viewModel.canBusData.observe(this, Observer {
            // Each CAN bus value goes through checkValue with the unit suffix to append, for
            // example " kms" for the odometer, and an empty suffix for plain values such as driver
            // IDs.
            tvOdometro.text = checkValue(it.odometro, " kms")
            findViewById<TextView>(R.id.tv_adblue).text = checkValue(it.nivelAdBlue, "")
            findViewById<TextView>(R.id.tv_nivelDepositoCombustible).text =
                    checkValue(it.nivelDepositoCombustible, " %")
            findViewById<TextView>(R.id.tv_numstatePresenterDriver1).text =
                    checkValue(it.idConductor1, "")
            // Driver work states go through getStadoConductor rather than checkValue, so both
            // drivers' state texts come from that shared helper.
            findViewById<TextView>(R.id.tv_driver1states).text =
                    getStadoConductor(it.estadoTrabajoConductor1)
            findViewById<TextView>(R.id.tv_tiemposConductor1).text =
                    checkValue(it.tiemposConductor1, "")
            findViewById<TextView>(R.id.tv_numstatePresenterDriver2).text =
                    checkValue(it.idConductor2, "")
            findViewById<TextView>(R.id.tv_driver2states).text =
                    getStadoConductor(it.estadoTrabajoConductor2)
            findViewById<TextView>(R.id.tv_tiemposConductor2).text =
                    checkValue(it.tiemposConductor2, "")
            findViewById<TextView>(R.id.tv_com_consumido).text =
                    checkValue(it.combustibleConsumido, " L")

            // Movement state 0, 1 or 2 maps to its label; any other value, including a missing
            // one, shows "-".
            findViewById<TextView>(R.id.tv_movState).text = when (it.movState) {
                0 -> "Parada"
                1 -> "Detención"
                2 -> "Marcha"
                else -> "-"
            }
        })

        viewModel.coolerData.observe(this, Observer {
            // Each cooler value is checked for null on its own, so a partial reading still fills
            // the fields it has and shows "-" for the rest.
            if (it.nivelBateria != null)
                findViewById<TextView>(R.id.tvColdLevelBattery).text =
                        "${it?.nivelBateria.toString()} V."
            else findViewById<TextView>(R.id.tvColdLevelBattery).text = "-"
            if (it.nivelCombustible != null)
                findViewById<TextView>(R.id.tvColdLevelCombustible).text =
                        it.nivelCombustible.toString()
            else findViewById<TextView>(R.id.tvColdLevelCombustible).text = "-"
            // The three hour counters come from one object, so they are shown or dashed together:
            // if contadoresHorasMotorFrio is null, all three show "-".
            if (it.contadoresHorasMotorFrio != null) {
                findViewById<TextView>(R.id.tvColdTotalHour).text =
                        "${it.contadoresHorasMotorFrio?.totalHours.toString()} h."
                findViewById<TextView>(R.id.tvColdDieselHour).text =
                        "${it.contadoresHorasMotorFrio?.dieselHours.toString()} h."
                findViewById<TextView>(R.id.tvColdElectricHour).text =
                        "${it.contadoresHorasMotorFrio?.electricHours.toString()} h."
            } else {
                findViewById<TextView>(R.id.tvColdTotalHour).text = "-"
                findViewById<TextView>(R.id.tvColdDieselHour).text = "-"
                findViewById<TextView>(R.id.tvColdElectricHour).text = "-"
            }
            // A zone's indicator turns online only when that zone exists and has a return
            // temperature 1; a missing zone and a missing reading both show the error circle.
            if (it.zona1?.tempRetorno1 != null) {
                findViewById<ImageView>(R.id.imageView26).setImageResource(R.drawable.circle_online)
            } else findViewById<ImageView>(R.id.imageView26).setImageResource(R.drawable.circle_error)
            if (it.zona2?.tempRetorno1 != null) {
                findViewById<ImageView>(R.id.imageView27).setImageResource(R.drawable.circle_online)
            } else findViewById<ImageView>(R.id.imageView27).setImageResource(R.drawable.circle_error)
            if (it.zona3?.tempRetorno1 != null) {
                findViewById<ImageView>(R.id.imageView28).setImageResource(R.drawable.circle_online)
            } else findViewById<ImageView>(R.id.imageView28).setImageResource(R.drawable.circle_error)
        })


        viewModel.ioStatus.observe(this, Observer {

            // The vehicle battery voltage is shown with a " V" suffix and no formatting, so a null
            // reading prints as "null V".
            tvVoltajeVehiculo.text = "${it.bateria.toString()} V"

            // Each digital input shows the error circle only for exactly 0; any other value,
            // including null, shows the online circle.
            if (it.entradaDigital1 == 0)
                findViewById<ImageView>(R.id.imageView12).setImageResource(R.drawable.circle_error)
            else
                findViewById<ImageView>(R.id.imageView12).setImageResource(R.drawable.circle_online)

            if (it.entradaDigital2 == 0)
                findViewById<ImageView>(R.id.imageView23).setImageResource(R.drawable.circle_error)
            else
                findViewById<ImageView>(R.id.imageView23).setImageResource(R.drawable.circle_online)

            if (it.entradaDigital3 == 0)
                findViewById<ImageView>(R.id.imageView24).setImageResource(R.drawable.circle_error)
            else
                findViewById<ImageView>(R.id.imageView24).setImageResource(R.drawable.circle_online)

            if (it.entradaDigital4 == 0)
                findViewById<ImageView>(R.id.imageView25).setImageResource(R.drawable.circle_error)
            else
                findViewById<ImageView>(R.id.imageView25).setImageResource(R.drawable.circle_online)
            // The alarm state label and the button text follow salidaDigital1 in the same way the
            // button18 click handler decides what to send. At 0 the screen says "Desactivada" and
            // the button "Habilitar", and a click sends 1. A null output falls into the else
            // branch here, while the click handler treats null by showing its toast.
            if (it.salidaDigital1 == 0) {
                tvStateAlarmDisableorEnable.text = "Desactivada"
                tvStateAlarmDisableorEnable.setTextColor(resources.getColor(R.color.red_500))
                findViewById<Button>(R.id.button18).text = "Habilitar"
            } else {
                tvStateAlarmDisableorEnable.text = "Activada"
                tvStateAlarmDisableorEnable.setTextColor(resources.getColor(R.color.green_600))
                findViewById<Button>(R.id.button18).text = "Deshabilitar"
            }
        })

        // Section title taps all follow one shape: read the section's current flag, find its
        // container and pass both with the matching DeviceList entry to changeVisibility. The flag
        // is read with !!, so it must already hold a value when the title is tapped. Visibility
        // itself is applied by that flag's observer further down.
        findViewById<TextView>(R.id.tvDatosGpsTitle).setOnClickListener {
            val infoGPSvis = viewModel.infoLocalizacion.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clDatosGPSInfo)
            viewModel.changeVisibility(infoGPSvis, layout, DeviceList.LOCALIZACION)
        }

        findViewById<TextView>(R.id.tvCanBusTitle).setOnClickListener {
            val infocan = viewModel.infoCanBus.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clCanBUSInfo)
            viewModel.changeVisibility(infocan, layout, DeviceList.CANBUS)
        }

        findViewById<TextView>(R.id.tvTacografo).setOnClickListener {
            val infoTac = viewModel.infoTacografo.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clTacografoInfo)
            viewModel.changeVisibility(infoTac, layout, DeviceList.TACOGRAFO)
        }

        findViewById<TextView>(R.id.tvSondasTitle).setOnClickListener {
            val infoSond = viewModel.infoSondas.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clSondasInfo)
            viewModel.changeVisibility(infoSond, layout, DeviceList.SONDAS)
        }

        findViewById<TextView>(R.id.tvEquipoDeFrioTitle).setOnClickListener {
            val infoCold = viewModel.infoColdEngine.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clEquipoDeFrioInfo)
            viewModel.changeVisibility(infoCold, layout, DeviceList.EQUIPO_DE_FRIO)
        }

        // Same pattern for the I/O status section: its flag, container and the IOSTATUS entry go
        // to changeVisibility.
        findViewById<TextView>(R.id.tvIoStatusTitle).setOnClickListener {
            val infoTac = viewModel.infoIoStatus.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clIoStatusInfo)
            viewModel.changeVisibility(infoTac, layout, DeviceList.IOSTATUS)
        }


        findViewById<TextView>(R.id.tvEBSTitle).setOnClickListener {
            val infoEBS = viewModel.infoEBS.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clEBSInfo)
            viewModel.changeVisibility(infoEBS, layout, DeviceList.EBS)
        }

        findViewById<TextView>(R.id.tvTitleAlarmsReview).setOnClickListener {
            val infoAlarm = viewModel.infoAlarmas.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clAlarmReview)
            viewModel.changeVisibility(infoAlarm, layout, DeviceList.ALARMS)
        }

        findViewById<TextView>(R.id.tvTPMSTitle).setOnClickListener {
            val infoTPMS = viewModel.infoTPMS.value!!
            val layout = findViewById<ConstraintLayout>(R.id.clTPMSInfo)
            viewModel.changeVisibility(infoTPMS, layout, DeviceList.TPMS)
        }

        // The cold thermograph section uses the generic container id constraintLayout44; its
        // observer below must use the same id to show and hide it.
        findViewById<TextView>(R.id.tvTermografoTicket).setOnClickListener {
            val infoTermografoFrio = viewModel.infoTermografoDefrio.value!!
            val layout = findViewById<ConstraintLayout>(R.id.constraintLayout44)
            viewModel.changeVisibility(infoTermografoFrio, layout, DeviceList.TERMOGRAFO_DE_FRIO)
        }

        // Section observers map true to the down chevron and VISIBLE, and false to the up chevron
        // and GONE. GONE removes the block from layout rather than leaving empty space. Each
        // observer owns one container and one chevron, and these ids must match those used in the
        // click handlers above.
        viewModel.infoLocalizacion.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView9).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clDatosGPSInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView9).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clDatosGPSInfo).visibility = View.GONE
            }
        })

        viewModel.infoCanBus.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView10).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clCanBUSInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView10).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clCanBUSInfo).visibility = View.GONE
            }
        })

        viewModel.infoTacografo.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView11).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clTacografoInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView11).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clTacografoInfo).visibility = View.GONE
            }
        })

        viewModel.infoSondas.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView13).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clSondasInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView13).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clSondasInfo).visibility = View.GONE
            }
        })

        viewModel.infoColdEngine.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView14).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clEquipoDeFrioInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView14).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clEquipoDeFrioInfo).visibility = View.GONE
            }
        })

        viewModel.infoEBS.observe(this, Observer {
            if (it) {
                findViewById<ImageView>(R.id.imageView15).setBackgroundResource(R.drawable.chevron_down)
                findViewById<ConstraintLayout>(R.id.clEBSInfo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imageView15).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clEBSInfo).visibility = View.GONE
            }
        })

        // Same mapping as the other sections; this observer sets visibility before the chevron,
        // which makes no visible difference.
        viewModel.infoTPMS.observe(this, Observer {
            if (it) {
                findViewById<ConstraintLayout>(R.id.clTPMSInfo).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageView16).setBackgroundResource(R.drawable.chevron_down)
            } else {
                findViewById<ImageView>(R.id.imageView16).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clTPMSInfo).visibility = View.GONE
            }
        })

        viewModel.infoAlarmas.observe(this, Observer {
            if (it) {
                findViewById<ConstraintLayout>(R.id.clAlarmReview).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivAlarma12).setBackgroundResource(R.drawable.chevron_down)
            } else {
                findViewById<ImageView>(R.id.ivAlarma12).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clAlarmReview).visibility = View.GONE
            }
        })

        // Shows the success dialog once, then resets the flag to false. Without the reset,
        // LiveData would deliver the stored true again when observers re-attach, for example after
        // a rotation, and the dialog would reappear. The reset itself reaches this observer as
        // false, which does nothing.
        viewModel.configOK.observe(this, Observer {
            if (it) {
                SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("¡Datos modificados!")
                        .setContentText("Los datos han sido actualizados correctamente")
                        .show()
                viewModel.configOK.value = false
            }
        })



        viewModel.infoIoStatus.observe(this, Observer {
            if (it) {
                findViewById<ConstraintLayout>(R.id.clIoStatusInfo).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageView17).setBackgroundResource(R.drawable.chevron_down)
            } else {
                findViewById<ImageView>(R.id.imageView17).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.clIoStatusInfo).visibility = View.GONE
            }
        })

        viewModel.infoTermografoDefrio.observe(this, Observer {
            if (it) {
                findViewById<ConstraintLayout>(R.id.constraintLayout44).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageView59).setBackgroundResource(R.drawable.chevron_down)
            } else {
                findViewById<ImageView>(R.id.imageView59).setBackgroundResource(R.drawable.chevron_up)
                findViewById<ConstraintLayout>(R.id.constraintLayout44).visibility = View.GONE
            }

        })

        // Only a true value reacts, so an initial or reset false value leaves the screen open.
        viewModel.disconnected.observe(this, Observer {
            if (it) {
                disconnected()
            }
        })
    }

    /**
     * Shows an error dialog that cannot be dismissed with back or an outside tap. Its confirm
     * button is the only way out, and it calls closeAllTo with this activity instead of simply
     * dismissing the dialog.
     */
    private fun disconnected() {
        val alertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        alertDialog.setTitleText("Se ha perdido la conexión con el dispositivo")
        alertDialog.setConfirmText("Cerrar")
        // The two-argument getColor overload takes a theme; passing null resolves the color
        // without theme attributes.
        alertDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        alertDialog.setCancelable(false)
        alertDialog.setConfirmClickListener {
            closeAllTo(this)
        }
        alertDialog.show()
    }
}
