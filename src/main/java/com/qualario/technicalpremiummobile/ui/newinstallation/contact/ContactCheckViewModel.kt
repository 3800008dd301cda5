/*
 * Connects the contact step to the device. On creation it subscribes to the device's response
 * stream, then sends notification requests that depend on the device type. Each online report's
 * contact flag is posted to contactoOn for the Activity to compare. The Activity writes
 * statusChange and firstChange, and this class only holds them. insertData records the step in the
 * local installation-steps table.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.contact

import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactCheckViewModel: BaseNewInstallationViewModel() {

    /**
     * Holds the contact flag from the latest online report. It is posted as null when the report
     * carries no IO data.
     */
    val contactoOn: MutableLiveData<Int> = MutableLiveData()
    val statusChange: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts with no value so that the first reading cannot count as a change.
     */
    val firstChange: MutableLiveData<Boolean> = MutableLiveData()

    init {
        app.bleConnectionBases?.let {
            val subscribe = it.responseSucriber
            val tipoDispositivo = it.deviceType
            // The subscription comes before the requests because a PublishSubject does not replay,
            // so a reply emitted before subscribing would be lost.
            responseSubscribe(subscribe)
            sendRequest(it, tipoDispositivo)
        }

        // Without a connection nothing is sent, and the step stays PENDING.
        statusValidation.postValue(StatusValidation.PENDING)
    }

    private fun sendRequest(bleConnection: IBleConnection, typeDevice: DevicesTypeHex) {
        // Device types other than MTi and iON get no request. contactoOn is then never set, and
        // Next opens only through the switch.
        when (typeDevice) {
            DevicesTypeHex.TYPE_MTIS -> {
                sendRequestMTi(bleConnection)
            }
            DevicesTypeHex.TYPE_ION -> {
                sendRequestIon(bleConnection)
            }
            else -> {

            }
        }
    }

    /**
     * MTi first gets a current-position request and then the notification config. iON gets only
     * the config, with the same payload.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection){
        val currentPositionRequest = CurrentPositionRequest()
        send(bleConnection, currentPositionRequest)

        val reportOnlineMtiRequest = ConfigNotificationMTiRequest(hexToByteArray("02011C"))
        send(bleConnection, reportOnlineMtiRequest)
    }

    private fun sendRequestIon(bleConnection: IBleConnection){
        val reportOnlineIonRequest = ConfigNotificationiONRequest(hexToByteArray("02011C"))
        send(bleConnection, reportOnlineIonRequest)
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response?>) {

        val disposable = frameSubject.subscribe({
            it?.let {
                logger.d("frame40Response = " + it)

                // Only online reports are used. Other frames are logged and then dropped.
                when(it){
                    is ReporteOnlineResponse -> {
                        contactoOn.postValue(it.notificacionOnlineModel.ioStatusData?.contactoActivo)
                    }

                    else -> {

                    }
                }

            }

        },{
            // Errors are only logged. An Rx stream ends after onError, so no further readings
            // arrive after one.
            logger.d("frameSubject error " + it)

        })

        // Added to the disposables container inherited from the base view model.
        disposables.add(disposable)

    }

    /**
     * Marks the contact check as done and the step as CHECK_CONTACT on the shared model, then
     * inserts the converted entity on the IO dispatcher. Because it uses GlobalScope, the write is
     * not tied to this view model, and the caller does not wait for it.
     */
    fun insertData(data: InstallationDataModel, enableCheckSensor: Boolean) {
        data.apply {
            checkSensorContacto.value = true
            stepInstallation.value = EnumStepInstallation.CHECK_CONTACT
        }
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(data.toInstallationInstallationStepsEnt())

        }
    }
}
