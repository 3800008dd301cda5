/*
 * Drives a device firmware and library update from the screen side by observing LiveData on
 * OptionsMenuDevicesViewModel and turning each signal into a dialog or a progress update. A caller
 * runs updatingProcess once with the view model. Errors raise blocking alerts. A change in
 * available files either starts the update at once or asks for confirmation first, depending on
 * the connected device type. Byte-progress callbacks feed one shared progress dialog through
 * updating. The fields begin, end, time and aprox carry timing state across callbacks so the
 * remaining-time estimate survives between them.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.isTermotel
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mtiFirmwareTypeToDeviceUpdate
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesViewModel
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment

open class BaseUpdateActivity : AppCompatActivity() {

    /**
     * Null until the first call to updating creates it. After that the same dialog is hidden and
     * shown again rather than rebuilt, so every status shares one window.
     */
    var customDialogFragment: CustomDialogFragment? = null
    /**
     * Timestamp in milliseconds taken when progress sits on a block-start percent (0, 15, …, 90).
     */
    var begin: Long = 0
    /**
     * Timestamp taken when progress reaches one percent past a block start.
     */
    var end: Long = 0
    /**
     * Milliseconds that one percent took, measured as end minus begin. It stays 0 until the first
     * measurement, so early estimates are 0.
     */
    var time: Long = 0
    /**
     * Estimated remaining milliseconds passed to the dialog. The downloading and firmware-start
     * dialogs reuse whatever value was last computed.
     */
    var aprox: Long = 0

    /**
     * Every observer uses this activity as lifecycle owner, so the callbacks only run while the
     * activity is active and are removed when it is destroyed.
     */
    fun updatingProcess(optionsMenuDevicesViewModel: OptionsMenuDevicesViewModel) {
        optionsMenuDevicesViewModel.errorInUpdateDataProgress.observe(this) {
            if (it) {
                // The update is stopped before the alert is shown, so the transfer does not keep
                // running behind the error message.
                optionsMenuDevicesViewModel.stopUpdate()
                val notificationErrorUpdatingDialog = SweetAlertDialog(
                    this, SweetAlertDialog.ERROR_TYPE
                )
                notificationErrorUpdatingDialog.titleText =
                    "Ha ocurrido un error, por favor, ejecute de nuevo el proceso de actualización."
                notificationErrorUpdatingDialog.confirmText =
                    resources.getString(R.string.close)
                notificationErrorUpdatingDialog.setConfirmButtonBackgroundColor(
                    resources.getColor(
                        R.color.colorAccent, null
                    )
                )
                // Back and outside taps cannot close the alert, so the only way out is the confirm
                // button, which dismisses it.
                notificationErrorUpdatingDialog.setCancelable(false)
                notificationErrorUpdatingDialog.setConfirmClickListener {
                    notificationErrorUpdatingDialog.dismissWithAnimation()
                }
                notificationErrorUpdatingDialog.show()
            }
        }
        optionsMenuDevicesViewModel.firmwareTypeMTI.observe(this) {
            // The version check runs only while nullDataFirmware is true. Resetting it to false
            // afterwards makes this a one-shot check until something sets the flag again. The !!
            // on both version texts throws if either is still null.
            if (optionsMenuDevicesViewModel.nullDataFirmware.value == true) {
                optionsMenuDevicesViewModel.checkVersionForUpdateFirmBases(
                    optionsMenuDevicesViewModel.versionFirmwarePrincipallyText.value!!,
                    optionsMenuDevicesViewModel.versionLibraryPrincipallyText.value!!,
                    it.mtiFirmwareTypeToDeviceUpdate()
                )
                optionsMenuDevicesViewModel.nullDataFirmware.value = false
            }
        }

        // True shows the dialog in DOWNLOADING state at 0%. False dismisses the dialog whatever
        // status it is showing.
        optionsMenuDevicesViewModel.downloadingWindows.observe(this) {
            if (it) {
                updating(
                    CustomDialogFragment.StatusDevices.DOWNLOADING,
                    "Descargando y preparando actualización",
                    resources.getString(R.string.wait_updating),
                    0.0,
                    aprox,
                    optionsMenuDevicesViewModel.deviceTypeDeviceConnected.value!!
                )
            } else {
                customDialogFragment?.dismiss()
            }
        }

        // Unlike the error branch above, this alert does not call stopUpdate.
        optionsMenuDevicesViewModel.downloadingError.observe(this) {
            if (it) {
                val notificationErrorUpdatingDialog = SweetAlertDialog(
                    this, SweetAlertDialog.ERROR_TYPE
                )
                notificationErrorUpdatingDialog.titleText =
                    "No se ha encontrado la versión de firmware necesario"
                notificationErrorUpdatingDialog.confirmText =
                    "Cerrar"
                notificationErrorUpdatingDialog.setConfirmButtonBackgroundColor(
                    resources.getColor(
                        R.color.colorAccent, null
                    )
                )
                notificationErrorUpdatingDialog.setCancelable(false)
                notificationErrorUpdatingDialog.setConfirmClickListener {
                    notificationErrorUpdatingDialog.dismissWithAnimation()
                }
                notificationErrorUpdatingDialog.show()
            }
        }

        // The pair's two flags are nullable and count as set only when exactly true. The first
        // flag selects a firmware update and the second a library update. ION devices, and MTIS
        // devices whose firmware type is termotel, update at once. Wireless probes and CAN bridges
        // ask first. Every other device type is ignored.
        optionsMenuDevicesViewModel.combinedValues.observe(this) { fileToUpdate ->
            if (optionsMenuDevicesViewModel.deviceTypeDeviceConnected.value ==
                DevicesTypeHex.TYPE_ION || (optionsMenuDevicesViewModel.deviceTypeDeviceConnected.value == DevicesTypeHex.TYPE_MTIS
                        && (optionsMenuDevicesViewModel.firmwareTypeMTI.value as MtiFirmwareType?)?.isTermotel() == true)
            ) {
                obligatoryUpdating(Pair(fileToUpdate.first == true, fileToUpdate.second == true), optionsMenuDevicesViewModel)
            } else if ((optionsMenuDevicesViewModel.deviceTypeDeviceConnected.value ==
                        DevicesTypeHex.TYPE_WIRELESS_PROBE || optionsMenuDevicesViewModel.deviceTypeDeviceConnected.value ==
                        DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
            ) {
                updatingWitchConfirmation(Pair(fileToUpdate.first == true, fileToUpdate.second == true), optionsMenuDevicesViewModel)
            }

        }

        // True starts the firmware transfer and shows UPDATING at 0%. Both false and null fall to
        // the else branch, which shows COMPLETED at 100%.
        optionsMenuDevicesViewModel.firmwareBasicWorkEnded.observe(this) { firmwareBasicWorkEnded ->
            if (firmwareBasicWorkEnded == true) {
                optionsMenuDevicesViewModel.updateFirmware(optionsMenuDevicesViewModel.typeDevices.value!!)
                updating(
                    CustomDialogFragment.StatusDevices.UPDATING,
                    resources.getString(R.string.updating) + " " + optionsMenuDevicesViewModel.nameFileUpdating.value.toString(),
                    resources.getString(R.string.wait_updating),
                    0.0,
                    aprox,
                    optionsMenuDevicesViewModel.typeDevices.value!!
                )
            } else {
                updating(
                    CustomDialogFragment.StatusDevices.COMPLETED,
                    resources.getString(R.string.updating_of) + " " + optionsMenuDevicesViewModel.nameFileUpdating.value.toString() + " " + resources.getString(
                        com.qualario.technicalpremiummobile.R.string.completada
                    ),
                    resources.getString(R.string.operacion_actualizacion),
                    100.0,
                    aprox,
                    optionsMenuDevicesViewModel.typeDevices.value!!
                )
                // Posted on the main looper so that, 3000 ms after the completion message, the
                // dialog is closed and disconnected is set to true. postValue is used, so the
                // change reaches observers on a later main-thread pass.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        customDialogFragment?.dismiss()
                        optionsMenuDevicesViewModel.disconnected.postValue(true)
                    }, 3000
                )
            }
        }

        optionsMenuDevicesViewModel.init.observe(this) {
            // An empty size string skips the whole progress update, which avoids parsing "" as
            // hex.
            if (optionsMenuDevicesViewModel.sizeDeviceToUpdate.value != "") {
                // The size arrives as a hexadecimal string. For example, "1000" parses to 4096
                // bytes, so a progress value of 1024 gives 25%.
                val size =
                    optionsMenuDevicesViewModel.sizeDeviceToUpdate.value!!.toLong(16).toDouble()
                val porcentaje = it.toInt().toDouble() / size * 100
                // Start timing at the beginning of each 15% block
                when (porcentaje.toInt()) {
                    0 -> begin = System.currentTimeMillis()
                    15 -> begin = System.currentTimeMillis()
                    30 -> begin = System.currentTimeMillis()
                    45 -> begin = System.currentTimeMillis()
                    60 -> begin = System.currentTimeMillis()
                    75 -> begin = System.currentTimeMillis()
                    90 -> begin = System.currentTimeMillis()
                }
                // Measure how long one percent took, used for the remaining-time estimate
                when (porcentaje.toInt()) {
                    1 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    16 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    31 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    46 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    61 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    76 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }

                    91 -> {
                        end = System.currentTimeMillis()
                        time = end - begin
                    }
                }
                // The remaining percent is truncated before it is multiplied. For example, at
                // 40.5% with time at 800 ms, (100 − 40.5) becomes 59, giving 47200 ms.
                aprox = (100 - porcentaje).toLong() * time
                // Values below 100 show UPDATING. Exactly 100.0 shows COMPLETED. A value above 100
                // matches neither branch and leaves the dialog unchanged.
                if (porcentaje < 100) {
                    updating(
                        CustomDialogFragment.StatusDevices.UPDATING,
                        resources.getString(R.string.updating) + " " + optionsMenuDevicesViewModel.nameFileUpdating.value.toString(),
                        resources.getString(R.string.wait_updating),
                        porcentaje,
                        aprox,
                        optionsMenuDevicesViewModel.typeDevices.value!!
                    )
                }
                if (porcentaje == 100.0) {
                    updating(
                        CustomDialogFragment.StatusDevices.COMPLETED,
                        resources.getString(R.string.updating_of) + " " + optionsMenuDevicesViewModel.nameFileUpdating.value.toString() + " " + resources.getString(
                            com.qualario.technicalpremiummobile.R.string.completada
                        ),
                        resources.getString(R.string.operacion_actualizacion),
                        porcentaje,
                        aprox,
                        optionsMenuDevicesViewModel.typeDevices.value!!
                    )
                }
            }
        }
    }

    /**
     * Both flags update library and firmware together. Only the first flag updates firmware alone,
     * with isMti false and no forced update. Only the second flag updates the library. Neither
     * flag, or a null typeDevices, starts nothing.
     */
    private fun obligatoryUpdating(
        fileToUpdate: Pair<Boolean, Boolean>, optionsMenuDevicesViewModel: OptionsMenuDevicesViewModel
    ) {
        if (fileToUpdate.first && fileToUpdate.second) {
            optionsMenuDevicesViewModel.typeDevices.value?.let {
                optionsMenuDevicesViewModel.updateLibAndFirmwareOthers(this, it)
            }
        } else if (fileToUpdate.first) {
            optionsMenuDevicesViewModel.typeDevices.value?.let {
                optionsMenuDevicesViewModel.updateFirmware(
                    this, isMti = false, it, forceUpdate = false
                )
            }
        } else if (fileToUpdate.second) {
            optionsMenuDevicesViewModel.typeDevices.value?.let {
                optionsMenuDevicesViewModel.updateLibrary(this, it)
            }
        }
    }

    /**
     * All three branches call the same confirmation, so any set flag produces the dialog and no
     * flags produce nothing. The pair is forwarded unchanged.
     */
    private fun updatingWitchConfirmation(
        fileToUpdate: Pair<Boolean, Boolean>, optionsMenuDevicesViewModel: OptionsMenuDevicesViewModel
    ) {
        if (fileToUpdate.first && fileToUpdate.second) {
            showMessageConfirmUpdate(fileToUpdate, optionsMenuDevicesViewModel)
        } else if (fileToUpdate.first) {
            showMessageConfirmUpdate(fileToUpdate, optionsMenuDevicesViewModel)
        } else if (fileToUpdate.second) {
            showMessageConfirmUpdate(fileToUpdate, optionsMenuDevicesViewModel)
        }
    }

    /**
     * The confirm button starts the same immediate update path and then closes the alert. Cancel
     * only closes it, so nothing is updated until combinedValues changes again.
     */
    private fun showMessageConfirmUpdate(
        fileToUpdate: Pair<Boolean, Boolean>, optionsMenuDevicesViewModel: OptionsMenuDevicesViewModel
    ) {
        SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("Actualización Necesaria")
            .setContentText("Es necesario actualizar el dispositivo para poder continuar")
            .setConfirmText(resources.getString(R.string.dialog_button_positive_mti_update))
            .setConfirmClickListener {
                obligatoryUpdating(fileToUpdate, optionsMenuDevicesViewModel)
                it.dismissWithAnimation()
            }.setCancelText(resources.getString(R.string.not_now))
            .setCancelClickListener { it.dismissWithAnimation() }.show()
    }

    /**
     * The aprox parameter shadows the field of the same name, and callers pass in that field's
     * current value.
     */
    private fun updating(
        type: CustomDialogFragment.StatusDevices,
        title: String,
        description: String,
        status: Double,
        aprox: Long,
        device: DevicesTypeHex
    ) {
        // The first call creates and shows the dialog. Every call passes the type, text and
        // progress to updateData.
        if (customDialogFragment != null) {
            // The dialog may have been closed earlier by downloadingWindows going false or by the
            // delayed dismiss, so it is shown again before being refreshed.
            if (!customDialogFragment!!.isShowing()) {
                customDialogFragment?.show()
            }
            customDialogFragment?.updateData(
                type, title, description, status, aprox, device
            )
        } else {
            customDialogFragment = CustomDialogFragment(this)
            customDialogFragment?.show()
            customDialogFragment?.updateData(
                type, title, description, status, aprox, device
            )
        }
    }
}
