/*
 * Drives a firmware-update screen for a connected device. It inflates a layout, binds it to a
 * fragment-scoped UpdateFileAGViewModel, and turns that view model's LiveData into widget state.
 * The observed device type decides which official versions are shown. For TYPE_MTIS, a spinner
 * picks the firmware variant, held in FIRM_SELECT_UPDATE. The confirm dialog of
 * btnUpdOfficialFirmware then starts an update through the view model. The downloading flag locks
 * or unlocks that button, and reported versions are compared with the official texts to set check
 * or error icons. A lost connection closes the BLE connections held by App and shows a dialog that
 * cannot be cancelled.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.mdt3.DeviceTypeUpdate
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mtiFirmwareTypeToDeviceUpdate
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateFragment
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.fromMtiFirmwareUpdateToFirmwareNameFileDownload
import com.qualario.technicalpremiummobile.utils.extension.fromStringFirmwareUpdateToTypeDevice
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class UpdateAGSFragment : BaseUpdateFragment() {

    /**
     * Created in onActivityCreated. Every observer, click listener and helper below reads it, so
     * none of them may run before that point.
     */
    private lateinit var viewModel: UpdateFileAGViewModel
    /**
     * Index of the last item picked in spinnerFirmwaresOfficial, written by that spinner's
     * selection listener.
     */
    private var spinnerposition: Int = 0

    /**
     * Firmware variant chosen in spinnerFirmwaresOfficial. It stays unset until the spinner
     * reports a selection, which is why the update click checks isInitialized before passing it
     * on.
     */
    private lateinit var FIRM_SELECT_UPDATE: CustomDialogFragment.TypeDevices

    override fun onResume() {
        super.onResume()
        // Hides a button owned by the host activity's layout each time this fragment resumes,
        // because that button sits outside this fragment's own view.
        activity?.findViewById<ImageButton>(R.id.btnSaveDataSupport)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ion_ags_update, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // rather than the activity.
        viewModel = ViewModelProvider(this).get(UpdateFileAGViewModel::class.java)
        // Null values are ignored. True shows the progress bar and greys out and disables the
        // update button; false hides the bar and restores the enabled colours and drawable.
        viewModel.downloading.observe(viewLifecycleOwner, Observer { downloading ->
            if (downloading != null) {
                if (downloading) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar4).visibility =
                        View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).isEnabled =
                        false
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).isClickable =
                        false
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware)
                        .setTextColor(resources.getColor(R.color.gray6))
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware)
                        .setBackgroundColor(resources.getColor(R.color.grayd))
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progressBar4).visibility =
                        View.GONE

                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).isClickable =
                        true
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware)
                        .setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware)
                        .background = resources.getDrawable(R.drawable.button_drawable)
                }

            }
        })

        // Each device-type emission redraws the official-version section through
        // viewMTIUpdateFirmware.
        viewModel.typeDevices.observe(viewLifecycleOwner, Observer { typeH ->
            viewMTIUpdateFirmware(typeH)
        })
        //versiones
        viewModel.versionFirmwarePrincipallyText.observe(
            viewLifecycleOwner,
            Observer { versionFirmware ->
                requireView().findViewById<TextView>(R.id.tvFirmware).text = versionFirmware
                // Compares the official text already in tvAppOficialIon with the reported
                // firmware. If that text has not been filled yet, the icon shows the error mark; a
                // null version is compared as the string "null".
                compareData(
                    requireView().findViewById<TextView>(R.id.tvAppOficialIon).text.toString(),
                    versionFirmware.toString(),
                    requireView().findViewById(R.id.imageView69)
                )
            })
        // Same flow for the library version, checked against tvLibOficialIon and marked on
        // imageView70.
        viewModel.versionLibraryPrincipallyText.observe(
            viewLifecycleOwner,
            Observer { versionLibrary ->
                requireView().findViewById<TextView>(R.id.tvSoft).text = versionLibrary
                compareData(
                    requireView().findViewById<TextView>(R.id.tvLibOficialIon).text.toString(),
                    versionLibrary.toString(),
                    requireView().findViewById(R.id.imageView70)
                )
            })
        // The spinner entries come straight from listFirmwareAvaliableMTi, in list order.
        val adapter1 = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item, viewModel.listFirmwareAvaliableMTi
        )
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial)!!
            .setAdapter(adapter1)

        // Acts only while tvAppOficialIon is still empty. It preselects the spinner once, and
        // viewMTIUpdateFirmware then fills that text, so later emissions keep the user's
        // selection.
        viewModel.firmwareTypeMTI.observe(viewLifecycleOwner) { fileName ->

            if (requireView().findViewById<TextView>(R.id.tvAppOficialIon).text.isNullOrEmpty()) {
                // findIndex yields -1 when nameText is not among the listed firmware names.
                val index =
                    findIndex(viewModel.listFirmwareAvaliableMTi, fileName.nameText)
                requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial)
                    .setSelection(index)
                viewMTIUpdateFirmware(DevicesTypeHex.TYPE_MTIS)

                // Clears downloading so the update button becomes usable once the MTI firmware
                // type has been shown.
                viewModel.downloading.value = false
            }


        }

