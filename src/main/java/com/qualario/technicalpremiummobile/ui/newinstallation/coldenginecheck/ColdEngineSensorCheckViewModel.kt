/*
 * Reads the cold-engine input state from the connected device and saves it as an installation
 * step. On creation it subscribes to the BLE connection's response stream, then sends a
 * configuration request and a current-position request for the device family. Online reports
 * update the cold-engine status and whether IO status data came back. Config-version replies set
 * the digital input identifier. insertData later copies that identifier into the installation
 * model and writes it to the database.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import com.qualario.technicalpremiummobile.utils.extension.getDigitalValue

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ColdEngineSensorCheckViewModel : BaseNewInstallationViewModel() {

    val firstChange = MutableLiveData<Boolean>()
    var statusColdEngine = MutableLiveData<Int>()
    val identificadorEntradaCold = MutableLiveData<Int>()
    val infoIoStatus = MutableLiveData<Boolean>()

    /**
     * Runs only when app.bleConnectionBases is non-null; otherwise no request is sent and every
     * LiveData here stays empty.
     */
    init {
        app.bleConnectionBases?.apply {
            val responseSuscriber = this.responseSucriber
            val typeDevice = this.deviceType

            // Subscribing before sending matters because a PublishSubject delivers only items
            // emitted after subscription, so a reply arriving before the subscribe would be lost.
            responseSubscribe(
                responseSuscriber
            )

            sendRequest(this, typeDevice)
        }
    }

    private fun sendRequest(
        bleConnection: IBleConnection,
        typeDevicesTypeHex: DevicesTypeHex
    ) {
        // Device types other than TYPE_MTIS and TYPE_ION send nothing, so no response ever updates
        // this screen.
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> {
                sendRequestMTi(bleConnection)
            }
            DevicesTypeHex.TYPE_ION -> {
                sendRequestIon(bleConnection)
            }
            else -> {}
        }
    }

    /**
     * Both device families send the same config payload followed by a position request; only the
     * request classes differ.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        bleConnection.send(ConfigRequestMTi(hexToByteArray("03FFFF")))
        bleConnection.send(CurrentPositionRequest())

    }


    private fun sendRequestIon(bleConnection: IBleConnection) {
        bleConnection.send(ConfigRequest(hexToByteArray("03FFFF")))
        bleConnection.send(CurrentPositionRequestIon())
    }

    private fun responseSubscribe(
        frameSubject: PublishSubject<Frame40Response>
    ) {
        // The error callback only logs; under the Rx contract the subscription receives nothing
        // further after an error.
        val disposable = frameSubject.subscribe({
            if (it != null) {
                logger.d("frame40Response = $it")

                (it as? ReporteOnlineResponse)?.let {
                    // statusColdEngine changes only when ioStatusData is present, while
                    // infoIoStatus records whether it was present at all. postValue is used
                    // because it may be called from a background thread.
                    if (it.notificacionOnlineModel.ioStatusData != null)
                        statusColdEngine.postValue(it.notificacionOnlineModel.ioStatusData!!.motorDeFrioActivo)
                    if (it.notificacionOnlineModel.ioStatusData == null) {
                        infoIoStatus.postValue(false)
                    } else {
                        infoIoStatus.postValue(true)
                    }

                }
                (it as? ConfigVersionResponse)?.let {
                    // The identifier is widened to Int and mapped through getDigitalValue before
                    // being published.
                    identificadorEntradaCold.value =
                        getDigitalValue(it.identificadorEntradaCold?.toInt()!!)
                }

            }
        }, {
            logger.d("frameSubject error ${it}")
        })
        // Kept in disposables so the subscription is released together with the view model's
        // others.
        disposables.add(disposable)
    }

    /**
     * Marks the cold-engine check as done and stores the identifier, falling back to 0 when no
     * config reply arrived. The insert runs on the IO dispatcher without being awaited, so this
     * returns before the row is written.
     */
    fun insertData(data: InstallationDataModel) {
        data.checkDigitalMotorFrio.value = true
        data.digitalColdEngine.value = identificadorEntradaCold.value ?: 0
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao()
                .insert(data.toInstallationInstallationStepsEnt())
        }
    }
}
