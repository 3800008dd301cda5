/*
 * Drives a restricted configuration screen for a Bluetooth base of either the iON or the MTi
 * family, talking to it through the connection held in the shared App object. Construction
 * subscribes to that connection's response stream, fires a batch of query requests and asks the
 * configuration repository for the stored installation history. Every frame that then arrives is
 * routed by its concrete response type into the LiveData fields the screen observes. The public
 * change and send methods build hexadecimal payloads, usually a mask plus data bytes, and pick the
 * iON or MTi request class from the constructor's deviceType. An iON acknowledgement with command
 * 0x22 starts a fresh scan for the same serial, and the matching result becomes a new connection
 * whose state and responses are subscribed before it connects.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.IonDevice
import com.qualario.itslib.MtiDevice
import com.qualario.itslib.crc16
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.request.ion.ActualPositionRequest
import com.qualario.itslib.mdt3.request.ion.CheckDigitalEntryDoorRequest
import com.qualario.itslib.mdt3.request.ion.ConfigDigitalEntryDoorRequest
import com.qualario.itslib.mdt3.request.ion.ConfigModeLowEnergyRequest
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.ConfigurationLowPowerModeRequestION
import com.qualario.itslib.mdt3.request.ion.ConfigureEspecificIonRequest
import com.qualario.itslib.mdt3.request.ion.ConfigureIonRequest
import com.qualario.itslib.mdt3.request.ion.GeneralConfigurationOfTheModemIonRequest
import com.qualario.itslib.mdt3.request.ion.GeneralConfigurationOfTheModemMTiRequest
import com.qualario.itslib.mdt3.request.ion.GetEspecificIonRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.ion.ModenConfigurationIonRequest
import com.qualario.itslib.mdt3.request.ion.ResetIonRequest
import com.qualario.itslib.mdt3.request.mti.CheckConfigAlarmAndDoorMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigAlarmAndDoorMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigModeLowEnergyRequestMTi
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.ConfigureMTiRequest
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.request.mti.DevicesMTiConnectedRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.request.mti.ModenConfigurationMTiRequest
import com.qualario.itslib.mdt3.request.mti.ResetMtiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.ion.GetEspecificIonResponse
import com.qualario.itslib.mdt3.response.ion.InputsAndOutputsStatusIonResponse
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationMtiResponse
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.DevicesConnectedOfMTIResponse
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.itslib.mdt3.response.mti.StateDevicesConnected
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.gps.GpsModel
import com.qualario.itslib.mdt3.response.onlineReport.gsm.GsmModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionION
import com.qualario.technicalpremiummobile.handler.BLEConnectionMTi
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBLEHandler
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.ParametersValues
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.ConfigurationMode
import com.qualario.technicalpremiummobile.utils.DataInstallation
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.Protocol
import com.qualario.technicalpremiummobile.utils.ProtocolEBS
import com.qualario.technicalpremiummobile.utils.ProtocolTPMS
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.getProtocoloDec
import com.qualario.technicalpremiummobile.utils.stringToHex
import com.qualario.technicalpremiummobile.utils.extension.md5
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.math.pow
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mdt3.response.ion.model.ConfigAlarma

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * deviceType is read by every write method and by updateData to choose between iON and MTi
 * requests, and its num is handed to Koin as the parameter for the injected BLE handler. It can
 * differ from the type of the connection found in App, which is what the first query batch in init
 * uses.
 */
class BasesRestrictedViewModel(var deviceType: DevicesTypeHex) : ViewModel(), KoinComponent {

    private val preferences: Preferences by inject()
    private val configurationDevices: ConfigurationDevicesRepository by inject()
    private val logger: Logger by inject()
    /**
     * Built by Koin with deviceType.num as parameter; only startScanBaseSN uses it, to obtain the
     * stream of scan results. Because of `by inject`, it is resolved on first use, not at
     * construction.
     */
    private val bleHandler: IBLEHandler by inject { parametersOf(deviceType.num) }
    /**
     * The first access happens in the init block, so App is resolved during construction. This
     * class reads and replaces App's bleConnectionBases, deviceIon and deviceMti, and reads or
     * clears commandResetSend. Every public method that sends a request does nothing while
     * bleConnectionBases is null.
     */
    private val app: App by inject()

    /**
     * Starts as PENDING and is changed only by sendNewConfiguration, which sets ERROR when the
     * repository returns an error or an empty history; the path that sends commands leaves it
     * untouched.
     */
    val commandConfigurationInicial = MutableLiveData<StatusValidation>(StatusValidation.PENDING)
    /**
     * Set true by reconnectedDevice when a reset command is marked as sent in App, and back to
     * false when a rebuilt connection reports LoginOk.
     */
    val showWindowsReconnecting = MutableLiveData<Boolean>()

    /**
     * Owns the LiveData behind clock; ConfigVersionResponse frames write the device's clock into
     * it, or null when the frame reports a negative year.
     */
    private val clockHandler = ClockHandler()

    /**
     * Posted true by reconnectedDevice when a connection drops and no reset is marked in App.
     */
    var disconnected = MutableLiveData<Boolean>()
    /**
     * Holds the response and state subscriptions. responseSubscribe runs once in init and again
     * for each connection built after a rescan, so several response subscriptions can live here
     * together until onCleared.
     */
    private val disposables = CompositeDisposable()
    lateinit var configurationData: String

    val serial = MutableLiveData<Int>()
    /**
     * True once a rebuilt connection reaches LoginOk; false is posted only when the rescan times
     * out and no login has been reported.
     */
    val conectionOK = MutableLiveData<Boolean>()

    /**
     * Mirrors ConnectOk, Connecting, ConnectErr, LoginErr and Disconnect from a rebuilt
     * connection; LoginOk and TryingAgain are not forwarded here.
     */
    val statusConection = MutableLiveData<BLEConnectionState>()

    val location = MutableLiveData<String>()
    val firmware = MutableLiveData<String>()
    /**
     * Filled from ConfigVersionResponse by decoding its bytes as UTF-8; a null field leaves it
     * null.
     */
    val matricula = MutableLiveData<String>()

    /**
     * These RS-232 fields are written synchronously from ConfigVersionResponse; bitPerSeg and
     * dataBitsRs232 hold their values as text, the other three as raw bytes.
     */
    val bitPerSeg = MutableLiveData<String>()
    /**
     * Both cycle values are the raw values from the modem configuration response multiplied by 10,
     * for the iON and MTi response alike; a raw value of 6 is shown as 60.
     */
    val cicloSeguimientoContacto = MutableLiveData<Int>()
    val cicloSeguimientoNotContacto = MutableLiveData<Int>()
    val dataBitsRs232 = MutableLiveData<String>()
    val paridadRS232 = MutableLiveData<Byte>()
    val bitStopRS232 = MutableLiveData<Byte>()
    val protocoloRS232 = MutableLiveData<Byte>()

    /**
     * The entry and cold fields come from nullable bytes of ConfigVersionResponse converted with
     * toInt, so a missing byte becomes null, not zero.
     */
    val idEntradaUtilizar = MutableLiveData<Int>()
    val estadoEntradaUsar = MutableLiveData<Int>()
    val identificadorEntradaCold = MutableLiveData<Int>()
    val estadoEntradaCold = MutableLiveData<Int>()
    val timeCold = MutableLiveData<Int>()

    /**
     * Shows "-" instead of a number when the reported satellite count is zero or negative.
     */
    val satelites = MutableLiveData<String>()
    /**
     * Holds -1 when the reported GSM level is zero or negative, otherwise the level itself.
     */
    val cobertura = MutableLiveData<Int>()

    //--- Datos ION
    val bitsPerSegRS232Ion = MutableLiveData<String>()
    /**
     * Together with bitsPerSegRS232Ion above, these iON RS-232 fields are posted from
     * GetEspecificIonResponse, the answer to the query sent with mask 00000F.
     */
    val dataBitsRS232Ion = MutableLiveData<Byte>()
    val paridadRS232Ion = MutableLiveData<Byte>()
    val bitStopRS223Ion = MutableLiveData<Byte>()
    val protocoloRS232Ion = MutableLiveData<Byte>()

