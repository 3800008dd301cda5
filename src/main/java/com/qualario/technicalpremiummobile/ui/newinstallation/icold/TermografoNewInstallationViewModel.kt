package com.qualario.technicalpremiummobile.ui.newinstallation.icold

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.CurrentPositionRequestIon
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.icold.IColdModel
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.adapters.DevicesTempiColdDataAdapter
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt
import com.qualario.technicalpremiummobile.utils.StatusValidation

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TermografoNewInstallationViewModel:BaseNewInstallationViewModel() {

    /**
     * Indica si se ha cambiado el estado.
     */
    val statusChange: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Adapter con las sondas de temperatura de los dispositivos conectados.
     */
    val devicesConnectedAdapterICold = DevicesTempiColdDataAdapter()

    init {
        /**
         * Cada vez que se carga una instalacion se basa en obtener
         * la conexión para enviar el Request
         */
        val bleConnection = app.bleConnectionBases
        if (bleConnection != null) {
            // Subscribe before sending, because a PublishSubject only delivers to current
            // subscribers, so a response arriving before the subscription would be lost.
            responseSubscribe(bleConnection.getResponseSucriber())
            sendRequest(bleConnection,bleConnection.getDeviceType())
        }
        // The probe list starts empty and is filled only when an online report arrives.
        devicesConnectedAdapterICold.removeList()

        /**
         * Cargamos que se está realizando la descarga
         */
        downloading.value = true

        /**
         * Cargamos que está en estado pendiente
         */
        statusValidation.value = StatusValidation.PENDING

        /**
         * Recargo la conexion por si ha ocurrido algún problema
         */
        reconnectedDevice()
    }


    /**
     * Only MTi and iON devices are sent requests. For any other type nothing is sent, so
     * downloading stays true and the status stays PENDING.
     */
    private fun sendRequest(bleConnection:IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        when(typeDevicesTypeHex){
            DevicesTypeHex.TYPE_MTIS-> {
                sendRequestMTi(bleConnection)
            }
            DevicesTypeHex.TYPE_ION-> {
                sendRequestIon(bleConnection)
            }
            else->{}
        }
    }

    private fun sendRequestMTi(bleConnection: IBleConnection){
        // The notification configuration is sent before the current position request, with the
        // same bytes as in the iON branch.
        send(bleConnection, ConfigNotificationMTiRequest("02010C".hexToByteArray())) // Configuracion recepción.
        send(bleConnection,CurrentPositionRequest())  //Obtengo Información Inicial.
    }

    private fun sendRequestIon(bleConnection: IBleConnection){
        send(bleConnection, ConfigNotificationiONRequest("02010C".hexToByteArray())) // Configuracion recepción.
        send(bleConnection, CurrentPositionRequestIon())
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({
            it?.let {
                logger.d("frame40Response = $it")
                /**
                 * Debemos de comprobar de que tipo de Response Sea, ReporteONLINE.
                 */
                if (it is ReporteOnlineResponse) {
                    // Any online report moves the status out of PENDING. setInList then sets it to
                    // OK when probes are present. Without iColdModelData it stays NEED_CHECK and
                    // only the download indicator is cleared.
                    statusValidation.value = StatusValidation.NEED_CHECK
                    /**
                     * Guardamos la información de sondas de temperatura.
                     */
                    if (it.notificacionOnlineModel.iColdModelData != null) {
                        setInList(it.notificacionOnlineModel.iColdModelData!!)
                    }
                    downloading.value = false
                }
            }
        },{
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    /**
     * The model flags change immediately, while the step row is inserted later on the IO
     * dispatcher without waiting for it.
     */
    fun insertData(data: InstallationDataModel){

        /**
         * Marcamos el ticket del termógrafo como comprobado.
         */
        data.checkTermografoTicket.value = true

        /**
         * Cambiamos el step.
         */
        data.stepInstallation.value = EnumStepInstallation.CHECK_ICOLD

        /**
         * Mientras tanto Insertamos dentro de la base de datos el step completado.
         */
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(toInstallationInstallationStepsEnt(data))
        }
    }

    fun checkForValidation() {

    }

    /**
     * Dentro de esta función volveremos a actualizar
     * todo el contenido de los dispositivos conectados.
     */
    fun updateData() {
        /**
         * Cada vez que se cargue una instalacion se basa en obtener
         * la conexión para enviar el Request
         */
        val bleConnection = app.bleConnectionBases
        // No new subscription is made here. Replies arrive only through the one made in init, so
        // if the connection was null then, nothing will update the list.
        if (bleConnection != null) {
            sendRequest(bleConnection,bleConnection.getDeviceType())
        }

        /**
         * Eliminamos el contenido de la lista.
         */
        devicesConnectedAdapterICold.removeList()

        /**
         * Mostramos el contenido de que está descargandose.
         */
        downloading.value =  true

    }

    /**
     * The list is cleared first, so each report replaces the previous probes instead of adding to
     * them.
     */
    private fun setInList(deviceData: IColdModel) {

        devicesConnectedAdapterICold.removeList()

        /**
         * Le damos el estado ok para que pueda seguir avanzando.
         * En el caso de que no haya sondas le damos la posibilidad
         * de que pueda reintentarlo otra vez.
         */
        if (deviceData.probes.isNotEmpty()) {
            statusValidation.value = StatusValidation.OK
        } else{
            statusValidation.value = StatusValidation.NEED_CHECK
        }

        /**
         * Introducimos la información inicial que habrá en la lista.
         */
        for (item in deviceData.probes){
            // A probe is skipped only when an entry with the same alias and the same temperature
            // already exists. The same alias with a different temperature is still added. Because
            // the list was just cleared, this only filters repeats within one report.
            var checkDuplicatedAlias = false
            for (b in devicesConnectedAdapterICold.devices){
                if ( b.alias == item.alias &&
                        b.temperatura == item.temperatura) {
                    checkDuplicatedAlias = true
                }
            }
            if (checkDuplicatedAlias) {
                System.out.print("hola")
            } else {
                devicesConnectedAdapterICold.devices.add(item)
            }

        }
        devicesConnectedAdapterICold.notifyDataSetChanged()
    }

}
