/*
 * Drives the progress and error dialogs of a device firmware update by observing LiveData on an
 * UpdateFileAGViewModel. A subclass calls updatingProcess once. After that, error flags show
 * alerts and a firmware type starts the version check. Download, update and progress changes all
 * go through updating, which creates one CustomDialogFragment and then only feeds it new values.
 * The timing fields are written only by the progress observer, but its remaining-time estimate is
 * also what the download and finish dialogs show. onDestroy dismisses the dialog and drops it.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.mtiFirmwareTypeToDeviceUpdate
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.update.UpdateFileAGViewModel
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment

open class BaseUpdateFragment: Fragment() {

    /**
     * Created on the first updating call and reused for every later state; it is null before that
     * call and after onDestroy.
     */
    var customDialogFragment: CustomDialogFragment? = null
    /**
     * Timing state for the estimate: begin and end are wall-clock milliseconds, time is the span
     * between them and aprox is the milliseconds left, all written only by the init observer.
     */
    var begin: Long = 0L
    var end: Long = 0L
    var aprox: Long = 0L
    var time: Long = 0L

    /**
     * Registers observers with the fragment as lifecycle owner, so calling it more than once adds
     * duplicate observers and duplicate dialogs; the dialog branches read typeDevices with !!, so
     * it must be set before they fire.
     */
    fun updatingProcess(viewModel: UpdateFileAGViewModel){

        viewModel.errorInUpdateDataProgress.observe(this) {
            if (it) {
                // The update is stopped first; the alert ignores back presses and closes only
                // through its confirm button.
                viewModel.stopUpdate()
                SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE).apply {
                    setTitleText("Ha ocurrido un error, por favor, ejecute de nuevo el proceso de actualización.")
                    setConfirmText(resources.getString(R.string.close))
                    setConfirmButtonBackgroundColor(resources.getColor(
                        R.color.colorAccent,
                        null
                    ))
                    setCancelable(false)
                    setConfirmClickListener {
                        this.dismissWithAnimation()
                    }
                }.show()
            }
        }

        viewModel.firmwareTypeMTI.observe(this) {
            // nullDataFirmware acts as a one-shot gate: a firmware type triggers the version check
            // only while it is true, and resetting it to false makes later emissions do nothing;
            // both version texts are read with !!.
            if (viewModel.nullDataFirmware.value == true) {
                val commandToSend = viewModel.versionFirmwarePrincipallyText.value!!
                val libraryToSend = viewModel.versionLibraryPrincipallyText.value!!
                viewModel.checkVersionForUpdateFirmBases(
                    commandToSend,
                    libraryToSend,
                    mtiFirmwareTypeToDeviceUpdate(it)
                )
                viewModel.nullDataFirmware.value = false
            }
        }

        // true shows the dialog in DOWNLOADING state at 0 percent with the current estimate; false
        // only dismisses it and keeps the reference, so the next updating call shows the same
        // dialog again.
        viewModel.downloadingWindows.observe(this){
            if (it) {
                updating(
                    CustomDialogFragment.StatusDevices.DOWNLOADING,
                    "Descargando y preparando actualización",
                    resources.getString(R.string.wait_updating),
                    0.0,
                    aprox,
                    viewModel.typeDevices.value!!
                )
            }else{
                customDialogFragment?.dismiss()
            }
        }

        viewModel.downloadingError.observe(this) {
            if (it) {
                SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE).apply {
                    setTitleText("No se ha encontrado la versión de firmware necesario")
                    setConfirmText("Cerrar")
                    setConfirmButtonBackgroundColor(resources.getColor(
                        R.color.colorAccent,
                        null
                    ))
                    setCancelable(false)
                    setConfirmClickListener {
                        this.dismissWithAnimation()
                    }
                }.show()
            }
        }

        // A null value falls into the else branch like false; true starts the firmware transfer
        // and resets the dialog to 0 percent, otherwise it shows 100 percent completion.
        viewModel.firmwareBasicWorkEnded.observe(this) { completed ->
            if (completed == true) {
                viewModel.updateFirmware(viewModel.typeDevices.value!!)
                updating(
                    CustomDialogFragment.StatusDevices.UPDATING,
                    resources.getString(R.string.updating) + " " + viewModel.nameFileUpdating.value ,
                    resources.getString(R.string.wait_updating),
                    0.0,
                    aprox,
                    viewModel.typeDevices.value!!
                )
            } else {
                updating(
                    CustomDialogFragment.StatusDevices.COMPLETED,
                    resources.getString(R.string.updating_of) + " " + viewModel.nameFileUpdating.value + " " + resources.getString(R.string.completada),
                    resources.getString(R.string.operacion_actualizacion),
                    100.0,
                    aprox,
                    viewModel.typeDevices.value!!
                )
                // After 3 seconds on the main thread the dialog is dismissed and disconnected is
                // posted true; once onDestroy has cleared the field, the ?. call skips the
                // dismiss.
                Handler(Looper.getMainLooper()).postDelayed({
                    customDialogFragment?.dismiss()
                    viewModel.disconnected.postValue(true)
                }, 3000)
            }
        }

        // Each init value is divided by the total parsed from the hex string sizeDeviceToUpdate to
        // give percent done, e.g. a size of "3E8" (1000) and a value of 250 give 25.0.
        viewModel.init.observe(this) {
            if (viewModel.sizeDeviceToUpdate.value != "") {
                val sizeOfDevice: Long = viewModel.sizeDeviceToUpdate.value!!.toLong(16) + 0

                val progress = (it.toDouble() / sizeOfDevice.toDouble()) * 100
                // begin is overwritten on every value below 1 percent, and end and time on every
                // value between 1 and 2 percent, so time ends up roughly the milliseconds that one
                // percent took.
                if (progress.toInt() == 0) {
                    begin = System.currentTimeMillis() // Obtiene el tiempo del sistema en milisegundos de cuando se comienza
                }

                if (progress.toInt() == 1) {
                    end = System.currentTimeMillis() // Obtiene el tiempo del sistema en milisegundos de cuando se termina
                    time = end - begin
                }

                // Remaining whole percent times milliseconds per percent: with time 200 and
                // progress 25.0, porcent is 75 and aprox is 15000; on a fresh fragment time stays
                // 0 until the 1 percent mark, so aprox is 0.
                val porcent = (100.0 - progress).toLong()
                aprox = time * porcent
                val nameFileUpdating = viewModel.nameFileUpdating.value
                // The placeholder keeps the dialog title from showing null or blank.
                if (nameFileUpdating.isNullOrEmpty()) viewModel.nameFileUpdating.value = "..."

                if (progress < 100) { // SI SE ESTA HACIENDO LA ACTUALIZACIÓN
                    updating(
                        CustomDialogFragment.StatusDevices.UPDATING,
                        resources.getString(R.string.updating) + " " + viewModel.nameFileUpdating.value,
                        resources.getString(R.string.wait_updating),
                        progress,
                        aprox,
                        viewModel.typeDevices.value!!
                    )
                }

                // Only exactly 100.0 shows completion; a value above 100 matches neither branch
                // and leaves the dialog as it was.
                if (progress == 100.0) { // SE ACTUALIZO EXITOSAMENTE
                    updating(
                        CustomDialogFragment.StatusDevices.COMPLETED,
                        resources.getString(R.string.updating_of) + " " + viewModel.nameFileUpdating.value + " " + resources.getString(R.string.completada),
                        resources.getString(R.string.operacion_actualizacion),
                        progress,
                        aprox,
                        viewModel.typeDevices.value!!
                    )
                }
            }
        }
    }


    /**
     * The first call creates and shows the dialog. Every call passes its values to the dialog
     * through updateData.
     */
    private fun updating(type: CustomDialogFragment.StatusDevices,
                         title: String,
                         description: String,
                         status: Double,
                         aprox: Long,
                         device: DevicesTypeHex){
        // An existing dialog that was dismissed earlier is shown again before the data is passed;
        // the aprox parameter shadows the field, so the caller's value is what the dialog gets.
        customDialogFragment?.run {
            if (!isShowing)
                customDialogFragment?.show()
            customDialogFragment?.updateData(type, title, description, status, aprox,
                device
            )
        } ?: run {
            // Built from requireContext, so the fragment must be attached at this point.
            customDialogFragment = CustomDialogFragment(requireContext())
            customDialogFragment?.show()
            customDialogFragment?.updateData(type, title, description, status, aprox,
                device
            )
        }
    }

    /**
     * Dismisses the dialog before the fragment goes away; nulling the field makes any later
     * updating call build a fresh dialog.
     */
    override fun onDestroy() {
        customDialogFragment?.dismiss()
        customDialogFragment = null
        super.onDestroy()
    }
}
