/*
 * Loads the installation record for the device connected last, publishes it as LiveData and resets
 * the shared installation data at the end of the flow. The load is started in init on the IO
 * dispatcher and keyed by the device type's number and the serial number read from
 * LocalPreferences. Those values must therefore be set before this view model is created.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.resume

import androidx.lifecycle.MutableLiveData
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ResumeViewModel  : BaseNewInstallationViewModel() {

    /**
     * Filled from a background thread with postValue, and left empty when no record is found.
     */
    var dataResume = MutableLiveData<InstallationStepsEnt>()

    init {
        // GlobalScope is not tied to this view model, so the read is not cancelled when the view
        // model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // first takes the first emission of the returned flow, and let posts it only when the
            // result is non-null.
            database.installationStepsDao().getInstallation(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(), LocalPreferences.SERIAL_NUMBER_DEVICE)?.first()?.let {
                dataResume.postValue(it)
            }
        }
    }


    /**
     *  Borrar los ids con el que se crea una nueva instalación. Eliminando el tipo de vehículo
     *  - InstallationId
     *  - Tipo de vehículo
     */
    fun removeObjetDataInstallation() {
        // InstallationDataModel is an object declaration, so this points at the single shared
        // instance. postValue allows the reset to be called from any thread.
        dataInstallation = InstallationDataModel
        dataInstallation.installationId.postValue(0)
        dataInstallation.tipoVehiculo.postValue(null)
    }
}
