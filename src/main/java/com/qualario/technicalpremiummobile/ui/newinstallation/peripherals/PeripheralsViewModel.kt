/*
 * Runs the peripherals step of a new installation for the connected MTi S or iON unit over BLE.
 * When a connection exists, creating the view model names the unit and stores its id and type in
 * LocalPreferences. It then subscribes to the connection's response stream and asks the unit for
 * its RS232, CAN and input settings, and the replies fill the LiveData fields the screen binds to.
 * getIcanConnected queries the linked devices and reports the result through statusIcan, while
 * sendNewConfiguration reads the saved parameter history from ConfigurationDevicesRepository,
 * encodes it as hex and sends the configure requests; an ack for command 16 then triggers a reset
 * request. insertData copies the spinner choices and the peripherals bitmask into dataInstallation
 * and saves the installation step in the local database.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Spinner

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.IonDevice
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.CheckDigitalEntryDoorRequest
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.ConfigureEspecificIonRequest
import com.qualario.itslib.mdt3.request.ion.ConfigureIonRequest
import com.qualario.itslib.mdt3.request.ion.GetEspecificIonRequest
import com.qualario.itslib.mdt3.request.ion.LinkedDevicesRequestIon
import com.qualario.itslib.mdt3.request.ion.ResetIonRequest
import com.qualario.itslib.mdt3.request.mti.CheckConfigAlarmAndDoorMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.ConfigureMTiRequest
import com.qualario.itslib.mdt3.request.mti.LinkedDevicesRequest
import com.qualario.itslib.mdt3.request.mti.ResetMtiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.ion.GetEspecificIonResponse
import com.qualario.itslib.mdt3.response.ion.InputsAndOutputsStatusIonResponse
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesResponse
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.ParametersValues
import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.ConfigurationMode
import com.qualario.technicalpremiummobile.utils.DataInstallation
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolTPMS
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.getDigitalValue
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mdt3.response.ion.model.ConfigAlarma

import org.koin.core.inject

import kotlin.math.pow

/**
 * State shared with the screen is held in LiveData. Fields written with .value change at once and
 * must be set on the main thread. postValue may be called from any thread, and its value reaches
 * observers later on the main thread.
 */
open class PeripheralsViewModel : BaseNewInstallationViewModel() {

    /**
     * Resolved lazily through Koin's inject delegate on first access, so the repository is looked
     * up only when a history call is first made.
     */
    val configurationDevices: ConfigurationDevicesRepository by inject()

    /**
     * Text for the iCAN search: getIcanConnected sets the searching message, and
     * checkIcanConnected replaces it once the linked-devices reply arrives.
     */
    val statusIcan: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts false. checkIcanConnected sets it true in each of its branches, so any linked-devices
     * reply shows the button.
     */
    val showLinkDevicesButton: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Tracks the last ack or nack from either device family: true on AckResponseIon or
     * AckResponseMTi, false on NackResponseIon or NackResponse.
     */
    val sucessfull: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set only inside postConfigOfDevice's callback, and only when the repository result carries
     * an error field.
     */
    val confirmData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted false in init and true by sendRequestGetConfig, that is, whenever the settings are
     * read from the unit rather than taken from the server history.
     */
    val notDataServer: MutableLiveData<Boolean> = MutableLiveData()
    val commandConfigurationInicial: MutableLiveData<StatusValidation> =
        MutableLiveData(StatusValidation.PENDING)

    val parametersOriginals: MutableLiveData<Double> = MutableLiveData()
    val optionsChanges: MutableLiveData<Boolean> = MutableLiveData(false)

    // Variables CheckBox´s con los perifericos
    val checkSensorPuerta: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * configurationCheck sets each checkbox flag true when the saved history holds that
     * configuration. The code below never sets any of them back to false.
     */
    val checkMotorFrioTKiBox: MutableLiveData<Boolean> = MutableLiveData()
    val checkMotorFrioTKiAdvancer: MutableLiveData<Boolean> = MutableLiveData()
    val checkIColdDatacold: MutableLiveData<Boolean> = MutableLiveData()
    val checkIColdTranScan: MutableLiveData<Boolean> = MutableLiveData()
    val checkIColdEuroScan: MutableLiveData<Boolean> = MutableLiveData()
    val checkIColdTouchPrint: MutableLiveData<Boolean> = MutableLiveData()
    val checkUReader: MutableLiveData<Boolean> = MutableLiveData()
    val checkUReaderDescarga: MutableLiveData<Boolean> = MutableLiveData()
    val checkMotorFrioCarrierDirecto: MutableLiveData<Boolean> = MutableLiveData()
    val checkMotorFrioCarrierGateway: MutableLiveData<Boolean> = MutableLiveData()
    val checkVodafone: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Besides driving their checkboxes, these three gate the Canbus section in
     * sendCommandConfiguration: unless at least one is true, no TPMS/EBS string is encoded and the
     * CAN bits stay clear.
     */
    val checkTpmsContinental: MutableLiveData<Boolean> = MutableLiveData()
    val checkTpmsEbs23: MutableLiveData<Boolean> = MutableLiveData()
    val checkEbsHaldex: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posted from InputsAndOutputsStatusIonResponse in responseSubscribe.
     */
    val configAlarmas: MutableLiveData<ConfigAlarma> = MutableLiveData()

