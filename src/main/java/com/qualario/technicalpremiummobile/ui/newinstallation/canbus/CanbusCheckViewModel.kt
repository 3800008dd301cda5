/*
 * Reads CAN bus odometer and fuel-level readings from the connected device during an installation
 * step, then records them in the installation data. On creation it subscribes to the connection's
 * frame subject and sends a current-position request suited to the device type. updateDataCanbus
 * resends that request over the same subscription. Online-report responses post the readings to
 * LiveData, or post -1 for both when the report has no CAN bus data. insertData copies the
 * readings into the installation model and stores the step on an IO coroutine.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.canbus

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.canbus.CANBusModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import com.qualario.technicalpremiummobile.utils.extension.checkValue

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CanbusCheckViewModel : BaseNewInstallationViewModel() {

    val odometro: MutableLiveData<Double> = MutableLiveData()
    val nivelCombustible: MutableLiveData<Int> = MutableLiveData()

    init {
        // With no connection nothing is subscribed or sent, yet the status still becomes PENDING.
        app.bleConnectionBases?.run {
            // Subscribing before sending matters because a PublishSubject does not replay frames
            // emitted before subscription.
            responseSubscribe(responseSucriber)
            sendRequest(this, deviceType)
        }
        statusValidation.postValue(StatusValidation.PENDING)
    }

    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        // Only MTIS and ION get a request; any other type leaves the readings unset and the status
        // PENDING.
        when(typeDevicesTypeHex){
            DevicesTypeHex.TYPE_MTIS  -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {}
        }

    }

    private fun sendRequestMTi(bleConnection: IBleConnection) {
        send(bleConnection, CurrentPositionRequest())
    }

    /**
     * No new subscription is made here, so answers arrive through the one made in init and are not
     * handled twice.
     */
    fun updateDataCanbus(){
        app.bleConnectionBases?.run {
            sendRequest(this, deviceType)
        }
        statusValidation.postValue(StatusValidation.PENDING)
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        send(bleConnection, CurrentPositionRequestIon())
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        // Errors are only logged, and after an error the subject delivers nothing more to this
        // subscription.
        val disposable = frameSubject.subscribe(::onResponse, ::onResponseError)
        disposables.add(disposable)
    }

    private fun onResponse(response: Frame40Response?) {
        response?.run {
            logger.d("frame40Response = $this")
            (this as? ReporteOnlineResponse)?.run {
                downloading.value = false
                this.notificacionOnlineModel.canBusData?.run {
                    val d1 = idConductor1
                    val d2 = idConductor2
                    val beste = arrancado
                    val vel = velocidad
                    // postValue lets this run on whatever thread the subject emits on.
                    this@CanbusCheckViewModel.nivelCombustible.postValue(nivelDepositoCombustible)
                    this@CanbusCheckViewModel.odometro.postValue(this.odometro)
                } ?: run{
                    dataNull()
                }
            }
        }
    }

    private fun onResponseError(e: Throwable?) {
        logger.d("frameSubject error $e")
    }

    // -1 marks missing CAN bus data
    private fun dataNull() {
        odometro.postValue(-1.0)
        nivelCombustible.postValue(-1)
    }

    fun checkForValidation() {
        // Reads the odometer from CANBusModel rather than from this view model's LiveData; the
        // -1.0 marker gives NEED_CHECK, any other value gives OK.
        if(CANBusModel.odometro == -1.0){
            statusValidation.value = StatusValidation.NEED_CHECK
        }else{
            statusValidation.value = StatusValidation.OK
        }
    }

    // Digit of the integer part counted from the right; '0' when out of range
    fun getPositionOdometro(number: Double, position: Int): Char {
        return try {
            // Example: 12345.7 becomes "12345", so position 0 gives '5' and position 4 gives '1';
            // position 5 indexes -1, throws and yields '0'. For -1.0, position 1 gives '-'.
            val odometer = number.toInt().toString()
            odometer[(odometer.length - 1) - position]
        } catch (e: Throwable) {
            '0'
        }
    }

    fun insertData(data: InstallationDataModel) {
        data.apply {
            // setValue on these LiveData fields requires calling insertData from the main thread.
            checkCanbus.value = true
            // Values not yet posted through a response or dataNull fall back to the -1 markers.
            datosCanbus.value = checkValue(this@CanbusCheckViewModel.odometro.value ?: -1.0, " KMs")
            nivelCombustibleCanBus.value = checkValue(this@CanbusCheckViewModel.nivelCombustible.value ?: -1, " %")
            stepInstallation.value = EnumStepInstallation.CHECK_CANBUS
        }
        // The row is built from data after the fields above are set, so it holds the CHECK_CANBUS
        // step and the current readings.
        GlobalScope.launch(Dispatchers.IO){
            database.installationStepsDao().insert(data.toInstallationInstallationStepsEnt())
        }
    }
}
