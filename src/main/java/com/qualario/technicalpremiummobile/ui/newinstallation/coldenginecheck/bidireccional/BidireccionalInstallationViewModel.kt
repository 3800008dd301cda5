/*
 * Runs the bidirectional cold-engine check of a new installation over the current BLE connection.
 * Incoming response frames drive LiveData state: the first online report with cooler data picks
 * the active zone and seeds both temperatures from its setpoint, and an ack or nack whose request
 * byte is 0x42 sets the status. The user steps the temperature, sendTemperature encodes zone and
 * temperature into a command for the MTi or ION family, and insertData saves the outcome. A report
 * must be handled before sendTemperature sends anything.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional

import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.CommandToColdEngineIONRequest
import com.qualario.itslib.mdt3.request.mti.CommandToColdEngineMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerInfoModel
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BidireccionalInstallationViewModel: BaseNewInstallationViewModel() {

    /**
     * The value the user adjusts and sends, while temperatureInicial keeps the first report's
     * setpoint so insertData can store both.
     */
    var temperature = MutableLiveData(0.0)
    var temperatureInicial =  MutableLiveData(0.0)
    /**
     * Stays null until a report with cooler data is handled, and that null check is what stops
     * later reports from resetting the zone and temperatures; 0 means the report had no zone.
     */
    var zoneNumber = MutableLiveData<Int>()
    var coolerData = MutableLiveData<CoolerInfoModel>()

    enum class StatusBidireccional {
        ACTUAL,
        PENDING,
        ERROR,
        OK
    }

    /**
     * Starts null; upTemp and downTemp set PENDING, and only a response frame can turn it to OK or
     * ERROR.
     */
    var status = MutableLiveData<StatusBidireccional>()


    /**
     * Subscribes before requesting because a PublishSubject does not replay, so a reply arriving
     * before the subscription would be lost; with no connection nothing happens.
     */
    init {
        app.getBleConnectionBases()?.let {
            val responseSub = it.getResponseSucriber()
            val type = it.getDeviceType()
            responseSubscribe(responseSub)
            sendRequest(it, type)
        }


    }

    /**
     * Device types other than MTi and ION get no request, so the zone is never set and
     * sendTemperature sends nothing.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex:DevicesTypeHex){
        when(typeDevicesTypeHex){
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {}
        }
    }

    private fun sendRequestMTi(bleConnection: IBleConnection) {
        send(bleConnection, CurrentPositionRequest())
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        send(bleConnection, CurrentPositionRequestIon())
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val subject = frameSubject.subscribe(
            {
                it?.let{
                    logger.d("frame40Response = $it")

                    // If the report carries no cooler data, zoneNumber stays null and the next
                    // report is tried.
                    if (it is ReporteOnlineResponse && zoneNumber.value == null){
                        it.notificacionOnlineModel.coolerModelData?.let { cooler -> zoneNumber.postValue(getZoneActive(cooler)) }
                    }

                    // The frame types are distinct, so at most one of these four checks matches a
                    // frame: acks give OK and nacks give ERROR.
                    if(it is AckResponseMTi && it.requestCmd == 0x42.toByte()){
                        status.postValue(StatusBidireccional.OK)
                    }

                    if(it is AckResponseIon && it.requestCmd == 0x42.toByte()){
                        status.postValue(StatusBidireccional.OK)
                    }

                    if(it is NackResponseIon && it.requestCmd == 0x42.toByte()){
                        status.postValue(StatusBidireccional.ERROR)
                    }

                    if (it is NackResponse && it.requestCmd == 0x42.toByte()){
                        status.postValue(StatusBidireccional.ERROR)
                    }

                }
            },
            { error -> logger.d("frameSubject error $error") }
        )
        // Kept in disposables alongside every other subscription this class makes.
        disposables.add(subject)
    }

    /**
     * Checks zones in the order 1, 2, 3 and takes the first present. Example: zona1 null and zona2
     * with setpoint 4 posts 4.0 to both temperatures and returns 2. With no zone, 0 is returned
     * and the temperatures keep their values.
     */
    private fun getZoneActive(coolerInfoModel: CoolerInfoModel): Int {
        return when{
            coolerInfoModel.zona1 != null ->
            {
                temperature.postValue(coolerInfoModel.zona1?.tempConsigna?.toDouble())
                temperatureInicial.postValue(coolerInfoModel.zona1?.tempConsigna?.toDouble())
                1
            }

            coolerInfoModel.zona2 != null ->
            {
                temperature.postValue(coolerInfoModel.zona2?.tempConsigna?.toDouble())
                temperatureInicial.postValue(coolerInfoModel.zona2?.tempConsigna?.toDouble())
                2
            }

            coolerInfoModel.zona3 != null ->
            {
                temperature.postValue(coolerInfoModel.zona3?.tempConsigna?.toDouble())
                temperatureInicial.postValue(coolerInfoModel.zona3?.tempConsigna?.toDouble())
                3
            }
            else -> 0
        }
    }

    /**
     * Sets the value directly, so the call must come from the main thread; each step is 1 degree
     * with no bound.
     */
    fun upTemp() {
        status.value = StatusBidireccional.PENDING
        temperature.value = temperature.value?.plus(1)
    }

    /**
     * Unlike upTemp this posts, so temperature.value still holds the old number until the main
     * thread applies it.
     */
    fun downTemp() {
        status.value = StatusBidireccional.PENDING
        temperature.postValue(temperature.value?.minus(1))
    }

    fun sendTemperature() {
        app.getBleConnectionBases()?.let {
            val responseSub = it.getResponseSucriber()
            val type = it.getDeviceType()
            responseSubscribe(responseSub)
            // zoneNumber has no initial value, so nothing is sent until a ReporteOnlineResponse has
            // been handled. temperature starts at 0.0, so its !! holds. The command is "02", then
            // the zone as 2 hex digits, then 4 temperature digits.
            val zone = zoneNumber.value ?: return@let
            // Example: zone 1 at -18.0 gives "02", the 2-digit form of 1, then the 4-digit form of
            // 3200.
            val commandToCold = "02" + decimalAHexadecimalPad(zone.toInt(), 2) + getTemperatureFormat(temperature.value!!)

            when(type){
                DevicesTypeHex.TYPE_MTIS -> send(it, CommandToColdEngineMTiRequest(commandToCold))
                DevicesTypeHex.TYPE_ION -> send(it, CommandToColdEngineIONRequest(commandToCold))
                else -> {}
            }
            // Only the first report sets the zone and both temperatures, so the report asked for
            // after the command leaves the user's values as they are.
            sendRequest(it, type)
        }


    }

    // Temperature in hundredths of a degree, offset by 5000, as 4 hex digits
    private fun getTemperatureFormat(temperature: Double): String {
        // Example: -18.0 gives 5000 - 1800 = 3200 and 22.5 gives 7250; toInt drops any fraction
        // below a hundredth.
        val temReal = (5000 + (temperature * 100).toInt())
        return decimalAHexadecimalPad(temReal, 4)
    }

    /**
     * Both temperatures are cut to whole degrees by toInt. The insert is launched on the IO
     * dispatcher and not awaited, so the row may not exist yet when this returns.
     */
    fun insertData(data: InstallationDataModel) {
        data.coldEngineBidirectional.value = true
        data.temperaturaFinal.value = temperature.value?.toInt()
        data.temperaturaInicial.value = temperatureInicial.value?.toInt()
        data.bidireccionalwork.value = getValueBidireccional()
        data.checkEsBidireccional.value = getValueBidireccional()
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert( data.toInstallationInstallationStepsEnt() )
        }
    }

    /**
     * Only a confirmed ack counts, so a temperature changed after the last ack (PENDING) or a null
     * status saves false.
     */
    private fun getValueBidireccional(): Boolean {
        return when(status.value){
            StatusBidireccional.ACTUAL -> false
            StatusBidireccional.PENDING -> false
            StatusBidireccional.ERROR -> false
            StatusBidireccional.OK -> true
            else ->false
        }
    }


}
