/*
 * Talks to the connected ITS device over the app's shared BLE connection and turns its replies
 * into LiveData for the device screen. On creation it subscribes to the connection's response
 * subject, then sends a configuration request followed by an online-report request. Each incoming
 * frame is matched by type: configuration responses update configData, online reports update
 * itsData, and every frame is logged. The subscription is held in a CompositeDisposable that is
 * disposed when the ViewModel is cleared.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.its.GetConfigurationItsRequest
import com.qualario.itslib.mdt3.request.its.ItsRequest
import com.qualario.itslib.mdt3.request.its.OnlineReportRequest
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.its.GetConfigurationItsResponse
import com.qualario.itslib.mdt3.response.its.ReporteOnlineItsResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Date

import mdt3.response.its.model.ConfigItsModel
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

import org.koin.core.KoinComponent
import org.koin.core.inject

class ItsDeviceDataViewModel : ViewModel(), KoinComponent {
    private val logger: Logger by inject()
    val app: App by inject()
    private val clockHandler = ClockHandler()

    val name = MutableLiveData<String>()
    val serial = MutableLiveData<Int?>()
    val location = MutableLiveData<String?>()
    val firmware = MutableLiveData<String?>()
    val matricula = MutableLiveData<String?>()

    val sucessfull = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val configData = MutableLiveData<ConfigItsModel>()
    val itsData = MutableLiveData<WiredDevices>()
    var disconnected = MutableLiveData<Boolean>()
    /**
     * Read-only view of ClockHandler's date, so callers cannot post to it.
     */
    val clock : LiveData<Date?> get() = clockHandler.date
    /**
     * Holds the response subscription so onCleared can end it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The order matters: a PublishSubject does not replay earlier items, so subscribing before
     * sending keeps an early reply from being lost. With no peripheral, nothing is subscribed or
     * sent, and the LiveData stay empty.
     */
    init {
        app.bleConnectionPeripheral?.run {
            responseSubscribe(responseSucriber)
            sendRequest(this)
        }
    }

    private fun sendRequest(ionConnection: IBleConnection) {

                    // Both requests are sent back to back without waiting for a reply. Their
                    // responses are told apart by type in responseSubscribe, not by arrival order.
                    ionConnection.send(GetConfigurationItsRequest(hexToByteArray("03FF")))
                    ionConnection.send(OnlineReportRequest())
                }

    private fun send(ionConnection: IBleConnection, request: ItsRequest) {
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        // Errors are only logged, and after an error the subject ends the subscription, so later
        // frames are not received.
        disposables.add(
            frameSubject.subscribe({ frame40Response->
                if (frame40Response != null) {
                    // postValue can be called off the main thread. It delivers on the main thread,
                    // and if several posts land before delivery, only the latest reaches
                    // observers.
                    logger.d("frame40Response = $frame40Response")
                    (frame40Response as? GetConfigurationItsResponse)?.let{ it ->
                        configData.postValue(it.configItsModel)
                    }
                    (frame40Response as? ReporteOnlineItsResponse)?.let{
                        itsData.postValue(it.device)
                    }
                }
            }, { t ->
                logger.d("frameSubject error $t")
            })
        )
    }

    override fun onCleared() {
        // Disposing stops the subject from calling into this cleared ViewModel; the BLE connection
        // itself is not closed here.
        disposables.dispose()
        super.onCleared()
    }

}
