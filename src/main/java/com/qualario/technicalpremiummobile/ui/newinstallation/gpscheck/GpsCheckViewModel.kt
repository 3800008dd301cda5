/*
 * Asks the connected BLE device for online reports and turns each reply into LiveData for the
 * GPS/modem check screen. When the view model is created, it sends one request and subscribes to
 * the connection's response stream. Replies arrive through that one subscription as satellite
 * counts (gpsSignal) and GSM data (gsmData), which combinedGPSandGSM merges into pairs for the UI.
 * checkSignal and checkGPSdata send the same request again, and the replies come through the same
 * subscription. insertData copies the latest readings into dataInstallation and stores them as a
 * step row.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.gsm.GsmModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GpsCheckViewModel : BaseNewInstallationViewModel() {


    /**
     * Number of satellites from the latest report. It is set with postValue because reports arrive
     * on the subscription's thread.
     */
    val gpsSignal = MutableLiveData<Int>()
    val gsmData = MutableLiveData<GsmModel>()

    val firstChange = MutableLiveData<Boolean>(false)

    //Mediator the data when new data is changes in one of all elements
    val combinedGPSandGSM : MediatorLiveData<Pair<Int?,Int?>>

    /**
     * With no BLE connection, nothing is requested or subscribed, so both sources stay empty and
     * combinedGPSandGSM never emits.
     */
    init {
        //consultamos los valores
        var responseSubject: PublishSubject<Frame40Response>? = null

        app.bleConnectionBases?.let { bleConnection ->

            responseSubject = bleConnection.responseSucriber

            sendRequest(bleConnection, bleConnection.getDeviceType())
            responseSubscribe(responseSubject!!)
        }


        // Each emission is a pair of satellite count and GSM nivel. Example: GSM nivel 3 arrives
        // first, giving (null, 3); later 7 satellites arrive, giving (7, 3).
        combinedGPSandGSM = MediatorLiveData<Pair<Int?,Int?>>().apply {
            addSource(gpsSignal) { value: Int? ->
                    // No pair is emitted until GSM data is available
                    this.value = gsmData.value?.let { Pair(value, it.nivel) }

            }
            // A GSM update always emits, even while the satellite count is still null.
            addSource(gsmData) { value: GsmModel ->
                    this.value = Pair(gpsSignal.value, value.nivel)

            }
       }


    }

    /**
     * Only MTi and iON devices get a request. Any other type sends nothing, so no reports arrive
     * and the values stay empty.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {

        when(typeDevicesTypeHex) {

            DevicesTypeHex.TYPE_MTIS -> {
                sendRequestMTi(bleConnection)
            }

            DevicesTypeHex.TYPE_ION -> {
                sendRequestIon(bleConnection)
            }

            else -> {}
        }
    }

    fun checkSignal() {
        app.bleConnectionBases?.let { bleConnection ->
            sendRequest(bleConnection, bleConnection.getDeviceType())
        }
    }


    private fun sendRequestMTi(bleConnection: IBleConnection) {
        // MTi and iON send the same payload. The cast picks which request family is passed to
        // send.
        send(bleConnection, ConfigNotificationMTiRequest(byteArray = hexToByteArray("020108")) as MTiRequest)
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        send(bleConnection,ConfigNotificationiONRequest(byteArray = hexToByteArray("020108")) as IonRequest)
    }

    /**
     * A report can update one or both values. If GPS or GSM info is missing, the previous value is
     * kept. Errors are only logged, and under RxJava rules this subscription gets no further
     * frames after an error.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val subscribe = frameSubject.subscribe({ frame40Response ->
            frame40Response?.let { frame40Response ->
                logger.d("frame40Response = $frame40Response")

                if (frame40Response is ReporteOnlineResponse) {
                    frame40Response.notificacionOnlineModel.gpsModelInfo?.satelites?.let {
                        gpsSignal.postValue(it)
                    }
                    frame40Response.notificacionOnlineModel.gsmModelInfo?.let {
                        gsmData.postValue(it)
                    }
                }
            }
        }, { error ->
            logger.d( "frameSubject error $error")
        })
        // The subscription is kept in disposables along with the view model's other subscriptions.
        disposables.add(subscribe)
    }


    /**
     * Does the same as checkSignal.
     */
    fun checkGPSdata() {
        app.bleConnectionBases?.let { bleConnection ->
            sendRequest(bleConnection, bleConnection.getDeviceType())
        }
    }


    /**
     * A satellite count of zero or none marks gpsBajoTecho true, and nothing here ever sets it
     * back to false. Example: no GPS value and GSM nivel 4 give gpsBajoTecho true, gpsSatelites
     * null and modemNivelGprs 4.
     */
    fun insertData() {
        if ( gpsSignal.value == 0 || gpsSignal.value == null )
            dataInstallation.gpsBajoTecho.value = true

        dataInstallation.checkGps.value = true
        dataInstallation.checkModem.value = true
        dataInstallation.modemNivelGprs.value = (gsmData.value?.nivel ?:0)
        dataInstallation.gpsSatelites.value = gpsSignal.value
        dataInstallation.stepInstallation.value = EnumStepInstallation.CHECK_GPS_MODEM

        //Insertamos en la base de datos.
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher without waiting, so insertData returns before the row is
            // written.
            database.installationStepsDao().insert(dataInstallation.toInstallationInstallationStepsEnt())
        }
    }


    fun checkForValidation () {
    }

}