    /**
     * The TPMS and EBS fields come from the same GetEspecificIonResponse, with byte values widened
     * to Int.
     */
    val canTipoTPMSIon = MutableLiveData<Int>()
    val mascaraEnvioTPMSIon = MutableLiveData<Int>()
    val canTipoEBSIon = MutableLiveData<Int>()

    /**
     * Posted from InputsAndOutputsStatusIonResponse.
     */
    val configAlarmas = MutableLiveData<ConfigAlarma>()

    /**
     * Posted true when the device acknowledges one of the write commands handled in
     * responseSubscribe; nothing in this class sets it back to false.
     */
    val sucessfull = MutableLiveData<Boolean>()
    /**
     * Set true with .value when an iON acknowledgement of command 0x22 starts the rescan.
     */
    val tryconnected = MutableLiveData<Boolean>()
    /**
     * True after an acknowledgement that calls for a reset (iON 0x10 or 0x90, MTi 0x10);
     * setResetCommand clears it before sending the reset request.
     */
    val resetNecesary = MutableLiveData<Boolean>()
    /**
     * Set true with .value by a negative acknowledgement of iON command 0x10 or 0x90, or of MTi
     * command 0x10 or 0x70.
     */
    val error = MutableLiveData<Boolean>()

    /**
     * Filled in init from the App connection's deviceType and used for the first query batch.
     */
    var typeDevices = MutableLiveData<DevicesTypeHex>()

    /**
     * Exposes the clock handler's date, so the screen sees each value written while handling
     * ConfigVersionResponse.
     */
    val clock : LiveData<Date>
        get() = clockHandler.date

    val confirmData = MutableLiveData<Boolean?>()

    /**
     * Posted from DevicesConnectedOfMTIResponse, the answer to DevicesMTiConnectedRequest.
     */
    val stateDevicesConnected = MutableLiveData<StateDevicesConnected>()


    /**
     * Kept apart from disposables so the first matching scan result can clear only the scan
     * without dropping response or state subscriptions.
     */
    private var scanDisponsables = CompositeDisposable()