    //Configuracion puertos RS232. MTI
    val dataBitsRs232: MutableLiveData<String> = MutableLiveData()
    val paridadRS232: MutableLiveData<Byte> = MutableLiveData()
    val bitStopRS232: MutableLiveData<Byte> = MutableLiveData()
    val protocoloRS232: MutableLiveData<Byte> = MutableLiveData()
    val idEntradaUtilizar: MutableLiveData<Int> = MutableLiveData()
    val estadoEntradaUsar: MutableLiveData<Int> = MutableLiveData()
    val identificadorEntradaCold: MutableLiveData<Int> = MutableLiveData()
    val estadoEntradaCold: MutableLiveData<Int> = MutableLiveData()
    val timeCold: MutableLiveData<Int> = MutableLiveData()

    //Configuracion puertos RS232. Ion
    val bitsPerSegRS232Ion: MutableLiveData<String> = MutableLiveData()
    val dataBitsRS232Ion: MutableLiveData<Byte> = MutableLiveData()
    val paridadRS232Ion: MutableLiveData<Byte> = MutableLiveData()
    val bitStopRS223Ion: MutableLiveData<Byte> = MutableLiveData()
    val protocoloRS232Ion: MutableLiveData<Byte> = MutableLiveData()
    val canTipoTPMSIon: MutableLiveData<Int> = MutableLiveData()
    val mascaraEnvioTPMSIon: MutableLiveData<Int> = MutableLiveData()
    val canTipoEBSIon: MutableLiveData<Int> = MutableLiveData()

    init {
        notDataServer.postValue(false)
        // Everything inside this block runs only when a BLE connection is present. With none, no
        // name, preferences, subscription or requests are set up.
        app.bleConnectionBases?.let { bleConnection ->
            getInitConfig()
            val type: DevicesTypeHex = bleConnection.deviceType
            // Stored before any repository call, because getConfigOfDevice, sendNewConfiguration
            // and postConfigOfDevice all read LAST_DEVICE_CONNECTED and LAST_DEVICE_TYPE_CONNECTED
            // to address the device history.
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = bleConnection.deviceType
            if (type == DevicesTypeHex.TYPE_MTIS) {
                // Splits on both spaces and slashes, so a name such as "ABC 1234/A" gives ["ABC",
                // "1234", "A"]; the second token is taken as the unit id.
                val name: List<String>? = app.deviceMti?.name?.split(" ", "/")

                val model = app.deviceMti?.mtiDevice

                // get(1) throws when the name has no separator. The catch then shows the prefix
                // alone.
                try {
                    this.name.postValue("MTi S ${name?.get(1)}")
                } catch (e: Throwable) {
                    this.name.postValue("MTi S ")
                }
                // getOrNull avoids that exception, so a missing token becomes the text "null"
                // through toString.
                LocalPreferences.LAST_DEVICE_CONNECTED = name?.getOrNull(1).toString()
            } else {
                // Any type other than TYPE_MTIS is named as an iON unit here.
                val device: IonDevice? = app.deviceIon?.ionDevice
                name.postValue("iON ${device?.id}")
                LocalPreferences.LAST_DEVICE_CONNECTED = "${device?.id}"
            }

            // Subscribes before the first request goes out. A PublishSubject only delivers frames
            // emitted after subscription, so replies to the requests below would otherwise be
            // lost.
            responseSubscribe(bleConnection.responseSucriber)
            sendRequestGetConfig(bleConnection, type)
        }
    }

    /**
     * Sends the linked-devices request for the connection's type. The reply comes back through
     * responseSubscribe into checkIcanConnected. For a type other than MTi S or iON nothing is
     * sent, and statusIcan keeps the searching text.
     */
    fun getIcanConnected() {
        statusIcan.postValue("Buscando dispositivos conectados")
        app.bleConnectionBases?.let {
            sendCommand(it, it.deviceType)
        }
    }


    /**
     * Prefers the server history over reading the unit. If any entry's configuration equals the
     * vehicle type's serverName, all entries are loaded into the checkboxes and protocol fields
     * and downloading is cleared. With no match, an empty list or an error result, it asks the
     * unit for its settings instead.
     */
    private fun getConfigOfDevice(bleConnection: IBleConnection, type: DevicesTypeHex) {
        // LAST_DEVICE_CONNECTED must hold digits, because String.toInt throws
        // NumberFormatException otherwise.
        configurationDevices.getHistoDevicesByIdType(
            LocalPreferences.LAST_DEVICE_CONNECTED.toInt(),
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt()
        ) {
            it.data?.let { devices ->
                if (devices.isNotEmpty()) {
                    var found = false
                    for (item in devices) {
                        // The loop does not stop at the first hit, so loadDataConfig runs once per
                        // matching entry. Each repeat writes the same values again.
                        if (item.configuration == dataInstallation.tipoVehiculo.value?.serverName) {
                            loadDataConfig(devices)
                            downloading.value = false
                            found = true
                        }
                    }
                    if (!found) {
                        sendRequestGetConfig(bleConnection, type)
                    }
                } else {
                    sendRequestGetConfig(bleConnection, type)
                }
            }
            if (it.error != null) {
                sendRequestGetConfig(bleConnection, type)
            }
        }
    }

