/*
 * Drives a device-review screen for a connected iON or MTi S unit over the BLE connection held by
 * the injected App. On construction it subscribes to the connection state and to the stream of
 * Frame40Response objects, then sends a fixed sequence of queries chosen by device type.
 * refreshData and a 0x56 acknowledgement repeat that sequence. Each incoming response is matched
 * by type and copied into LiveData fields, list adapters and per-section Boolean flags that the
 * screen observes to show or hide panels, and wired temperature devices and iCold probes are
 * de-duplicated before they reach their adapters. The door configuration and digital output
 * commands build their payloads from the last alarm configuration received, so an
 * InputsAndOutputsStatusIonResponse has to arrive before changeConfigurationDoor is called.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.bases

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ActualPositionRequest
import com.qualario.itslib.mdt3.request.ion.CheckDigitalEntryDoorRequest
import com.qualario.itslib.mdt3.request.ion.ConfigDigitalEntryDoorRequest
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.AdjustDigitalOutputStatusRequest
import com.qualario.itslib.mdt3.request.mti.ConfigAlarmAndDoorMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.request.mti.FirmwareRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.ebs.EBSModel
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionResponseION
import com.qualario.itslib.mdt3.response.ion.InputsAndOutputsStatusIonResponse
import com.qualario.itslib.mdt3.response.ion.IpPublicResponse
import com.qualario.itslib.mdt3.response.ion.PingResponse
import com.qualario.itslib.mdt3.response.its.ReporteOnlineItsResponse
import com.qualario.itslib.mdt3.response.mti.FirmwareVersionResponseMTi
import com.qualario.itslib.mdt3.response.mti.WiredDevicesResponse
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.canbus.CANBusModel
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerInfoModel
import com.qualario.itslib.mdt3.response.onlineReport.gps.GpsModel
import com.qualario.itslib.mdt3.response.onlineReport.gsm.GsmModel
import com.qualario.itslib.mdt3.response.onlineReport.icold.IColdModel
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfoModel
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusInfoIcan
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusModel
import com.qualario.itslib.mdt3.response.onlineReport.termotel.TermotelModel
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TPMSModel
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.adapters.DevicesTempDataAdapter
import com.qualario.technicalpremiummobile.model.adapters.DevicesTempiColdDataAdapter
import com.qualario.technicalpremiummobile.model.common.CurrentTempRecord
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSAdapter
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.DeviceList
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import com.qualario.technicalpremiummobile.utils.toParcelableObjetWirdDevices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import mdt3.response.ion.model.ConfigAlarma
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * ViewModel that also implements KoinComponent so it can obtain Logger and App through inject()
 * instead of taking them as constructor arguments.
 */
class BaseDataViewModel : ViewModel(),KoinComponent {

    /**
     * Tyre pressure rows: filled from the TPMS part of online reports, and emptied whenever a
     * report has no usable TPMS data or a new request sequence starts.
     */
    val tpmsAdapter = TPMSAdapter()
    private val clockHandler = ClockHandler()
    private val logger: Logger by inject()
    /**
     * App supplies the active BLE connection (bleConnectionBases) and the selected device
     * descriptors; when bleConnectionBases is null, nothing in this class subscribes or sends
     * anything.
     */
    private val app: App by inject()
    /**
     * Last alarm and door configuration reported by InputsAndOutputsStatusIonResponse; it must
     * hold a value before changeConfigurationDoor runs, because that method dereferences three of
     * its fields with !!.
     */
    val configAlarmas = MutableLiveData<ConfigAlarma>()
    /**
     * Wired temperature devices, filled only through setDevicesInList, which skips entries already
     * present.
     */
    val devicesConnectedAdapter = DevicesTempDataAdapter()
    /**
     * iCold probes, rebuilt from scratch by setInList on each online report that carries iCold
     * data.
     */
    val devicesConnectedAdapterICold = DevicesTempiColdDataAdapter()
    /**
     * Parcelable copies of every device added to devicesConnectedAdapter, in the same order;
     * sendRequest clears both lists together.
     */
    var devicesTempCurrent = mutableListOf<CurrentTempRecord>()