    /**
     * Holds the configuration name of the first stored history row, or the text "ERROR" when the
     * repository returns an empty list.
     */
    val typeDeviceConfiguration = MutableLiveData<String>()
    /**
     * Computed once from LocalPreferences.MTI_CONNECTED when the ViewModel is built;
     * startScanBaseSN uses it to choose how advertisements are parsed, how the serial is read and
     * which connection class is created, independently of deviceType.
     */
    private var deviceTypeSelect = if (LocalPreferences.MTI_CONNECTED) {
        DevicesTypeHex.TYPE_MTIS
    }else{
        DevicesTypeHex.TYPE_ION
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block sees the
     * fields above it while the check fields below are still unset; anything this block, or a
     * synchronous callback from it, touches must be declared above.
     */
    init {
        // Without a connection in App the ViewModel subscribes to nothing and sends nothing; the
        // rescan path can only start from an acknowledgement on that stream.
        app.bleConnectionBases?.also { blConnect->
            val frameSubject = blConnect.responseSucriber
            typeDevices.value = blConnect.deviceType
            // Subscribing before sendRequest matters: a PublishSubject delivers only to
            // subscribers present at emission, so frames answering the queries would otherwise be
            // lost.
            responseSubscribe(frameSubject)
            sendRequest(blConnect, typeDevices.value!!)
            // The repository lookup may send a second batch of queries if no stored configuration
            // is found or the lookup fails.
            getConfigOfDevice(blConnect,blConnect.deviceType)
        }
    }

    /**
     * These flags are set true only by configurationCheck; nothing in this class resets them.
     */
    val checkSensorPuerta = MutableLiveData<Boolean>()
    val checkMotorFrioTKiBox = MutableLiveData<Boolean>()
    val checkMotorFrioTKiAdvancer = MutableLiveData<Boolean>()
    val checkIColdDatacold = MutableLiveData<Boolean>()
    val checkIColdTranScan = MutableLiveData<Boolean>()
    val checkIColdEuroScan = MutableLiveData<Boolean>()
    val checkIColdTouchPrint = MutableLiveData<Boolean>()
    val checkUReader = MutableLiveData<Boolean>()
    val checkUReaderDescarga = MutableLiveData<Boolean>()
    val checkMotorFrioCarrierDirecto = MutableLiveData<Boolean>()
    val checkMotorFrioCarrierGateway = MutableLiveData<Boolean>()
    val checkVodafone = MutableLiveData<Boolean>()
    val checkTpmsContinental = MutableLiveData<Boolean>()
    val checkTpmsEbs23 = MutableLiveData<Boolean>()
    val checkEbsHaldex = MutableLiveData<Boolean>()
    val checkEquipoDeFrio = MutableLiveData<Boolean>()
    val checkTpmsEbs = MutableLiveData<Boolean>()
    val checkTermografoFrio = MutableLiveData<Boolean>()

    /**
     * Any device type other than iON or MTi sends no query.
     */
    private fun sendRequest(bleConnect: IBleConnection, typeDevices: DevicesTypeHex) {
        when (typeDevices) {
            /* Validacion de modem */
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnect)
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnect)
            else -> {}
        }
    }

    /**
     * Six queries for the iON base, sent in this order over the same connection; the answers
     * arrive on the response stream and are routed in responseSubscribe. Mask strings are
     * converted to bytes before being handed to the request constructors.
     */
    private fun sendRequestIon(bleConnect: IBleConnection) {
        send(bleConnect, ModenConfigurationIonRequest("000006".hexToByteArray()))
        send(bleConnect, ConfigRequest("03FFFF".hexToByteArray()))
        send(bleConnect, GetEspecificIonRequest("00000F".hexToByteArray()))
        send(bleConnect, ActualPositionRequest())
        send(bleConnect, CheckDigitalEntryDoorRequest())
        send(
            bleConnect,
            ConfigurationLowPowerModeRequestION(ConfigurationLowPowerModeRequestION.ConfigurationLowPowerModeiON.Query))
    }

    /**
     * Five queries for the MTi base; unlike the iON batch it asks for the connected devices and
     * does not query the low-power mode.
     */
    private fun sendRequestMTi(bleConnect: IBleConnection) {
        val s = "000006"
        send(bleConnect, ModenConfigurationMTiRequest(s.hexToByteArray()))
        send(bleConnect, ConfigRequestMTi("03FFFF".hexToByteArray()))
        send(bleConnect,DevicesMTiConnectedRequest())
        send(bleConnect,CurrentPositionRequest())
        // This request takes its mask as a hex string, not as a byte array.
        send(bleConnect,CheckConfigAlarmAndDoorMTiRequest("0FFFFF"))
    }

    /**
     * The two send overloads are chosen at compile time by the static request type, so an
     * IonRequest goes out through sendIonQuery and an MTiRequest through sendMtiQuery.
     */
    private fun send(blConnect: IBleConnection, request: IonRequest) {
        blConnect.sendIonQuery(request)
    }

    private fun send(blConnect: IBleConnection, request: MTiRequest) {
        blConnect.sendMtiQuery(request)
    }

    /**
     * Each arriving frame is tested against every response class with independent if statements,
     * so a frame matching more than one class updates all of them. There is no observeOn, so
     * handlers run on the thread the subject emits on; branches that assign .value directly
     * require that to be the main thread, since LiveData.setValue asserts it, while postValue
     * works from any thread.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val responseSubscribe = frameSubject.subscribe({

            // Null frames are skipped without logging.
            it?.also { frame40Response ->
                logger.d("frame40Response = $frame40Response")

                if (frame40Response is ModenConfigurationIonResponse){
                    cicloSeguimientoContacto.postValue(frame40Response.cicloSeguimiento * 10)
                    cicloSeguimientoNotContacto.postValue(frame40Response.cicloSeguimientoSC * 10)
                }

                if (frame40Response is GetEspecificIonResponse) {
                    // The baud value is turned into text; the other RS-232 values are posted as
                    // bytes.
                    bitsPerSegRS232Ion.postValue(frame40Response.bitsPerSegRS232.toString())
                    dataBitsRS232Ion.postValue(frame40Response.dataBitsRS232)
                    paridadRS232Ion.postValue(frame40Response.paridadRS232)
                    bitStopRS223Ion.postValue(frame40Response.bitStopRS232)
                    protocoloRS232Ion.postValue(frame40Response.protocoloRS232)
                    canTipoTPMSIon.postValue(frame40Response.canTipoTPMS.toInt())
                    mascaraEnvioTPMSIon.postValue(frame40Response.mascaraEnvioTPMS.toInt())
                    canTipoEBSIon.postValue(frame40Response.canTipoEBS.toInt())
                }

                // Only commands 0x10 and 0x90 raise error; other negative acknowledgements are
                // ignored.
                if (frame40Response is NackResponseIon) {
                    when (frame40Response.requestCmd) {
                        0x10.toByte() -> {
                            error.value = true
                        }
                        0x90.toByte() -> {
                            error.value = true
                        }
                    }
                    frame40Response.requestSeq
                }

                if (frame40Response is DevicesConnectedOfMTIResponse) {
                    stateDevicesConnected.postValue(frame40Response.state)
                }

                if (frame40Response is ModenConfigurationMtiResponse){
                    cicloSeguimientoContacto.postValue(frame40Response.cicloSeguimiento * 10)
                    cicloSeguimientoNotContacto.postValue(frame40Response.cicloSeguimientoSC * 10)
                }

                // The satellite count and GSM level are read from the GpsModel and GsmModel
                // objects, not from fields of the frame; the frame only triggers the update.
                if (frame40Response is ReporteOnlineResponse) {
                    GpsModel.run {
                        if (satelites <= 0) {
                            // Inside GpsModel.run the bare name satelites resolves to the GpsModel
                            // member, so the ViewModel's LiveData needs the labelled this; a count
                            // of 0 shows "-", a count of 7 shows "7".
                            this@BasesRestrictedViewModel.satelites.postValue("-")
                        } else {
                            this@BasesRestrictedViewModel.satelites.postValue(this.satelites.toString())
                        }
                    }
                    // A level of 0 is posted as -1, a level of 17 as 17.
                    GsmModel.run {
                        if (nivel <= 0) {
                            cobertura.postValue(-1)
                        } else {
                            cobertura.postValue(nivel)
                        }
                    }
                }

                // Every field in this branch is assigned with .value, so it needs the main thread.
                if (frame40Response is ConfigVersionResponse) {
                    matricula.value = frame40Response.matricula?.toString(Charsets.UTF_8)
                    bitPerSeg.value = frame40Response.bitsPerSegRS232.toString()
                    dataBitsRs232.value = frame40Response.dataBitsRS232.toString()
                    paridadRS232.value = frame40Response.paridadRS232
                    bitStopRS232.value = frame40Response.bitStopRS232
                    protocoloRS232.value = frame40Response.protocoloRS232
                    idEntradaUtilizar.value = frame40Response.idEntradaUtilizar?.toInt()
                    estadoEntradaUsar.value = frame40Response.estadoEntradaUsar?.toInt()
                    identificadorEntradaCold.value = frame40Response.identificadorEntradaCold?.toInt()
                    estadoEntradaCold.value = frame40Response.estadoEntradaCold?.toInt()
                    timeCold.value = frame40Response.timeCold?.toInt()

                    // A negative year clears the clock; otherwise all six date bytes must be
                    // present, because each is unwrapped with !!.
                    if (frame40Response.year!! < 0)
                        clockHandler.date.value = null
                    else
                        frame40Response.run {
                            // Inside run, year, month and the other names refer to the frame's own
                            // fields.
                            clockHandler.date.value = seconds2kToDate(year!!, month!!, day!!, hour!!, minutes!!, second!!)
                        }
                }

                if (frame40Response is InputsAndOutputsStatusIonResponse) {
                    configAlarmas.postValue(frame40Response.configAlarma)
                }

                // iON acknowledgements by command byte: 0x10 and 0x90 ask for a reset and report
                // success, 0x22 starts a rescan, 0x15 re-reads the door inputs and reports
                // success, 0x11 and 0x70 only report success. Any other command is ignored.
                if (frame40Response is AckResponseIon) {
                    when (frame40Response.requestCmd) {
                        0x10.toByte() -> {
                            // resetNecesary is raised only while App still holds a connection;
                            // success is reported either way.
                            app.bleConnectionBases?.apply {
                                resetNecesary.postValue(true)
                            }
                            sucessfull.postValue(true)
                        }
                        0x22.toByte() -> {
                            // If both an iON and an MTi record exist in App, two scans start; the
                            // first scan to match clears scanDisponsables, which stops both.
                            app.deviceIon?.ionDevice?.let {
                                startScanBaseSN(it.id)
                            }
                            app.deviceMti?.mtiDevice?.let {
                                startScanBaseSN(it.id)
                            }
                            tryconnected.value = true
                        }
                        0x15.toByte() -> {
                            app.bleConnectionBases?.let {
                                // Sends CheckDigitalEntryDoorRequest so the door configuration
                                // just acknowledged is read back and reaches configAlarmas.
                                send(it,CheckDigitalEntryDoorRequest())
                            }
                            sucessfull.postValue(true)
                        }
                        0x90.toByte() -> {
                            resetNecesary.postValue(true)
                            sucessfull.postValue(true)
                        }
                        0x11.toByte() -> {
                            sucessfull.postValue(true)
                        }
                        0x70.toByte() -> {
                            sucessfull.postValue(true)
                        }

                    }

                    // Informacion adicional
                    frame40Response.requestSeq
                    frame40Response.requestCmd
                }

                // MTi acknowledgements: 0x10 asks for a reset and reports success, 0x15 and 0x11
                // only report success; unlike iON, 0x15 sends no follow-up query. Other commands
                // are ignored.
                if (frame40Response is AckResponseMTi) {
                    if (frame40Response.requestCmd == 0x10.toByte()) {
                        app.bleConnectionBases?.apply {
                            resetNecesary.postValue(true)
                        }
                        sucessfull.postValue(true)
                    }
                    if (frame40Response.requestCmd == 0x15.toByte()) {
                        app.bleConnectionBases
                        sucessfull.postValue(true)
                    }
                    if (frame40Response.requestCmd == 0x11.toByte()) {
                        sucessfull.postValue(true)
                    }

                    // Informacion adicional
                    frame40Response.requestSeq
                    frame40Response.requestCmd
                }

                // MTi negative acknowledgements raise error only for commands 0x10 and 0x70.
                if (frame40Response is NackResponse) {
                    when (frame40Response.requestCmd) {
                        0x10.toByte() -> {
                            error.value = true
                        }
                        0x70.toByte() -> {
                            error.value = true
                        }
                    }
                    frame40Response.requestSeq
                }

            }

        }, {
            // An error terminates this subscription under Rx rules, so no later frames reach it;
            // the error is only logged.
            logger.d("frameSubject error $it")
        })
        // Stored with the other subscriptions so onCleared disposes it.
        disposables.add(responseSubscribe)
    }

    /**
     * Repeats the initial query batch over the current App connection, choosing the family by the
     * constructor's deviceType rather than typeDevices.
     */
    fun updateData() {
        app.bleConnectionBases?.apply {
            when(deviceType) {
                DevicesTypeHex.TYPE_ION -> sendRequestIon(this)
                DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(this)
                else -> {}
            }
        }
    }

    /**
     * Turns the device's clock bytes into a Date: the year byte counts from 2000 and the month is
     * 1-based. Example: 24, 3, 15, 10, 30, 0 becomes 2024-03-15 10:30:00 UTC.
     */
    private fun seconds2kToDate(date2: Byte, month: Byte, day: Byte, hour: Byte, minutes: Byte, second: Byte): Date {
        val cal: Calendar = Calendar.getInstance()
        // The indexed assignment calls Calendar.set(year, month, date, hour, minute, second);
        // adding 0 widens each Byte to Int, and month - 1 matches Calendar's zero-based months, so
        // byte 3 gives index 2, March. Milliseconds keep the value taken by getInstance.
        cal[date2 + 2000, month - 1, day + 0, hour + 0, minutes + 0] = second + 0
        // The zone is switched after the fields are set but before cal.time computes the instant,
        // so the fields are read as UTC.
        cal.timeZone = TimeZone.getTimeZone("UTC")
        return cal.time
    }

    /**
     * maskChange selects which general modem settings dataValue carries; the same mask and payload
     * go to the iON or the MTi request. dataValue is passed as given, so the caller must match its
     * layout to the mask.
     */
    fun sendConfigModen(maskChange: Int, dataValue: ByteArray) {
        app.bleConnectionBases?.apply {
            when(deviceType) {
                DevicesTypeHex.TYPE_ION -> {
                    // The mask is padded to six characters, the same width as literal masks such
                    // as "000006".
                    val mask = maskChange.decimalAHexadecimalPad(6).hexToByteArray()
                    send(this, GeneralConfigurationOfTheModemIonRequest(mask,dataValue))
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    val mask = maskChange.decimalAHexadecimalPad(6).hexToByteArray()
                    send(this, GeneralConfigurationOfTheModemMTiRequest(mask, dataValue))
                }
                else -> {}
            }
        }
    }

    /**
     * Writes the current UTC time to the device with mask 000010; the payload has six
     * two-character fields in the order year, month, day, hour, minute, second, the same order
     * seconds2kToDate reads.
     */
    fun configureClock() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Only the last two year digits are sent, so 2024 becomes 24; seconds2kToDate adds 2000
        // back.
        val dateFormat = calendar[Calendar.YEAR] % 100
        // Calendar months are zero-based, so 1 is added and March, index 2, is sent as 3. Each of
        // the six fields is padded to two characters, making 12 characters in all.
        val dateFormated = dateFormat.decimalAHexadecimalPad(2) + (calendar[Calendar.MONTH] + 1).decimalAHexadecimalPad(2) +
                (calendar[Calendar.DATE]).decimalAHexadecimalPad(2) +
                (calendar[Calendar.HOUR_OF_DAY]).decimalAHexadecimalPad(2) +
                (calendar[Calendar.MINUTE]).decimalAHexadecimalPad(2) +
                (calendar[Calendar.SECOND]).decimalAHexadecimalPad(2)

        // The mask is a fixed literal; only the payload depends on the clock.
        val value  = "000010"
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    send(this, ConfigureIonRequest(value.hexToByteArray(),dateFormated.hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this, ConfigureMTiRequest(value.hexToByteArray(), dateFormated.hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    /**
     * Envía la matrícula con máscara 32: longitud en bytes seguida del texto en hexadecimal.
     */
    fun changeMatricula(textInput: String) {
        // stringToHex is given the text length; the byte count below is half the resulting hex
        // length, so "ABC" gives six hex characters and a length of 3.
        val hexMatricula = stringToHex(textInput, textInput.length)
        // The length field is padded to two characters and placed before the text bytes in the
        // payload.
        val hexMatriculaLength = (hexMatricula.length / 2).decimalAHexadecimalPad(2)
        // The mask is built from the Int 32 rather than written as a literal, padded to six
        // characters like the others.
        val value = 32.decimalAHexadecimalPad(6)
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    send(this, ConfigureIonRequest(value.hexToByteArray(),hexMatriculaLength.plus(hexMatricula).hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this, ConfigureMTiRequest(value.hexToByteArray(),hexMatriculaLength.plus(hexMatricula).hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    /**
     * Writes the RS-232 settings with mask 000004. The five arguments are already hexadecimal
     * strings and are joined without padding, so each must have the width the device expects;
     * sendCommandConfiguration builds the same layout from stored decimal values with widths 6, 2,
     * 2, 2 and 2.
     */
    fun changeConfigurationRS232(
        bitsPorSeg: String,
        dataBits: String,
        paridad: String,
        bitStop: String,
        protocoloEmpleado: String,
    ) {
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    val value = "000004"
                    val cmd = bitsPorSeg + dataBits + paridad + bitStop + protocoloEmpleado
                    send(this, ConfigureIonRequest(value.hexToByteArray(),cmd.hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    val value = "000004"
                    val cmd = bitsPorSeg + dataBits + paridad + bitStop + protocoloEmpleado
                    send(this, ConfigureMTiRequest(value.hexToByteArray(), cmd.hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    private fun getDateProtocolRS232(protocoloEmpleado: String): ArrayList<String> {
        val protocolRs232 = arrayListOf<String>()
        val protocol = getProtocoloDec(protocoloEmpleado).toByte()
        when {
            protocol == Protocol.MDT3.code -> {
                protocolRs232.add(Protocol.MDT3.configurationServerName)
            }
            protocol ==  Protocol.uReader.code -> {
                protocolRs232.add(Protocol.uReader.configurationServerName)
            }
            protocol ==  Protocol.iBox.code -> {
                protocolRs232.add(Protocol.iBox.configurationServerName)
            }
            protocol ==  Protocol.Carrier.code -> {
                protocolRs232.add(Protocol.Carrier.configurationServerName)
            }
            protocol ==  Protocol.CarrierGateway.code -> {
                protocolRs232.add(Protocol.CarrierGateway.configurationServerName)
            }
            protocol ==  Protocol.TKDL.code -> {
                protocolRs232.add(Protocol.TKDL.configurationServerName)
            }
            protocol ==  Protocol.EuroScan.code -> {
                protocolRs232.add(Protocol.EuroScan.configurationServerName)
            }
            protocol ==  Protocol.TouchPrint.code -> {
                protocolRs232.add(Protocol.TouchPrint.configurationServerName)
            }
            protocol ==  Protocol.CarrierDatatrak.code -> {
                protocolRs232.add(Protocol.CarrierDatatrak.configurationServerName)
            }
            protocol ==  Protocol.Hwasung.code -> {
                protocolRs232.add(Protocol.Hwasung.configurationServerName)
            }
            protocol ==  Protocol.Unknown.code -> {
                protocolRs232.add(Protocol.Unknown.configurationServerName)
            }
        }
        return protocolRs232
    }

    /**
     * Writes an entry identifier and its state with mask 000008; both decimal strings are padded
     * to two characters each before joining.
     */
    fun changeConfigurationContact(idEntrada: String, estadoEntrada: String) {
        val value = "000008"
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    send(this, ConfigureIonRequest(value.hexToByteArray(),idEntrada.decimalAHexadecimalPad(2).plus(estadoEntrada.decimalAHexadecimalPad(2)).hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this, ConfigureMTiRequest(value.hexToByteArray(), idEntrada.decimalAHexadecimalPad(2).plus(estadoEntrada.decimalAHexadecimalPad(2)).hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    /**
     * Writes the cold entry identifier, its state and a time with mask 000400; the three
     * two-character fields are joined once and used for either device family.
     */
    fun changeConfigurationCold(idEntrada: String, estadoEntrada: String, tiempo: String) {
        val value = "000400"
        val cmd = idEntrada.decimalAHexadecimalPad(2).plus(estadoEntrada.decimalAHexadecimalPad(2)).plus(tiempo.decimalAHexadecimalPad(2))
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    send(this,ConfigureIonRequest(value.hexToByteArray(), cmd.hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this, ConfigureMTiRequest(value.hexToByteArray(), cmd.hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    /**
     * Configuración de la entrada digital de la puerta (iON) o de alarma y puerta (MTi).
     */
    fun changeConfigurationDoor(digitalInput: Int, identificadorEntrada: Int, estadoEntrada: Int, retardoEntrada: String, tiempoActiva: String, tiempoInactiva: String) {
        // iON sends ConfigDigitalEntryDoorRequest with one joined payload, while MTi passes the
        // six padded fields separately to ConfigAlarmAndDoorMTiRequest. Int and String arguments
        // alike are padded to two characters.
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    val cmd = digitalInput.decimalAHexadecimalPad(2) + identificadorEntrada.decimalAHexadecimalPad(2) + estadoEntrada.decimalAHexadecimalPad(2) +
                            retardoEntrada.decimalAHexadecimalPad(2) + tiempoActiva.decimalAHexadecimalPad(2) + tiempoInactiva.decimalAHexadecimalPad(2)
                    send(this,ConfigDigitalEntryDoorRequest(cmd.hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this,ConfigAlarmAndDoorMTiRequest(digitalInput.decimalAHexadecimalPad(2), identificadorEntrada.decimalAHexadecimalPad(2), estadoEntrada.decimalAHexadecimalPad(2),
                        retardoEntrada.decimalAHexadecimalPad(2),tiempoActiva.decimalAHexadecimalPad(2),tiempoInactiva.decimalAHexadecimalPad(2)))
                }
                else -> {}
            }
        }
    }

    /**
     * iON-only variant that writes the same five hexadecimal fields as changeConfigurationRS232
     * through ConfigureEspecificIonRequest with mask 000001; its values come back in
     * GetEspecificIonResponse and fill the Ion fields. For MTi nothing is sent.
     */
    fun changeConfigurationRS232ION(
        bitsPorSeg: String,
        dataBits: String,
        paridad: String,
        bitStop: String,
        protocoloEmpleado: String,
    ) {
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    val value = "000001"
                    val cmd = bitsPorSeg + dataBits + paridad + bitStop + protocoloEmpleado
                    send(this, ConfigureEspecificIonRequest(value.hexToByteArray(),cmd.hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    private fun showError() {
        error.value = true
    }

    /**
     * iON only: joins the three hexadecimal strings unchanged and writes them with mask 00000E
     * through ConfigureEspecificIonRequest; these values return as the TPMS and EBS fields of
     * GetEspecificIonResponse.
     */
    fun updateTpmsEbs(tipoTPMS: String, envioMascaraTPMS: String, tipoEBS: String) {
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    val cmd = tipoTPMS + envioMascaraTPMS + tipoEBS
                    send(this, ConfigureEspecificIonRequest(value = "00000E".hexToByteArray(), cmd = cmd.hexToByteArray()))
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the new installation in the configuration repository; nothing is sent over Bluetooth
     * here.
     */
    fun postConfigOfDevice(newConfiguration: NewConfigurationDevice) {
        // GlobalScope keeps the save running after the ViewModel is cleared. The answer is
        // reported through confirmData by PostConfigOfDeviceResponseHandler.
        GlobalScope.launch(Dispatchers.IO) {
            // The serial and type come from LocalPreferences, the last device connected, not from
            // deviceType or the App connection.
            val idDevice = LocalPreferences.LAST_DEVICE_CONNECTED.toInt()
            val typeDevice = LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num
            configurationDevices.addHistoricByDeviceTypeAndId(
                serialNumber = idDevice,
                deviceType = typeDevice.toInt(),
                installationModel = newConfiguration,
                onResponse = PostConfigOfDeviceResponseHandler(this@BasesRestrictedViewModel)
            )
        }
    }

    /**
     * resetNecesary is cleared first, so a later reset prompt appears only when a new
     * acknowledgement raises it again.
     */
    fun setResetCommand() {
        resetNecesary.postValue(false)
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION -> {
                    send(this, ResetIonRequest())
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    send(this, ResetMtiRequest())
                }
                else -> {}
            }
        }
    }

    /**
     * States are observed on the main thread, which lets the LoginOk branch set
     * showWindowsReconnecting with .value. ConnectErr, TryingAgain and Disconnect all lead to
     * reconnectedDevice; LoginErr only updates statusConection.
     */
    private fun stateSubscribe(bleConnectionIts: IBleConnection) {
        val disposable = bleConnectionIts.stateSubjectAGS
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                state?.also {
                    when (it) {
                        BLEConnectionState.ConnectOk -> {
                            statusConection.postValue(BLEConnectionState.ConnectOk)
                            logger.d("ConnectOk")
                        }
                        BLEConnectionState.Connecting -> {
                            statusConection.postValue(BLEConnectionState.Connecting)
                            logger.d("Connecting")
                        }
                        // LoginOk is reported through conectionOK instead of statusConection and
                        // hides the reconnection window.
                        BLEConnectionState.LoginOk -> {
                            logger.d("LoginOk")
                            conectionOK.postValue(true)
                            showWindowsReconnecting.value = false
                        }
                        BLEConnectionState.ConnectErr -> {
                            statusConection.postValue(BLEConnectionState.ConnectErr)
                            reconnectedDevice()
                            logger.d("ConnectErr: ${it.description}")
                        }

                        BLEConnectionState.TryingAgain -> {
                            logger.d("TryingAgain")
                            reconnectedDevice()
                        }
                        BLEConnectionState.LoginErr -> {
                            statusConection.postValue(BLEConnectionState.LoginErr)
                            logger.d("LoginErr")
                        }
                        BLEConnectionState.Disconnect -> {
                            statusConection.postValue(BLEConnectionState.Disconnect)
                            logger.d("Disconnect")
                            reconnectedDevice()
                        }
                        else -> {}
                    }
                }
            }) {
                // State errors end this subscription and are only logged.
                logger.d("stateSubject error $it")
            }
        disposables.add(disposable)
    }

    /**
     * Public and also called from the state stream on the main thread; the .value assignment below
     * requires any caller to be on the main thread.
     */
    fun reconnectedDevice() {
        // Comparing with true treats a null flag like false, so a drop without a marked reset
        // posts disconnected.
        if (app.commandResetSend == true) {
           showWindowsReconnecting.value = true
        } else {
            disconnected.postValue(true)
        }
    }

    /**
     * Looks up the stored history for the last connected device. An empty list posts "ERROR" and
     * queries the device; a non-empty list posts the first row's configuration name; a repository
     * error queries the device without posting anything. When both data and error are present,
     * both branches run.
     */
    private fun getConfigOfDevice(iBleConnection: IBleConnection, typeDevices: DevicesTypeHex) {
        configurationDevices.getHistoDevicesByIdType(
            serialNumber = LocalPreferences.LAST_DEVICE_CONNECTED.toInt(),
            deviceType = LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(),
            onResponse = { configurationDeviceResult ->
                configurationDeviceResult.data?.let { configurationDevices ->
                    if (configurationDevices.isNullOrEmpty()) {
                        typeDeviceConfiguration.postValue("ERROR")
                        // For a base with no stored history, these queries partly repeat the batch
                        // already sent in init.
                        sendRequestGetConfig(iBleConnection, typeDevices)
                    }else{
                        typeDeviceConfiguration.postValue(configurationDevices[0].configuration)
                    }
                }
                configurationDeviceResult.error?.let {
                    sendRequestGetConfig(iBleConnection, typeDevices)
                }
            }
        )
    }

    /**
     * Device types other than iON and MTi send nothing.
     */
    private fun sendRequestGetConfig(bleConnect: IBleConnection, typeDevices: DevicesTypeHex) {
        when (typeDevices) {
            /* Validacion de modem */
            DevicesTypeHex.TYPE_ION -> sendRequestGetConfigIon(bleConnect)
            DevicesTypeHex.TYPE_MTIS -> sendRequestGetConfigMTi(bleConnect)
            else -> {}
        }
    }

    private fun loadDataConfig(configurationList: List<ConfigurationDevice>) {
        // Recorres la lista de objetos ConfigurationDevice
        for (item in configurationList) {
                    configurationCheck(item)
        }
    }

    /**
     * Compared with sendRequestMTi, this batch adds the notification request and leaves out the
     * position query.
     */
    private fun sendRequestGetConfigMTi(bleConnect: IBleConnection) {
        //Configuración
        send(bleConnect, ConfigRequestMTi("03FFFF".hexToByteArray()))
        //Entrada y salidas
        send(bleConnect,ConfigNotificationMTiRequest("02010C".hexToByteArray()))
        //Estado de las entradas.
        send(bleConnect,CheckConfigAlarmAndDoorMTiRequest("0FFFFF"))
        //Estado de dispositivos conectados
        send(bleConnect, DevicesMTiConnectedRequest())
        //Modo de configuración de modem
        send(bleConnect,ModenConfigurationMTiRequest("000006".hexToByteArray()))
    }

    /**
     * Compared with sendRequestIon, this batch leaves out the position and low-power queries.
     */
    private fun sendRequestGetConfigIon(bleConnect: IBleConnection) {
        //Configuración
        send(bleConnect, ConfigRequest("03FFFF".hexToByteArray()))
        //Especifica ION
        send(bleConnect, GetEspecificIonRequest("00000F".hexToByteArray()))
        //Comprobación de las entradas digitales.
        send(bleConnect, CheckDigitalEntryDoorRequest())
        val s = "000006".hexToByteArray()
        //Configuración del modem
        send(bleConnect, ModenConfigurationIonRequest(s))
    }

    private fun configurationCheck(configuration: ConfigurationDevice) {
        when(configuration.configuration){
            ConfigurationMode.MotorFrioTKiBox.configurationName -> {
                checkEquipoDeFrio.postValue(true)
                checkMotorFrioTKiBox.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.iBox.code
                    2 -> protocoloRS232Ion.value = Protocol.iBox.code
                }
            }
            ConfigurationMode.MotorFrioTKiAdvancer.configurationName -> {
                checkEquipoDeFrio.postValue(true)
                checkMotorFrioTKiAdvancer.postValue(true)
            }
            ConfigurationMode.MotorFrioCarrierDirecto.configurationName -> {
                checkEquipoDeFrio.postValue(true)
                checkMotorFrioCarrierDirecto.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.CarrierDatatrak.code
                    2 -> protocoloRS232Ion.value = Protocol.CarrierDatatrak.code
                }
            }
            ConfigurationMode.MotorFrioCarrierGateway.configurationName -> {
                checkEquipoDeFrio.postValue(true)
                checkMotorFrioCarrierGateway.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.CarrierGateway.code
                    2 -> protocoloRS232Ion.value = Protocol.CarrierGateway.code
                }
            }
            ConfigurationMode.IColdDatacold.configurationName -> {
                checkIColdDatacold.postValue(true)
                checkTermografoFrio.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.Carrier.code
                    2 -> protocoloRS232Ion.value = Protocol.Carrier.code
                }
            }
            ConfigurationMode.IColdTranScan.configurationName -> {
                checkIColdTranScan.postValue(true)
                checkTermografoFrio.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.TKDL.code
                    2 -> protocoloRS232Ion.value = Protocol.TKDL.code
                }
            }
            ConfigurationMode.IColdEuroScan.configurationName -> {
                checkIColdEuroScan.postValue(true)
                checkTermografoFrio.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.EuroScan.code
                    2 -> protocoloRS232Ion.value = Protocol.EuroScan.code
                }
            }
            ConfigurationMode.IColdTouchPrint.configurationName -> {
                checkIColdTouchPrint.postValue(true)
                checkTermografoFrio.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.TouchPrint.code
                    2 -> protocoloRS232Ion.value = Protocol.TouchPrint.code
                }
            }
            ConfigurationMode.UReader.configurationName -> {
                checkUReader.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = Protocol.uReader.code
                    2 -> protocoloRS232Ion.value = Protocol.uReader.code
                }
            }
            ConfigurationMode.UReaderDescarga.configurationName-> {
                checkUReaderDescarga.postValue(true)
                when(configuration.portRs232){
                    1 -> null
                    2 -> null
                }
            }
            ConfigurationMode.Vodafone.configurationName -> {
                checkVodafone.postValue(true)
                when(configuration.portRs232){
                    1 -> null
                    2 -> null
                }
            }
            ConfigurationMode.TpmsContinental.configurationName -> {
                checkTpmsContinental.postValue(true)
                checkTpmsEbs.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = ProtocolTPMS.Continental.code
                    2 -> protocoloRS232Ion.value = ProtocolTPMS.Continental.code
                }
            }
            ConfigurationMode.TpmsEbs23.configurationName -> {
                checkTpmsEbs23.postValue(true)
                checkTpmsEbs.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = ProtocolTPMS.Haldex.code
                    2 -> protocoloRS232Ion.value = ProtocolTPMS.Haldex.code
                }
            }
            ConfigurationMode.EbsHaldex.configurationName -> {
                checkEbsHaldex.postValue(true)
                checkTpmsEbs.postValue(true)
                when(configuration.portRs232){
                    1 -> protocoloRS232.value = ProtocolEBS.Haldex.code
                    2 -> protocoloRS232Ion.value = ProtocolEBS.Haldex.code
                }
            }
        }
    }

    /**
     * Rebuilds the installation settings from the stored history and sends the RS-232 part to the
     * device. Each row's parameters are grouped into a map keyed by the section at the start of
     * the parameter id, with the id stored without that prefix. Nothing happens when data and
     * error are both null; an empty list or an error sets ERROR with .value, which needs the
     * callback on the main thread.
     */
    fun sendNewConfiguration() {
        configurationDevices.getHistoDevicesByIdType(
            serialNumber = LocalPreferences.LAST_DEVICE_CONNECTED.toInt(),
            deviceType = LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(),
            onResponse = { configurationDeviceResult ->
                configurationDeviceResult.data?.let { configurationDevices ->
                    if (configurationDevices.isNullOrEmpty()) {
                        commandConfigurationInicial.value = StatusValidation.ERROR
                    }else{
                        // The map is shared by all rows but every row creates fresh lists, so when
                        // two rows carry the same section the later row's list replaces the
                        // earlier one; two rows with GPS parameters leave only the second row's
                        // GPS list.
                        val newConfigMap = HashMap<String, List<ParametersValues>>()
                        for (item in configurationDevices) {
                            // Rows whose parameters are null add nothing to the map.
                            val listItemMap = item.parameters
                            listItemMap?.also { listItem ->
                                val listItemMap = ArrayList<ParametersValues>()
                                val listItemDispositivo = ArrayList<ParametersValues>()
                                val listItemGPS = ArrayList<ParametersValues>()
                                val listItemModem = ArrayList<ParametersValues>()
                                val listItemTrayectos = ArrayList<ParametersValues>()
                                val listItemUReader = ArrayList<ParametersValues>()
                                val listItemTermografo = ArrayList<ParametersValues>()
                                val listItemConsumo = ArrayList<ParametersValues>()
                                val listItemCanbus = ArrayList<ParametersValues>()
                                listItem.forEach { parametersValues ->
                                    if (parametersValues.id.startsWith("AlarmaSonoraPuerta")) {
                                        // The prefix checks are independent, and the dot is part
                                        // of the removed prefix: "Consumo.Litros" is stored under
                                        // key Consumo as "Litros". An id whose section name is not
                                        // followed by a dot keeps its full text.
                                        listItemMap.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("AlarmaSonoraPuerta."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        // Some keys come from DataInstallation, others are
                                        // literals; sendCommandConfiguration matches on
                                        // DataInstallation names, so the literal keys must equal
                                        // those names to be read there.
                                        newConfigMap[DataInstallation.AlarmaSonoraPuerta.nameMap] =
                                            listItemMap
                                    }
                                    if (parametersValues.id.startsWith("Canbus")) {
                                        listItemCanbus.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("Canbus."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap[DataInstallation.Canbus.nameMap] =
                                            listItemCanbus
                                    }
                                    if (parametersValues.id.startsWith("Consumo")) {
                                        listItemConsumo.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("Consumo."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["Consumo"] =
                                            listItemConsumo
                                    }
                                    // Dispositivo parameters go to the key of their RS-232 port:
                                    // port 2 gives Dispositivo_2, port 1 and any other value give
                                    // Dispositivo_1. "Dispositivo.PuertoRS232.BitsSeg" is stored
                                    // as "PuertoRS232.BitsSeg", the id sendCommandConfiguration
                                    // looks for.
                                    if (parametersValues.id.startsWith("Dispositivo")) {
                                        when(item.portRs232){
                                            1 -> {
                                                listItemDispositivo.add(
                                                    ParametersValues(
                                                        parametersValues.id.removePrefix("Dispositivo."),
                                                        parametersValues.dataType,
                                                        parametersValues.value
                                                    )
                                                )
                                                newConfigMap["Dispositivo_1"] =
                                                    listItemDispositivo
                                            }
                                            2 -> {
                                                listItemDispositivo.add(
                                                    ParametersValues(
                                                        parametersValues.id.removePrefix("Dispositivo."),
                                                        parametersValues.dataType,
                                                        parametersValues.value
                                                    )
                                                )
                                                newConfigMap["Dispositivo_2"] =
                                                    listItemDispositivo
                                            }
                                            else -> {
                                                listItemDispositivo.add(
                                                    ParametersValues(
                                                        parametersValues.id.removePrefix("Dispositivo."),
                                                        parametersValues.dataType,
                                                        parametersValues.value
                                                    )
                                                )
                                                newConfigMap["Dispositivo_1"] =
                                                    listItemDispositivo
                                            }
                                        }
                                    }
                                    if (parametersValues.id.startsWith("GPS")) {
                                        listItemGPS.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("GPS."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["GPS"] =
                                            listItemGPS
                                    }
                                    if (parametersValues.id.startsWith("Modem")) {
                                        listItemModem.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("Modem."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["Modem"] =
                                            listItemModem
                                    }
                                    if (parametersValues.id.startsWith("Termografo")) {
                                        listItemTermografo.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("Termografo."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["Termografo"] =
                                            listItemTermografo
                                    }
                                    if (parametersValues.id.startsWith("Trayectos")) {
                                        listItemTrayectos.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("Trayectos."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["Trayectos"] =
                                            listItemTrayectos
                                    }
                                    if (parametersValues.id.startsWith("uReader")) {
                                        listItemUReader.add(
                                            ParametersValues(
                                                parametersValues.id.removePrefix("uReader."),
                                                parametersValues.dataType,
                                                parametersValues.value
                                            )
                                        )
                                        newConfigMap["uReader"] =
                                            listItemUReader
                                    }
                                }
                            }
                        }
                        // Called whenever the list is non-empty, even if no parameter matched a
                        // section; an empty map leads to no request.
                        sendCommandConfiguration(newConfigMap)
                    }
                }
                configurationDeviceResult.error?.let {
                    commandConfigurationInicial.value = StatusValidation.ERROR
                }
            }
        )
    }

    /**
     * Only the Dispositivo_1 and Dispositivo_2 sections produce a command; the other sections are
     * matched and ignored. Each port's command joins bits per second, data bits, parity, stop bits
     * and protocol from decimal values padded to 6, 2, 2, 2 and 2 characters, 14 in total.
     */
    private fun sendCommandConfiguration(newConfigMap: HashMap<String, List<ParametersValues>>) {
        // Recorrer cada clave y su lista de elementos valores parámetro.
        var cmdDispositivo1Pure =  "" //PuertoRS232, 14 caracteres.
        // Holds the joined command for the second port; it stays empty when that section is
        // missing.
        var cmdDispositivo2Pure =  ""

        // HashMap iteration order is unspecified, but each Dispositivo key writes only its own
        // variable, so the order has no effect.
        for ((key, dataList) in newConfigMap) {
            when(key){
                DataInstallation.AlarmaSonoraPuerta.nameMap -> {
                }
                DataInstallation.Canbus.nameMap -> {
                }
                DataInstallation.Consumo.nameMap -> {
                }
                DataInstallation.Dispositivo_1.nameMap -> {
                    var bitsRs232 = ""
                    var dataBits = ""
                    var parityRs232 = ""
                    var stopBitsRs232 = ""
                    var protocolRs232 = ""
                    // Parameter order does not matter: each id fills its own part, and the command
                    // is rebuilt after every parameter, so after the loop it holds every part
                    // found.
                    dataList.forEach { parameterValue ->
                        if (parameterValue.id == "PuertoRS232.BitsSeg"){
                            // BitsSeg is the only field padded to six characters; the other four
                            // use two.
                            bitsRs232 = parameterValue.value.decimalAHexadecimalPad(6)
                        }
                        if (parameterValue.id == "PuertoRS232.BitsDatos"){
                            dataBits = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.Paridad"){
                            parityRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.BitsParada"){
                            stopBitsRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.Protocolo"){
                            protocolRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        // If any of the five ids is missing, its part stays empty and the command
                        // is shorter than 14 characters; without Paridad it has 12 and is not
                        // sent.
                        cmdDispositivo1Pure = bitsRs232 + dataBits + parityRs232 + stopBitsRs232 + protocolRs232
                    }
                }
                DataInstallation.Dispositivo_2.nameMap -> {
                    var bitsRs232 = ""
                    var dataBits = ""
                    var parityRs232 = ""
                    var stopBitsRs232 = ""
                    var protocolRs232 = ""
                    dataList.forEach { parameterValue ->
                        if (parameterValue.id == "PuertoRS232.BitsSeg"){
                            bitsRs232 = parameterValue.value.decimalAHexadecimalPad(6)
                        }
                        if (parameterValue.id == "PuertoRS232.BitsDatos"){
                            dataBits = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.Paridad"){
                            parityRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.BitsParada"){
                            stopBitsRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        if (parameterValue.id == "PuertoRS232.Protocolo"){
                            protocolRs232 = parameterValue.value.decimalAHexadecimalPad(2)
                        }
                        cmdDispositivo2Pure = bitsRs232 + dataBits + parityRs232 + stopBitsRs232 + protocolRs232
                    }
                }
                DataInstallation.GPS.nameMap -> {
                }
                DataInstallation.Modem.nameMap -> {
                }
                DataInstallation.Termografo.nameMap -> {
                }
                DataInstallation.Trayectos.nameMap -> {
                }
                DataInstallation.uReader.nameMap -> {
                }
                else -> {

                }
            }
        }

        // Each port that has a complete command gets its own mask bit; a zero mask means nothing
        // is sent for that port.
        var device1 = 0
        var device2 = 0
        if (cmdDispositivo1Pure.length == 14){
            // 2 to the power 2 gives 4, mask 000004, the same mask changeConfigurationRS232 uses.
            device1 += 2.0.pow(2.0).toInt()
        }
        if (cmdDispositivo2Pure.length == 14){
            // 2 to the power 0 gives 1, mask 000001, the same mask changeConfigurationRS232ION
            // uses with ConfigureEspecificIonRequest.
            device2 += 2.0.pow(0.0).toInt()
        }
        // Ejecutar el comando

        app.bleConnectionBases?.apply {
            // iON sends the first port through ConfigureIonRequest and the second through
            // ConfigureEspecificIonRequest; for MTi only the first port is written and a
            // Dispositivo_2 command is dropped.
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    if (device1 != 0)
                        send(this, ConfigureIonRequest(device1.decimalAHexadecimalPad(6).hexToByteArray(),cmdDispositivo1Pure.hexToByteArray()))
                    if (device2 != 0)
                        send(this, ConfigureEspecificIonRequest(device2.decimalAHexadecimalPad(6).hexToByteArray(),cmdDispositivo2Pure.hexToByteArray()))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    if (device1 != 0)
                        send(this,ConfigureMTiRequest(device1.decimalAHexadecimalPad(6).hexToByteArray(),cmdDispositivo1Pure.hexToByteArray()))
                }
                else -> {}
            }
        }

    }

    /**
     * Clears the reset marker so the next dropped connection posts disconnected instead of showing
     * the reconnection window.
     */
    fun resetValueDialog() {
        app.commandResetSend = false
    }

    /**
     * The time is padded to four characters and passed as a string to the iON or MTi low-energy
     * request; other device types send nothing.
     */
    fun sendCommandLowEnergy(time: String) {
        var idTime = time.decimalAHexadecimalPad(4)
        app.bleConnectionBases?.apply {
            when(deviceType){
                DevicesTypeHex.TYPE_ION->{
                    send(this,ConfigModeLowEnergyRequest(idTime))
                }
                DevicesTypeHex.TYPE_MTIS->{
                    send(this,ConfigModeLowEnergyRequestMTi(idTime))
                }
                else -> {}
            }
        }
    }

    /**
     * Scans for the base whose serial equals numSerie and, on the first match, builds a new
     * connection to it. Results pass through a parsing filter chosen by deviceTypeSelect, an
     * optional check of the company CRC for iON, and a serial match; without a match for 25
     * seconds the stream times out.
     */
    private fun startScanBaseSN(numSerie: Int) {

        // The stored key is required here: !! throws if it is null, and its bytes feed both the
        // hash check and the CRC.
        val masterKeyKnowBytes = preferences.key!!.hexToByteArray()
        // Only the first three key bytes are hashed, and only when the key is longer than three
        // bytes.
        val hashMaster = if (masterKeyKnowBytes.size > 3) md5(
            masterKeyKnowBytes.sliceArray(
                0 until 3
            )
        ) else ""
        logger.d("filterCrc hash $hashMaster")

        // The CRC filter below is applied whenever this hash differs from the fixed value.
        val modeNotCrcMaster = hashMaster != "dfb0b931ea4d1d958ecb84755e5503e8"
        // CRC16 of the whole key, compared with the unsigned company CRC advertised by iON
        // devices.
        val calucatedCrcMaster = masterKeyKnowBytes.crc16()

        // Parsing and filtering run on the io scheduler; matches are handed to the subscriber on
        // the main thread, where App is updated and connections are built.
        val scanBase = bleHandler.scan()
            .observeOn(Schedulers.io())
            .filter {
                logger.d("advert=${it.advert.toHexString()}")
                var isValid = true
                // For iON a result is dropped unless it looks like an iON and its advertisement
                // parses; the parsed device and its type are attached to the result for the later
                // filters and the subscriber. For MTi or wireless hub types nothing is dropped
                // here; results whose advertisement does not parse are removed later by the serial
                // filter.
                when(deviceTypeSelect){
                    DevicesTypeHex.TYPE_ION->{
                        isValid = false
                        // The name test comes first, so mac is unwrapped with !! only for names
                        // without "iON".
                        if (it.name.contains("iON") || it.mac!!.startsWith("CF")) {
                            IonDevice.fromRaw(it.advert)?.also { iond ->
                                it.ionDevice = iond
                                it.deviceType = DevicesTypeHex.TYPE_ION
                                isValid = true
                            }
                        }
                    }
                    // The wireless hub type is handled exactly like MTi, including the MtiDevice
                    // parser and the MTi device type.
                    DevicesTypeHex.TYPE_WIRELESS_HUB_SPI,
                    DevicesTypeHex.TYPE_MTIS->{
                        if (it.name.startsWith("C+")) {
                            MtiDevice.fromRaw(it.advert)?.also { base ->
                                it.mtiDevice = base
                                it.deviceType = DevicesTypeHex.TYPE_MTIS
                            }
                        } else if(it.advert.isEmpty()){
                            // An empty advertisement is treated as a classic MTi and described
                            // with fromMTIClassic.
                            MtiDevice.fromMTIClassic()?.also { base->
                                it.mtiDevice = base
                                it.deviceType = DevicesTypeHex.TYPE_MTIS
                            }
                        }
                    }
                    else -> {}
                }
                return@filter isValid
            }
            .filter {
                // Only iON results are checked against the key's CRC; every other type passes, and
                // everything passes when the hash matched the fixed value.
                if (modeNotCrcMaster) {
                    when(it.deviceType){
                        DevicesTypeHex.TYPE_ION->{
                            it.ionDevice!!.crcCompany.toUnsigned() == calucatedCrcMaster
                        }
                        else ->{
                            true
                        }
                    }
                } else {
                    true
                }
            }
            .doOnNext {
                // Only results that survived parsing and the CRC check reach this log line.
                it?.also {
                    logger.d("name = ${it.name} mac = ${it.mac} level = ${it.level} advert = ${it.advert.toHexString()}")
                }
            }
            .filter {
                // The serial is read from the parsed device; for iON the first filter has already
                // attached ionDevice to every result that reaches this point.
                val id = when(deviceTypeSelect){
                    DevicesTypeHex.TYPE_ION->{
                        it.ionDevice!!.id
                    }
                    DevicesTypeHex.TYPE_WIRELESS_HUB_SPI,
                    DevicesTypeHex.TYPE_MTIS->{
                        // Results without a parsed MTi device leave the stream here, because there
                        // is no id to compare.
                        it.mtiDevice?.id ?: return@filter false
                    }
                    else ->{
                        0
                    }
                }
                // A numSerie that matches no parsed id keeps the scan running until the timeout.
                return@filter id == numSerie
            }
            .doOnTerminate {
                // The 25000 ms timeout below sits after the filters, so it fires after 25 seconds
                // without a matching result and ends the scan with TimeoutException.
                logger.d("bleHandler.scan onTerminate")
            }
            .timeout(25000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing disposes this scan's own subscription, so only the first match builds a
                // connection; clear, unlike dispose, keeps the composite usable for later scans.
                scanDisponsables.clear()
                var mac = ""
                when(deviceTypeSelect){
                    DevicesTypeHex.TYPE_ION->{
                        // The scan result replaces App's device record, and its mac, empty if
                        // null, is used for the connection.
                        app.deviceIon = it
                        mac = app.deviceIon?.mac ?: ""
                        app.deviceIon?.ionDevice?.also { ionDevice ->
                            val ionBleConnection = BLEConnectionION(
                                mac = mac,
                                key = preferences.key!!.hexToByteArray(),
                                deviceId = ionDevice.id,
                                deviceType = ionDevice.type
                            )
                            // State and responses are subscribed before connect so no early
                            // emission is missed; the connection then replaces App's
                            // bleConnectionBases, which all send methods use. The previous
                            // connection's response subscription stays in disposables until
                            // onCleared.
                            val bleConnect = ionBleConnection as IBleConnection
                            stateSubscribe(bleConnect)
                            responseSubscribe(bleConnect.responseSucriber)
                            ionBleConnection.connect()
                            app.bleConnectionBases = bleConnect
                        }
                    }
                    DevicesTypeHex.TYPE_WIRELESS_HUB_SPI,
                    DevicesTypeHex.TYPE_MTIS->{
                        // Same sequence for MTi and wireless hub results, using BLEConnectionMTi.
                        app.deviceMti = it
                        mac = app.deviceMti?.mac ?: ""
                        app.deviceMti?.mtiDevice?.also { mtiDevice ->
                            val mtiBleConnection = BLEConnectionMTi(
                                mac = mac,
                                key = preferences.key!!.hexToByteArray(),
                                deviceId = mtiDevice.id,
                                deviceType = mtiDevice.type
                            )
                            val bleConnect = mtiBleConnection as IBleConnection
                            stateSubscribe(bleConnect)
                            responseSubscribe(bleConnect.responseSucriber)
                            mtiBleConnection.connect()
                            app.bleConnectionBases = bleConnect
                        }
                    }
                    else -> {}
                }

            } , {
                // Only a timeout is reported; other scan errors end the scan without any update.
                if (it is TimeoutException) {
                    // A timeout does not override a login that has already succeeded.
                    if (conectionOK.value != true) {
                        conectionOK.postValue(false)
                    }
                }
            })
        // Added to scanDisponsables so the subscriber's clear and onCleared can dispose it.
        scanDisponsables.add(scanBase)
    }

    /**
     * Clears both composites, ending every response, state and scan subscription this ViewModel
     * holds.
     */
    override fun onCleared() {
        disposables.clear()
        scanDisponsables.clear()
        super.onCleared()
    }


}
