/*
 * Backs a screen for a BLE-connected iCAN bridge: it shows firmware versions, battery status and
 * TPMS axle data, and it drives an over-the-air firmware update. Construction records the device
 * in LocalPreferences, subscribes to the connection's frame subject and asks for the firmware
 * version and an online report. Every device reply arrives in responseSubscribe, which casts the
 * frame to the known response types and either fills LiveData or sends the next request, so the
 * update runs as a chain: define, ACK, block sends at device-given offsets, validate, ACK, apply,
 * ACK, then a version re-query. updateFirmwareFilesIfNecessary must finish successfully before
 * updateFirm, because it fills the lateinit image, size and CRC that every transfer frame reads.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms

import android.content.Context
import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.LicenseApi
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.mdt3.request.ican.DownloadApplyRequest
import com.qualario.itslib.mdt3.request.ican.DownloadDefineRequest
import com.qualario.itslib.mdt3.request.ican.DownloadSendRequest
import com.qualario.itslib.mdt3.request.ican.DownloadValidateRequest
import com.qualario.itslib.mdt3.request.ican.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.ican.IcanRequest
import com.qualario.itslib.mdt3.request.ican.ReporteOnlineRequest
import com.qualario.itslib.mdt3.request.ican.ValidateUpdateAndCheckRequest
import com.qualario.itslib.mdt3.request.its.ResetIcanRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.AckResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareUploadResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareVersionResponseIcan
import com.qualario.itslib.mdt3.response.ican.NackResponseIcan
import com.qualario.itslib.mdt3.response.ican.ReporteOnlineResponseIcan
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusModel
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TPMSModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionICAN
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.repository.FirmwareManager
import com.qualario.technicalpremiummobile.repository.firebase.RestRequester
import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwareAtServer
import com.qualario.technicalpremiummobile.ui.options.update.UpdateFileBLE
import com.qualario.technicalpremiummobile.utils.FilesUtils
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.md5
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Collaborators come from Koin by lazy injection, so app is first resolved when the init block
 * reads it.
 */
class TPMSViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    private val restRequester: RestRequester by inject()
    val firmwareManager: FirmwareManager by inject()

    /**
     * Replaced with a fresh instance on each firmware download.
     */
    private var licenseApi = LicenseApi()

    /**
     * Receives firmware errors from reportFirmwareError, and only for server entries named ican.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onFirmwareBasicError(error: String)
    }

    /**
     * Holds the frame subscription until onCleared.
     */
    private val disposables = CompositeDisposable()

    val name = MutableLiveData<String>()
    val titleIcan = MutableLiveData<String>()
    val dataTpms = MutableLiveData<Boolean>()
    val softdevice = MutableLiveData<String>()
    val bootloader = MutableLiveData<String>()
    val batteryStatus = MutableLiveData<String>()
    val aplicacionVersion = MutableLiveData<String>()
    val lastVersion = MutableLiveData<Boolean>()
    val reconectedNecesary = MutableLiveData<Boolean>()
    val updateNow = MutableLiveData<Boolean>()
    val reconectedRollbackNecesary = MutableLiveData<Boolean>()
    val online = MutableLiveData<String>()
    /**
     * Rows are refilled from TPMSModel on each online report and emptied on any other frame.
     */
    val tpmsAdapter = TPMSAdapter()
    val firmwareBasicWorkEnded = MutableLiveData<Boolean>()
    val sizeDeviceToUpdate = MutableLiveData<String>()
    /**
     * Byte cursor into firmware for the next block: it is reset to 0 when the transfer starts and
     * moves forward by one block size after each full block.
     */
    var init:MutableLiveData<Int> = MutableLiveData()
    /**
     * Target id for the transfer frames; every assignment in this class sets it to "02".
     */
    private lateinit var idDeviceTypeToUpdate:String
    var num = 0
    /**
     * Downloaded image whose CRC matched the server's; sendFirmIcan slices it into blocks.
     */
    lateinit var firmware: ByteArray
    private lateinit var crcDeviceToUpdate:String

    /**
     * Image size as produced by decimalAHexadecimalPad(8); the transfer code parses it back with
     * toLong(16).
     */
    private lateinit var sizeData: String

    init {
        // Defaults before the version reply arrives: the update action is enabled and no newer
        // version is flagged.
        updateNow.postValue(true)
        lastVersion.postValue(false)
        val ican = app.deviceIcan
        if (ican != null) {
            val generalValues = ican.icanDevice
            if (generalValues != null) {
                titleIcan.setValue(generalValues!!.id.toString())
                // Stored so that applyFirmIcan can put the connected device id and type into the
                // apply frame.
                LocalPreferences.LAST_DEVICE_CONNECTED = generalValues!!.id.toString()
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
                init.postValue(0)
            }
        }

        val connection = app.bleConnectionPeripheral
        if (connection != null) {
            // Subscribing before sending means the replies to the first requests are not lost,
            // since a PublishSubject only delivers items emitted after subscription.
            responseSubscribe(connection.responseSucriber)
            sendRequest(connection)
        }
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable = frameSubject.subscribe({ frame40Response ->
            if (frame40Response != null) {
                logger.d("frame40Response = $frame40Response")
                val firmmteVersionIcan = frame40Response as? FirmwareVersionResponseIcan
                if (firmmteVersionIcan != null) {
                    logger.d("firmware version = ${firmmteVersionIcan.tipeFirm.toInt()}.${firmmteVersionIcan.versionLib.toInt()}" + " }")
                    softdevice.value = firmmteVersionIcan.versionFirmSoft
                    bootloader.value = "${firmmteVersionIcan.versionBootloader}"
                    aplicacionVersion.value = "${firmmteVersionIcan.versionFirmApp.toInt()}.${firmmteVersionIcan.subVersionFirmApp.toInt()}"
                    // The update is offered while the server's iCAN firmware is another version.
                    lastVersion.value = restRequester.getSpecificFileAtServer("ican").firstOrNull()?.version.let { it != null && it != aplicacionVersion.value }
                    // A state of 1 leads to a validate-and-check request and 2 to a reset of the
                    // iCAN; any other state does nothing more.
                    if(firmmteVersionIcan.stateUpdateApp.toString() == "1"){
                        idDeviceTypeToUpdate = "02"
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            validateUpdate(connection)
                        }
                    } else if(firmmteVersionIcan.stateUpdateApp.toString() == "2"){
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            resetDevice(connection)
                        }
                    }
                }
                val reporteOnlineIcan = frame40Response as? ReporteOnlineResponseIcan
                if (reporteOnlineIcan != null) {
                    logger.d("\nDatos reporte online iCAN: ${reporteOnlineIcan.dataTrama}")
                    //TPMS
                    val tpms =  TPMSModel.dataForEje
                    if (tpms.size == 0) {
                        dataTpms.setValue(false)
                        tpmsAdapter.removeList()
                    } else {
                        dataTpms.setValue(true)
                        tpmsAdapter.add(tpms)
                        logger.d("TPMS trama=" + TPMSModel.dataForEje)
                    }
                    // Battery text comes from the shared StatusModel, as charge followed by state
                    // in parentheses.
                    batteryStatus.value =
                        "${StatusModel.socBateria} (${StatusModel.estado})  "
                } else {
                    // Any frame that is not an online report, including version and transfer
                    // replies, wipes the shared axle data and the adapter.
                    TPMSModel.dataForEje.clear()
                    tpmsAdapter.removeList()
                }
                val firmwareTransfer = frame40Response as? FirmwareUploadResponseIcan
                if (firmwareTransfer != null) {
                    // When neither error field prints -1, the device is asking for more data at
                    // the offset it reports, and the next block goes from there; either error only
                    // prints to standard output.
                    if(firmwareTransfer.errorTratamiento.toString() != "-1" && firmwareTransfer.errorMemoria.toString() != "-1"){
                        // flujo normal
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            sendFirmIcan(connection, firmwareTransfer.offset)
                        }
                    }else if(firmwareTransfer.errorTratamiento.toString() == "-1"){
                        print("error")
                    }else if(firmwareTransfer.errorMemoria.toString() == "-1"){
                        print("error2")
                    }
                }
                val firmwareAck = frame40Response as? AckResponseIcan
                if (firmwareAck != null) {
                    // An ACK for 49 starts the transfer: the cursor goes back to 0 and the first
                    // block is sent at offset 0.
                    if(firmwareAck.requestCmd.toString() == "49"){
                        init.postValue(0)
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            sendFirmIcan(connection, 0)
                        }
                    }
                    // An ACK for 52 triggers the apply frame and tells the UI that a reconnect is
                    // needed.
                    if(firmwareAck.requestCmd.toString() == "52"){
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            applyFirmIcan(connection)
                        }
                        reconectedNecesary.value = true
                    }
                    // An ACK for 34 only flags that a reconnect is needed after rollback.
                    if(firmwareAck.requestCmd.toString() == "34"){
                        reconectedRollbackNecesary.value = true
                    }
                    // An ACK for 53 sends a validate-and-check at once; 5000 ms later it restores
                    // the update state and asks for the version again, and that reply's
                    // stateUpdateApp decides the next step.
                    if(firmwareAck.requestCmd.toString() == "53"){
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            validateUpdate(connection)
                        }
                        // Handler() with no argument binds to the calling thread's Looper, so the
                        // delayed block runs on that thread.
                        val handler = Handler()
                        handler.postDelayed({
                            idDeviceTypeToUpdate = "02"
                            firmwareBasicWorkEnded.postValue(false)
                            val connection = app.bleConnectionPeripheral
                            if (connection != null) {
                                send(connection, FirmwareVersionRequest())
                            }
                        }, 5000)
                    }
                }
                val firmwareNack = frame40Response as? NackResponseIcan
                if (firmwareNack != null) {
                    // A NACK with error 12 to request 49 skips the block transfer and goes
                    // straight to apply, as after the ACK for 52.
                    if(firmwareNack.errorCode == 12.toByte() && firmwareNack.requestCmd == 49.toByte()){
                        val connection = app.bleConnectionPeripheral
                        if (connection != null) {
                            applyFirmIcan(connection)
                        }
                        reconectedNecesary.value = true
                    }
                }
            }
        }, { error -> logger.d("frameSubject error $error")})
        // Kept so that onCleared can dispose of the subscription.
        disposables.add(disposable)
    }

    private fun resetDevice(bleConnection: IBleConnection) {
        val resetFrame = ResetIcanRequest()
        send(bleConnection, resetFrame)
    }

    private fun validateUpdate(bleConnection: IBleConnection) {
        // The target here is the literal "02", not idDeviceTypeToUpdate.
        val validateUpdate = ValidateUpdateAndCheckRequest("02".decimalAHexadecimalPad(2))
        send(bleConnection, validateUpdate)
    }

    private fun applyFirmIcan(bleConnection: IBleConnection) {
        // Builds the apply frame from the stored device type and id plus the size and CRC of the
        // downloaded image; size and CRC are parsed from hex and padded again to widths 8 and 4,
        // so sizeData and crcDeviceToUpdate must already be set.
        val idTypeToHex = LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt().decimalAHexadecimalPad(2)
        val idDeviceConnectedToHex = LocalPreferences.LAST_DEVICE_CONNECTED.decimalAHexadecimalPad(6)
        val idDeviceToSendToHex = idDeviceTypeToUpdate.decimalAHexadecimalPad(2)
        val size = sizeData.toLong(16).toInt()
        val sizeToHex = size.decimalAHexadecimalPad(8)
        val crc = crcDeviceToUpdate.toLong(16).toInt()
        val crcToHex = crc.decimalAHexadecimalPad(4)
        val download = DownloadApplyRequest(idTypeToHex,idDeviceConnectedToHex,idDeviceToSendToHex,sizeToHex,crcToHex)
        send(bleConnection, download)
    }

    private fun sendFirmIcan(bleConnection: IBleConnection, offset: Int){
        // With a size of 1000 and block size B, any offset below 1000 − B sends a full B-byte
        // slice that starts at the cursor; offset 1000 sends the validate frame; an offset from
        // 1000 − B up to 999 sends the rest, from the cursor to byte 1000. The slice start comes
        // from the cursor, while the frame offset comes from the device.
        if(offset < sizeData.toLong(16)-UpdateFileBLE.BLOCK_SIZE_UPDATE){
            val firmAux = firmware.copyOfRange(init.value!!, (init.value!!+UpdateFileBLE.BLOCK_SIZE_UPDATE))
            val send = DownloadSendRequest(idDeviceTypeToUpdate,offset.decimalAHexadecimalPad(8), firmAux)
            send(bleConnection, send)
            // Only full blocks move the cursor; the final partial block and the validate frame
            // leave it unchanged.
            init.postValue(init.value!! + UpdateFileBLE.BLOCK_SIZE_UPDATE)
        }else{
            val resta = sizeData.toLong(16) - offset.toLong()
            if(resta.toInt() == 0){
                // With no bytes left, the validate frame carries the final offset and the stored
                // CRC padded to at least 4 characters.
                val sendEnd = DownloadValidateRequest(idDeviceTypeToUpdate,"00000000",offset.decimalAHexadecimalPad(8), crcDeviceToUpdate.padStart(4,'0') )
                send(bleConnection,sendEnd)
            }else{
                val firmAux = firmware.copyOfRange(init.value!!, sizeData.toLong(16).toInt())
                val send = DownloadSendRequest(idDeviceTypeToUpdate,offset.decimalAHexadecimalPad(8), firmAux)
                send(bleConnection, send)
            }
        }
    }

    fun updateFirmwareFilesIfNecessary(context: Context) {
        // Marks the work as unfinished until a verified image is stored.
        firmwareBasicWorkEnded.postValue(false)

        val firmwareList = restRequester.getSpecificFileAtServer("ican")
        // Only the first server entry is used.
        val firmwareAtServer = firmwareList[0]
        // The download runs on the IO dispatcher in GlobalScope, so it is not cancelled along with
        // the ViewModel.
        GlobalScope.launch(Dispatchers.IO) {
            licenseApi = LicenseApi()
            val name = "${firmwareAtServer.name}_${firmwareAtServer.version}"
            // The firmware is requested by the MD5 of "name_version", for example "ican_1.2" for
            // name ican and version 1.2; a failed or empty response is only logged.
            val licenseResponse = licenseApi.getFirmware(name.md5())
            logger.d(
                "licenseResponse ok = ${licenseResponse.ok} data = ${licenseResponse.data} message = ${licenseResponse.message}"
            )
            if (licenseResponse.ok) {
                val data = licenseResponse.data
                if (data != null) {
                    manageFirmwareDownloadSuccess(
                        firmwareAtServer,
                        data,
                        context
                    )
                }
            }
        }
    }

    private fun manageFirmwareDownloadSuccess(
        firmwareAtServer: FirmwareAtServer,
        inputStream: ByteArray,
        context: Context
    ) {
        // Runs on the IO coroutine, hence postValue; the image is kept only when its CRC matches
        // the server's.
        val hasSameCrc: Boolean = FilesUtils.hasSameCRC(inputStream, firmwareAtServer.crc)
        logger.d("manageFirmwareDownloadSuccess " + firmwareAtServer.name + "  hasSameCrc " + hasSameCrc + " crc " + firmwareAtServer.crc + " size" + inputStream.size)
        if (hasSameCrc) {
            firmwareManager.saveNewFirmware(
                inputStream,
                firmwareAtServer, context
            )
            firmwareBasicWorkEnded.postValue(true)
            val size = inputStream.size
            val sizeToHex = size.decimalAHexadecimalPad(8)
            // Together these fields form the state that updateFirm and all the transfer frames
            // read.
            idDeviceTypeToUpdate = "02"
            sizeDeviceToUpdate.postValue(sizeToHex)
            sizeData =  sizeToHex
            // The server CRC is stored in the form given by decimalAHexadecimalPad(4);
            // applyFirmIcan and the validate frame reuse it.
            crcDeviceToUpdate = firmwareAtServer.crc.decimalAHexadecimalPad(4)
            firmware = inputStream
        } else {
            manageFirmwareDownloadError(firmwareAtServer, "CRC invalid")
        }
    }

    private fun manageFirmwareDownloadError(firmwareAtServer: FirmwareAtServer, error: String) {
        logger.e("manageFirmwareDownloadError " + firmwareAtServer + " " + error)
        reportFirmwareError(firmwareAtServer, error)
    }

    private fun reportFirmwareError(firmwareAtServer: FirmwareAtServer, error: String) {
        logger.e("reportFirmwareError $firmwareAtServer $error")

        // Only errors for the server entry named ican reach the listener.
        if (firmwareAtServer.name == "ican" ) {
            listener?.onFirmwareBasicError(error)
        }
    }

    /**
     * Starts the update by sending the define frame; the download must have completed first.
     */
    fun updateFirm() {
        val connection = app.bleConnectionPeripheral
        if (connection != null) {
            sendRequestFirm(connection)
        }
    }

    /**
     * Version request first, then the online report; both replies arrive through
     * responseSubscribe.
     */
    private fun sendRequest(bleConnection: IBleConnection) {
        val firmwareVersionRequest = FirmwareVersionRequest()
        send(bleConnection, firmwareVersionRequest)

        val reporteOnline = ReporteOnlineRequest()
        send(bleConnection, reporteOnline)
    }

    private fun sendRequestFirm(bleConnection: IBleConnection) {
        // The define frame carries the target id, size and CRC strings exactly as
        // manageFirmwareDownloadSuccess stored them.
        val sendFirmware = DownloadDefineRequest(idDeviceTypeToUpdate,sizeData ,crcDeviceToUpdate)
        send(bleConnection, sendFirmware)
    }

    private fun sendQuery(bleConnection: BLEConnectionICAN, request: IcanRequest) {
        bleConnection.send(request)
    }

    private fun send(bleConnection: IBleConnection, request: IcanRequest) {
        bleConnection.send(request)
    }

    /**
     * Manual refresh: it counts calls in num, clears the shared axle data and the adapter, then
     * repeats the initial requests.
     */
    fun update() {
        num += 1
        TPMSModel.dataForEje.clear()
        tpmsAdapter.removeList()
        val connection = app.bleConnectionPeripheral
        if (connection != null) {
            sendRequest(connection)
        }
    }

    override fun onCleared() {
        // Clearing drops the subscription, so later frames on the shared subject no longer reach
        // this ViewModel.
        disposables.clear()
        super.onCleared()
    }

}
