/*
 * Drives a renewal screen for a thermograph connected over BLE. On creation it subscribes to the
 * connection's state and response streams, queries an MTi S unit for its identity and current
 * position, and fetches the same unit's registered configuration from the server. Probes the
 * device reports fill devicesConnectedFromDeviceAdapter, and probes registered on the server fill
 * devicesConnectedFromServerAdapter; checkProbesConnected compares the two lists. The alias checks
 * build a mismatch text that changeAliasProbes turns back into a configuration frame, and an
 * acknowledgement for request command 0x5C clears the device list and asks for fresh data. Results
 * reach the UI only through LiveData, and the Rx subscriptions live until remove() is called.
 */
package com.qualario.technicalpremiummobile.ui.renove.mti.termotel

import android.os.Handler

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigurationAliasRequestION
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigurationAliasRequestMTi
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.request.mti.IdentityRequestMTi
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.IdentityResponseMTi
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.adapters.ProbesRenoveAdapter
import com.qualario.technicalpremiummobile.model.config.RenoveRequestModel
import com.qualario.technicalpremiummobile.model.installation.ProbeApiType
import com.qualario.technicalpremiummobile.model.installation.SondaApiModelRenove
import com.qualario.technicalpremiummobile.model.installation.getTypeProbeApi
import com.qualario.technicalpremiummobile.repository.DeviceInitPropertiesTokenRepository
import com.qualario.technicalpremiummobile.repository.RenoveRepository
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.getTermotelFormatedNumberFromName
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date

import kotlin.math.pow

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

import org.koin.core.KoinComponent
import org.koin.core.inject

class RenoveTermotelViewModel : ViewModel(), KoinComponent {

    /**
     * Server-side probe list, filled once by getConfigInitDevice; the other adapter holds probes
     * from the device's online reports and is rebuilt on each report.
     */
    val devicesConnectedFromServerAdapter = ProbesRenoveAdapter()
    val devicesConnectedFromDeviceAdapter = ProbesRenoveAdapter()
    private val deviceInitPropertiesTokenRepository: DeviceInitPropertiesTokenRepository by inject()
    private val renoveRepository: RenoveRepository by inject()
    private val logger: Logger by inject()
    private val app: App by inject()

    /**
     * Display label for the connected model, set to "MTi S" only in the MTi S branch of init.
     */
    val deviceType = MutableLiveData<String>()
    val statusValidation = MutableLiveData<StatusValidation>()
    val name = MutableLiveData<String>()
    /**
     * Thermograph number from the latest IdentityResponseMTi, kept as a decimal string; the
     * renewal requests parse it back with toInt().
     */
    val termographNumber = MutableLiveData<String>()
    val errorMensaje = MutableLiveData<String>()
    /**
     * Holds the alias mismatch text built by the alias checks; changeAliasProbes expects a message
     * in that format.
     */
    var textAlias = MutableLiveData<String>()
    val termographNumberServer = MutableLiveData<String>()
    val dateFromServer = MutableLiveData<Date>()
    val mtiSerial = MutableLiveData<Int?>()

    /**
     * Set to true by suscribeData on Disconnect or ConnectErr; nothing here resets it to false.
     */
    var disconnected = MutableLiveData<Boolean>()
    var probesCheck = MutableLiveData<Boolean>()
    var renoveInfo = MutableLiveData<Boolean>()
    var confirmRenove = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * Starts false, goes true whenever requests are sent, and is cleared in setDevicesInList as
     * soon as a reported probe is processed.
     */
    val downloading = MutableLiveData<Boolean>(false)
    val renoveFromTermotel = MutableLiveData<Boolean>()

    /**
     * Emits (server number, device number) so the UI can compare both values once they are
     * available.
     */
    val dataCombinedServerAndThermograph = MediatorLiveData<Pair<String?, String?>>()
    init {
        // A server update emits nothing until the device number is known, because let skips a null
        // termographNumber.
        dataCombinedServerAndThermograph.addSource(termographNumberServer) { updatedValue ->
            dataCombinedServerAndThermograph.value = termographNumber.value?.let { Pair(updatedValue, it) }
        }

        // A device update always emits, even while the server half of the pair is still null.
        dataCombinedServerAndThermograph.addSource(termographNumber) { updatedValue ->
            dataCombinedServerAndThermograph.value = Pair(termographNumberServer.value, updatedValue)
        }

        // Events arrive on the main thread through observeOn, so the handler may touch UI state.
        disposables.add(
            devicesConnectedFromDeviceAdapter.itemUnlink
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // onSelectedDevice only logs the event, so unlinking an item does not change
                    // any list here.
                    onSelectedDevice(it)
                }
        )

