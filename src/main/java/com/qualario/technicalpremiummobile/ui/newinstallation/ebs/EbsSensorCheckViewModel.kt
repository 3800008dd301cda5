/*
 * Runs the EBS sensor check step of a new installation. On creation it subscribes to the BLE
 * connection's frame stream, then sends a current-position request that matches the device type.
 * It copies the EBS values from each online report into LiveData for the screen. It subscribes
 * before sending because a PublishSubject does not replay earlier items, so a reply that came
 * first would be lost. update sends the request again to refresh the values, and insertData marks
 * the step as done and saves it.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.ebs

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EbsSensorCheckViewModel : BaseNewInstallationViewModel() {
    val odometro: MutableLiveData<Double> = MutableLiveData()
    val velocidad : MutableLiveData<Int> = MutableLiveData()

    val tvIsoData : MutableLiveData<Double> = MutableLiveData()
    val tvCalderinData : MutableLiveData<Double> = MutableLiveData()

    val tvDemandaData : MutableLiveData<Double> = MutableLiveData()
    val tvSuspensionData : MutableLiveData<Double> = MutableLiveData()
    val tvEntregaData : MutableLiveData<Double> = MutableLiveData()
    val tvEntregaDerData : MutableLiveData<Double> = MutableLiveData()

    /**
     * True only when the latest frame was an online report whose EBS info has a positive longitud.
     * Any other frame sets it to false.
     */
    val dataElements: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Text fields like this one hold "-" for a reading of zero or below and the plain number
     * otherwise, as produced by checkData.
     */
    val freno : MutableLiveData<String> = MutableLiveData()
    val potenciaAplicadaLuzStop : MutableLiveData<String> = MutableLiveData()

    val luzAvisoRojoRemolque : MutableLiveData<String> = MutableLiveData()
    val luzAvisoAmbar : MutableLiveData<String> = MutableLiveData()
    val peticionServicio : MutableLiveData<String> = MutableLiveData()
    val luzAvisoAmbarRemolque : MutableLiveData<String> = MutableLiveData()
    val potenciaAplicadaLuz : MutableLiveData<String> = MutableLiveData()

    val statusChange : MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // When there is no connection, nothing is subscribed or sent, and every LiveData here
        // keeps its initial value.
        val bleConnection = app.bleConnectionBases
        bleConnection?.also {
            responseSubscribe(it.responseSucriber)
            sendRequest(it, it.deviceType)
        }

    }


    /**
     * Only TYPE_MTIS and TYPE_ION get a request. Any other device type sends nothing.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex){
        when(typeDevicesTypeHex){
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> { }
        }
    }

    private fun sendRequestMTi(bleConnection: IBleConnection){
        send(bleConnection, CurrentPositionRequest())
    }

    private fun sendRequestIon(bleConnection: IBleConnection){
        send(bleConnection, CurrentPositionRequestIon())
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {

        frameSubject.subscribe({
            it?.also { frame40Response ->

                logger.d("frame40Response = $frame40Response")

                // Only ReporteOnlineResponse frames can carry EBS info. Every other frame type
                // turns into null here and falls through to the run block.
                val frame = when (frame40Response) {
                    is ReporteOnlineResponse -> {
                        frame40Response
                    }
                    else -> null
                }

                val eBSModelInfo = frame?.notificacionOnlineModel?.eBSModelInfo
                eBSModelInfo?.also { data ->

                    if (data.longitud <=0) {
                        // This branch only clears dataElements. The numeric and text LiveData keep
                        // whatever values the previous report gave them.
                        dataElements.value = false
                    } else  {

                        dataElements.value =  true

                        odometro.value = data.odometro
                        velocidad.value = data.velocidad

                        tvIsoData.value =data.isoStatus

                        tvCalderinData.value = data.tvCalderin_data
                        tvDemandaData.value = data.tvDemanda_data

                        tvSuspensionData.value= data.tvSuspension_data
                        tvEntregaData.value = data.tvEntrega_data
                        tvEntregaDerData.value = data.tvEntregaDer_data

                        freno.value = checkData(data.freno)
                        potenciaAplicadaLuzStop.value = checkData(data.potenciaAplicadaLuzStop)

                        luzAvisoRojoRemolque.value = checkData(data.luzAvisoRojoRemolque)
                        luzAvisoAmbar.value = checkData(data.luzAvisoAmbar)
                        peticionServicio.value = checkData(data.peticionServicio)
                        luzAvisoAmbarRemolque.value = checkData(data.luzAvisoAmbarRemolque)
                        potenciaAplicadaLuz.value = checkData(data.potenciaAplicadaLuz)

                    }
                } ?: kotlin.run {
                    // Reached for frames that are not online reports, and for online reports that
                    // have no eBSModelInfo.
                    dataElements.value = false
                }
            }

        }, { throwable ->
            logger.d("frameSubject error $throwable")
        }).also {
            // The subscription is kept in the shared disposables, so it can be disposed together
            // with the other subscriptions.
            disposables.add(it)
        }
    }

    /**
     * For example, 0 gives "-", -3 gives "-", and 12 gives "12".
     */
    private fun checkData(dato: Int): String = if (dato <=0) "-" else  dato.toString()

    fun checkForValidation() {

    }

    fun insertData(data: InstallationDataModel) {
        // These flags and the step are set before the conversion below, so the row that gets
        // inserted records CHECK_EBS as reached.
        data.checkTpms.value = true
        data.checkEbs.value = true
        data.stepInstallation.value = EnumStepInstallation.CHECK_EBS
        // GlobalScope is not tied to this view model, so the insert is not cancelled when the view
        // model is cleared.
        GlobalScope.launch (Dispatchers.IO){
            database.installationStepsDao().insert(data.toInstallationInstallationStepsEnt())
        }
    }

    /**
     * This only sends the request again. The reply arrives through the subscription made in init,
     * so no new subscriber is added.
     */
    fun update(){
        app.bleConnectionBases?.also {
            sendRequest(it, it.deviceType)
        }
    }

}