    /**
     * Posted true only on the Disconnect or ConnectErr states; nothing in this class sets it back
     * to false.
     */
    var disconnected: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the state and response subscriptions so that onCleared can dispose both.
     */
    private val disposables = CompositeDisposable()

    val clock: LiveData<Date>
        get() = clockHandler.date
    val iCoolerData = MutableLiveData<IColdModel>()
    val name = MutableLiveData<String>()
    val serial = MutableLiveData<Int>()
    val location = MutableLiveData<String>()
    val firmware = MutableLiveData<String>()
    val ipPublica = MutableLiveData<String>()
    val deviceType = MutableLiveData<String>()
    val crcFirmware = MutableLiveData<String>()
    val crcAdjust = MutableLiveData<String>()
    val matricula = MutableLiveData<String>()
    val ebsData = MutableLiveData<EBSModel>()
    val canBusData = MutableLiveData<CANBusModel>()
    val ioStatus = MutableLiveData<IOStatusInfoModel>()
    val gpsData = MutableLiveData<GpsModel>()
    val gsmData = MutableLiveData<GsmModel>()
    val statusData = MutableLiveData<StatusModel>()
    val termotelData = MutableLiveData<TermotelModel>()
    val tpmsData = MutableLiveData<TPMSModel>()
    val coolerData = MutableLiveData<CoolerInfoModel>()
    val wiredDeviceList = MutableLiveData<ArrayList<WiredDevices>>()

    /**
     * Per-section flags the screen observes; most are set from whether data is present in online
     * reports, and changeVisibility can also flip them.
     */
    var infoVehiculos = MutableLiveData<Boolean>()
    var infoFirmware = MutableLiveData<Boolean>()
    var infoLocalizacion = MutableLiveData<Boolean>()
    var infoCanBus = MutableLiveData<Boolean>()
    var infoTermografoDefrio = MutableLiveData<Boolean>()
    var infoIoStatus = MutableLiveData<Boolean>()
    var infoTacografo = MutableLiveData<Boolean>()
    var infoSondas = MutableLiveData<Boolean>()
    var infoColdEngine = MutableLiveData<Boolean>()
    var infoEBS = MutableLiveData<Boolean>()
    var infoTPMS = MutableLiveData<Boolean>()
    var infoAlarmas = MutableLiveData<Boolean>()

    /**
     * Posted true when an acknowledgement for command 0x15 or 0x56 arrives; it is never posted
     * false here.
     */
    var configOK = MutableLiveData<Boolean>()

    /**
     * EBS fields published as strings; they are updated only when an EBS model with longitud
     * greater than zero arrives.
     */
    val freno = MutableLiveData<String>()
    val potenciaAplicadaLuzStop = MutableLiveData<String>()
    val luzAvisoRojoRemolque =  MutableLiveData<String>()
    val luzAvisoAmbar =  MutableLiveData<String>()
    val peticionServicio =  MutableLiveData<String>()
    val luzAvisoAmbarRemolque =  MutableLiveData<String>()
    val potenciaAplicadaLuz =  MutableLiveData<String>()