        // When no connection is held, nothing is subscribed or requested and every LiveData keeps
        // its initial value.
        app.bleConnectionBases?.let { bleConnectionBases ->
            suscribeData(bleConnectionBases)
            val deviceType = bleConnectionBases.deviceType
            // Subscribes to responses before the requests are sent, so replies to them can't be
            // missed on the PublishSubject.
            responseSubscribe(bleConnectionBases.responseSucriber)
            sendRequest(bleConnectionBases, deviceType)
            downloading.value = true
            when (deviceType) {
                DevicesTypeHex.TYPE_MTIS -> {
                    this.deviceType.value = "MTi S"
                    // The name is split on spaces and slashes and the second token is kept; a name
                    // such as "MTi/000123" gives ["MTi", "000123"] and the label "MTi S 000123".
                    val infoDeviceName = app.deviceMti?.name?.split(" ", "/")
                    val info = app.deviceMti?.mtiDevice
                    try {
                        // A name with one token makes get(1) throw, and the catch posts the bare
                        // "MTi S " label instead.
                        name.postValue("MTi S ${infoDeviceName?.get(1)}")
                    } catch (e: Throwable) {
                        name.postValue("MTi S ")
                    }
                    mtiSerial.value = app.deviceMti?.name?.let { it.getTermotelFormatedNumberFromName()?.toInt() }
                    // The server lookup uses the stored serial and the connection's numeric type
                    // code, not the values parsed from the device name above.
                    getConfigInitDevice(LocalPreferences.SERIAL_NUMBER_DEVICE, bleConnectionBases.deviceType)
                }
                else -> {}
            }
        }
    }

    private fun onSelectedDevice(device: WiredDevices) {
        logger.d("onSelectedDevice $device")

    }

    /**
     * Public refresh: it re-sends the type-specific requests; the device list is repopulated when
     * the next online report arrives.
     */
    fun updateDataDevice() {
        app.bleConnectionBases?.let { bleConnectionBases ->
            val deviceType = bleConnectionBases.deviceType
            sendRequest(bleConnectionBases, deviceType)
            downloading.value = true
        }
    }

    /**
     * Runs only from init, so the server adapter is appended to without being cleared first.
     */
    private fun getConfigInitDevice(SerialNumber: Int, deviceType: DevicesTypeHex) {
        deviceInitPropertiesTokenRepository.getDeviceProperties(SerialNumber, deviceType.num.toInt()) {
            val responseData = it.data
            if (responseData != null) {
                // The serial is zero-padded to six digits behind a fixed prefix: 1234 becomes
                // "02-001234".
                termographNumberServer.value = "02-${responseData.termotelSerial.toString().padStart(6, '0')}"
                dateFromServer.value = responseData.certificateExpiration
                responseData.probes.forEach { item ->
                    val device =
                        WiredDevices().apply {
                            serialNumber = item.serial
                            alias = item.alias
                            this.deviceType = getDeviceType(item.type)
                        }
                    devicesConnectedFromServerAdapter.devices.add(device)
                }
                devicesConnectedFromServerAdapter.notifyDataSetChanged()
            }
            val errorMessage = it.error
            when (errorMessage) {
                // A missing error and the literal string "null" both count as success and leave
                // errorMensaje untouched.
                null, "null" -> {

                }
                else -> {
                    errorMensaje.value = errorMessage
                }
            }
        }
    }
    /**
     * The when is used as an expression and has no else branch, so a new ProbeApiType constant
     * fails to compile until it is mapped here; the three ST/SH types all collapse to TYPE_ST0.
     */
    private fun getDeviceType(type: ProbeApiType): DevicesTypeHex {
        return when (type) {
            ProbeApiType.ST02 -> DevicesTypeHex.TYPE_ST0
            ProbeApiType.ST03 -> DevicesTypeHex.TYPE_ST0
            ProbeApiType.SH01 -> DevicesTypeHex.TYPE_ST0
            ProbeApiType.iTS -> DevicesTypeHex.TYPE_WIRELESS_PROBE
        }
    }

    /**
     * Only MTi S gets requests; any other device type sends nothing, so downloading stays true
     * after updateDataDevice.
     */
    private fun sendRequest(bleConnection: IBleConnection, deviceType: DevicesTypeHex) {
        when (deviceType) {
            DevicesTypeHex.TYPE_MTIS -> {
                sendRequestMTi(bleConnection)
            }
            else -> {}
        }
    }

    /**
     * Identity is requested first and current position second; replies are handled by type in
     * responseSubscribe, not by the order they arrive in.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        val r1 = IdentityRequestMTi()
        send(bleConnection, r1)
        val r20 = CurrentPositionRequest()
        send(bleConnection, r20)
    }

    /**
     * Each frame is matched with safe casts against every handled response type, so a frame type
     * that is not listed is only logged.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({
            if (it != null) {
                logger.d("frame40Response = $it")
                (it as? IdentityResponseMTi)?.let { identityResponse ->
                    if (termographNumber.value != identityResponse.termographNumberConnected.toString()) {
                        termographNumber.value = identityResponse.termographNumberConnected.toString()
                    }
                    if(mtiSerial.value != null) {

                    }
                }
                (it as? ReporteOnlineResponse)?.let { online ->
                    devicesConnectedFromDeviceAdapter.devices.clear()
                    online.notificacionOnlineModel.wiredTempSensorData?.wiredDevices?.let {
                        it.forEach { deviceData ->
                            setDevicesInList(deviceData)
                        }
                    }
                    online.notificacionOnlineModel.termotelInfoModel?.wiredDevices?.let {
                        it.forEach { deviceData ->
                            setDevicesInList(deviceData)
                        }
                    }
                    devicesConnectedFromDeviceAdapter.notifyDataSetChanged()
                }
                (it as? AckResponseMTi)?.let { ackResponseMTi ->
                    val requestCmd = ackResponseMTi.requestCmd
                    // After this acknowledgement the stale list is dropped, fresh data is
                    // requested and validation is reported as OK right away, before new probes
                    // arrive.
                    if (requestCmd.toInt() == 0x5C) {
                        devicesConnectedFromDeviceAdapter.devices.clear()
                        updateDataDevice()
                        statusValidation.value = StatusValidation.OK
                    }
                }
            }
        }, {
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    /**
     * Deduplicates by type and serial together: two probes with the same serial but different
     * types are both kept, while a repeat of both is skipped.
     */
    private fun setDevicesInList(deviceData: WiredDevices) {
        var dataCopy = false
        devicesConnectedFromDeviceAdapter.devices.forEach {
            if (!dataCopy && it.deviceType == deviceData.deviceType && it.serialNumber == deviceData.serialNumber) {
                dataCopy = true
            }
        }
        if (!dataCopy) {
            devicesConnectedFromDeviceAdapter.devices.add(deviceData)
        }
        // downloading is cleared and the server comparison rerun for every reported probe, so a
        // report with no probes leaves both untouched.
        downloading.value = false
        checkProbesConnected()
    }

    private fun suscribeData(bleConnection: IBleConnection) {
        // Only the two failure states are acted on; any other connection state is ignored.
        val disposable = bleConnection.stateSubjectAGS.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    BLEConnectionState.Disconnect -> {
                        logger.d("Disconnect")
                        // postValue is used here although the stream is already observed on the
                        // main thread, so the flag is delivered on a later main-loop pass.
                        disconnected.postValue(true)
                    }
                    BLEConnectionState.ConnectErr -> {
                        logger.d("ConnectErr")
                        disconnected.postValue(true)
                    }
                    else -> {}
                }
            }, {
                logger.d("stateSubject error $it")
            })
        disposables.add(disposable)
    }

    /**
     * Kotlin picks between these two overloads from the request's static type when compiling, and
     * changeAliasProbes relies on that for the MTi and ION frames.
     */
    private fun send(bleConnection: IBleConnection, request: MTiRequest) {
        bleConnection.sendMtiQuery(request)
    }

    private fun send(bleConnection: IBleConnection, request: IonRequest) {
        bleConnection.sendIonQuery(request)
    }

    /**
     * True when at least one device probe matches any server probe on both serial and type, not
     * when all of them match; an empty device list gives false.
     */
    fun checkProbesConnected() {
        if (!devicesConnectedFromDeviceAdapter.devices.isNullOrEmpty()) {
            var comprobar = false
            devicesConnectedFromDeviceAdapter.devices.forEach { probeApp ->
                devicesConnectedFromServerAdapter.devices.forEach { probeApi ->
                    if (!comprobar && probeApp.serialNumber == probeApi.serialNumber && probeApp.deviceType == probeApi.deviceType) {
                        comprobar = true
                    }
                }
            }
            probesCheck.value = comprobar
        } else {
            probesCheck.value = false
        }
    }

    /**
     * Sends every reported probe with an empty fourth field, and a thermograph number of 0 when no
     * identity has been received yet.
     */
    fun checkVertificated() {
        val devicesArray = arrayListOf<SondaApiModelRenove>()
        devicesConnectedFromDeviceAdapter.devices.forEach { wiredDevice ->
            val device =
                SondaApiModelRenove(
                    wiredDevice.alias,
                    wiredDevice.serialNumber,
                    getTypeProbeApi(wiredDevice.deviceType),
                    "",
                    wiredDevice.instantTemp
                )
            devicesArray.add(device)
        }
        val request =
            RenoveRequestModel(
                LocalPreferences.SERIAL_NUMBER_DEVICE,
                termographNumber.value?.toInt() ?: 0,
                devicesArray
            )
        renoveRepository.renoveInfo(request) {
            val responseData = it.data
            val errorMessage = it.error
            // null and "null" change nothing, "OK" sets renoveInfo to true, and any other text
            // sets it to false and becomes the error shown.
            when (errorMessage) {
                null -> {

                }
                "null" -> {

                }
                "OK" -> {
                    renoveInfo.value = true
                }
                else -> {
                    renoveInfo.value = false
                    errorMensaje.value = errorMessage
                }
            }
        }
    }

    /**
     * Builds the same request as checkVertificated but sends it to validateRenove, reporting the
     * outcome through confirmRenove with the same error rules.
     */
    fun confirmRenoveData() {
        val devicesArray = arrayListOf<SondaApiModelRenove>()
        devicesConnectedFromDeviceAdapter.devices.forEach { wiredDevice ->
            val device =
                SondaApiModelRenove(
                    wiredDevice.alias,
                    wiredDevice.serialNumber,
                    getTypeProbeApi(wiredDevice.deviceType),
                    "",
                    wiredDevice.instantTemp
                )
            devicesArray.add(device)
        }
        val request =
            RenoveRequestModel(
                LocalPreferences.SERIAL_NUMBER_DEVICE,
                termographNumber.value?.toInt() ?: 0,
                devicesArray
            )
        renoveRepository.validateRenove(request) {
            val errorMessage = it.error
            when (errorMessage) {
                null -> {

                }
                "null" -> {

                }
                "OK" -> {
                    confirmRenove.value = true
                }
                else -> {
                    confirmRenove.value = false
                    errorMensaje.value = errorMessage
                }
            }
        }
    }

    /**
     * The expected list gives each probe an alias equal to its current 1-based position and then
     * sorts by serial. compareList therefore finds no mismatch only when the list is already in
     * ascending serial order with aliases 1..n. With serials [20, 10], for example, the expected
     * list is [(10, alias 2), (20, alias 1)].
     */
    fun checkAliasProbe() {
        if (devicesConnectedFromDeviceAdapter.devices.size != 0) {
            var index = 1
            val listOrderedAlias =
                devicesConnectedFromDeviceAdapter.devices.map { device ->
                    val newDevice =
                        WiredDevices().apply {
                            serialNumber = device.serialNumber
                            deviceType = device.deviceType
                            location = device.locationReal
                            date = device.date
                            instantTemp = device.instantTemp
                            stateDevice = device.stateDevice
                            levelBatery = device.levelBatery
                            cableada = device.cableada
                            cargando = device.cargando
                            sobreTemperatura = device.sobreTemperatura
                            bateriaConectada = device.bateriaConectada
                            bateriabaja = device.bateriabaja
                            alias = index
                        }
                    index++
                    newDevice
                }.sortedBy { wiredDevice -> wiredDevice.serialNumber }
            // compareList returns true when the lists differ, so the negation means everything is
            // in place.
            if (!compareList(devicesConnectedFromDeviceAdapter.devices, listOrderedAlias)) {
                statusValidation.value = StatusValidation.OK
            } else {
                // Each element pairs the current alias at a position with the expected alias at
                // that position, giving " (current -> expected)". The last probe's ends with "." and
                // the others with ","; when the last probe is in place the text ends in ",".
                // changeAliasProbes parses this format.
                var index = 0
                var aliasMenssage = ""
                devicesConnectedFromDeviceAdapter.devices.forEach {
                    if (index == devicesConnectedFromDeviceAdapter.devices.size - 1) {
                        if (checkProbe(it, listOrderedAlias[index]) != "") {
                            aliasMenssage += "${checkProbe(it, listOrderedAlias[index])}."
                        }
                    } else {
                        if (checkProbe(it, listOrderedAlias[index]) != "") {
                            aliasMenssage += "${checkProbe(it, listOrderedAlias[index])},"
                        }
                    }
                    index++
                }
                // textAlias is posted for a later main-loop pass, after statusValidation below has
                // already been set, so observers may see SONDAS_BAD before the new text.
                textAlias.postValue("Alias de las sondas incorrecta. $aliasMenssage")
                statusValidation.value = StatusValidation.SONDAS_BAD
            }
        }
    }

    /**
     * Same check as checkAliasProbe, but the expected order is by deviceType, descending.
     * sortedByDescending is stable, so probes of equal type keep their current relative order.
     */
    fun checkAliasProbeITS() {
        if (devicesConnectedFromDeviceAdapter.devices.size != 0) {
            var index = 1
            val listOrderedAlias = devicesConnectedFromDeviceAdapter.devices.map { device ->
                val newDevice = WiredDevices().apply {
                    serialNumber = device.serialNumber
                    deviceType = device.deviceType
                    location = device.locationReal
                    date = device.date
                    instantTemp = device.instantTemp
                    stateDevice = device.stateDevice
                    levelBatery = device.levelBatery
                    cableada = device.cableada
                    cargando = device.cargando
                    sobreTemperatura = device.sobreTemperatura
                    bateriaConectada = device.bateriaConectada
                    bateriabaja = device.bateriabaja
                    alias = index
                }
                index++
                newDevice
            }.sortedByDescending { wiredDevice -> wiredDevice.deviceType }

            if (!compareList(devicesConnectedFromDeviceAdapter.devices, listOrderedAlias)) {
                statusValidation.value = StatusValidation.OK
            } else {
                var index = 0
                var aliasMessage = ""
                devicesConnectedFromDeviceAdapter.devices.forEach { device ->
                    val checkProbeMessage = checkProbe(device, listOrderedAlias[index])

                    if (index == devicesConnectedFromDeviceAdapter.devices.size - 1) {
                        if (checkProbeMessage != "") {
                            aliasMessage += "$checkProbeMessage."
                        }
                    } else {
                        if (checkProbeMessage != "") {
                            aliasMessage += "$checkProbeMessage,"
                        }
                    }
                    index++
                }
                // Unlike checkAliasProbe, this sets textAlias synchronously, so the text is in
                // place before statusValidation changes.
                textAlias.value = "Alias de las sondas incorrecta. $aliasMessage"
                statusValidation.value = StatusValidation.SONDAS_BAD
            }
        }
    }

    /**
     * Walks the first list's indices, so both lists must have the same size; once a mismatch is
     * seen, the later pairs are no longer compared.
     */
    private fun compareList(normal: List<WiredDevices>, ordenada: List<WiredDevices>): Boolean {
        var actualizarValor = false
        normal.forEachIndexed { index, i ->
            if (!actualizarValor) {
                actualizarValor = !(normal[index].alias == ordenada[index].alias &&
                        normal[index].serialNumber == ordenada[index].serialNumber)
            }
        }
        return actualizarValor
    }

    /**
     * Returns " (current -> expected)" when either the serial or the alias differs at this
     * position, and "" only when both match.
     */
    private fun checkProbe(probeConnected: WiredDevices, wiredDevices: WiredDevices): String {
        return if (probeConnected.serialNumber != wiredDevices.serialNumber) {
            " (${probeConnected.alias} -> ${wiredDevices.alias})"
        } else if (probeConnected.serialNumber == wiredDevices.serialNumber &&
            probeConnected.alias != wiredDevices.alias
        ) {
            " (${probeConnected.alias} -> ${wiredDevices.alias})"
        } else {
            ""
        }
    }

    /**
     * Builds the alias configuration frame from a message in the format checkAliasProbe writes.
     * Example: " (2 -> 1), (1 -> 2)." has its brackets and dots stripped to " 2 -> 1, 1 -> 2" and
     * is split on ", " (a trailing "," dropped first). A message without ")" becomes an empty string.
     */
    fun changeAliasProbes(infoAlias: String) {
        // A bitmask of the target aliases: bit alias-1 is set for each pair, so targets 2 and 1
        // give 2 + 1 = 3.
        var aliasOrdenadosCable = 0
        var msgIon = ""
        val cleanInfoAlias = infoAlias.let { if (infoAlias.contains(")")) it.replace(")", "") else "" }
                                      .let { if (it.contains(".")) it.replace(".", "") else it }
                                      .let { if (it.contains("(")) it.replace("(", "") else it }
        // The pieces keep a leading space, as in " 1 -> 2", which does no harm because only the
        // target alias after the arrow is read.
        cleanInfoAlias.removeSuffix(",").split(", ").forEach {
            it.split(" -> ").let { alias ->
                aliasOrdenadosCable += 2.0.pow(alias[1].toInt() - 1).toInt()
            }
            // For each pair, the type and serial of the probe at position target-1 are appended,
            // so the frame is the mask followed by one type and serial record per mismatched pair.
            getTypeProbe(devicesConnectedFromDeviceAdapter.devices, it.split(" -> ")[1])?.let { wiredDevice ->
                msgIon = "$msgIon${wiredDevice.deviceType.num.toInt().decimalAHexadecimalPad(2)}${wiredDevice.serialNumber.decimalAHexadecimalPad(6)}"
            }
        }
        msgIon = "${aliasOrdenadosCable.decimalAHexadecimalPad(6)}$msgIon"
        // The no-argument Handler uses the calling thread's Looper, so this must be called from a
        // thread that has one. The device type is read again when the 3 s delay ends, and a
        // connection dropped by then sends nothing.
        Handler().postDelayed(
            {
               app.bleConnectionBases?.let { bleConnectionBases ->
                   when (bleConnectionBases.deviceType) {
                       DevicesTypeHex.TYPE_MTIS -> {
                           send(bleConnectionBases, ConfigurationAliasRequestMTi(msgIon.hexToByteArray()))
                       }
                       DevicesTypeHex.TYPE_ION -> {
                           send(bleConnectionBases, ConfigurationAliasRequestION(msgIon.hexToByteArray()))
                       }
                       else -> {}
                   }
               }
            },
            3000
        )
    }

    /**
     * Aliases in the copied list are 1-based positions in the current order, so the sort does not
     * change the result: alias "k" returns a copy of devices[k-1], or null when k is out of range.
     */
    private fun getTypeProbe(devices: MutableList<WiredDevices>, alias: String): WiredDevices? {
        var index = 1
        val listOrderedAlias =
            devices.map { device ->
                val newDevice =
                    WiredDevices().apply {
                        serialNumber = device.serialNumber
                        deviceType = device.deviceType
                        location = device.locationReal
                        date = device.date
                        instantTemp = device.instantTemp
                        stateDevice = device.stateDevice
                        levelBatery = device.levelBatery
                        cableada = device.cableada
                        cargando = device.cargando
                        sobreTemperatura = device.sobreTemperatura
                        bateriaConectada = device.bateriaConectada
                        bateriabaja = device.bateriabaja
                        this.alias = index
                    }
                index++
                newDevice
            }.sortedBy { wiredDevice -> wiredDevice.serialNumber }
        listOrderedAlias.forEach {
            if (it.alias == alias.toInt()) return it
        }
        return null
    }

    /**
     * onCleared is not overridden here, so the owner must call this to drop the BLE and adapter
     * subscriptions; clear() leaves the CompositeDisposable usable afterwards.
     */
    fun remove() {
        disposables.clear()
    }
}
