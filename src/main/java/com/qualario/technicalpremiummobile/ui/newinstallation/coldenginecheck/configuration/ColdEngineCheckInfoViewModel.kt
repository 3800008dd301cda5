/*
 * Reads the serial-port configuration from the connected device and sends new configuration to it,
 * picking MTi or Ion request classes by the connection's device type. Construction subscribes to
 * the shared response stream before sending the first read request, because a PublishSubject does
 * not replay frames sent before a subscriber attaches. A config-version reply fills the RS232
 * LiveData fields and clears downloading. An acknowledgement of request command 16 triggers a
 * device-specific reset, and one of command 34 calls reconnectedDevice. Each public action fetches
 * app.bleConnectionBases again and does nothing when it is null.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.configuration

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.ConfigureIonRequest
import com.qualario.itslib.mdt3.request.ion.ResetIonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.ConfigureMTiRequest
import com.qualario.itslib.mdt3.request.mti.ResetMtiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.ui.newinstallation.peripherals.PeripheralsViewModel

import io.reactivex.subjects.PublishSubject

/**
 * The other RS232 LiveData fields, downloading, logger, disposables and send come from
 * PeripheralsViewModel.
 */
class ColdEngineCheckInfoViewModel: PeripheralsViewModel() {

    /**
     * Holds bitsPerSegRS232 as text; it is set only when a ConfigVersionResponse arrives.
     */
    val bitPerSeg = MutableLiveData<String?>()

    val configInit = MutableLiveData<String?>()
    val configFinal = MutableLiveData<String?>()

    /**
     * Subscribing comes before sending, so the reply cannot arrive before anyone is listening;
     * with no connection the fields stay unset.
     */
    init {
        val conn = app.bleConnectionBases
        if (conn != null) {
            val subject: PublishSubject<Frame40Response> = conn.responseSucriber
            val type: DevicesTypeHex = conn.deviceType
            responseSubscribe(subject)
            sendRequest(conn, type)
        }
    }


    /**
     * A single frame can match more than one block below only if its class extends more than one
     * of these response types; each block checks its type on its own.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe(
            { frame40Response ->
                if(frame40Response != null) {
                    logger.d("frame40Response = $frame40Response")
                    val configVersionResponse =
                        if (frame40Response is ConfigVersionResponse) frame40Response else null

                    // Numeric fields are converted to strings and the rest are copied as they
                    // come; downloading is posted so the waiting state ends once this reply is in.
                    configVersionResponse?.let { notifyResponse ->
                        bitPerSeg.value = notifyResponse.bitsPerSegRS232.toString()
                        dataBitsRs232.value = notifyResponse.dataBitsRS232.toString()
                        paridadRS232.value = notifyResponse.paridadRS232
                        bitStopRS232.value = notifyResponse.bitStopRS232
                        protocoloRS232.value = notifyResponse.protocoloRS232
                        downloading.postValue(false)
                    }

                   val errorResponse: AckResponseIon? = frame40Response as? AckResponseIon

                    // The acknowledged request command decides the next step
                    errorResponse?.let {
                        val requestCmd: Byte = errorResponse.requestCmd
                        when(requestCmd) {
                            16.toByte() -> {
                                sendResetRequest()
                            }
                            34.toByte() -> {
                               reconnectedDevice()
                            }
                            else -> {

                            }
                        }
                    }

                    // MTi acknowledgements follow the same mapping as Ion ones: command 16 sends a
                    // reset, command 34 reconnects, and any other command is ignored.
                    val errorResponseMTi: AckResponseMTi? = frame40Response as? AckResponseMTi

                    errorResponseMTi?.let {
                        val requestCmd: Byte = errorResponseMTi.requestCmd
                        when(requestCmd) {
                            16.toByte() -> {
                                sendResetRequest()
                            }
                            34.toByte() -> {
                                reconnectedDevice()
                            }
                            else -> {

                            }
                        }
                    }
                }

            },
            { error -> logger.d("frameSubject error $error") })

        // Keeping the disposable in disposables ties the subscription to the view model, so it is
        // not left listening on the connection's stream.
        disposables.add(disposable)
    }


    /**
     * Only the MTIS and ION device types send a request; any other type leaves the screen without
     * data.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {

            }
        }
    }

    /**
     * The reset class is chosen from the current connection's type, not from the type of the
     * acknowledgement that triggered it.
     */
    private fun sendResetRequest() {
        val conn = app.bleConnectionBases
        if (conn != null) {
            val type: DevicesTypeHex = conn.deviceType
            when (type) {
                DevicesTypeHex.TYPE_MTIS -> send(conn, ResetMtiRequest())
                DevicesTypeHex.TYPE_ION -> send(conn, ResetIonRequest())
                else -> {

                }
            }
        }
    }

    private fun sendRequestMTi(bleConnection: IBleConnection)  {
        // Both device types are sent the same fixed hex argument; only the request class differs.
        val configRequest = ConfigRequestMTi(hexToByteArray("03FFFF"))
        send(bleConnection, configRequest)
    }

    private fun sendRequestIon(bleConnection: IBleConnection)  {
        val configRequest = ConfigRequest(hexToByteArray("03FFFF"))
        send(bleConnection, configRequest)
    }

    private fun sendRequestMTiConfig(bleConnection: IBleConnection, config: String)  {
        // The first argument is fixed, and the second is the caller's hex string converted to
        // bytes.
        val configureRequest = ConfigureMTiRequest(hexToByteArray("000004"), hexToByteArray(config))
        send(bleConnection, configureRequest)
    }

    private fun sendRequestIonConfig(bleConnection: IBleConnection, config: String)  {
        val configureRequest = ConfigureIonRequest(hexToByteArray("000004"), hexToByteArray(config))
        send(bleConnection, configureRequest)
    }

    /**
     * commandResetSend is set before the type check, so it becomes true whenever a connection
     * exists, even if the device type sends nothing.
     */
    fun sendNewConfigCold(config: String){
        val conn = app.bleConnectionBases
        if (conn != null) {
            app.commandResetSend = true
            val type: DevicesTypeHex = conn.deviceType
            when (type) {
                DevicesTypeHex.TYPE_MTIS -> sendRequestMTiConfig(conn, config)
                DevicesTypeHex.TYPE_ION -> sendRequestIonConfig(conn, config)
                else -> {

                }
            }
        }

    }


}
