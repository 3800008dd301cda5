/*
 * Shows the live state of a connected ITS device by binding StateViewModel's LiveData streams to
 * the views inflated in onCreateView. Each stream updates one label, the temperature graph, or the
 * visibility of a warning row. A null clock value opens a dialog whose confirm button asks the
 * view model to configure the clock. The disconnect icon opens a confirmation dialog that closes
 * the app-wide BLE peripheral connection and navigates back.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.state

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import java.text.DecimalFormat
import java.text.SimpleDateFormat

/**
 * Fragmento que muestra el estado de un ITS.
 *
 * Este fragmento se encarga de mostrar y gestionar la información de un ITS, incluyendo datos como
 * temperatura, fecha, nombre del dispositivo, batería baja, y el estado del reloj interno.
 */
class StateFragment : Fragment() {

    /**
     * Assigned in onCreateView, so the dialogs must not run before the view has been created.
     */
    private lateinit var stateViewModel: StateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model instance outlives configuration changes
        // such as rotation.
        stateViewModel = ViewModelProvider(this)[StateViewModel::class.java]
        val root = inflater.inflate(R.layout.fragment_its_state, container, false)

        val title: TextView = root.findViewById(R.id.text_title)
        val lblFechaClock: TextView = root.findViewById(R.id.tv_clock)

        val lblSerial: TextView = root.findViewById(R.id.tv_serial)

        val lblUltimaPosicion: TextView = root.findViewById(R.id.tv_location)


        val lblVersionFw: TextView = root.findViewById(R.id.tv_firmware)
        val lblVoltajeTemp: TextView = root.findViewById(R.id.tvVoltajeVehiculo)

        val ivDesconectar: ImageView = root.findViewById(R.id.iv_disconnect)

        val llLowBattery: LinearLayout = root.findViewById(R.id.ll_low_battery)
        val llCrcParams: LinearLayout = root.findViewById(R.id.ll_crc_params)
        val llMemoriaError: LinearLayout = root.findViewById(R.id.ll_memory_error)
        val ivLinkDevicesIts: ImageView = root.findViewById(R.id.ivLinkDevicesIts)

        val tempGraph = root.findViewById<TempGraph>(R.id.tempGraph)



        ivDesconectar.setOnClickListener {
            disconnect()
        }

        // Shown only when the LocalPreferences.LINK flag is set, and otherwise removed from the
        // layout.
        ivLinkDevicesIts.visibility = if (LocalPreferences.LINK) View.VISIBLE else View.GONE

        // Set before any observer fires, so the graph already has its invalid-value text when it
        // draws the first reading.
        tempGraph.invalidTempMessage = getString(R.string.invalid_temp)

        // Built once per view and shared by the observers below, so no formatter is created for
        // each emission.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        val formatterClock = SimpleDateFormat("HH:mm:ss")
        val formatterClockSmall = SimpleDateFormat("HH:mm")
        // Zero-pads to at least five digits, so a serial of 42 appears as "00042".
        val formatSerial = DecimalFormat("00000")


        // Every observer uses viewLifecycleOwner, so updates stop once the view is destroyed, even
        // if the fragment itself remains.
        stateViewModel.name.observe(viewLifecycleOwner) {
            title.text = it
        }

        stateViewModel.temp.observe(viewLifecycleOwner) {
            tempGraph.updateValue(it)
        }

        stateViewModel.date.observe(viewLifecycleOwner) {
            // Only hours and minutes are shown on the graph, so a reading at 14:05:37 is displayed
            // as "14:05".
            tempGraph.dateValue = formatterClockSmall.format(it)
        }

        stateViewModel.clock.observe(viewLifecycleOwner) {
            // A null clock leaves the previous label text unchanged and opens the invalid-clock
            // dialog again on every null emission.
            if (it != null) {
                val fecha = formatter.format(it)
                val hora = formatterClock.format(it)
                lblFechaClock.text = "$fecha $hora"
            } else {
                invalidClock()
            }
        }

        stateViewModel.serial.observe(viewLifecycleOwner) {
            lblSerial.text = formatSerial.format(it)
        }

        stateViewModel.location.observe(viewLifecycleOwner) {
            lblUltimaPosicion.text = it
        }

        stateViewModel.firmware.observe(viewLifecycleOwner) {
            lblVersionFw.text = it
        }

        stateViewModel.adjust.observe(viewLifecycleOwner) {
            lblVoltajeTemp.text = it
        }


        stateViewModel.lowBattery.observe(viewLifecycleOwner) {
            // The value is compared with true, so a null value hides the row the same way false
            // does.
            llLowBattery.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        stateViewModel.crcParamsFail.observe(viewLifecycleOwner) {
            // Unlike lowBattery, these two rows use the value directly as a condition, with no
            // null check.
            llCrcParams.visibility = if (it) View.VISIBLE else View.GONE
        }

        stateViewModel.memoryFail.observe(viewLifecycleOwner) {
            llMemoriaError.visibility = if (it) View.VISIBLE else View.GONE
        }

        return root
    }


    /**
     * Muestra un cuadro de diálogo de alerta informando que el reloj interno del ITS es incorrecto,
     * con opciones para configurar el reloj o cancelar.
     */
    private fun invalidClock() {
        // Nothing is shown while the fragment is not attached to an activity.
        activity?.let {
            val base = SweetAlertDialog(it as Context, SweetAlertDialog.WARNING_TYPE)
            base.setTitleText(getString(R.string.title_invalidclock))
            base.setContentText(getString(R.string.description_invalidclock))
            base.setConfirmText(getString(R.string.confirm_invalidclock))
            base.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            base.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            // The configure request is sent before the dialog closes, and the dialog closes
            // without animation, while cancel closes it with animation.
            base.setConfirmClickListener {
                stateViewModel.configureClock()
                base.dismiss()
            }
            base.setCancelButton(getString(R.string.cancel)) {
                base.dismissWithAnimation()
            }
            base.show()
        }
    }

    /**
     * Muestra un cuadro de diálogo de confirmación para desconectar el ITS y, si se confirma, cierra
     * la conexión BLE y vuelve a la pantalla anterior.
     */
    private fun disconnect() {
        // Holds the activity in a named variable so the confirm callback can both reach the
        // application and navigate back.
        activity?.let { fragmentActivity ->
            val base = SweetAlertDialog(fragmentActivity as Context, SweetAlertDialog.WARNING_TYPE)
            base.setTitleText(getString(R.string.title_disconnect))
            base.setContentText(getString(R.string.disconnect_confirmation))
            base.setConfirmText(getString(R.string.title_disconnect))
            base.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            base.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            base.setConfirmClickListener {
                base.dismiss()
                (fragmentActivity.application as? App)?.bleConnectionPeripheral?.close()
                fragmentActivity.goBack()
            }
            base.setCancelButton(getString(R.string.cancel)) {
                base.dismissWithAnimation()
            }
            base.show()
        }
    }
}