//Seleccion de spinner para actualizado
        requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial)!!.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    spinnerposition = position
                    // Converts the selected item's text into a TypeDevices value. If adapterView
                    // is null, the text passed on is "null".
                    FIRM_SELECT_UPDATE =
                        fromStringFirmwareUpdateToTypeDevice(adapterView?.getItemAtPosition(position).toString())

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        //Actualiza el numero de archivos que se tiene en el directorio
        viewModel.numberOfFirmware.observe(viewLifecycleOwner) {
            // Shows the count emitted by numberOfFirmware as plain text.
            requireView().findViewById<TextView>(R.id.tvNumerFirmwares).text = it.toString()
        }
        //Muestra u oculta las opciones especiales segun LocalPreferences
        if (LocalPreferences.AGS_ESPECIAL_MENU) {
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout19).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clAGSDevUpdate).visibility =
                View.VISIBLE

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout19).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clAGSDevUpdate).visibility =
                View.GONE
        }

        // habilita el spinner en la vista
        if (!viewModel.listVersionFirmware.isNullOrEmpty()) {
            val adapter = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item, viewModel.listVersionFirmware
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<Spinner>(R.id.spinner2)!!
                .setAdapter(adapter)
        }

//Seleccion del item de spinner
        requireView().findViewById<Spinner>(R.id.spinner2).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Selections in spinner2 are received but change nothing.
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        //Actualizacion de Firmware con el fichero del directorio
        requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).setOnClickListener {
            // The update runs only after the user confirms. The dialog is then dismissed whether
            // or not an update was started.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(resources.getString(R.string.update))
                .setContentText(resources.getString(R.string.question_start_updating))
                .setConfirmText(resources.getString(R.string.yes))
                .setConfirmClickListener{ sDialog ->
                    if (viewModel.typeDevices.value == DevicesTypeHex.TYPE_MTIS) {
                        // For TYPE_MTIS the update uses the spinner's choice. If no item was ever
                        // selected, nothing starts and no message is shown.
                        if (::FIRM_SELECT_UPDATE.isInitialized) viewModel.updateFirmwareMTIVersion(
                            requireContext(),
                            false,
                            viewModel.typeDevices.value!!,
                            true,
                            FIRM_SELECT_UPDATE
                        )
                    } else {
                        // For other types, equal current and official texts mean the device
                        // already runs that firmware, so only a toast is shown.
                        if (requireView().findViewById<TextView>(R.id.tvFirmware).text ==
                            requireView().findViewById<TextView>(R.id.tvAppOficialIon).text
                        ) {
                            Toast.makeText(
                                requireContext(),
                                "Misma opción de Firmware seleccionada",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Starts the non-MTI update for the observed device type. The !!
                            // throws if typeDevices never received a value.
                            viewModel.updateFirmware(
                                requireContext(),
                                false,
                                viewModel.typeDevices.value!!,
                                true
                            )
                        }
                    }
                    // Dismissal follows the update call, so the dialog closes right after the
                    // request is issued.
                    sDialog.dismissWithAnimation()
                }
                .setCancelText(resources.getString(R.string.more_later))
                .setCancelClickListener{ sDialog -> sDialog.dismissWithAnimation() }
                .show()

        }

        //Actualizacion de Firmware MTS en fuente especial
        requireView().findViewById<Button>(R.id.btnUpdAgsFirmware).setOnClickListener {

            // Only shows an informational dialog. Both buttons just dismiss it, so no firmware
            // update starts from this button.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText("Cerrar")
                .setConfirmClickListener{ sDialog -> sDialog.dismissWithAnimation() }
                .setCancelText(resources.getString(R.string.more_later))
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .show()
        }

        //Actualizacion de Librerias con el archivo de la fuente especial
        requireView().findViewById<Button>(R.id.btnUpdAgsLib).setOnClickListener {

            // Same behaviour as btnUpdAgsFirmware: a dialog whose two buttons only dismiss it.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText(resources.getString(R.string.close))
                .setConfirmClickListener{ sDialog -> sDialog.dismissWithAnimation() }
                .setCancelText(resources.getString(R.string.more_later))
                .setCancelClickListener{sDialog -> sDialog.dismissWithAnimation()}
                .show()
        }

        // manejo del estatus de conexion
        updatingProcess(viewModel)
        // Every emission of disconnected runs the teardown and error dialog, whatever the emitted
        // value.
        viewModel.disconnected.observe(viewLifecycleOwner) { disconnected() }

    }

    /**
     * Maps a TypeDevices choice to the nameText of the matching DeviceTypeUpdate. Example: PRO
     * gives DeviceTypeUpdate.PRO.nameText. Types without a branch, such as LIB or iON, give an
     * empty string.
     */
    private fun getStringComparate(firmSelectUpdate: CustomDialogFragment.TypeDevices): String {
        val comparate = when (firmSelectUpdate) {
            CustomDialogFragment.TypeDevices.MTiProITS -> {
                DeviceTypeUpdate.MTIs_PRO.nameText
            }

            CustomDialogFragment.TypeDevices.BASICO -> {
                DeviceTypeUpdate.BASICO.nameText
            }

            CustomDialogFragment.TypeDevices.CAMARA -> {
                DeviceTypeUpdate.CAMARA.nameText
            }

            CustomDialogFragment.TypeDevices.PRO -> {
                DeviceTypeUpdate.PRO.nameText
            }

            else -> {
                ""
            }


        }
        return comparate
    }

    /**
     * Uses plain string equality, so a version v shown as "v (n)" in tvAppOficialIon does not
     * match a reported "v". Two nulls count as equal, and a null ImageView is skipped.
     */
    private fun compareData(current: String?, update: String?, imageCheck: ImageView?) {
        if (current == update) {
            imageCheck?.setImageDrawable(resources.getDrawable(R.drawable.check_circle_outline))
        } else {
            imageCheck?.setImageDrawable(resources.getDrawable(R.drawable.error_center_x))
        }
    }

    /**
     * Both BLE connections are closed and stored device names cleared only when the application
     * context is App. The dialog appears either way and cannot be dismissed with back, so the user
     * leaves only through closeAllTo.
     */
    private fun disconnected() {
        (requireContext().applicationContext as? App)?.run {
            bleConnectionBases?.close()
            bleConnectionPeripheral?.close()
            viewModel.clearDevicesNames()
        }

        // The dialog is built on the fragment's context and needs the fragment attached;
        // requireContext throws otherwise.
        SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE).apply {
            setTitleText("Se ha perdido la conexión con el dispositivo")
            setConfirmText("Cerrar")
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelable(false)
            setConfirmClickListener {
                this@UpdateAGSFragment.activity?.closeAllTo()
            }
            show()
        }
    }

    /**
     * Returns the first matching position, or -1 when item is absent, as List.indexOf does.
     */
    fun findIndex(arr: List<String>, item: String): Int {
        return arr.indexOf(item)
    }

    /**
     * On confirm, it closes both connections, clears device names and posts disconnectedByUser. It
     * then opens HomeSelectDevicesActivity and finishes the host activity.
     */
    fun disconnect() {

        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText(getString(R.string.title_disconnect))
            .setContentText(getString(R.string.disconnect_confirmation))
            .setConfirmText(getString(R.string.title_disconnect))
            .setConfirmButtonBackgroundColor(
                resources.getColor(
                    R.color.colorAccent,
                    null
                )
            )
            .setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            .setConfirmClickListener {
                (requireContext().applicationContext as? App)?.run {
                    // Everything in this block runs only when the application context is App. That
                    // includes dismissing the dialog, which otherwise stays open.
                    this.bleConnectionBases?.close()
                    this.bleConnectionPeripheral?.close()
                    this@UpdateAGSFragment.viewModel.clearDevicesNames()
                    // postValue hands the value to the main thread later, so observers see it
                    // after this click handler returns.
                    this@UpdateAGSFragment.viewModel.disconnectedByUser.postValue(true)

                    this@UpdateAGSFragment.goToActivity(
                        Intent(
                            it.context,
                            HomeSelectDevicesActivity::class.java
                        )
                    )
                    // Finishing the host activity after starting the next one leaves
                    // HomeSelectDevicesActivity on top.
                    this@UpdateAGSFragment.activity?.finish()
                    it.dismissWithAnimation()
                }
            }
            .setCancelButton(getString(R.string.cancel)) {
                it.dismissWithAnimation()
            }
        dialog.show()
    }

    /**
     * Fills the official-version section for the given device type. Only TYPE_MTIS shows the
     * firmware spinner and appends the device name in parentheses. The other listed types hide the
     * spinner and reset downloading, and any other type leaves the view unchanged.
     */
    private fun viewMTIUpdateFirmware(typeDevices: DevicesTypeHex) {
        when (typeDevices) {
            DevicesTypeHex.TYPE_MTIS -> {
                requireView().findViewById<TextView>(R.id.textView67).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial).visibility =
                    View.VISIBLE
                // Skipped while firmwareTypeMTI has no value, leaving tvAppOficialIon empty so the
                // firmwareTypeMTI observer can still preselect the spinner.
                viewModel.firmwareTypeMTI.value?.let {
                    // The version for the firmware file plus the device name: a version v and name
                    // n give "v (n)".
                    val fw = viewModel.getEspecifVersion(fromMtiFirmwareUpdateToFirmwareNameFileDownload(it))+
                            " (" + it.mtiFirmwareTypeToDeviceUpdate().nameText + ")"
                    requireView().findViewById<TextView>(R.id.tvAppOficialIon).text = fw
                }
                // Relabels the second row for MTI devices; the other branches never reset this
                // label.
                requireView().findViewById<TextView>(R.id.textView3).text = "Lib."
                requireView().findViewById<TextView>(R.id.tvLibOficialIon).text = viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.LIB)
            }

            DevicesTypeHex.TYPE_ION -> {
                // Setting downloading here makes the downloading observer re-enable the update
                // button at once for this type.
                viewModel.downloading.value = false
                requireView().findViewById<TextView>(R.id.textView67).visibility = View.GONE
                requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvAppOficialIon).text =
                    viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.iON)
                requireView().findViewById<TextView>(R.id.tvLibOficialIon).text =
                    viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.iON_LIB)
            }

            // The wireless probe shows its application and bootloader versions in the two official
            // fields.
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                viewModel.downloading.value = false
                requireView().findViewById<TextView>(R.id.textView67).visibility = View.GONE
                requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvAppOficialIon).text =
                    viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.iTS)
                requireView().findViewById<TextView>(R.id.tvLibOficialIon).text =
                    viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.iTS_BOOTLOADER)
            }

            // The CAN bridge sets only the firmware text, so tvLibOficialIon keeps whatever an
            // earlier call wrote there.
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                viewModel.downloading.value = false
                requireView().findViewById<TextView>(R.id.textView67).visibility = View.GONE
                requireView().findViewById<Spinner>(R.id.spinnerFirmwaresOfficial).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvAppOficialIon).text =
                    viewModel.getEspecifVersion(CustomDialogFragment.TypeDevices.iCAN)
            }

            else -> {  }

        }

    }

}
