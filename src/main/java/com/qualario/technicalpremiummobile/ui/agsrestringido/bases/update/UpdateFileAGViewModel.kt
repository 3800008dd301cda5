/*
 * Extends the UpdateFileBLE update flow with download and user-disconnect flags, the firmware type
 * names offered for MTi updates, and a reset of the app's remembered devices.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.update

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.mdt3.DeviceTypeUpdate
import com.qualario.technicalpremiummobile.ui.options.update.UpdateFileBLE

class UpdateFileAGViewModel : UpdateFileBLE() {

    var downloading = MutableLiveData(true)
    var disconnectedByUser = MutableLiveData(false)
    val listFirmwareAvaliableMTi = mutableListOf(DeviceTypeUpdate.MTIs_PRO.nameText,DeviceTypeUpdate.BASICO.nameText,DeviceTypeUpdate.CAMARA.nameText,DeviceTypeUpdate.PRO.nameText)

    /**
     * Nulls all five device references held on app, so none of them outlives this reset.
     */
    fun clearDevicesNames() {
        app.deviceIcan = null
        app.deviceIts = null
        app.deviceMti = null
        app.deviceIon = null
        app.deviceFlowmeter = null
    }
}
