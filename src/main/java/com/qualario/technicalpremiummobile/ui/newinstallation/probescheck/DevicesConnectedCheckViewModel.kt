/*
 * Runs the probe check of a new installation. When a BLE connection exists, it subscribes to the
 * connection's frame stream, sends the request set for the unit's type and adds each distinct
 * reported probe to the adapter. checkForValidation then sets the step status from that list,
 * first by temperature and then by alias order. An alias mismatch produces text of alias pairs,
 * which changeAliasProbes turns back into a configuration frame for the same connection.
 * updateProbesList restarts collection on the existing subscription, and insertData copies the
 * list into the installation model and stores it.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.probescheck

import android.os.Handler

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ActualPositionRequest
import com.qualario.itslib.mdt3.request.ion.ConfigNotificationiONRequest
import com.qualario.itslib.mdt3.request.ion.ConfigurationAliasRequestION
import com.qualario.itslib.mdt3.request.mti.AliasRequest
import com.qualario.itslib.mdt3.request.mti.ConfigNotificationMTiRequest
import com.qualario.itslib.mdt3.request.mti.ConfigurationAliasRequestMTi
import com.qualario.itslib.mdt3.request.mti.CurrentPositionRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.its.ReporteOnlineItsResponse
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.WiredDevicesResponse
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse
import com.qualario.itslib.mdt3.response.onlineReport.termotel.TermotelModel
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorModel
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.adapters.ProbesInstallationAdapter
import com.qualario.technicalpremiummobile.model.common.CurrentTempRecord
import com.qualario.technicalpremiummobile.model.common.WiredStatusDeviceTicket
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.model.installation.ProbeApiType
import com.qualario.technicalpremiummobile.model.installation.SondaApiModel
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.pow

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

class DevicesConnectedCheckViewModel : BaseNewInstallationViewModel() {
    /**
     * Holds the collected probes; its devices list is the one store read by validation, alias and
     * export, and its itemUnlink stream feeds onSelectedDevice.
     */
    val devicesConnectedAdapter = ProbesInstallationAdapter()
    /**
     * Starts at 0 and is reposted with the adapter's size after every reported probe, duplicates
     * included; both timeouts compare its current value with 0.
     */
    var numberOfProbesConnected = MutableLiveData(0)
    /**
     * Receives the mismatch message built by checkAliasProbe: a fixed prefix followed by the " (a
     * -> b)" pairs.
     */
    var textAlias = MutableLiveData<String>()
    /**
     * Set to true when an MTi or iON acknowledgement for request command 0x5C arrives; nothing
     * here sets it back to false.
     */
    var changeAliasResponse = MutableLiveData<Boolean>()
    val itemUnlink = MutableLiveData<WiredDevices>()

    init {
        // The step starts as downloading and PENDING, and stays that way until checkForValidation
        // or the timeout changes it.
        downloading.value = true
        this.statusValidation.value = StatusValidation.PENDING
        // Adapter clicks are delivered on the main thread and forwarded to the itemUnlink
        // LiveData.
        disposables.add(
            devicesConnectedAdapter.itemUnlink
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ device -> onSelectedDevice(device) })
        )
        // Without a connection none of the steps below run, so downloading stays true and no
        // probes are ever reported.
        app.bleConnectionBases?.run {
            numberOfProbesConnected.postValue(0)
            // Subscribing before sending keeps replies from being lost, because a PublishSubject
            // does not replay frames emitted earlier.
            responseSubscribe(responseSucriber)
            //Enviar peticion al onectar el equipo
            sendRequest(this, deviceType)
            // After 5 s the spinner is cleared only if no probe has been counted; when probes do
            // arrive, nothing in this block clears it.
            Handler().postDelayed({
                if (numberOfProbesConnected.value == 0) {
                    downloading.value = false
                }
            }, 5000)
        }
    }

    /**
     * Types other than MTi and iON send no request, so no probe list will be reported for them.
     */
    private fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        when (typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_MTIS -> sendRequestMTi(bleConnection)
            DevicesTypeHex.TYPE_ION -> sendRequestIon(bleConnection)
            else -> {
            }
        }
    }

    /**
     * Three requests go out in this order: position, notification configuration with a fixed
     * payload, then alias.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        bleConnection.send(CurrentPositionRequest())
        bleConnection.send(ConfigNotificationMTiRequest(hexToByteArray("02010C")))
        bleConnection.send(AliasRequest())
    }

    /**
     * iON gets position and notification configuration with its own fixed payload, but no alias
     * request.
     */
    private fun sendRequestIon(bleConnection: IBleConnection) {
        bleConnection.send(ActualPositionRequest())
        bleConnection.send(ConfigNotificationiONRequest(hexToByteArray("02011C")))
    }

    /**
     * Each frame is tested against every response type in turn, so a frame runs every branch whose
     * cast succeeds. The error callback only logs; under RxJava an error ends the subscription,
     * and later frames are no longer seen.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        disposables.add(frameSubject.subscribe(
            { frame40Response ->
                frame40Response?.let {
                    logger.d("frame40Response = $frame40Response")
                    (frame40Response as? WiredDevicesResponse)?.let { wiredDevicesResponse ->
                        wiredDevicesResponse.deviceList.wiredDevices.forEach { wiredDevices ->
                            setDevicesInList(wiredDevices)
                        }
                    }
                    (frame40Response as? ReporteOnlineItsResponse)?.let { wiredDevicesResponse ->
                        setDevicesInList(wiredDevicesResponse.device)
                    }
                    (frame40Response as? AckResponseMTi)?.run {
                        // Only acknowledgements whose request command is 0x5C mark the alias
                        // change as answered; other acknowledgements are ignored.
                        if (requestCmd == 0x5C.toByte()) {
                            changeAliasResponse.postValue(true)
                        }
                    }

                    (frame40Response as? AckResponseIon)?.run {
                        if (requestCmd == 0x5C.toByte()) {
                            changeAliasResponse.postValue(true)
                        }
                    }

                    (frame40Response as? ReporteOnlineResponse)?.let {
                        // Reads the shared WiredTempSensorModel list, which keeps entries across
                        // reports until updateProbesList clears it; repeated entries are dropped
                        // by setDevicesInList.
                        WiredTempSensorModel.wiredDevices
                            .forEach { wiredDevices -> setDevicesInList(wiredDevices) }
                        TermotelModel?.run {
                            wiredDevices.forEach { wiredDevices -> setDevicesInList(wiredDevices) }
                            // The Termotel list is emptied after each report, so each of its
                            // entries is read only once.
                            wiredDevices.clear()
                        }
                    }
                }
            }, { error ->
                logger.d("frameSubject error $error")
            }
        ))
    }

    /**
     * Two entries count as the same probe when both deviceType and serialNumber match, and the
     * first entry's data is kept. The count is reposted on every call, even for a duplicate.
     */
    private fun setDevicesInList(deviceData: WiredDevices) {
        var flag = false
        devicesConnectedAdapter.devices.forEach {
            if (it.deviceType == deviceData.deviceType && it.serialNumber == deviceData.serialNumber) {
                flag = true
            }
        }
        if (!flag) {
            devicesConnectedAdapter.devices.add(deviceData)
            devicesConnectedAdapter.notifyDataSetChanged()
        }
        numberOfProbesConnected.postValue(devicesConnectedAdapter.devices.size)
    }

    /**
     * Gives each probe a copy whose alias is its 1-based adapter position, sorts the copies by
     * serial number and compares them position by position. OK requires the adapter to be in
     * ascending serial order with each reported alias equal to its position: serials 10 and 30
     * with aliases 1 and 2 pass, while serials 30 and 10 with aliases 1 and 2 fail.
     */
    private fun checkAliasProbe() {
        if (devicesConnectedAdapter.devices.isNotEmpty()) {
            val velocidades: MutableList<WiredDevices> = devicesConnectedAdapter.devices
            val nuevaLista: MutableList<WiredDevices> = mutableListOf()
            var index = 1
            for (velocidad in velocidades) {
                nuevaLista.add(
                    WiredDevices().apply {
                        serialNumber = velocidad.serialNumber
                        deviceType = velocidad.deviceType
                        location = velocidad.locationReal
                        date = velocidad.date
                        instantTemp = velocidad.instantTemp
                        stateDevice = velocidad.stateDevice
                        levelBatery = velocidad.levelBatery
                        cableada = velocidad.cableada
                        cargando = velocidad.cargando
                        sobreTemperatura = velocidad.sobreTemperatura
                        bateriaConectada = velocidad.bateriaConectada
                        bateriabaja = velocidad.bateriabaja
                        alias = index++
                    }
                )
            }
            // sortedBy is stable, so probes with equal serials keep their adapter order.
            val velocidadesOrdenadas: List<WiredDevices> = nuevaLista.sortedBy { it.serialNumber }
            val respuesta = compareList(velocidades, velocidadesOrdenadas)
            if (!respuesta) statusValidation.value = StatusValidation.OK
            else {
                // Builds text such as " (3 -> 1), (2 -> 2)." with "," after each entry and "."
                // after the last probe's (the text ends in "," when that probe is in place);
                // changeAliasProbes parses this format, so both must change together.
                var badAlias = ""
                for ((index1, device1) in devicesConnectedAdapter.devices.withIndex()) {
                    if (index1 == devicesConnectedAdapter.devices.size - 1) {
                        // For serials 30 and 10 reporting aliases 1 and 2, the sorted copies are
                        // (10, alias 2) and (30, alias 1), which gives " (1 -> 2)," then " (2 ->
                        // 1).".
                        if (checkProbe(device1, velocidadesOrdenadas[index1]) != "") {
                            badAlias += checkProbe(device1, velocidadesOrdenadas[index1]) + "."
                        }
                    } else {
                        if (checkProbe(
                                device1,
                                velocidadesOrdenadas[index1]
                            ) != ""
                        ) badAlias += checkProbe(device1, velocidadesOrdenadas[index1]) + ","
                    }
                }
                textAlias.postValue("Alias de las sondas incorrecta. $badAlias")
                statusValidation.value = StatusValidation.SONDAS_BAD
            }


        }
    }

    /**
     * Returns true once any position differs in alias or serial number. The && binds before ||,
     * but once corregir is true it is never reset, so the result is the same. The size of ordenada
     * must be at least that of normal; here it is built from normal.
     */
    private fun compareList(
        normal: MutableList<WiredDevices>,
        ordenada: List<WiredDevices>,
    ): Boolean {
        var corregir = false
        var index = 0
        for (wiredDevices in normal) {
            if (!corregir && normal[index].alias != ordenada[index].alias || normal[index].serialNumber != ordenada[index].serialNumber) {
                corregir = true
            }
            index++
        }
        return corregir
    }

    /**
     * The left value is the probe's reported alias and the right value is the alias of the sorted
     * copy at the same position. The result is empty only when both serial and alias match; in the
     * else branch the serial test always holds.
     */
    private fun checkProbe(probeConnected: WiredDevices, wiredDevices: WiredDevices): String {
        return if (probeConnected.serialNumber != wiredDevices.serialNumber) {
            " (${probeConnected.alias} -> ${wiredDevices.alias})"
        } else {
            if (probeConnected.serialNumber == wiredDevices.serialNumber) {
                if (probeConnected.alias != wiredDevices.alias) {
                    return " (${probeConnected.alias} -> ${wiredDevices.alias})"
                }
                return ""
            }
            return ""
        }
    }

    /**
     * Copies the device into a CurrentTempRecord, using locationReal as the location and keeping
     * the reported alias unchanged; the six status flags go into the ticket in the order shown.
     */
    fun toParcelableObjetWirdDevices(device: WiredDevices): CurrentTempRecord {
        val wiredStatusDeviceTicket = WiredStatusDeviceTicket(
            device.cableada,
            device.alimentacion,
            device.cargando,
            device.bateriabaja,
            device.sobreTemperatura,
            device.bateriaConectada,
        )
        return CurrentTempRecord(
            device.serialNumber,
            device.deviceType,
            device.date,
            device.instantTemp,
            device.stateDevice,
            wiredStatusDeviceTicket,
            device.selected,
            device.locationReal,
            device.alias
        )
    }

    /**
     * An empty list gives NEED_CHECK. Any probe whose instantTemp equals 99.99 exactly gives ERROR
     * before aliases are checked. Otherwise checkAliasProbe sets OK or SONDAS_BAD.
     */
    fun checkForValidation() {
        if (devicesConnectedAdapter.devices.isNotEmpty()) {
            var hasErrorTemp = false
            devicesConnectedAdapter.devices.forEach {
                if (it.instantTemp == 99.99) {
                    hasErrorTemp = true
                }
            }
            if (hasErrorTemp) statusValidation.value = StatusValidation.ERROR
            else checkAliasProbe()
        } else {
            statusValidation.value = StatusValidation.NEED_CHECK
        }
    }

    /**
     * Produces one model per adapter probe in adapter order, carrying the probe's reported alias
     * rather than a position-based one.
     */
    private fun getDataConnected(): List<SondaApiModel> {
        val listSonda: ArrayList<SondaApiModel> = arrayListOf()
        devicesConnectedAdapter.devices.forEach { dev ->
            listSonda.add(
                SondaApiModel(
                    dev.alias,
                    dev.serialNumber,
                    deviceTypeToProbeApiType(dev.deviceType)
                )
            )
        }
        return listSonda
    }

    /**
     * Only TYPE_WIRELESS_PROBE maps to iTS; TYPE_ST0 and every other type map to ST03.
     */
    private fun deviceTypeToProbeApiType(deviceType: DevicesTypeHex): ProbeApiType {
        return when (deviceType) {
            DevicesTypeHex.TYPE_ST0 -> ProbeApiType.ST03
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> ProbeApiType.iTS
            else -> {
                ProbeApiType.ST03
            }
        }
    }

    /**
     * For " (1 -> 2), (2 -> 1)." the right-hand values are 2 and 1, giving mask 2 + 1 = 3; each
     * right-hand value n then adds the type and serial of the probe at adapter position n. The
     * text must hold at least one " -> " pair with an integer right-hand value, otherwise the
     * indexing or toInt throws.
     */
    fun changeAliasProbes(infoAlias: String) {
        var totalSuma = 0
        var hex = ""
        // Strips ")", "." and "(" (and then a trailing ",") so " (3 -> 1), (1 -> 3)." becomes
        // " 3 -> 1, 1 -> 3"; the leading space stays on the first left-hand value, and only the
        // right-hand value after " -> " is read.
        val aliasSeparation = if (")" in infoAlias) {
            val temp = infoAlias.replace(")", "")
            val temp2 = if ("." in temp) {
                temp.replace(".", "")
            } else {
                temp
            }
            if ("(" in temp2) {
                temp2.replace("(", "")
            } else {
                temp2
            }
        } else {
            ""
        }
        val stringAliasPossion = aliasSeparation.removeSuffix(",").split(", ")
        // Bit mask of the target aliases, followed by the type and serial of each probe in hex
        stringAliasPossion.forEach {
            val afected = it.split(" -> ")
            // Alias n sets bit n-1, so alias 1 adds 1 and alias 3 adds 4.
            val value = (2.0.pow((afected[1].toInt()) - 1)).toInt()
            totalSuma += value
            // The lookup yields the probe at adapter position n; if no probe has that position,
            // only the mask bit is added.
            val typeProbe = getTypeProbe(devicesConnectedAdapter.devices, afected[1])
            typeProbe?.run {
                hex += decimalAHexadecimalPad(typeProbe.deviceType.num.toInt(), 2) +
                        decimalAHexadecimalPad(typeProbe.serialNumber, 6)
            }
        }
        // The mask comes first, padded to width 6, followed by each probe's 2-wide type and 6-wide
        // serial in pair order.
        val decimalInHex: String = decimalAHexadecimalPad(totalSuma, 6) + hex
        // Sent after 3 s over whatever connection exists at that moment; types other than MTi and
        // iON send nothing.
        Handler().postDelayed({
            app.bleConnectionBases?.run {
                when (deviceType) {
                    DevicesTypeHex.TYPE_MTIS -> {
                        send(ConfigurationAliasRequestMTi(hexToByteArray(decimalInHex)))
                    }
                    DevicesTypeHex.TYPE_ION -> {
                        send(ConfigurationAliasRequestION(hexToByteArray(decimalInHex)))
                    }
                    else -> {}
                }
            }
        }, 3000)
    }

    private fun onSelectedDevice(device: WiredDevices) {
        logger.d("onSelectedDevice $device")
        // Passed on with postValue, so observers receive it on the main thread.
        itemUnlink.postValue(device)
    }

    /**
     * Rebuilds the same position-numbered copies as checkAliasProbe. Because each copy's alias is
     * its adapter position, the match is the copy of the probe at position alias, whatever the
     * serial order. alias must parse as an Int.
     */
    private fun getTypeProbe(devices: MutableList<WiredDevices>, alias: String): WiredDevices? {
        val nuevaLista: MutableList<WiredDevices> = mutableListOf()
        var index = 1
        for (velocidad in devices) {
            nuevaLista.add(
                WiredDevices().apply {
                    serialNumber = velocidad.serialNumber
                    deviceType = velocidad.deviceType
                    location = velocidad.locationReal
                    date = velocidad.date
                    instantTemp = velocidad.instantTemp
                    stateDevice = velocidad.stateDevice
                    levelBatery = velocidad.levelBatery
                    cableada = velocidad.cableada
                    cargando = velocidad.cargando
                    sobreTemperatura = velocidad.sobreTemperatura
                    bateriaConectada = velocidad.bateriaConectada
                    bateriabaja = velocidad.bateriabaja
                    this.alias = index++
                }
            )
        }
        val velocidadesOrdenadas: List<WiredDevices> =
            nuevaLista.sortedBy { it.serialNumber }
        velocidadesOrdenadas.forEach {
            if (it.alias == alias.toInt()) {
                return it
            }
        }
        return null
    }

    fun updateProbesList() {
        // Empties the adapter and the shared list of reported probes first, so the duplicate
        // check starts fresh (the new report's aliases are shown) and the count restarts from 0.
        downloading.value = true
        devicesConnectedAdapter.removeList()
        WiredTempSensorModel.wiredDevices.clear()
        // Reuses the frame subscription made in init rather than subscribing again; the Termotel
        // list is not cleared here because every report already clears it.
        app.bleConnectionBases?.run {
            numberOfProbesConnected.postValue(0)
            //Enviar peticion al onectar el equipo
            sendRequest(this, deviceType)
            Handler().postDelayed({
                if (numberOfProbesConnected.value == 0) {
                    downloading.value = false
                }
            }, 5000)
        }
    }

    fun insertData(dataInstallation: InstallationDataModel) {
        // Replaces the step's probe list; clear already empties it, so removeAll finds nothing
        // left to remove.
        dataInstallation.checkSondas.clear()
        dataInstallation.checkSondas.removeAll { true }
        getDataConnected()?.let { data ->
            dataInstallation.checkSondas.addAll(data)
        }
        // The step is marked done before the database write below has finished.
        dataInstallation.statusCheckSondas.value = true
        // GlobalScope is not cancelled with the ViewModel, so the insert continues after the
        // ViewModel is cleared; the entity is built on the IO thread from the model's state at
        // that time.
        GlobalScope.launch(Dispatchers.IO) {
            val insData = dataInstallation.toInstallationInstallationStepsEnt()
            database.installationStepsDao().insert(insData)
        }
    }
}
