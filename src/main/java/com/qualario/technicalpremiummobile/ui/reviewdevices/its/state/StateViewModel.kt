/*
 * Reads the status of the connected iTS/STi device over BLE and exposes it to the UI as LiveData.
 * On construction it subscribes to the connection's response stream and then sends five read
 * requests. Each incoming frame is matched by its response type and copied into the matching
 * LiveData fields and into the shared actualState object, which is also handed to App. The
 * subscription lives in a CompositeDisposable that is cleared either through clear() or when the
 * ViewModel is destroyed.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.request.its.ActualStateRequest
import com.qualario.itslib.mdt3.request.its.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.its.GetAdjustParamsRequest
import com.qualario.itslib.mdt3.request.its.GetDateTimeRequest
import com.qualario.itslib.mdt3.request.its.GetLocationRequest
import com.qualario.itslib.mdt3.request.its.ItsRequest
import com.qualario.itslib.mdt3.request.its.SetDateTimeRequest
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.ActualStateResponse
import com.qualario.itslib.mdt3.response.its.FirmwareVersionResponse
import com.qualario.itslib.mdt3.response.its.GetAdjustParamsResponse
import com.qualario.itslib.mdt3.response.its.GetDateTimeResponse
import com.qualario.itslib.mdt3.response.its.GetLocationResponse
import com.qualario.itslib.mdt3.response.its.NackResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.its.ActualState
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.extension.seconds2kToDate
import com.qualario.technicalpremiummobile.utils.extension.toSeconds2k
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.text.DecimalFormat
import java.util.Date

import kotlin.text.Charsets

import org.koin.core.KoinComponent
import org.koin.core.inject

class StateViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()

    private val disposables = CompositeDisposable()
    private val clockHandler = ClockHandler()

    val lowBattery = MutableLiveData<Boolean>()
    val labModeEnabled = MutableLiveData<Boolean>()
    val crcParamsFail = MutableLiveData<Boolean>()
    val memoryFail = MutableLiveData<Boolean>()
    /**
     * A single mutable instance that is filled in place by several response types. Once a state
     * response arrives, App holds this same reference, so later firmware, location or adjust
     * writes are also seen through app.actualState.
     */
    var actualState: ActualState = ActualState()
    val name = MutableLiveData<String>()
    val serial = MutableLiveData<Int>()
    val temp = MutableLiveData<Double>()

    /**
     * Backed by the ClockHandler's date. A date/time response sets it, and a rejected command 1
     * resets it to null.
     */
    val clock: LiveData<Date>
        get() = clockHandler.date

    val date = MutableLiveData<Date>()
    val location = MutableLiveData<String>()
    val firmware = MutableLiveData<String>()
    val adjust = MutableLiveData<String>()

    init {
        app.deviceIts?.itsDevice?.let {
            // The display name depends only on the certificate flag. With no device it stays
            // unset.
            name.value = if (it.certificate) "Conecta + iTS Compact" else "Conecta + STi Compact"
        }
        app.bleConnectionPeripheral?.let {
            // The subscription is made before any request is sent, because a PublishSubject does
            // not replay frames that arrived before a subscriber attached. With no connection,
            // nothing is subscribed or sent.
            responseSubscribe(it.responseSucriber)

            sendRequest(it)
        }
    }


    override fun onCleared() {
        super.onCleared()
        logger.d("StateViewModel onCleared")
        disposables.clear()
    }

    /**
     * Disposes the response subscription without destroying the ViewModel. Nothing re-subscribes
     * afterwards, so the LiveData fields stop updating.
     */
    fun clear() {
        disposables.clear()
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({
            it?.let {
                logger.d("frame40Response = $it")
                // The type checks are separate ifs, not else-ifs, so each frame is tested against
                // every response type below.
                if (it is ActualStateResponse) {
                    logger.d("state=${it.state.raw.toInt()}  date = ${seconds2kToDate(it.date)} temp=${it.instantTemp}")
                    // A temperature of 150.0 is not taken as a valid reading
                    if (it.instantTemp != 150.0) {
                        temp.value = it.instantTemp
                        date.value = seconds2kToDate(it.date)

                        // apply returns the mutated actualState, which also then publishes to App.
                        actualState.apply {
                            date = seconds2kToDate(it.date)
                            temperature = it.instantTemp
                            serial = it.frame40.source
                        }.also { actual ->
                            app.actualState = actual
                        }

                        val state = it.state
                        app.deviceIts?.itsDevice?.let { iTS ->
                            if (!iTS.wired) {
                                lowBattery.value = state.lowBattery
                            }
                        }
                        labModeEnabled.value = state.labMode
                        crcParamsFail.value = state.crcParams
                        // Any one of the four storage failure flags marks memory as failed.
                        memoryFail.value = state.saveRecordFail || state.configPartitionFail || state.temperaturesPartitionFail || state.incidencesPartitionFail
                    }
                }
                if (it is GetDateTimeResponse) {
                    val date = seconds2kToDate(it.dateTime)
                    logger.d("date = $date")
                    clockHandler.date.value = date
                }
                // Rejected request command 1 leaves the clock unknown
                if (it is NackResponse) {
                    if (it.requestCmd == 1.toByte()) {
                        clockHandler.date.value = null
                    }
                }
                // Acknowledged request command 11 triggers a fresh date/time read
                if (it is AckResponse) {
                    // After an acknowledged command 11, the device clock is read again so that
                    // clock reflects the device's current value.
                    if (it.requestCmd == 11.toByte()) {
                        app.bleConnectionPeripheral?.let { connection ->
                            send(connection, GetDateTimeRequest())
                        }
                    }
                }
                if (it is FirmwareVersionResponse) {
                    logger.d("firmware version = ${it.version.toInt()}.${it.subversion.toInt()}.${it.crcFirmware.toUnsigned()}")
                    serial.value = it.frame40.source
                    // Only version and subversion are shown. The CRC is logged but not displayed,
                    // so version 3 and subversion 12 give "3.12".
                    firmware.value = "${it.version.toInt()}.${it.subversion.toInt()}"
                    actualState.firmware = "${it.version.toInt()}.${it.subversion.toInt()}"
                }
                if (it is GetLocationResponse) {
                    logger.d("location = '${it.location?.let { l -> String(l, Charsets.UTF_8) }}'")
                    // A null location leaves the previous location and actualState.location
                    // unchanged.
                    it.location?.let { l ->
                        val str = String(l, Charsets.UTF_8)
                        location.value = str
                        actualState.location = str
                    }
                }
                if (it is GetAdjustParamsResponse) {
                    // The pattern always prints five decimals using the default locale's
                    // separator. For example, offset 0.5 and slope 1.02 become "0.50000/1.02000".
                    val df = DecimalFormat("0.00000")
                    logger.d("offset = ${it.offset} slope = ${it.slope}")
                    val adjustValues = "${df.format(it.offset)}/${df.format(it.slope)}"
                    adjust.value = adjustValues
                    actualState.adjust = adjustValues
                }
            }
        },
                {
                    // Errors are only logged. By the Rx contract, the subscription receives no
                    // further frames after an error.
                    logger.d("frameSubject error $it")
                })
        disposables.add(disposable)
    }

    private fun sendRequest(bleConnectionITS: IBleConnection) {
        // Responses are dispatched by type, not by arrival order, so the order of these five
        // requests does not decide which field each reply fills.
        send(bleConnectionITS, ActualStateRequest())
        send(bleConnectionITS, GetDateTimeRequest())
        send(bleConnectionITS, FirmwareVersionRequest())
        send(bleConnectionITS, GetLocationRequest())
        send(bleConnectionITS, GetAdjustParamsRequest())
    }

    private fun send(bleConnectionITS: IBleConnection, request: ItsRequest) {
        bleConnectionITS.send(request)
    }

    fun configureClock() {
        // Sends the phone's current time converted by toSeconds2k. If there is no connection, the
        // safe call skips sending.
        app.bleConnectionPeripheral?.send(SetDateTimeRequest(Date().toSeconds2k(),false))
    }

}
