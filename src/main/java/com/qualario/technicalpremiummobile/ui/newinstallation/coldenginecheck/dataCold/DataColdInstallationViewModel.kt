/*
 * Collects cooler data from the device during installation and records the cold-equipment check
 * step once a valid reading arrives. Construction marks validation PENDING, subscribes to the
 * response stream, and then asks the device for its current position and sets up notifications.
 * Online reports that carry cooler data publish it and set validation to OK or ERROR. Reports that
 * carry event data make the view model send both requests again. A valid reading sets
 * checkEquipoFrio and saves the installation steps on a background thread.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.dataCold

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerInfoModel
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DataColdInstallationViewModel : BaseNewInstallationViewModel() {


    val coolerData = MutableLiveData<CoolerInfoModel>()

    init {
        // Validation stays PENDING until a report with cooler data arrives.
        statusValidation.value = StatusValidation.PENDING

        val conn = app.bleConnectionBases
        if (conn != null) {
            val subject: PublishSubject<Frame40Response> = conn.responseSucriber
            val type: DevicesTypeHex = conn.deviceType
            responseSubscribe(subject)
            sendRequest(conn, type)
        }
    }


    /**
     * Sends the same request pair as construction, using the connection's current device type.
     */
    fun updateData() {
        val conn = app.bleConnectionBases
        if (conn != null) {
            sendRequest(conn, conn.deviceType)
        }
    }

    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {

            }
        }
    }

    /**
     * The position request is sent before the notification setup, and the notification setup uses
     * a fixed hex argument for both device types.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection)  {
        val currentPositionRequest  = CurrentPositionRequest()
        send(bleConnection, currentPositionRequest)
        val configNotificationMTiRequest = ConfigNotificationMTiRequest(hexToByteArray("02011C"))
        send(bleConnection, configNotificationMTiRequest)
    }

    private fun sendRequestIon(bleConnection: IBleConnection)  {
        val currentPositionRequestIon  = CurrentPositionRequestIon()
        send(bleConnection, currentPositionRequestIon)
        val configNotificationiONRequest = ConfigNotificationiONRequest(hexToByteArray("02011C"))
        send(bleConnection, configNotificationiONRequest)
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe(
            { frame40Response ->
                if(frame40Response != null) {
                    logger.d("frame40Response = $frame40Response")
                    val reporteOnlineResponse =
                        if (frame40Response is ReporteOnlineResponse) frame40Response else null
                    reporteOnlineResponse?.let { notifyResponse ->
                        notifyResponse.notificacionOnlineModel.coolerModelData?.let {
                            coolerData.postValue(it)
                            // The status is OK only if zone1 and its tempConsigna are both
                            // present, and every such report calls insertData again; a missing
                            // value in either place gives ERROR.
                            it.zona1?.tempConsigna?.toFloat()?.let {
                                statusValidation.postValue(StatusValidation.OK)
                                insertData()
                            } ?: statusValidation.postValue(StatusValidation.ERROR)
                        }

                        // Event data leads to a fresh request pair, and the device's next report
                        // refreshes the view.
                        notifyResponse.notificacionOnlineModel.notifyEventData?.let {
                            updateData()
                        }
                    }

                }

            },
            { error -> logger.d("frameSubject error $error") })

        disposables.add(disposable)
    }

    /**
     * Turns the literal text "null", which string templates produce for null values, into "-"; any
     * other text is returned unchanged.
     */
    fun getDataZone(data:String):CharSequence{
        return if (data == "null"){
            "-"
        }else {
           data
        }
    }
    fun insertData(){
        dataInstallation.checkEquipoFrio.value = true
        // The insert runs on the IO dispatcher in GlobalScope, so it is not cancelled when the
        // view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(dataInstallation.toInstallationInstallationStepsEnt())
        }
    }

}