    init {
        logger.w("BaseDataViewModel.init")

        // Initial panel state: only the vehicle section flag starts true, and online reports later
        // switch the data-driven flags on or off.
        infoVehiculos.postValue(true)
        infoFirmware.postValue(false)
        infoLocalizacion.postValue(false)
        infoCanBus.postValue(false)
        infoIoStatus.postValue(false)
        infoTacografo.postValue(false)
        infoTermografoDefrio.postValue(false)
        infoSondas.postValue(false)
        infoColdEngine.postValue(false)
        infoEBS.postValue(false)
        infoTPMS.postValue(false)
        infoAlarmas.postValue(false)

        // With no active connection the ViewModel stays idle, with only the initial flags above
        // set.
        app.bleConnectionBases?.let {
            // The state observer and the response subscriber are set up before the first queries,
            // so the response handler is in place before anything is sent.
            suscribeData(it)

            val deviceType = it.deviceType
            responseSubscribe(it)
            sendRequest(it, deviceType)
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = it.deviceType
            if (deviceType == DevicesTypeHex.TYPE_MTIS) {
                this.deviceType.value = "MTi S"
                // The MTi name is split on spaces and slashes and its second token is used; a name
                // like "A B/C" gives the tokens A, B and C, so the label becomes "MTi S B".
                val string = app.deviceMti?.name?.split(" ", "/")
                val deviceMti = app.deviceMti?.mtiDevice
                // If the name has fewer than two tokens, get(1) throws and the catch falls back to
                // the bare "MTi S " label; if deviceMti or its name is null, string is null and
                // the label ends in "null".
                try {
                    name.postValue("MTi S " + string?.get(1))
                } catch (e: Throwable) {
                    name.postValue("MTi S ")
                }
                // getOrNull avoids the exception here, but a missing token is stored as the text
                // "null" because toString is called on a nullable value.
                LocalPreferences.LAST_DEVICE_CONNECTED = string?.getOrNull(1).toString()
            } else {
                // Any device type other than TYPE_MTIS is labelled iON, although sendRequest sends
                // no queries for types other than TYPE_MTIS and TYPE_ION.
                this.deviceType.value = "iON"
                val deviceIon = app.deviceIon
                // A missing device or id yields the label "iON null" and a stored preference of
                // "null".
                name.postValue("iON " + deviceIon?.ionDevice?.id)
                LocalPreferences.LAST_DEVICE_CONNECTED = deviceIon?.ionDevice?.id.toString()
            }
        }
    }

    /**
     * Re-runs the whole query sequence for whatever device type the connection reports now;
     * sendRequest first empties every device list and the TPMS adapter.
     */
    fun refreshData() {
        app.bleConnectionBases?.let { sendRequest(it,it.deviceType) }
    }

