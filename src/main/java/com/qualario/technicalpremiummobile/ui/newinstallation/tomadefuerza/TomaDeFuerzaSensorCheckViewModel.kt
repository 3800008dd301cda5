/*
 * Listens on the Bluetooth connection's response stream for online reports and republishes their
 * I/O status for the check screen. It also writes the completed step to the local database. Setup
 * happens in init only when app.bleConnectionBases is non-null: it subscribes first, then sends a
 * request chosen by device type. ioStatus carries the data, and infoIoStatus tells whether a
 * report included it.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza

import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfoModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TomaDeFuerzaSensorCheckViewModel : BaseNewInstallationViewModel() {

    /**
     * Set to true by the activity once a toggle of the input is seen.
     */
    val statusChange = MutableLiveData<Boolean>(false)
    /**
     * Becomes true after the first I/O report has been handled by the activity.
     */
    val firstChange = MutableLiveData<Boolean>(false)
    var infoIoStatus: MutableLiveData<Boolean> = MutableLiveData()
    val ioStatus =  MutableLiveData<IOStatusInfoModel>()

    init {
        // observar el response
        app.bleConnectionBases?.let {
            // Subscribing before sending matters: a PublishSubject does not replay earlier items,
            // so a fast response would otherwise be lost.
            responseSubscribe(it.responseSucriber)
            sendRequest(it, it.deviceType)
        }
    }

    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        // Only the MTIS and ION device types dispatch a request; any other type sends nothing.
        when (typeDevicesTypeHex) {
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

    }

    private fun sendRequestIon(bleConnection: IBleConnection) {

    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        // Frames that are not ReporteOnlineResponse are logged and then ignored. postValue lets
        // the subscriber run off the main thread. An error is only logged, and after an error the
        // subject delivers nothing more to this subscriber.
        val disposable = frameSubject.subscribe({ frame40Response: Frame40Response? ->
            frame40Response?.let {
                logger.d("frame40Response = $it")
                (frame40Response as? ReporteOnlineResponse)?.let { response ->
                    response.notificacionOnlineModel.ioStatusData?.let {
                        ioStatus.postValue(it)
                        infoIoStatus.postValue(true)
                    }?:run {
                        infoIoStatus.postValue(false)
                    }
                }

            }
        }, { throwable: Throwable? ->
            logger.d("frameSubject error $throwable")
        })
        // Kept in disposables together with the other subscriptions of this ViewModel.
        disposables.add(disposable)
    }

    fun checkForValidation() {

    }
    fun insertData(data: InstallationDataModel){
        // The flags are set synchronously before the coroutine starts, so the entity built from
        // the data includes them.
        data.apply {
            checkTomaFuerza.value = true
            stepInstallation.value =  EnumStepInstallation.CHECK_TOMAFUERFA
        }
        // GlobalScope is not tied to the ViewModel's lifecycle, so the insert continues after the
        // activity finishes.
        GlobalScope.launch(Dispatchers.IO) {
            val  dao =   database.installationStepsDao()
           val ent =  data.toInstallationInstallationStepsEnt()
            dao.insert(ent)

        }
    }
}
