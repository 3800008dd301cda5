/*
 * Asks the connected BLE device for TPMS notifications and turns its replies into a boolean for
 * the screen plus a list in an adapter. During construction, and only if a connection exists, it
 * subscribes to the connection's response stream and then sends a configuration request chosen by
 * device type. Only MTi and iON devices get a request; other types get none, so no data arrives
 * for them. insertData marks the step as done and writes it to the database off the main thread.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tpms

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TPMSModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSAdapter
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TpmsSensorCheckViewModel : BaseNewInstallationViewModel() {

    val statusChange = MutableLiveData<Boolean>(false)

    /**
     * Has no initial value. Observers get nothing until the first online report with axle data
     * arrives.
     */
    val dataTpms = MutableLiveData<Boolean>()
    val tpmsAdapter = TPMSAdapter()

    init {
        app.bleConnectionBases?.let { bleConnection ->
            val publicSubject = bleConnection.responseSucriber
            val typeDevice = bleConnection.deviceType

            // The subscription is made before the request is sent because a PublishSubject passes
            // on only items emitted after subscribing. Any reply that arrived before subscribing
            // would be lost.
            responseSubscribe(publicSubject)
            sendRequest(bleConnection, typeDevice)
        }
    }

    fun checkForValidation() {

    }

    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        // Device types other than MTi and iON fall through with no request sent.
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> {
                sendRequestMTi(bleConnection)
            }
            DevicesTypeHex.TYPE_ION -> {
                sendRequestIon(bleConnection)
            }
            else -> { }
        }
    }

    /**
     * Sends the same payload as the iON request, wrapped in the MTi request class.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        val request = ConfigNotificationMTiRequest(
            hexToByteArray(
                "02010C"
            )
        )
        send(bleConnection, request)
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        val request = ConfigNotificationiONRequest(
            hexToByteArray(
                "02010C"
            )
        )

        send(bleConnection, request)
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {

        // The ?: run branch fires for frames that are not online reports and also for online
        // reports with no TPMS info or axle list, because the let chain then yields null. In both
        // cases the shared TPMSModel list and the adapter are cleared, but dataTpms keeps its last
        // value.
        val disposable = frameSubject.subscribe({ frame40Response ->
            frame40Response?.let {
                logger.d("frame40Response = $frame40Response")

                (frame40Response as? ReporteOnlineResponse)?.let { response ->
                    response.notificacionOnlineModel.tpmsModelInfo?.dataForEje?.let { tpms ->
                        if (tpms.size == 0) {
                            dataTpms.value = false
                            tpmsAdapter.removeList()
                        } else {
                            dataTpms.value = true
                            tpmsAdapter.add(tpms)
                            logger.d("TPMS trama=" + TPMSModel.dataForEje)
                        }
                    }

                } ?: run {
                    TPMSModel.dataForEje.clear()
                    tpmsAdapter.removeList()
                }

            }
        }, { ex ->
            logger.d("frameSubject error $ex")
        })


        // Stored with the base class's other disposables so this subscription can be released
        // along with them.
        disposables.add(disposable)
    }

    /**
     * Sets checkTpms and checkEbs to true and records CHECK_TPMS as the current step. It then
     * writes the converted entity on the IO dispatcher through GlobalScope, so the write is not
     * tied to this view model and goes on after the activity finishes. Any failure is not reported
     * back to the caller.
     */
    fun insertData(data: InstallationDataModel) {
        data.checkTpms.value = true
        data.checkEbs.value = true
        data.stepInstallation.value = EnumStepInstallation.CHECK_TPMS

        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(data.toInstallationInstallationStepsEnt())
        }
    }

}