    /**
     * Only connection failures are acted on; the observer runs on the main thread and ignores all
     * other states. An error is only logged, and under RxJava rules it ends this subscription.
     */
    private fun suscribeData(bleConnection: IBleConnection) {

        // State Subscribe
        bleConnection.stateSubjectAGS
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state: BLEConnectionState? ->
                    when (state) {
                        BLEConnectionState.Disconnect -> {
                            logger.d("Disconnect")
                            disconnected.postValue(true)
                        }
                        BLEConnectionState.ConnectErr -> {
                            logger.d("ConnectErr")
                            disconnected.postValue(true)
                        }
                        else -> {}
                    }
                },
                { e: Throwable -> logger.d("stateSubject error $e") })
            .also { disposables.add(it) }
    }

    /**
     * Rebuilds the iCold list from one model: the adapter is emptied first, then each probe is
     * added unless a probe with the same alias is already present, so only duplicates within the
     * same model are dropped. For example, probe aliases T1, T2, T1 give a list of T1, T2.
     */
    private fun setInList(deviceData:IColdModel){
        devicesConnectedAdapterICold.removeList()
        deviceData.probes.forEach { wiredDevice->
            var band = false
            // band latches at the first alias match, after which the comparison is skipped,
            // although the loop still visits every entry.
            devicesConnectedAdapterICold.devices.forEach { it1 ->
                if(!band){
                    band = it1.alias == wiredDevice.alias
                }
            }
            if(band){
                print("hola")
            }else {
                devicesConnectedAdapterICold.devices.add(wiredDevice)
            }
        }
        // A single notify after the loop refreshes the list once, not once per added probe.
        devicesConnectedAdapterICold.notifyDataSetChanged()
    }

    /**
     * Disposing here stops both subscriptions, so responses that arrive after the screen is gone
     * no longer write into this ViewModel's LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        logger.w("BaseDataViewModel.onCleared")
        disposables.clear()
    }

    /**
     * Empties the shared WiredTempSensorModel.wiredDevices list and all local device lists before
     * querying, so a repeated sequence (refreshData or a 0x56 ack) rebuilds them from fresh
     * responses instead of appending to them. Types other than TYPE_MTIS and TYPE_ION clear the
     * lists but send nothing.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex:DevicesTypeHex) {
        // wiredDevices is reached through the WiredTempSensorModel type itself rather than an
        // instance, so this clears state that is not owned by this ViewModel.
        WiredTempSensorModel.wiredDevices.clear()
        devicesConnectedAdapter.removeList()
        devicesConnectedAdapterICold.removeList()
        tpmsAdapter.removeList()
        devicesTempCurrent.clear()
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIOn(bleConnection)
            else -> {
            }
        }
    }

    /**
     * iON sequence: firmware version, configuration, current position, notification configuration,
     * then the door input check. Replies are handled in responseSubscribe and matched by response
     * type, not by the order the requests were sent.
     */
    private fun sendRequestIOn(bleConnection:IBleConnection) {
        send(bleConnection, FirmwareVersionRequest())
        send(bleConnection, ConfigRequest(hexToByteArray("03FFFF")))
        send(bleConnection, ActualPositionRequest())
        send(bleConnection, ConfigNotificationiONRequest(hexToByteArray("02011C")))
        send(bleConnection, CheckDigitalEntryDoorRequest())
    }

    /**
     * MTi counterpart, in the same order with the same hex payloads but MTi request classes,
     * except the final door check, which uses the same request class as the iON sequence.
     */
    private fun sendRequestMTi(bleConnection:IBleConnection) {
        send(bleConnection, FirmwareRequest())
        send(bleConnection, ConfigRequestMTi(hexToByteArray("03FFFF")))
        send(bleConnection, CurrentPositionRequest())
        send(bleConnection, ConfigNotificationMTiRequest(hexToByteArray("02011C")))
        send(bleConnection, CheckDigitalEntryDoorRequest())
    }

    /**
     * The two overloads are resolved at compile time from the request's declared type: an
     * IonRequest goes to sendIonQuery and an MTiRequest to sendMtiQuery.
     */
    private fun send(bleConnection:IBleConnection, request: IonRequest) {
        bleConnection.sendIonQuery(request)
    }

    private fun send(bleConnection:IBleConnection, request: MTiRequest) {
        bleConnection.sendMtiQuery(request)
    }

    /**
     * One handler for every Frame40Response: a chain of independent if checks rather than else-if,
     * so each response passes through all of them, and every check whose type matches runs.
     */
    private fun responseSubscribe(bleConnection:IBleConnection) {
        bleConnection.responseSucriber
            .subscribe(
                { response: Frame40Response? ->
                    if (response != null) {
                        logger.d("frame40Response = $response")
                    }
                    // An ack (an iON's or an MTi-S's) for command 0x15 re-queries only the door
                    // input, while an ack for 0x56 repeats the whole request sequence, clearing all
                    // device lists first.
                    if (response is AckResponseIon || response is AckResponseMTi) {
                        // The safe cast covers an iON ack; otherwise the elvis falls back to a
                        // hard cast to AckResponseMTi, which the enclosing type check makes valid.
                        val requestCmd: Int = ((response as? AckResponseIon)?.requestCmd ?: (response as AckResponseMTi).requestCmd).toInt()
                        if (requestCmd == 0x15) {
                            configOK.postValue(true)
                            send(bleConnection,CheckDigitalEntryDoorRequest())
                        } else if (requestCmd == 0x56) {
                            configOK.postValue(true)
                            sendRequest(bleConnection, bleConnection.deviceType)
                        }
                    }
                    if (response is InputsAndOutputsStatusIonResponse) {
                        // This cached configuration is what changeConfigurationDoor later reads to
                        // build the door request.
                        configAlarmas.postValue(response.configAlarma)
                    }

                    // iON and MTi firmware responses fill the same serial, firmware and CRC
                    // fields, so the screen shows them the same way for either device; the serial
                    // comes from the frame's source field.
                    if (response is FirmwareVersionResponseION) {
                        logger.d("firmware version = ${response.version.toInt()} " +
                                "Subversion = ${response.versionLibrary} " +
                                "CRC Firm =${response.versionBootloader} " +
                                "CRC Params =${response.stateUpdateBootloader.toInt()} " +
                                " Dispositivo = ${response.deviceType.toInt()} "+
                                "Serial = ${response.frame40.source} "+
                                "Data = ${response.versionApp}}")
                        serial.setValue(response.frame40.source)
                        firmware.setValue("${response.version.toInt()}.${response.version.toInt()}")
                        crcFirmware.setValue(response.versionBootloader.toString())
                        crcAdjust.setValue(response.deviceType.toString())
                    }

                    // Each listed device goes through setDevicesInList, so a device repeated
                    // across responses appears only once.
                    if (response is WiredDevicesResponse) {
                        response.deviceList.wiredDevices.forEach {
                            setDevicesInList(it)
                        }
                    }

                    if(response is FirmwareVersionResponseMTi){
                        logger.d("firmware version = ${response.version.toInt()} " +
                            "Subversion = ${response.versionLibrary} " +
                            "CRC Firm =${response.versionBootloader} " +
                            "CRC Params =${response.stateUpdateBootloader.toInt()} " +
                            " Dispositivo = ${response.deviceType.toInt()} "+
                            "Serial = ${response.frame40.source} "+
                            "Data = ${response.versionApp}}")
                        serial.setValue(response.frame40.source)
                        firmware.setValue("${response.version.toInt()}.${response.version.toInt()}")
                        crcFirmware.setValue(response.versionBootloader.toString())
                        crcAdjust.setValue(response.deviceType.toString())
                    }

                    // An ITS online report carries a single device, which passes the same
                    // duplicate check.
                    if (response is ReporteOnlineItsResponse) {
                        setDevicesInList(response.device)
                    }

                    // The registration arrives as raw bytes and is decoded as UTF-8; a null field
                    // sets the displayed value to an empty string.
                    if (response is ConfigVersionResponse) {
                        val result = response.matricula

                        if(result==null){
                            matricula.postValue("")
                        }else {
                            val matriculaAsString = String(result,Charsets.UTF_8)
                            matricula.postValue(matriculaAsString)
                        }
                    }

                    if(response is PingResponse){
                        val result = response.toString()

                        logger.d("Ping version = $result}")
                    }

                    // Each optional section of the online report is checked on its own: most post
                    // their data and set their flag when present and clear the flag when absent,
                    // while GSM and status data are posted only when present and have no flag.
                    if (response is ReporteOnlineResponse) {

                       val coolerModelData = response.notificacionOnlineModel.coolerModelData

                        // When coolerModelData itself is null, the cold-engine flag keeps its
                        // previous value; it is turned off only for a model whose three zones and
                        // fuel level are all null.
                        if(coolerModelData!=null){
                            // Validación del modelo para instalaciones de Cooler_info
                            if(coolerModelData.zona1== null
                                && coolerModelData.zona2 == null
                                && coolerModelData.zona3 == null
                                && coolerModelData.nivelCombustible == null){
                                infoColdEngine.postValue(false)
                            }else{
                                coolerData.postValue(coolerModelData)
                                infoColdEngine.postValue(true)
                            }
                        }

                        // Present iCold data also rebuilds the iCold probe list through setInList.
                        val iColdModelData = response.notificacionOnlineModel.iColdModelData
                        if(iColdModelData==null){
                            infoTermografoDefrio.postValue(false)
                        }else{
                            iCoolerData.postValue(iColdModelData)
                            infoTermografoDefrio.postValue(true)
                            setInList(iColdModelData)
                        }

                        // A single CAN bus section drives both the CAN bus flag and the tachograph
                        // flag.
                        val canBusModel = response.notificacionOnlineModel.canBusData
                        if(canBusModel==null){
                            infoCanBus.postValue(false)
                            infoTacografo.postValue(false)
                        }else{
                            canBusData.postValue(canBusModel)
                            infoCanBus.postValue(true)
                            infoTacografo.postValue(true)
                        }

                        with(StatusInfoIcan) { }

                        val ioStatus1 = response.notificacionOnlineModel.ioStatusData
                        if(ioStatus1==null){
                            infoIoStatus.postValue(false)
                        }else{
                            ioStatus.postValue(ioStatus1)
                            infoIoStatus.postValue(true)
                        }

                        // Wired sensors listed in the report are appended through the duplicate
                        // check; their absence leaves the sensors list and flag untouched.
                        val wiredDevices = response.notificacionOnlineModel.wiredTempSensorData
                        if(wiredDevices!=null) {
                            wiredDevices.wiredDevices.forEach {
                                setDevicesInList(it)
                            }
                        }
                        // Termotel devices pass the same duplicate check, and afterwards the
                        // model's own list is emptied.
                        val termotelModel = response.notificacionOnlineModel.termotelInfoModel
                        if(termotelModel!=null){
                            termotelModel.wiredDevices.forEach {
                                setDevicesInList(it)
                            }
                            termotelModel.wiredDevices.clear()
                        }

                        // EBS data counts only when longitud is above zero; a model with zero or
                        // negative longitud is treated like a missing one, which clears the flag
                        // and leaves ebsData and the seven string fields unchanged.
                        val ebsModel = response.notificacionOnlineModel.eBSModelInfo

                        if (ebsModel == null) {
                            infoEBS.postValue(false)
                            infoEBS.value = false
                        } else {
                            if (ebsModel.longitud > 0) {
                                ebsData.postValue(ebsModel)
                                freno.postValue(ebsModel.freno.toString())
                                potenciaAplicadaLuzStop.postValue(ebsModel.potenciaAplicadaLuzStop.toString())
                                luzAvisoRojoRemolque.postValue(ebsModel.luzAvisoRojoRemolque.toString())
                                luzAvisoAmbar.postValue(ebsModel.luzAvisoAmbar.toString())
                                peticionServicio.postValue(ebsModel.peticionServicio.toString())
                                luzAvisoAmbarRemolque.postValue(ebsModel.luzAvisoAmbarRemolque.toString())
                                potenciaAplicadaLuz.postValue(ebsModel.potenciaAplicadaLuz.toString())
                                infoEBS.postValue(true)
                            } else {
                                infoEBS.postValue(false)
                                infoEBS.value = false
                            }
                        }

                        val gpsModel = response.notificacionOnlineModel.gpsModelInfo
                        if(gpsModel==null){
                            infoLocalizacion.postValue(false)
                        } else {
                            gpsData.postValue(gpsModel)
                            infoLocalizacion.postValue(true)
                        }

                        val gsmModel = response.notificacionOnlineModel.gsmModelInfo
                        if(gsmModel!=null){
                            gsmData.postValue(gsmModel)
                        }

                        val statusModel = response.notificacionOnlineModel.iCanStatusInfo
                        if(statusModel!=null){
                            statusData.postValue(statusModel)
                        }

                        // The TPMS flag uses setValue, so it changes at once; with no model or an
                        // empty dataForEje list the adapter is emptied, otherwise the per-axle
                        // data is added to it.
                        val tpmsModel = response.notificacionOnlineModel.tpmsModelInfo
                        if(tpmsModel==null){
                            infoTPMS.value = false
                            tpmsAdapter.removeList()
                        }else {
                            if(tpmsModel.dataForEje.size == 0){
                                infoTPMS.value = false
                                tpmsAdapter.removeList()
                            }else {
                                infoTPMS.value = true
                                tpmsAdapter.add(tpmsModel.dataForEje)
                            }
                        }
                    }

                    // The public IP is only shown and logged; no flag depends on it.
                    if (response is IpPublicResponse) {
                        logger.d("Online Notificacion = ${response.ipPublica}; ")
                        ipPublica.value = response.ipPublica
                    }
                },
                { e: Throwable -> logger.d("frameSubject error $e") })
            .also { disposables.add(it) }
    }

    /**
     * Adds a wired device unless one with the same deviceType, serialNumber and alias is already
     * listed, so a sensor reported with equal type and serial but a different alias produces a
     * second row. The sensors flag is posted true on every call, even for a duplicate.
     */
    private fun setDevicesInList(deviceData:WiredDevices){
            infoSondas.postValue(true)
            var band = false

            devicesConnectedAdapter.devices.forEach {
                if (!band) {
                    band = it.deviceType == deviceData.deviceType &&
                            it.serialNumber == deviceData.serialNumber &&
                            it.alias == deviceData.alias
                }
            }

            if (!band) {

                // A parcelable copy goes into devicesTempCurrent next to the adapter entry, which
                // keeps both lists aligned.
                val devicePremiumIn = toParcelableObjetWirdDevices(deviceData)
                devicesTempCurrent.add(devicePremiumIn)
                devicesConnectedAdapter.devices.add(deviceData)
                devicesConnectedAdapter.notifyDataSetChanged()
            }
        }

    /**
     * Toggles a section, treating visibilityView as the current state: true hides the layout and
     * posts false to the matching flag, false shows it and posts true. Both branches post
     * !visibilityView and differ only in the View visibility; any other DeviceList value changes
     * the view but no flag.
     */
    fun changeVisibility(visibilityView: Boolean, element: ConstraintLayout, position: DeviceList) {

        if(visibilityView){

            // GONE, not INVISIBLE, so the hidden panel takes up no layout space.
            element.visibility = View.GONE

            when (position) {
                DeviceList.INFO_VEHICULO -> infoVehiculos.postValue(!visibilityView)
                DeviceList.FIRMWARE -> infoFirmware.postValue(!visibilityView)
                DeviceList.LOCALIZACION -> infoLocalizacion.postValue(!visibilityView)
                DeviceList.CANBUS -> infoCanBus.postValue(!visibilityView)
                DeviceList.IOSTATUS -> infoIoStatus.postValue(!visibilityView)
                DeviceList.TACOGRAFO -> infoTacografo.postValue(!visibilityView)
                DeviceList.SONDAS -> infoSondas.postValue(!visibilityView)
                DeviceList.EQUIPO_DE_FRIO -> infoColdEngine.postValue(!visibilityView)
                DeviceList.EBS -> infoEBS.postValue(!visibilityView)
                DeviceList.TPMS -> infoTPMS.postValue(!visibilityView)
                DeviceList.TERMOGRAFO_DE_FRIO -> infoTermografoDefrio.postValue(!visibilityView)
                DeviceList.ALARMS -> infoAlarmas.postValue(!visibilityView)
                else -> {}
            }

        }else{

            element.visibility = View.VISIBLE

            when (position) {
                DeviceList.INFO_VEHICULO -> infoVehiculos.postValue(!visibilityView)
                DeviceList.FIRMWARE -> infoFirmware.postValue(!visibilityView)
                DeviceList.LOCALIZACION -> infoLocalizacion.postValue(!visibilityView)
                DeviceList.CANBUS -> infoCanBus.postValue(!visibilityView)
                DeviceList.IOSTATUS -> infoIoStatus.postValue(!visibilityView)
                DeviceList.TACOGRAFO -> infoTacografo.postValue(!visibilityView)
                DeviceList.SONDAS -> infoSondas.postValue(!visibilityView)
                DeviceList.EQUIPO_DE_FRIO -> infoColdEngine.postValue(!visibilityView)
                DeviceList.EBS -> infoEBS.postValue(!visibilityView)
                DeviceList.TPMS -> infoTPMS.postValue(!visibilityView)
                DeviceList.TERMOGRAFO_DE_FRIO -> infoTermografoDefrio.postValue(!visibilityView)
                DeviceList.ALARMS -> infoAlarmas.postValue(!visibilityView)
                else -> {}
            }
        }
    }

    /**
     * Envía la configuración de puerta al dispositivo iON o MTi conectado.
     *
     * @param retardoEntrada valor en decimal
     * @param tiempoActiva valor en decimal
     * @param tiempoInactiva valor en decimal
     */
    fun changeConfigurationDoor(
        retardoEntrada:String,
        tiempoActiva:String,
        tiempoInactiva:String) {
            // Both device types build the same six two-digit fields in the same order, three from
            // configAlarmas and three from the arguments. The MTi request takes them as six
            // separate strings, while the iON request gets them concatenated and passed through
            // hexToByteArray. Device types other than these two send nothing.
            app.bleConnectionBases?.let{
                val typeDevices= it.deviceType
                when (typeDevices) {
                    DevicesTypeHex.TYPE_MTIS -> {
                        // configAlarmas must hold a value whose estadoAlarma,
                        // entradaAsociadaAlarma and estadoEntrada are non-null; otherwise !!
                        // throws NullPointerException before anything is sent.
                        val configAlarmIncomplete = decimalAHexadecimalPad(configAlarmas.value?.estadoAlarma!!.toInt(),2)
                        val estadoAlarma = decimalAHexadecimalPad(configAlarmas.value?.entradaAsociadaAlarma!!.toInt(),2)
                        val entrada = decimalAHexadecimalPad(configAlarmas.value?.estadoEntrada!!.toInt(),2)
                        // These locals shadow the String parameters of the same names; each
                        // right-hand side still reads the parameter, because the local is not in
                        // scope until its own declaration ends.
                        val retardoEntrada = decimalAHexadecimalPad(retardoEntrada,2)
                        val tiempoActiva = decimalAHexadecimalPad(tiempoActiva,2)
                        val tiempoInactiva = decimalAHexadecimalPad(tiempoInactiva,2)
                        val configMTi = ConfigAlarmAndDoorMTiRequest(
                            configAlarmIncomplete,
                            estadoAlarma,
                            entrada,
                            retardoEntrada,
                            tiempoActiva,
                            tiempoInactiva)

                        send(it, configMTi)
                    }
                    DevicesTypeHex.TYPE_ION -> {
                        val configAlarmIncomplete = decimalAHexadecimalPad(configAlarmas.value?.estadoAlarma!!.toInt(),2)
                        val estadoAlarma = decimalAHexadecimalPad(configAlarmas.value?.entradaAsociadaAlarma!!.toInt(),2)
                        val entrada = decimalAHexadecimalPad(configAlarmas.value?.estadoEntrada!!.toInt(),2)
                        val retardoEntrada = decimalAHexadecimalPad(retardoEntrada,2)
                        val tiempoActiva = decimalAHexadecimalPad(tiempoActiva,2)
                        val tiempoInactiva = decimalAHexadecimalPad(tiempoInactiva,2)
                        // With each field two characters long, the concatenated string handed to
                        // hexToByteArray is twelve characters.
                        val configIon = ConfigDigitalEntryDoorRequest(
                            hexToByteArray(configAlarmIncomplete+estadoAlarma+entrada+retardoEntrada+tiempoActiva+tiempoInactiva,))

                        send(it, configIon)
                    }
                    else -> {}
                }
        }
    }

    /**
     * Envía el estado de la salida digital al dispositivo iON o MTi conectado.
     *
     * @param estadoEntrada estado a enviar
     */
    fun changeStatusAlarm(estadoEntrada : Int) {
        // "0" + 1 is string concatenation, so the payload always starts with the text "01",
        // followed by the padded value. Each device type sends it through its own
        // AdjustDigitalOutputStatusRequest class, and the iON one is written with its full package
        // name because the MTi class with the same simple name is imported. Other device types
        // send nothing.
        app.bleConnectionBases?.let {
            val typeDevices= it.deviceType
            when (typeDevices) {
                DevicesTypeHex.TYPE_MTIS -> {
                    val adjustStatus = AdjustDigitalOutputStatusRequest("0"+1+decimalAHexadecimalPad(estadoEntrada,2))
                    send(it, adjustStatus)
                }
                DevicesTypeHex.TYPE_ION -> {
                    val adjustStatus = com.qualario.itslib.mdt3.request.ion
                        .AdjustDigitalOutputStatusRequest("0" + 1 + decimalAHexadecimalPad(estadoEntrada, 2))
                    send(it, adjustStatus)
                }
                else -> {}
            }
        }
    }
}
