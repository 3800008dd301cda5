/*
 * Builds the ITS device data screen: it inflates a data-bound layout and gets a ViewModel scoped
 * to this fragment. It then fills the fields from that ViewModel's LiveData as configuration and
 * online-report responses arrive. A global preference decides whether a group of configuration
 * sections is hidden or shown, and this is set before any data is bound. All observers are tied to
 * the view lifecycle, so they stop when the view is destroyed. A disconnect icon in the hosting
 * activity opens a confirmation dialog that closes the shared BLE connection and navigates back.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentItsAgsDeviceBinding
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.getParentActivity
import com.qualario.technicalpremiummobile.utils.extension.goBack

import java.text.SimpleDateFormat

class ItsDeviceDataFragment : Fragment() {

    private lateinit var binding: FragmentItsAgsDeviceBinding
    private lateinit var itsDataViewModel: ItsDeviceDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Owned by the fragment, not the view, so the ViewModel survives view recreation and
        // configuration changes. Its init, which sends the device requests, runs only when it is
        // first created, not on each onCreateView.
        itsDataViewModel = ViewModelProvider(this).get(ItsDeviceDataViewModel::class.java)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_its_ags_device,
            container, false)

        val view = binding.root
        // Resets the shared UPDATE_DATA flag to false every time this view is created.
        LocalPreferences.UPDATE_DATA = false
        // When TECHNICAL is set, twelve sections are set to GONE so they take no space. Otherwise
        // the same twelve are made VISIBLE, so the result depends only on the flag and not on the
        // layout's defaults.
        if (LocalPreferences.TECHNICAL) {
            view.findViewById<ConstraintLayout>(R.id.clSerialNumberIts).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clSincronizarTermografo).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clClaveDeEmpresa).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clHeartBeatTimeout).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clFiltros).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout12).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clProtocolo).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout14).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clComunicationFilters).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout23).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clOtherFilters).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clDataRestringidoFiltro).visibility = View.GONE
        }else {
            view.findViewById<ConstraintLayout>(R.id.clSerialNumberIts).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clSincronizarTermografo).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clClaveDeEmpresa).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clHeartBeatTimeout).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clFiltros).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout12).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clProtocolo).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout14).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clComunicationFilters).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout23).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clOtherFilters).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clDataRestringidoFiltro).visibility = View.VISIBLE
        }

        // The disconnect icon and the device title live in the hosting activity's layout, not in
        // this fragment's view, so they are looked up through the parent activity. If the activity
        // or a view is missing, the ?. calls skip it.
        val titlebar = view.getParentActivity()
        titlebar?.run {
            findViewById<ImageView>(R.id.iv_disconnectIts)?.setOnClickListener {
                disconnect()
            }
        }

        // Writes each posted name into the activity's device title; a null value is shown as the
        // text "null" by toString.
        itsDataViewModel.name.observe(viewLifecycleOwner, { txt ->
            val title = view.getParentActivity()
            val titleDevice = title?.findViewById<TextView>(R.id.titleDeviceIts)
            titleDevice?.text = txt.toString()
        })

        // Refills every configuration field each time a configuration response is posted. Numbers
        // are shown with toString, and each switch is checked when its int flag is nonzero, e.g. 2
        // checks it and 0 unchecks it.
        itsDataViewModel.configData.observe(viewLifecycleOwner, {
            view.findViewById<EditText>(R.id.etSerialNumberIts).setText(it.serialNumber.toString())
            view.findViewById<EditText>(R.id.etSincronizarTermografoIts).setText(it.synchronizeThermograph.toString())
            view.findViewById<EditText>(R.id.etClaveDeEmpresaIts).setText(it.businessKey)
            // toUByte keeps only the low 8 bits and reads them unsigned, so the field always shows
            // 0..255, e.g. a value of -1 appears as 255.
            view.findViewById<EditText>(R.id.etHeartBeatTimeoutIts).setText(it.heartbeatTimeout.toUByte().toString())
            view.findViewById<EditText>(R.id.etMask1Its).setText(it.maskInterruption.toString())
            view.findViewById<EditText>(R.id.etMask2Its).setText(it.maskInterruption2.toString())
            view.findViewById<EditText>(R.id.etUmbral1).setText(it.thresholdInterruption.toString())
            view.findViewById<EditText>(R.id.etUmbral2).setText(it.thresholdInterruption2.toString())
            view.findViewById<EditText>(R.id.etDuracionIts1).setText(it.durationInterruption.toString())
            view.findViewById<EditText>(R.id.etDuracionIts2).setText(it.durationInterruption2.toString())
            view.findViewById<EditText>(R.id.etFiltroLogErrores).setText(it.filtroLogErrores.toString())
            view.findViewById<EditText>(R.id.etTitleFiltroLogEventos).setText(it.filtroLogEventos.toString())
            view.findViewById<Switch>(R.id.switchAllowConexionGtwIts).isChecked = it.allowGatewayConnection != 0
            view.findViewById<Switch>(R.id.switch3).isChecked = it.allowTabletConnection != 0
            view.findViewById<Switch>(R.id.switch4).isChecked = it.adsBeforeConnectionGateway != 0
            view.findViewById<Switch>(R.id.switch5).isChecked = it.adsBeforeConnectionTablet != 0
            view.findViewById<Switch>(R.id.switchGatewayIts).isChecked = it.gatewayStatus != 0

            view.findViewById<Switch>(R.id.switch7).isChecked = it.automaticPowerOff != 0

        })
        //device
        itsDataViewModel.itsData.observe(viewLifecycleOwner, {
            // Filled from the online report: locationReal goes to the legal-location field and
            // location to the device-location field.
            view.findViewById<EditText>(R.id.etUbicacionLegal).setText(it.locationReal)
            view.findViewById<EditText>(R.id.etUbicacionDispositivoIts).setText(it.location)
        })

        view.findViewById<Switch>(R.id.switchGatewayIts).setOnCheckedChangeListener { button, ischeked ->

        }
        view.findViewById<Switch>(R.id.switchAllowConexionGtwIts).setOnCheckedChangeListener { button, ischeked ->

        }
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        // clock comes from the ViewModel's ClockHandler and is observed only while the view
        // exists.
        itsDataViewModel.clock.observe(viewLifecycleOwner, { date ->
        })

        return view
    }

    /**
     * Scans every adapter entry and selects each one whose text contains aux. Because the loop
     * never stops early, the last match wins: with items "A1" and "A10" and aux "A1", index 1 ends
     * up selected. If nothing matches, the current selection is left unchanged.
     */
    fun setSpinnerValue(spinner: Spinner, aux: String) {
        val size = spinner.adapter.count
        for (i in 0 until size) {
            if(spinner.adapter.getItem(i).toString().contains(aux))
                spinner.setSelection(i)
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun disconnect() {
        activity?.let { activity ->
            SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .apply {
                    setTitleText(getString(R.string.title_disconnect))
                    setContentText(getString(R.string.disconnect_confirmation))
                    setConfirmText(getString(R.string.title_disconnect))
                    // getColor is given a null theme, so the colors are read from resources
                    // without theme attributes.
                    setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                    setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                    // Confirming dismisses the dialog first, then closes the App's BLE connection,
                    // then leaves the screen through goBack. The close is skipped if the
                    // application is not App or has no peripheral, but goBack still runs.
                    setConfirmClickListener {
                        dismiss()
                        (activity.application as? App)?.bleConnectionPeripheral?.close()
                        activity.goBack()
                    }
                    // Cancel only dismisses the dialog; the connection stays open.
                    setCancelButton(getString(R.string.cancel)) {
                        dismissWithAnimation()
                    }
                }.show()
        }
    }


}
