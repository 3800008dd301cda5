/*
 * Talks to the installed device over the app's shared BLE connection to read its online report and
 * expose the CAN bus data. On construction it subscribes to the connection's response stream,
 * sends a notification configuration and a current position request chosen by device type, and
 * sets downloading. Each online report clears downloading and, when it carries CAN bus data, posts
 * that data to canBusData for the activity. insertData marks the tachograph check in the shared
 * installation data and writes the step to the database on an IO coroutine.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tacografo

import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.canbus.CANBusModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TacografoCheckViewModel : BaseNewInstallationViewModel() {

    val puertaAbierta = MutableLiveData<Int>()
    val statusChange = MutableLiveData(false)
    val firstChange = MutableLiveData(false)
    /**
     * Filled with postValue from the response subscription and observed by the activity to fill
     * the driver fields.
     */
    val canBusData = MutableLiveData<CANBusModel>()

    init {
        val bleConnection = app.bleConnectionBases
        // Without a connection, nothing is subscribed or sent, but downloading is still set to
        // true below.
        bleConnection?.run {
            val responseSubscriber = responseSucriber
            val deviceType = deviceType
            // Subscribing before sending matters because a PublishSubject delivers only items
            // emitted after subscription, so an early response would otherwise be lost.
            responseSubscribe(responseSubscriber)
            sendRequest(bleConnection, deviceType)
        }
        downloading.value = true
    }

    private fun sendRequest(
        bleConnection: IBleConnection,
        deviceType: DevicesTypeHex
    ) {
        // Only MTi-S and iON devices get requests, and any other type sends nothing.
        when (deviceType) {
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

    private fun sendRequestMTi(bleConnection: IBleConnection) {
        // The notification configuration goes before the position request. The iON path follows
        // the same order with its own request classes.
        send(bleConnection, ConfigNotificationMTiRequest("02010C".hexToByteArray()))
        send(bleConnection, CurrentPositionRequest())
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        send(bleConnection, ConfigNotificationiONRequest("02010C".hexToByteArray()))
        send(bleConnection, CurrentPositionRequestIon())
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        frameSubject.subscribe(
            {
                it?.run {
                    logger.d("frame40Response = $this")

                    (it as? ReporteOnlineResponse)?.run {

                        // downloading is cleared whether or not the report has CAN data. A report
                        // without it stops the spinner and leaves canBusData unchanged.
                        notificacionOnlineModel.canBusData?.run {
                            canBusData.postValue(this)
                            downloading.value = false
                        } ?: run {
                            downloading.value = false

                        }
                    }
                }
            },
            { logger.d("frameSubject error $it") }
        ).also {
            // Kept in the base view model's disposables together with its other subscriptions.
            disposables.add(it)
        }
    }


    fun checkForValidation() {

    }

    fun insertData(data: InstallationDataModel) {
        data.run {
            this.checkTacografo.value = true
            this.stepInstallation.value = EnumStepInstallation.CHECK_TACOGRAFO
            // GlobalScope is not tied to this view model, so the insert keeps running after the
            // activity finishes.
            GlobalScope.launch(Dispatchers.IO) {
                database.installationStepsDao().insert(this@run.toInstallationInstallationStepsEnt())
            }
        }

    }

    /**
     * Reuses the subscription made in init, so only the requests are sent again.
     */
    fun updateDataTacografo() {
        val bleConnection = app.bleConnectionBases
        bleConnection?.run {
            val deviceType = deviceType
            sendRequest(bleConnection, deviceType)
        }
    }
}
