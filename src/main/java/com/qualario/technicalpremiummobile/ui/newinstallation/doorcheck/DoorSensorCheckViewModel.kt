/*
 * Checks the door sensor during a new installation. On creation it listens to the current BLE
 * connection's frames and asks the device, by type, to report its status. Each online report posts
 * the door value to `puertaAbierta`. `insertData` then stores the door-check step in the database.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck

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
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The device requests and frame subscription start in `init`, so they run once per view model
 * instance.
 */
class DoorSensorCheckViewModel : BaseNewInstallationViewModel() {
    val puertaAbierta = MutableLiveData<Int>()
    val statusChange = MutableLiveData(false)
    val firstChange = MutableLiveData<Boolean>()
    val omitedDoor = MutableLiveData(false)

    /**
     * The subscription is made before any request is sent, because a `PublishSubject` does not
     * replay frames that arrived earlier. With no connection, nothing is sent, but the status is
     * still set to PENDING.
     */
    init {
        app.bleConnectionBases?.let {
            val responseSucriber = it.responseSucriber
            val deviceType = it.deviceType
            responseSubscribe(responseSucriber)
            sendRequest(it, deviceType)
        }
        statusValidation.postValue(StatusValidation.PENDING)
    }

    private fun sendRequest(
        it: IBleConnection,
        typeDevicesTypeHex: DevicesTypeHex
    ) {
        // Only the MTIS and ION types get requests; any other type sends nothing.
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(it)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(it)
            else -> {/*no-op*/
            }
        }
    }

    private fun sendRequestMTi(it: IBleConnection) {
        // MTi devices first get a current position request, then the notification config. ION
        // devices get only the config.
        it.send(CurrentPositionRequest())
        it.send(ConfigNotificationMTiRequest("02011C".hexToByteArray()))
    }

    private fun sendRequestIon(
        it: IBleConnection
    ) {
        it.send(ConfigNotificationiONRequest("02011C".hexToByteArray()))
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response?>) {
        val disposable: Disposable = frameSubject.subscribe(
            {
                // Null frames and frames that are not `ReporteOnlineResponse` are ignored. A null
                // `ioStatusData` posts null.
                it?.let { frame40Response ->
                    logger.d("frame40Response = $frame40Response")
                    (frame40Response as? ReporteOnlineResponse)?.let {
                        puertaAbierta.postValue(it.notificacionOnlineModel.ioStatusData?.puertaCerrada)
                    }
                }
            },
            {
                // Errors are only logged, and after an error this subscriber gets no more frames.
                logger.d("frameSubject error $it")
            }
        )
        // The subscription is stored in `disposables` so it can be released with the view model's
        // other subscriptions.
        disposables.add(disposable)
    }

    /**
     * Insertar datos de sensor puerta
     */
    fun insertData(data: InstallationDataModel, enableCheckSensor: Boolean) {
        // The status text stays empty while the sensor check is enabled.
        val status = if (!enableCheckSensor) "Se ha deshabilitado en la pantalla de comprobación" else ""
        data.apply {
            // An `omitedDoor` value of false or null stores true; only true stores false.
            checkSensorPuerta.value = omitedDoor.value != true
            changeStatusSensorDoor.value = status
            stepInstallation.value = EnumStepInstallation.CHECK_SENSOR_PUERTA
        }
        // The insert is fire-and-forget on the IO dispatcher. It is not tied to this view model's
        // lifecycle, and the caller gets no result.
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(data.toInstallationInstallationStepsEnt())
        }
    }
}