    /**
     * Applies every history entry, not only the matching one, so each saved peripheral gets its
     * checkbox and protocol set.
     */
    private fun loadDataConfig(configurationList: List<ConfigurationDevice>) {
        for (item in configurationList) {
            configurationCheck(item)
        }
    }

    /**
     * Maps one saved configuration to its checkbox and, for serial peripherals, to a protocol code
     * on the port it uses. portRs232 1 writes the MTi-side protocoloRS232, 2 writes the iON-side
     * protocoloRS232Ion, and any other port sets only the checkbox. Checkboxes use postValue and
     * arrive later, while the protocol fields use .value and change at once, which requires the
     * main thread.
     */
    private fun configurationCheck(dataConfiguration: ConfigurationDevice) {
        when (dataConfiguration.configuration) {
            //Motor de frio TKi
            ConfigurationMode.MotorFrioTKiBox.configurationName -> {
                // Both TKi variants map to the same iBox protocol code, so the two checkboxes can
                // only be told apart by their flags.
                checkMotorFrioTKiBox.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.iBox.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.iBox.code
                    }
                }
            }
            ConfigurationMode.MotorFrioTKiAdvancer.configurationName -> {
                checkMotorFrioTKiAdvancer.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.iBox.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.iBox.code
                    }
                }
            }
            //Motor de frio Carrier
            ConfigurationMode.MotorFrioCarrierDirecto.configurationName -> {
                checkMotorFrioCarrierDirecto.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.CarrierDatatrak.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.CarrierDatatrak.code
                    }
                }
            }
            ConfigurationMode.MotorFrioCarrierGateway.configurationName -> {
                checkMotorFrioCarrierGateway.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.CarrierGateway.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.CarrierGateway.code
                    }
                }
            }
            //Motor de frio Icold
            ConfigurationMode.IColdDatacold.configurationName -> {
                checkIColdDatacold.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.Carrier.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.Carrier.code
                    }
                }
            }
            ConfigurationMode.IColdTranScan.configurationName -> {
                checkIColdTranScan.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.TKDL.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.TKDL.code
                    }
                }
            }
            ConfigurationMode.IColdEuroScan.configurationName -> {
                checkIColdEuroScan.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.EuroScan.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.EuroScan.code
                    }
                }
            }
            ConfigurationMode.IColdTouchPrint.configurationName -> {
                checkIColdTouchPrint.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.TouchPrint.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.TouchPrint.code
                    }
                }
            }
            ConfigurationMode.UReader.configurationName -> {
                checkUReader.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                        protocoloRS232.value = Protocol.uReader.code
                    }
                    2 -> {
                        protocoloRS232Ion.value = Protocol.uReader.code
                    }
                }
            }
            // UReaderDescarga and Vodafone set only their checkbox. Neither port branch writes a
            // protocol.
            ConfigurationMode.UReaderDescarga.configurationName -> {
                checkUReaderDescarga.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                    }
                    2 -> {
                    }
                }
            }
            ConfigurationMode.Vodafone.configurationName -> {
                checkVodafone.postValue(true)
                when (dataConfiguration.portRs232) {
                    1 -> {
                    }
                    2 -> {
                    }
                }
            }
            //TPMS
            ConfigurationMode.TpmsContinental.configurationName -> {
                // Both TPMS variants take canTipoTPMSIon from the Canbus.Tpms.Tipo parameter. A
                // null value leaves the field unchanged, and a non-numeric value makes toInt
                // throw.
                checkTpmsContinental.postValue(true)
                dataConfiguration.parameters?.forEach {
                    if (it.id == "Canbus.Tpms.Tipo") {
                        it.value?.let { devices ->
                            canTipoTPMSIon.value = devices.toInt()
                        }
                    }
                }
            }
            ConfigurationMode.TpmsEbs23.configurationName -> {
                checkTpmsEbs23.postValue(true)
                dataConfiguration.parameters?.forEach {
                    if (it.id == "Canbus.Tpms.Tipo") {
                        it.value?.let { devices ->
                            canTipoTPMSIon.value = devices.toInt()
                        }
                    }
                }
            }
            //EBS
            ConfigurationMode.EbsHaldex.configurationName -> {
                // Uses the Canbus.Ebs.Tipo parameter, with the same null and toInt rules as the
                // TPMS branches.
                checkEbsHaldex.postValue(true)
                dataConfiguration.parameters?.forEach {
                    if (it.id == "Canbus.Ebs.Tipo") {
                        it.value?.let { devices ->
                            canTipoEBSIon.value = devices.toInt()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks a download in progress and records that values come from the unit. responseSubscribe
     * clears downloading one second after a GetEspecificIonResponse or ConfigVersionResponse
     * arrives. For other device types only the two flags change.
     */
    private fun sendRequestGetConfig(bleConnection: IBleConnection, deviceType: DevicesTypeHex) {
        downloading.value = true
        notDataServer.postValue(true)
        when (deviceType) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestGetConfigMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestGetConfigIon(bleConnection)
            else -> {}
        }
    }

    /**
     * Both requests go out back to back. Their replies are told apart by response type in
     * responseSubscribe, not by arrival order.
     */
    private fun sendRequestGetConfigMTi(bleConnection: IBleConnection) {
        send(bleConnection, ConfigRequestMTi(hexToByteArray("03FFFF")))
        send(bleConnection, CheckConfigAlarmAndDoorMTiRequest("0FFFFF"))
    }

    /**
     * Sends three requests in sequence, each built from a fixed argument. Each reply is handled by
     * its response class in responseSubscribe.
     */
    private fun sendRequestGetConfigIon(bleConnection: IBleConnection) {
        send(
            bleConnection,
            ConfigRequest(hexToByteArray("03FFFF"))
        )
        send(
            bleConnection,
            GetEspecificIonRequest(hexToByteArray("00000F"))
        )
        send(
            bleConnection,
            CheckDigitalEntryDoorRequest()
        )
    }

    /**
     * Resets initConfig and copies the stored serial number and the stored device type's num into
     * dataInstallation.
     */
    private fun getInitConfig() {
        initConfig.value = 0
        dataInstallation.idDispositivo.postValue(LocalPreferences.SERIAL_NUMBER_DEVICE)
        dataInstallation.tipoDispositivo.postValue(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt())
    }

    /**
     * Only the linked-devices request is sent here; the two device families use different request
     * classes.
     */
    private fun sendCommand(bleConnection: IBleConnection, deviceType: DevicesTypeHex) {
        when (deviceType) {
            DevicesTypeHex.TYPE_MTIS -> send(bleConnection, LinkedDevicesRequest())
            DevicesTypeHex.TYPE_ION -> send(bleConnection, LinkedDevicesRequestIon())
            else -> {}
        }
    }

    /**
     * Single dispatch point for every frame from the connection. Each branch tests the frame's
     * type independently, so one frame can hit several branches: an AckResponseIon both sets
     * sucessfull and, for command 16, triggers a reset. Errors from the subject are only logged.
     * The subscription is added to disposables, so it is released along with them.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({
            it?.let { response ->
                logger.d("frame40Response = $response")
                // LINKED DEVICES
                if (response is LinkedDevicesResponse) checkIcanConnected(response)

                if (response is NackResponseIon) {
                    sucessfull.postValue(false)
                }
                if (response is NackResponse) {
                    sucessfull.postValue(false)
                }

                if (response is AckResponseIon) {
                    sucessfull.postValue(true)
                    val requestCmd = response.requestCmd
                    val requestSeq = response.requestSeq
                }
                if (response is AckResponseMTi) {
                    val requestCmd = response.requestCmd
                    val requestSeq = response.requestSeq
                    sucessfull.postValue(true)
                }

                // Copies the iON-specific block into the Ion fields. Baud-style bitsPerSeg is kept
                // as text, and the CAN values are widened with toInt.
                if (response is GetEspecificIonResponse) {
                    bitsPerSegRS232Ion.value = response.bitsPerSegRS232.toString()
                    dataBitsRS232Ion.value = response.dataBitsRS232
                    paridadRS232Ion.value = response.paridadRS232
                    bitStopRS223Ion.value = response.bitStopRS232
                    protocoloRS232Ion.value = response.protocoloRS232
                    canTipoTPMSIon.value = response.canTipoTPMS.toInt()
                    mascaraEnvioTPMSIon.value = response.mascaraEnvioTPMS.toInt()
                    canTipoEBSIon.value = response.canTipoEBS.toInt()

                    // Clears downloading one second later on the main looper, so the progress
                    // state stays up for that long after the reply.
                    Handler(Looper.getMainLooper()).postDelayed({
                        downloading.value = false
                    }, 1000)
                }
                // Fills the MTi-side RS232 and input fields. Nullable input fields become null
                // when absent, except identificadorEntradaCold, which requires a value because !!
                // throws when it is null.
                if (response is ConfigVersionResponse) {
                    dataBitsRs232.value = response.dataBitsRS232.toString()
                    paridadRS232.value = response.paridadRS232
                    bitStopRS232.value = response.bitStopRS232
                    protocoloRS232.value = response.protocoloRS232
                    idEntradaUtilizar.value = response.idEntradaUtilizar?.toInt()
                    estadoEntradaUsar.value = response.estadoEntradaUsar?.toInt()
                    identificadorEntradaCold.value =
                        getDigitalValue(response.identificadorEntradaCold?.toInt()!!)
                    estadoEntradaCold.value = response.estadoEntradaCold?.toInt()
                    timeCold.value = response.timeCold?.toInt()
                    Handler(Looper.getMainLooper()).postDelayed({
                        downloading.value = false
                    }, 1000)
                }
                if (response is InputsAndOutputsStatusIonResponse) {
                    configAlarmas.postValue(response.configAlarma)
                }
                // si la respuesta es un "AckResponse" y dentro de este es un 10 (reset modulo), mandar "Reset modulo".
                if (response is AckResponseIon && response.requestCmd.toInt() == 16) {
                    // 16 decimal equals 0x10. The reset goes to whatever device type the
                    // connection reports at this moment.
                    sendResetRequest()
                }

                if (response is AckResponseMTi && response.requestCmd.toInt() == 16) {
                    sendResetRequest()
                }
            }

        }, {
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    /**
     * Reads the type from the current connection rather than from the ack. Sends nothing if the
     * connection is gone or is of another type.
     */
    private fun sendResetRequest() {
        app.bleConnectionBases?.let { bleConnection ->
            val type: DevicesTypeHex = bleConnection.deviceType

            when (type) {
                DevicesTypeHex.TYPE_MTIS -> send(bleConnection, ResetMtiRequest())
                DevicesTypeHex.TYPE_ION -> send(bleConnection, ResetIonRequest())
                else -> {}
            }
        }
    }

    /**
     * A linked device counts as an iCAN when its lower-cased type contains "ica". With several
     * matches, the last match's message remains. If none match, the final message replaces the
     * intermediate one. The empty case is decided by numDevices, not by the size of listDevices.
     */
    private fun checkIcanConnected(linkedDevices: LinkedDevicesResponse) {
        when {
            linkedDevices.numDevices < 1 -> {
                statusIcan.value = "No hay ningun dispositivo enlazado"
                showLinkDevicesButton.value = true
            }
            else -> {
                statusIcan.value = "Hay dispositivos enlazados, comprobando si es un iCAN"
                var isIcanBool = false
                linkedDevices.listDevices.forEach { device ->
                    when {
                        device.typeDevices.lowercase().contains("ica") -> {
                            statusIcan.value =
                                "Se ha encontrado el ${device.typeDevices} ${device.idDevice}"
                            showLinkDevicesButton.value = true
                            isIcanBool = true
                        }
                    }

                }
                if (!isIcanBool) {
                    statusIcan.value = "No hay ningun iCAN enlazado"
                    showLinkDevicesButton.value = true
                }
            }
        }
    }

    /**
     * 2.0.pow(position).toInt() equals 1 shl position for positions 0 to 30. At 31, Double.toInt
     * saturates to Int.MAX_VALUE instead of producing bit 31.
     */
    fun peripheralsConnected(position: Int, checked: Boolean) {
        if (checked) {
            // PERIPHERALS_CONNECTED is a bitmask kept as an Int. Position 3 adds 8 and
            // clearing it subtracts 8. The call does not test the bit first, so a repeated call
            // with the same state adds or subtracts again and carries into other bits; callers
            // test the bit before calling.
            LocalPreferences.PERIPHERALS_CONNECTED += 2.0.pow(position).toInt()
        } else {
            LocalPreferences.PERIPHERALS_CONNECTED -= 2.0.pow(position).toInt()
        }
    }

    /**
     * Posts the new configuration to the device history under the stored id and type. It runs in
     * GlobalScope on the IO dispatcher, so it is not cancelled when this view model is cleared.
     */
    fun postConfigOfDevice(newConfiguration: NewConfigurationDevice) {
        GlobalScope.launch(Dispatchers.IO) {
            configurationDevices.addHistoricByDeviceTypeAndId(
                LocalPreferences.LAST_DEVICE_CONNECTED.toInt(),
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(),
                newConfiguration
            ) {
                // Only the error field is read. Text parsing to 201 sets true, any other number
                // false, and non-numeric text false through the catch. A null error leaves
                // confirmData as it was.
                it.error?.let { error ->
                    // El servidor devuelve el código 201 cuando la configuración se ha guardado
                    confirmData.value = try {
                        error.toInt() == 201
                    } catch (e: Throwable) {
                        false
                    }
                }
            }
        }
    }

    /**
     * Builds the outgoing configuration from the server history, not from the screen fields. Each
     * parameter id is grouped by its leading segment, which is then stripped: "Canbus.Tpms.Tipo"
     * becomes "Tpms.Tipo" under the Canbus key, the id that sendCommandConfiguration matches. An
     * empty or missing history sends nothing. The literal keys here must equal the
     * DataInstallation nameMap values that sendCommandConfiguration looks up.
     */
    fun sendNewConfiguration() {
        configurationDevices.getHistoDevicesByIdType(
            LocalPreferences.LAST_DEVICE_CONNECTED.toInt(),
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt()
        ) {
            it.data?.let { devices ->
                if (devices.isNotEmpty()) {
                    // Each put stores the shared list reference. Repeated puts simply store it
                    // again, and later additions still show through the map.
                    val groupedDeviceParameters: HashMap<String, List<ParametersValues>> =
                        HashMap()
                    // These lists gather the parameters of every device, so two devices with the
                    // same prefix (a TPMS and an EBS on the CAN bus) both reach the map. Only the
                    // RS232 device list is kept per device, since its key follows the device's port.
                    val listAlarmaSonoraPuerta = ArrayList<ParametersValues>()
                    val listCanbus = ArrayList<ParametersValues>()
                    val listConsumo = ArrayList<ParametersValues>()
                    val listGPS = ArrayList<ParametersValues>()
                    val listModem = ArrayList<ParametersValues>()
                    val listTermografo = ArrayList<ParametersValues>()
                    val listTrayectos = ArrayList<ParametersValues>()
                    val listuReader = ArrayList<ParametersValues>()
                    for (item in devices) {
                        // Entries whose parameters are null are skipped entirely.
                        val parameters = item.parameters ?: continue
                        // A new list is made per device, so a later device on the same port
                        // replaces an earlier one's list under the same key.
                        val listaDispositivo = ArrayList<ParametersValues>()

                        for (parameter in parameters) {
                            // The prefix checks are independent ifs, not else-ifs, so an id is
                            // added under every prefix it starts with.
                            if (parameter.id.startsWith("AlarmaSonoraPuerta")) {
                                listAlarmaSonoraPuerta.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("AlarmaSonoraPuerta."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters[DataInstallation.AlarmaSonoraPuerta.nameMap] =
                                    listAlarmaSonoraPuerta
                            }
                            if (parameter.id.startsWith("Canbus")) {
                                listCanbus.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("Canbus."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters[DataInstallation.Canbus.nameMap] = listCanbus
                            }
                            if (parameter.id.startsWith("Consumo")) {
                                listConsumo.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("Consumo."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["Consumo"] = listConsumo
                            }
                            if (parameter.id.startsWith("Dispositivo")) {
                                // Port 2 goes under Dispositivo_2. Port 1 and any other value go
                                // under Dispositivo_1.
                                when (item.portRs232) {
                                    1 -> {
                                        listaDispositivo.add(
                                            ParametersValues(
                                                parameter.id.removePrefix("Dispositivo."),
                                                parameter.dataType,
                                                parameter.value
                                            )
                                        )
                                        groupedDeviceParameters["Dispositivo_1"] = listaDispositivo
                                    }
                                    2 -> {
                                        listaDispositivo.add(
                                            ParametersValues(
                                                parameter.id.removePrefix("Dispositivo."),
                                                parameter.dataType,
                                                parameter.value
                                            )
                                        )
                                        groupedDeviceParameters["Dispositivo_2"] = listaDispositivo
                                    }
                                    else -> {
                                        listaDispositivo.add(
                                            ParametersValues(
                                                parameter.id.removePrefix("Dispositivo."),
                                                parameter.dataType,
                                                parameter.value
                                            )
                                        )
                                        groupedDeviceParameters["Dispositivo_1"] = listaDispositivo
                                    }
                                }
                            }
                            if (parameter.id.startsWith("GPS")) {
                                listGPS.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("GPS."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["GPS"] = listGPS
                            }
                            if (parameter.id.startsWith("Modem")) {
                                listModem.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("Modem."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["Modem"] = listModem
                            }
                            if (parameter.id.startsWith("Termografo")) {
                                listTermografo.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("Termografo."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["Termografo"] = listTermografo
                            }
                            if (parameter.id.startsWith("Trayectos")) {
                                listTrayectos.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("Trayectos."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["Trayectos"] = listTrayectos
                            }
                            if (parameter.id.startsWith("uReader")) {
                                listuReader.add(
                                    ParametersValues(
                                        parameter.id.removePrefix("uReader."),
                                        parameter.dataType,
                                        parameter.value
                                    )
                                )
                                groupedDeviceParameters["uReader"] = listuReader
                            }
                        }
                    }
                    // Called once, with the complete map, after every device has been grouped.
                    sendCommandConfiguration(groupedDeviceParameters)
                }
            }
            it.error
        }
    }

    /**
     * Encodes the grouped parameters as hex strings and sends up to two configure requests.
     * rs232Data holds the Dispositivo_1 port settings, dispositivo2 holds the Dispositivo_2
     * settings, and canbusTpmsEbs holds the TPMS and EBS types plus the alarm mask. version and
     * versionEspecific are bit sets sent as the first argument. HashMap order does not matter,
     * because each key writes its own variables and the bit additions commute.
     */
    private fun sendCommandConfiguration(groupedDeviceParameters: HashMap<String, List<ParametersValues>>) {
        var rs232Data = ""
        var dispositivo2 = ""
        var canbusTpmsEbs = ""
        var versionEspecific = 0

        for (groupedDeviceParameters in groupedDeviceParameters) {
            val key = groupedDeviceParameters.key
            when (key) {
                DataInstallation.AlarmaSonoraPuerta.nameMap -> {}
                DataInstallation.Canbus.nameMap -> {
                    // Encoded only when a TPMS or EBS checkbox is on; configurationCheck sets
                    // those from the same history.
                    if (checkTpmsContinental.value == true ||
                        checkEbsHaldex.value == true ||
                        checkTpmsEbs23.value == true
                    ) {
                        var tpmsAlarmas = "00"
                        var tipoEbs = "00"
                        var tipoTpms = "00"
                        var tpmsUltraBaja = false
                        var tpmsFuga = false
                        // Alarm flags depend only on whether the id is present, not on its value.
                        // Other ids are ignored, and types that are not found stay "00".
                        for (value in groupedDeviceParameters.value) {
                            when (value.id) {
                                "Ebs.Tipo" -> tipoEbs = getDataConfiguration(value.dataType, value.value, 2)
                                "Tpms.Alarmas.Fuga" -> tpmsFuga = true
                                "Tpms.Alarmas.PresionUltraBaja" -> tpmsUltraBaja = true
                                "Tpms.Tipo" -> tipoTpms = getDataConfiguration(value.dataType, value.value, 2)
                            }
                        }
                        // Máscara de alarmas TPMS: 01 presión ultra baja, 02 fuga, 03 ambas
                        if (tpmsUltraBaja && tpmsFuga) {
                            tpmsAlarmas = "03"
                        } else if (tpmsUltraBaja) {
                            tpmsAlarmas = "01"
                        } else if (tpmsFuga) {
                            tpmsAlarmas = "02"
                        }
                        // Sets bits 1, 2 and 3: 2 + 4 + 8 = 14.
                        versionEspecific += 2.0.pow(1).toInt()
                        versionEspecific += 2.0.pow(2).toInt()
                        versionEspecific += 2.0.pow(3).toInt()
                        // Three two-character fields. For example, TPMS type 01, both alarms and
                        // EBS type 02 give "010302", assuming each type is encoded as two
                        // characters.
                        canbusTpmsEbs = "$tipoTpms$tpmsAlarmas$tipoEbs"
                    }
                }
                DataInstallation.Consumo.nameMap -> {
                    val consumoParameters = ArrayList<ParametersValues>()
                    val consumoValues = ArrayList<ParametersValues>()
                }
                // The fields are concatenated in a fixed order: BitsSeg at width 6, then
                // BitsDatos, Paridad, BitsParada and Protocolo at width 2 each. A field that is
                // not found contributes an empty string and shortens the result.
                DataInstallation.Dispositivo_1.nameMap -> {
                    var bitsSeg = ""
                    var bitsDatos = ""
                    var paridad = ""
                    var bitsParada = ""
                    var protocolo = ""
                    for (value in groupedDeviceParameters.value) {
                        if (value.id == "PuertoRS232.BitsSeg") {
                            bitsSeg = decimalAHexadecimalPad(value.value, 6)
                        }
                        if (value.id == "PuertoRS232.BitsDatos") {
                            bitsDatos = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.Paridad") {
                            paridad = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.BitsParada") {
                            bitsParada = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.Protocolo") {
                            protocolo = decimalAHexadecimalPad(value.value, 2)
                        }
                    }
                    rs232Data = bitsSeg + bitsDatos + paridad + bitsParada + protocolo
                }
                DataInstallation.Dispositivo_2.nameMap -> {
                    // Bit 0 is set as soon as the key exists, even when none of the port fields
                    // are found.
                    versionEspecific += 2.0.pow(0).toInt()
                    var bitsSeg = ""
                    var bitsDatos = ""
                    var paridad = ""
                    var bitsParada = ""
                    var protocolo = ""
                    for (value in groupedDeviceParameters.value) {
                        if (value.id == "PuertoRS232.BitsSeg") {
                            bitsSeg = decimalAHexadecimalPad(value.value, 6)
                        }
                        if (value.id == "PuertoRS232.BitsDatos") {
                            bitsDatos = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.Paridad") {
                            paridad = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.BitsParada") {
                            bitsParada = decimalAHexadecimalPad(value.value, 2)
                        }
                        if (value.id == "PuertoRS232.Protocolo") {
                            protocolo = decimalAHexadecimalPad(value.value, 2)
                        }
                    }
                    // dispositivo2 is sent only to iON, placed ahead of canbusTpmsEbs in the same
                    // payload.
                    dispositivo2 = bitsSeg + bitsDatos + paridad + bitsParada + protocolo
                }
                DataInstallation.GPS.nameMap -> {}
                DataInstallation.Modem.nameMap -> {}
                DataInstallation.Termografo.nameMap -> {}
                DataInstallation.Trayectos.nameMap -> {}
                DataInstallation.uReader.nameMap -> {}
            }
        }
        // version depends only on rs232Data. The requested widths 6+2+2+2+2 sum to 14, so version
        // becomes 4 (bit 2) when all five Dispositivo_1 fields were encoded. Otherwise it stays 0,
        // and the general configure request is not sent.
        var version = 0
        if (rs232Data.length == 14) {
            version += 2.0.pow(2).toInt()
        }

        app.bleConnectionBases?.let { bleConnection ->
            app.commandResetSend = true
            val type: DevicesTypeHex = bleConnection.deviceType

            // commandResetSend is raised before the type is checked, so it is set even when
            // nothing is sent.
            when (type) {
                // MTi S receives only the Dispositivo_1 block; dispositivo2 and the CAN string are
                // never sent to it.
                DevicesTypeHex.TYPE_MTIS -> {
                    if (version != 0) {
                        send(
                            bleConnection,
                            ConfigureMTiRequest(
                                hexToByteArray(decimalAHexadecimalPad(version, 6)),
                                hexToByteArray(rs232Data)
                            )
                        )
                    }
                }
                DevicesTypeHex.TYPE_ION -> {
                    if (version != 0) {
                        send(
                            bleConnection,
                            ConfigureIonRequest(
                                hexToByteArray(decimalAHexadecimalPad(version, 6)),
                                hexToByteArray(rs232Data)
                            )
                        )
                    }
                    // Sent when the CAN block (14), Dispositivo_2 (1) or both (15) were encoded.
                    // The payload is dispositivo2 followed by canbusTpmsEbs, and either part may
                    // be empty.
                    if (versionEspecific != 0) {
                        send(
                            bleConnection,
                            ConfigureEspecificIonRequest(
                                hexToByteArray(decimalAHexadecimalPad(versionEspecific, 6)),
                                hexToByteArray(dispositivo2 + canbusTpmsEbs)
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Converts a history value to hex of the given width according to dataType. "int" passes the
     * text through. "bool" maps exactly "True" to 1 and anything else to 0. "float" drops the
     * dots, so "12.5" is converted as 125. A blank int or float, or an unknown type, gives an
     * empty string.
     */
    private fun getDataConfiguration(
        dataType: String,
        value: String,
        decimalesHex: Int
    ): String {
        return when {
            (dataType == "int" && value.isNotBlank()) -> {
                decimalAHexadecimalPad(value, decimalesHex)
            }
            (dataType == "bool") -> {
                if (value == "True") decimalAHexadecimalPad(1, decimalesHex) else decimalAHexadecimalPad(
                    0,
                    decimalesHex
                )
            }
            (dataType == "float" &&
                    value.isNotBlank()) -> {
                decimalAHexadecimalPad(
                    value.replace(".", ""),
                    decimalesHex
                )
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Copies the four spinner choices into dataInstallation and keeps bit 21 (EBS, 2097152) and
     * bit 2 (TPMS, 4) of PERIPHERALS_CONNECTED in step with whether the choice contains the
     * Ninguna name. It then saves the installation step. A hidden spinner is recorded as "SIN
     * PROTOCOLO" and leaves its bit as it was.
     */
    fun insertData(
        spinnerEquipoDeFrio: Spinner,
        spinnerICold: Spinner,
        spinnerTipoEBS: Spinner,
        spinnerTipoTPMS: Spinner,
    ) {
        if (spinnerEquipoDeFrio.visibility == View.VISIBLE)
            dataInstallation.marcaMotorFrio.value = spinnerEquipoDeFrio.selectedItem.toString()
        else
            dataInstallation.marcaMotorFrio.value = "SIN PROTOCOLO"

        if (spinnerICold.visibility == View.VISIBLE)
            dataInstallation.protocoloIcold.value = spinnerICold.selectedItem.toString()
        else
            dataInstallation.protocoloIcold.value = "SIN PROTOCOLO"

        if (spinnerTipoEBS.visibility == View.VISIBLE) {
            dataInstallation.marcaEbs.value = spinnerTipoEBS.selectedItem.toString()
            if (spinnerTipoEBS.selectedItem.toString().contains(ProtocolTPMS.Ninguna.deviceName)) {
                // The infix and binds tighter than !=, so this reads (mask and (1 shl 21)) != 0.
                if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and (1 shl 21) != 0) {
                    peripheralsConnected(21, false)
                }
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and (1 shl 21) == 0) {
                peripheralsConnected(21, true)
            }
        } else
            dataInstallation.marcaEbs.value = "SIN PROTOCOLO"

        if (spinnerTipoTPMS.visibility == View.VISIBLE) {
            dataInstallation.marcaTpms.value = spinnerTipoTPMS.selectedItem.toString()
            if (spinnerTipoTPMS.selectedItem.toString().contains(ProtocolTPMS.Ninguna.deviceName)) {
                if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and (1 shl 2) != 0) {
                    peripheralsConnected(2, false)
                }
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and (1 shl 2) == 0) {
                peripheralsConnected(2, true)
            }
        } else
            dataInstallation.marcaTpms.value = "SIN PROTOCOLO"


        // Stored after both bits are updated, so dataInstallation receives the final mask.
        dataInstallation.optionsSelects.value = LocalPreferences.PERIPHERALS_CONNECTED.toDouble()

        // The step entity is built from dataInstallation after the values above were set with
        // .value, so it includes them. The insert runs in GlobalScope on IO and is not tied to
        // this view model's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            val installationStepsDAO = database.installationStepsDao()
            val installationStepsEnt = dataInstallation.toInstallationInstallationStepsEnt()
            installationStepsDAO.insert(installationStepsEnt)
        }
    }
}
