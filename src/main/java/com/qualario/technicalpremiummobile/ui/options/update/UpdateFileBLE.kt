/*
 * Downloads firmware, library and bootloader files from the server and streams them to devices
 * reached over the app's BLE connections. It first asks each connected device for its versions and
 * compares them with the first file the server lists for that device. A download is CRC-checked
 * and sets firmware or bootloaderFile together with idDeviceTypeToUpdate, sizeDeviceToUpdate and
 * crcDeviceToUpdate, which every later define, send, validate and apply request reads. One frame
 * subscription made in init handles all device answers, and each answer sends the next request, so
 * the transfer advances on the device's acks and offsets. combinedValues holds the pair of update
 * flags that applyFirm uses to choose what to apply.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import android.content.Context
import android.os.Handler

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.LicenseApi
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.getTipeFirmwareMTi
import com.qualario.itslib.mtiFirmwareTypeToDeviceUpdate
import com.qualario.itslib.mdt3.DeviceTypeUpdate
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ican.DownloadDefineRequest
import com.qualario.itslib.mdt3.request.ican.IcanRequest
import com.qualario.itslib.mdt3.request.ion.ApplyUpdateOldRequest
import com.qualario.itslib.mdt3.request.ion.DefineTelechargeIonRequest
import com.qualario.itslib.mdt3.request.ion.DownloadSendRequest
import com.qualario.itslib.mdt3.request.ion.DownloadValidateRequest
import com.qualario.itslib.mdt3.request.ion.FirmwareVersionHubRequestION
import com.qualario.itslib.mdt3.request.ion.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.ion.ResetIonRequest
import com.qualario.itslib.mdt3.request.its.DefineTelecharge
import com.qualario.itslib.mdt3.request.its.DownloadApplyRequest
import com.qualario.itslib.mdt3.request.its.FirmwareNotLegalVersionRequest
import com.qualario.itslib.mdt3.request.its.ItsRequest
import com.qualario.itslib.mdt3.request.its.ResetRequest
import com.qualario.itslib.mdt3.request.its.ValidateUpdateAndCheckRequest
import com.qualario.itslib.mdt3.request.mti.DefineTelechargeMTIRequest
import com.qualario.itslib.mdt3.request.mti.FirmwareRequest
import com.qualario.itslib.mdt3.request.mti.FirmwareVersionHubRequest
import com.qualario.itslib.mdt3.request.mti.IdentityRequestMTi
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.request.mti.ResetMtiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.AckResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareUploadResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareVersionResponseIcan
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.FirmwareUploadResponseIon
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionExtResponseION
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionResponseION
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.FirmwareUploadResponseIts
import com.qualario.itslib.mdt3.response.its.FirmwareVersionExtResponse
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.FirmwareUploadResponseMTi
import com.qualario.itslib.mdt3.response.mti.FirmwareVersionResponseMTi
import com.qualario.itslib.mdt3.response.mti.IdentityResponseMTi
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.repository.FirmwareManager
import com.qualario.technicalpremiummobile.repository.firebase.RestRequester
import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwareAtServer
import com.qualario.technicalpremiummobile.utils.FilesUtils
import com.qualario.technicalpremiummobile.utils.md5
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Koin resolves app, restRequester, logger and firmwareManager lazily on first use; app is first
 * read inside init. updateFirmwareOficial is the one iUpdateFileBLE override shown here.
 */
open class UpdateFileBLE : ViewModel(), KoinComponent, iUpdateFileBLE {

    val app: App by inject()
    val restRequester: RestRequester by inject()
    val logger: Logger by inject()
    private val firmwareManager: FirmwareManager by inject()

    /**
     * Set true once init has subscribed to a connection's state and frame streams, and set false
     * in onCleared; it stops the same ViewModel from subscribing a second time.
     */
    private var suscriberOK = MutableLiveData<Boolean>()
    /**
     * Posted true by suscribeData when the state stream reports Disconnect or ConnectErr.
     */
    var disconnected = MutableLiveData<Boolean>()

    /**
     * Versions reported by the connected device, filled by the frame handlers in
     * responseSubscribe.
     */
    var versionFirmwarePrincipallyText = MutableLiveData<String>()
    var versionLibraryPrincipallyText = MutableLiveData<String>()
    var versionHubAppText = MutableLiveData<String>()
    var versionBootloaderHubText = MutableLiveData<String>()

    /**
     * Server-side versions, set by checkVersionForUpdateFirmBases; "-1.0" means the server listed
     * no file of that kind.
     */
    var versionFirmwareServerText = MutableLiveData<String>()
    var versionLibraryServerText = MutableLiveData<String>()
    var versionHubAppServerText = MutableLiveData<String>()
    var versionHubBootloaderServerText = MutableLiveData<String>()
    /**
     * These flags are the sources of the combinedValues and combinedValuesHub mediators built in
     * init.
     */
    val lastVersionLibrary = MutableLiveData<Boolean>()
    val lastVersionFirmware = MutableLiveData<Boolean>()
    val lastVersionHubApp = MutableLiveData<Boolean>()
    /**
     * Set true by the iON upload handler when the device reports a non-zero memory error.
     */
    val errorInUpdateDataProgress = MutableLiveData<Boolean>()
    val lastVersionHubBootloader = MutableLiveData<Boolean>()
    /**
     * downloadingWindows is true while a server download runs; downloadingError is posted when the
     * file list is empty or a library fetch fails.
     */
    val downloadingWindows = MutableLiveData<Boolean>()
    val downloadingError = MutableLiveData<Boolean>()
    /**
     * Set from IdentityResponseMTi; updateFirmware needs it for MTi devices, and the MTi version
     * handler asks for the identity when it is still null.
     */
    var firmwareTypeMTI = MutableLiveData<MtiFirmwareType>()

    /**
     * Set true only when the MTi identity has to be requested because the firmware type is not
     * known yet.
     */
    val nullDataFirmware = MutableLiveData<Boolean>()
    var customDialogFragment: CustomDialogFragment? = null
    /**
     * Each download coroutine replaces this with a new instance before fetching.
     */
    var licenseApi = LicenseApi()

    private val updatingFirmware = MutableLiveData<Boolean>()
    /**
     * Set by every public update entry point; the ack handlers pass it to updateLibraryMTi, so an
     * entry point must run before the device acks a 0x34 command.
     */
    lateinit var mContext: Context
    /**
     * Posted true, after the id and size posts, once a download passes its CRC check; posted false
     * when the device acks command 0x35.
     */
    val firmwareBasicWorkEnded = MutableLiveData<Boolean>()

    val disposables = CompositeDisposable()

    /**
     * Posted only for server files named its, its_lib or ican; errors for other names are only
     * logged.
     */
    val errorInUpdate = MutableLiveData<String>()
    /**
     * Two-digit hex code for the memory region being written: "00", "01" or "02" as set in
     * manageFirmwareDownloadSuccess. It starts as "", and the upload handlers use it to pick
     * between firmware and bootloaderFile.
     */
    val idDeviceTypeToUpdate = MutableLiveData("")
    /**
     * Both are lateinit, so any upload or apply handler that runs before the matching download
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firmware: ByteArray
    lateinit var bootloaderFile: ByteArray
    /**
     * CRC of the downloaded file as four hex digits.
     */
    lateinit var crcDeviceToUpdate: String
    /**
     * Byte count of the downloaded file as eight hex digits; sendFirmware parses it with base 16.
     * It is "" before any download and after stopUpdate.
     */
    val sizeDeviceToUpdate = MutableLiveData("")
    /**
     * Bytes sent so far; the library and bootloader downloads reset it to 0, and sendFirmware adds
     * BLOCK_SIZE_UPDATE per full block.
     */
    var init = MutableLiveData(0)
    /**
     * Posted true by applyFirm once an apply request has been issued.
     */
    val reconectedNecesary = MutableLiveData<Boolean>()
    val reconectedRollbackNecesary = MutableLiveData<Boolean>()
    val nameFileUpdating = MutableLiveData<String>()
    /**
     * Number of beta files the server lists, as text.
     */
    var numberOfFirmware =  MutableLiveData<String>()

    /**
     * Set in init from the connection; when both connections exist, the peripheral's type is
     * written last.
     */
    var typeDevices = MutableLiveData<DevicesTypeHex>()

    // Lista para guardar los valores de versión firmware
    val listVersionFirmware = mutableListOf<String>()

    /*
    Global
     */
    var secondFile = false

    /**
     * Returns the version of the first server entry for nameFile. Any throwable, including an
     * empty list failing at index 0, gives "-".
     */
    fun getEspecifVersion(nameFile: CustomDialogFragment.TypeDevices): String {
        return try {
            val versionString =
                restRequester.getFirmwaresAtServer(nameFile)[0].version.toString()
            versionString
        } catch (ex: Throwable) {
            "-"
        }
    }

    /*
    Update Library And Firmware
     */
    var updateFirmwareAndLibrary = false
    /**
     * When true, the first 0x34 ack from the device starts the library download instead of
     * applying, and secondLib then makes the next 0x34 ack apply.
     */
    var updateLibAndFirmware = false

    /**
     * Queries the server twice: once for deviceName and once for its name with "_beta" appended.
     * The beta count is always posted. The beta versions are collected only when the plain list is
     * not empty.
     */
    fun listFirmwares(deviceName: CustomDialogFragment.TypeDevices){
        // Obtenemos la lista de firmwares desde el servidor.
        val beta = restRequester.getFirmwaresAtServer(deviceName)
        val filtrados = restRequester.getFirmwaresAtServer(deviceName.name + "_beta")

        numberOfFirmware.postValue(filtrados.size.toString())

        if (beta.isNotEmpty()){
            // Iteramos por la lista de firmwares.
            for (item in filtrados) {
                item.version?.let {
                    listVersionFirmware.add(it)
                }
            }
        }
    }


    /**
     * Chooses the server file list by device type, then downloads the first entry in an IO
     * coroutine and hands it to manageFirmwareDownloadSuccess. forceUpdate posts (true, false)
     * into combinedValues, so applyFirm later takes its firmware-only branch.
     */
    fun updateFirmware(context: Context, isMti: Boolean, typeDevices: DevicesTypeHex, forceUpdate: Boolean) {
        mContext = context
        if (forceUpdate) combinedValues.postValue(Pair(true, false))
        downloadingWindows.postValue(true)

        // Variables para almacenar el listado de firmwares y el enum del tipo de dispositivo.
        var firmwares = listOf<FirmwareAtServer>()
        // Remains NONE for device types the when does not match, whose list also stays empty.
        var typeA = CustomDialogFragment.TypeDevices.NONE

        // Ajustar el servidor y el tipo según el tipo de dispositivo.
        when (typeDevices) {
            DevicesTypeHex.TYPE_ION -> {
                firmwares = restRequester.getSpecificFileAtServer(specificFileName = "ion")
                typeA = CustomDialogFragment.TypeDevices.iON
            }

            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                firmwares = restRequester.getSpecificFileAtServer(specificFileName = "its")
                typeA = CustomDialogFragment.TypeDevices.iTS
            }

            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                firmwares = restRequester.getSpecificFileAtServer(specificFileName = "ican")
                typeA = CustomDialogFragment.TypeDevices.iCAN
            }

            // For MTi devices the file depends on firmwareTypeMTI from an earlier identity answer.
            // While it is null, firmwares stays empty and the coroutine posts downloadingError.
            DevicesTypeHex.TYPE_MTIS -> {
                // Obtener el tipo de firmware MTI.
                val firm = firmwareTypeMTI.value

                // Verificar si el tipo de firmware MTI es válido.
                firm?.let { firmType ->
                    // Convertir el tipo de firmware MTI a un tipo de actualización.
                    val device = mtiFirmwareTypeToDeviceUpdate(firmType)

                    // Si se debe actualizar desde el tipo especial, se obtiene la versión especial.
                    if (isMti) {
                        // specialUpdate maps PRO, BASICO and CAMARA to "mtiproits", and anything
                        // else to "none".
                        val specialFileName = specialUpdate(device)
                        firmwares = restRequester.getSpecificFileAtServer(specificFileName = specialFileName)
                        // With TYPE MTi, manageFirmwareDownloadSuccess stores the bytes in
                        // firmware under region id "00".
                        typeA = CustomDialogFragment.TypeDevices.MTi
                    } else {
                        // Si no se debe actualizar desde el tipo especial, se obtiene la versión estándar.
                        val fileName = getNameFileToUpdateFrom(device)
                        firmwares = restRequester.getSpecificFileAtServer(specificFileName = fileName)
                        typeA = CustomDialogFragment.TypeDevices.MTi
                    }
                }
            }

            else -> {}
        }

        // The coroutine runs in GlobalScope, so it is not cancelled when the ViewModel is cleared.
        // It uses postValue because it runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            nameFileUpdating.postValue("Firmware")
            licenseApi = LicenseApi()

            // Verificar si la lista de firmwares está vacía.
            if (firmwares.isNullOrEmpty()) {
                // Manejar el error.
                downloadingError.postValue(true)
                downloadingWindows.postValue(false)
                return@launch
            }

            // Generar el ID del firmware.
            val id = md5("${firmwares[0].name}_${firmwares[0].version}")

            // Obtener el firmware.
            val result = licenseApi.getBinMTi(id)

            logger.d("licenseResponse ok = ${result.ok} data = ${result.data} message = ${result.message}")
            if (result.ok){
                result.data?.let { data ->
                    firmware = data
                    manageFirmwareDownloadSuccess(firmwares[0], dataBytes = firmware, context, typeA)
                }
            } else {
                // A failed fetch only closes the download window; downloadingError is posted only
                // for an empty list.
                downloadingWindows.postValue(false)
            }
        }
    }
    /**
     * Picks the MTi file by the variant chosen in FIRM_SELECT_UPDATE: PRO gives "pro", CAMARA
     * gives "camara", BASICO gives "basico" and MTiProITS gives "mtiproits". Any other choice
     * leaves the list empty, which the coroutine reports as downloadingError. The bytes are
     * handled as TYPE MTi whatever the choice.
     */
    fun updateFirmwareMTIVersion(context: Context, isMti: Boolean, typeDevices: DevicesTypeHex, forceUpdate: Boolean, FIRM_SELECT_UPDATE: CustomDialogFragment.TypeDevices) {
        mContext = context
        if (forceUpdate) combinedValues.postValue(Pair(true, false))
        downloadingWindows.postValue(true)

        // Variables para almacenar el listado de firmwares y el enum del tipo de dispositivo.
        var firmwares = listOf<FirmwareAtServer>()
        var typeA = CustomDialogFragment.TypeDevices.MTi

        // Ajustar el servidor y el tipo según el tipo de dispositivo.
        when (FIRM_SELECT_UPDATE) {
            CustomDialogFragment.TypeDevices.PRO -> {
                val fileName = getNameFileToUpdateFrom(DeviceTypeUpdate.PRO)
                firmwares = restRequester.getSpecificFileAtServer(fileName)
            }

            CustomDialogFragment.TypeDevices.CAMARA -> {
                val fileName = getNameFileToUpdateFrom(DeviceTypeUpdate.CAMARA)
                firmwares = restRequester.getSpecificFileAtServer(fileName)
            }

            CustomDialogFragment.TypeDevices.BASICO -> {
                val fileName = getNameFileToUpdateFrom(DeviceTypeUpdate.BASICO)
                firmwares = restRequester.getSpecificFileAtServer(fileName)

            }

            CustomDialogFragment.TypeDevices.MTiProITS ->  {
                val fileName = getNameFileToUpdateFrom(DeviceTypeUpdate.MTIs_PRO)
                firmwares = restRequester.getSpecificFileAtServer(fileName)
            }

            else -> Unit
        }


            // The download steps match those in updateFirmware.
            GlobalScope.launch(Dispatchers.IO) {
                nameFileUpdating.postValue("Firmware")
                licenseApi = LicenseApi()

                // Verificar si la lista de firmwares está vacía.
                if (firmwares.isNullOrEmpty()) {
                    // Manejar el error.
                    downloadingError.postValue(true)
                    downloadingWindows.postValue(false)
                    return@launch
                }

                // Generar el ID del firmware.
                val id = md5("${firmwares[0].name}_${firmwares[0].version}")

                // Obtener el firmware.
                val result = licenseApi.getBinMTi(id)

                logger.d("licenseResponse ok = ${result.ok} data = ${result.data} message = ${result.message}")
                if (result.ok){
                    result.data?.let { data ->
                        firmware = data
                        manageFirmwareDownloadSuccess(firmwares[0], dataBytes = firmware, context, typeA)
                    }
                } else {
                    downloadingWindows.postValue(false)
                }
            }

    }

    /**
     * Lowercases enum names; Kotlin's lowercase() does not depend on the locale.
     */
    private fun specialUpdate(type: DeviceTypeUpdate): String {
        return when (type) {
            DeviceTypeUpdate.PRO -> CustomDialogFragment.TypeDevices.MTiProITS.name.lowercase()
            DeviceTypeUpdate.BASICO -> CustomDialogFragment.TypeDevices.MTiProITS.name.lowercase()
            DeviceTypeUpdate.CAMARA -> CustomDialogFragment.TypeDevices.MTiProITS.name.lowercase()
            else -> CustomDialogFragment.TypeDevices.NONE.name.lowercase()
        }
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * DeviceTypeUpdate constant. For example, MTi_S_BASICO gives "mtis_basico", and UNKNOWN falls
     * back to "mtiproits".
     */
    fun getNameFileToUpdateFrom(tipeFirm: DeviceTypeUpdate): String {
        return when (tipeFirm) {
            DeviceTypeUpdate.PRO -> CustomDialogFragment.TypeDevices.PRO.name.lowercase()
            DeviceTypeUpdate.BASICO -> CustomDialogFragment.TypeDevices.BASICO.name.lowercase()
            DeviceTypeUpdate.ICOLDPRO -> CustomDialogFragment.TypeDevices.NONE.name.lowercase()
            DeviceTypeUpdate.ICOLDBASICO -> CustomDialogFragment.TypeDevices.NONE.name.lowercase()
            DeviceTypeUpdate.CAMARA -> CustomDialogFragment.TypeDevices.CAMARA.name.lowercase()
            DeviceTypeUpdate.UNKNOWN -> CustomDialogFragment.TypeDevices.MTiProITS.name.lowercase()
            DeviceTypeUpdate.ION -> CustomDialogFragment.TypeDevices.iON.name.lowercase()
            DeviceTypeUpdate.MTIs_PRO -> CustomDialogFragment.TypeDevices.MTiProITS.name.lowercase()
            DeviceTypeUpdate.MTi_S_BASICO -> CustomDialogFragment.TypeDevices.MTiS_BASICO.name.lowercase()
            DeviceTypeUpdate.MTi_S_CAMARAS -> CustomDialogFragment.TypeDevices.MTiS_CAMARAS.name.lowercase()
            DeviceTypeUpdate.HUB_ION -> CustomDialogFragment.TypeDevices.ION_HUB_APP.name.lowercase()
            DeviceTypeUpdate.iTS -> CustomDialogFragment.TypeDevices.iTS.name.lowercase()
            DeviceTypeUpdate.iCAN -> CustomDialogFragment.TypeDevices.iCAN.name.lowercase()
        }
    }

    /**
     * On a CRC match, the bytes are saved through firmwareManager, stored in the buffer chosen by
     * device, and tagged with region id, size and CRC for the transfer. For example, a 3000-byte
     * file gets size 0xBB8 padded to eight hex digits. A mismatch goes to the error path and
     * leaves the previous buffers untouched.
     */
    private fun manageFirmwareDownloadSuccess(firmwareAtServer: FirmwareAtServer, dataBytes: ByteArray, context: Context?, device: CustomDialogFragment.TypeDevices) {
        var calc = firmwareAtServer.crc
        val hasSameCRC =  FilesUtils.hasSameCRC(dataBytes, calc)
        logger.d("manageFirmwareDownloadSuccess ${firmwareAtServer.name}  hasSameCrc ${hasSameCRC} crc ${firmwareAtServer.crc} size${dataBytes.size}")

        if(hasSameCRC) {
            firmwareManager.saveNewFirmware(dataBytes, firmwareAtServer, context)
            // Padded to eight hex digits; sendFirmware parses this back with toLong(16).
            val sizeDevice = decimalAHexadecimalPad(dataBytes.size, 8)

            // Region ids: "00" for the main firmware of the MTi and iON families and for the iTS
            // bootloader, "01" for the iON and MTi libraries, and "02" for iTS and iCAN firmware.
            // The iTS handlers read "00" as bootloaderFile for this reason.
            when(device){
                CustomDialogFragment.TypeDevices.MTiS_BASICO -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.MTiS_CAMARAS -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.MTiProITS -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.iON -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.iON_LIB -> {
                    bootloaderFile = dataBytes
                    idDeviceTypeToUpdate.postValue("01")
                }
                CustomDialogFragment.TypeDevices.iTS -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("02")
                }
                CustomDialogFragment.TypeDevices.iTS_BOOTLOADER -> {
                    bootloaderFile = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.MTi -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.MTiPRO -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("00")
                }
                CustomDialogFragment.TypeDevices.iCAN -> {
                    firmware = dataBytes
                    idDeviceTypeToUpdate.postValue("02")
                }
                CustomDialogFragment.TypeDevices.Libpro -> {
                    bootloaderFile = dataBytes
                    idDeviceTypeToUpdate.postValue("01")
                }
                else -> {}
            }
            // The server CRC becomes four hex digits for the define, validate and iCAN apply
            // requests.
            crcDeviceToUpdate = decimalAHexadecimalPad(firmwareAtServer.crc, 4)
            sizeDeviceToUpdate.postValue(sizeDevice)



            // Posted after the id and size posts, so an observer reacting to this flag reads those
            // values already set; updateFirmware(device) reads them with !!.
            firmwareBasicWorkEnded.postValue(true)
        } else {
            manageFirmwareDownloadError(firmwareAtServer, "CRC invalid")
        }
    }

    /**
     * Logs the failure, then passes it to reportFirmwareError so the UI can be told.
     */
    private fun manageFirmwareDownloadError(firmwareAtServer: FirmwareAtServer, error: String) {
        logger.e("manageFirmwareDownloadError $firmwareAtServer $error")
        reportFirmwareError(firmwareAtServer, error)
    }

    /**
     * A null entry or an unlisted name is only logged.
     */
    private fun reportFirmwareError(firmwareAtServer: FirmwareAtServer?, error: String) {
        logger.e("reportFirmwareError $firmwareAtServer $error")
        firmwareAtServer?.name?.let {
            when (it) {
                "its" -> {
                    errorInUpdate.postValue(error)
                }

                "its_lib" -> {
                    errorInUpdate.postValue(error)
                }

                "ican" -> {
                    errorInUpdate.postValue(error)
                }
            }
        }
    }



    /*
    Update Library And Firmware Oficial
    */
    fun updateLibAndFirmwareOthers(context: Context, typeDevices: DevicesTypeHex) {
        updateLibAndFirmware = true
        mContext = context
        updateFirmware(context, false, typeDevices, false)
    }

    /**
     * Takes the first server entry on the calling thread, so an empty list throws
     * IndexOutOfBoundsException before the coroutine starts. The download goes through
     * getFirmwareOficial, and the chosen deviceType decides the buffer and region id.
     */
    override fun updateFirmwareOficial(context: Context?, deviceType: CustomDialogFragment.TypeDevices) {
        updatingFirmware.postValue(false)
        downloadingWindows.postValue(true)

        val firmware = restRequester.getFirmwaresAtServer(deviceType)[0]
        GlobalScope.launch(Dispatchers.IO) {
            licenseApi = LicenseApi()
            val id = md5("${firmware.name}_${firmware.version}")
            val result = licenseApi.getFirmwareOficial(id)

            logger.d("licenseResponse ok = ${result.ok} data = ${result.data} message = ${result.message}")
            if (result.ok){
                result.data?.let {dataBytes ->
                    manageFirmwareDownloadSuccess(firmware, dataBytes, context, deviceType)
                }
            } else
                reportFirmwareError(firmware , "")

        }
    }

    /**
     * Maps the connected device to its library file kind: iON to iON_LIB, iTS to iTS_BOOTLOADER,
     * and MTi to Libpro. iCAN and other types start nothing.
     */
    fun updateLibrary(context: Context, deviceConnected: DevicesTypeHex){
        mContext = context
        secondFile = true
        when(deviceConnected){
            DevicesTypeHex.TYPE_ION -> {
                updateLibraryServer(context, CustomDialogFragment.TypeDevices.iON_LIB)
            }
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                updateLibraryServer(context, CustomDialogFragment.TypeDevices.iTS_BOOTLOADER)
            }
            DevicesTypeHex.TYPE_MTIS -> {
                updateLibraryServer(context, CustomDialogFragment.TypeDevices.Libpro)
            }
            else -> {

            }
        }

    }

    /**
     * Resets progress, then downloads the first server entry whose name is the lowercase enum
     * name, such as "ion_lib", "its_bootloader" or "libpro". The result goes to bootloaderFile;
     * its region id is "01" for the libraries and "00" for the iTS bootloader.
     */
    private fun updateLibraryServer(context: Context, itsBootloader: CustomDialogFragment.TypeDevices) {
        init.postValue(0)
        // Indexing [0] throws on the calling thread if the server lists no such file.
        val firmware = restRequester.getSpecificFileAtServer(itsBootloader.name.lowercase(Locale.ROOT))[0]
        GlobalScope.launch(Dispatchers.IO) {
            nameFileUpdating.postValue("Library")
            licenseApi = LicenseApi()
            val id = md5("${firmware.name}_${firmware.version}")
            val result = licenseApi.getFirmwareOficial(id)

            logger.d("licenseResponse ok = ${result.ok} data = ${result.data} message = ${result.message}")
            if (result.ok) {
                result.data?.let { dataBytes ->
                    manageFirmwareDownloadSuccess(firmware, dataBytes, context, itsBootloader)
                }
            } else {
                downloadingError.postValue(true)
                downloadingWindows.postValue(false)
            }
        }
    }
    /**
     * Does the same as updateLibraryServer but labels the transfer "Bootloader", always handles
     * the bytes as iTS_BOOTLOADER, and posts nothing on failure.
     */
    private fun updateBootloaderIts(context: Context, itsBootloader: CustomDialogFragment.TypeDevices) {
        init.postValue(0)
        val firmware = restRequester.getSpecificFileAtServer(itsBootloader.name.lowercase(Locale.ROOT))[0]
        GlobalScope.launch(Dispatchers.IO) {
            nameFileUpdating.postValue("Bootloader")
            licenseApi = LicenseApi()
            val id = md5("${firmware.name}_${firmware.version}")
            val result = licenseApi.getFirmwareOficial(id)

            logger.d("licenseResponse ok = ${result.ok} data = ${result.data} message = ${result.message}")
            if (result.ok) {
                result.data?.let { dataBytes ->
                    manageFirmwareDownloadSuccess(firmware, dataBytes, context, CustomDialogFragment.TypeDevices.iTS_BOOTLOADER)
                }
            }
        }
    }

    /**
     * Starts the on-device transfer by sending the define request with region id, size and CRC
     * from the last download. iON and MTi go through bleConnectionBases, and iTS and iCAN through
     * bleConnectionPeripheral. The ack handled for request command 0x31 in responseSubscribe then
     * sends the first block at offset 0. Running this before a download has set those fields
     * throws on !! or on the lateinit CRC.
     */
    fun updateFirmware(device: DevicesTypeHex){
        when(device){
            DevicesTypeHex.TYPE_ION -> {
                app.bleConnectionBases?.let {
                    send(it, DefineTelechargeIonRequest(idDeviceTypeToUpdate.value!!, sizeDeviceToUpdate.value!!, crcDeviceToUpdate))
                }
            }
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                app.bleConnectionPeripheral?.let {
                    send(it, DefineTelecharge(idDeviceTypeToUpdate.value!!, sizeDeviceToUpdate.value!!, crcDeviceToUpdate))
                }
            }
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                app.bleConnectionPeripheral?.let {
                    send(it, DownloadDefineRequest(idDeviceTypeToUpdate.value!!, sizeDeviceToUpdate.value!!, crcDeviceToUpdate))
                }
            }
            DevicesTypeHex.TYPE_MTIS -> {
                app.bleConnectionBases?.let {
                    send(it, DefineTelechargeMTIRequest(idDeviceTypeToUpdate.value!!, sizeDeviceToUpdate.value!!, crcDeviceToUpdate))
                }
            }
            else -> {}
        }
    }

    /**
     * Downloads the official firmware for the connected family. MTi devices also need
     * firmwareType: PRO maps to MTiProITS, BASICO to MTiS_BASICO and CAMARA to MTiS_CAMARAS. A
     * null or other firmwareType, iCAN and other device types start nothing.
     */
    fun updateFirmwareAndLibraryNotTermotel(context: Context, value: DevicesTypeHex, firmwareType: MtiFirmwareType?) {
        updateFirmwareAndLibrary = true
        mContext = context

        when (value){
            DevicesTypeHex.TYPE_ION -> {
                updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.iON)
            }
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.iTS)
            }
            DevicesTypeHex.TYPE_MTIS -> {
                when(firmwareType){
                    MtiFirmwareType.PRO -> {
                        updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.MTiProITS)
                    }
                    MtiFirmwareType.BASICO -> {
                        updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.MTiS_BASICO)
                    }
                    MtiFirmwareType.CAMARA -> {
                        updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.MTiS_CAMARAS)

                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Compares the device's application and library versions with the first server entries for
     * deviceType and posts the two "update available" flags into combinedValues. It assigns
     * LiveData .value directly, so it must run on the main thread.
     */
    fun checkVersionForUpdateFirmBases(versionAplicacion: String, versionLibreria: String, deviceType: DeviceTypeUpdate){
        var firmwares =  listOf<FirmwareAtServer>()
        var libraries =  listOf<FirmwareAtServer>()
        // iCAN has no library list, so its library flag is false. Types not listed, such as
        // MTi_S_BASICO or the ICOLD ones, leave both lists empty.
        when(deviceType){
            DeviceTypeUpdate.BASICO -> {
                firmwares = restRequester.getSpecificFileAtServer("basico")
                libraries = restRequester.getSpecificFileAtServer("lib")
            }
            DeviceTypeUpdate.PRO -> {
                firmwares = restRequester.getSpecificFileAtServer("mtipro")
                libraries = restRequester.getSpecificFileAtServer("lib")
            }
            DeviceTypeUpdate.CAMARA -> {
                firmwares = restRequester.getSpecificFileAtServer("camara")
                libraries = restRequester.getSpecificFileAtServer("lib")
            }
            DeviceTypeUpdate.ION -> {
                firmwares = restRequester.getSpecificFileAtServer("ion")
                libraries = restRequester.getSpecificFileAtServer("ion_lib")
            }
            DeviceTypeUpdate.MTIs_PRO -> {
                firmwares = restRequester.getSpecificFileAtServer("mtiproits")
                libraries = restRequester.getSpecificFileAtServer("lib")
            }
            DeviceTypeUpdate.HUB_ION -> {
                firmwares = restRequester.getSpecificFileAtServer("ion_hub_app")
                libraries = restRequester.getSpecificFileAtServer("ion_hub_bootloader")
            }
            DeviceTypeUpdate.iTS -> {
                firmwares = restRequester.getSpecificFileAtServer("its")
                libraries = restRequester.getSpecificFileAtServer("its_bootloader")
            }
            DeviceTypeUpdate.iCAN -> {
                firmwares = restRequester.getSpecificFileAtServer("ican")
            }
            else -> {}
        }

        val lastFirm =
            if (firmwares.isNotEmpty()) {
                val versionAplicacionDestring = versionAplicacion.split(".")
                // A server entry without a version throws NullPointerException here.
                val firmwareVersion = firmwares[0].version!!.split(".")

                val va1 = versionAplicacionDestring[0].toDouble()
                val fv1= firmwareVersion[0].toDouble()

                val va2 = versionAplicacionDestring[1].toDouble()
                val fv2 = firmwareVersion[1].toDouble()

                // The hub's application version has its own server text; every other type writes
                // the main firmware text.
                when (deviceType) {
                    DeviceTypeUpdate.HUB_ION -> {
                        versionHubAppServerText.value = firmwares[0].version
                    }

                    else -> {
                        versionFirmwareServerText.value = firmwares[0].version
                    }
                }

                when (deviceType) {
                    DeviceTypeUpdate.ION -> {
                        // iON only reports an update for these specific application versions
                        when (versionAplicacion) {
                            "0.16",  "0.17", "155.16", "166.16", "177.16"-> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }

                    else -> {
                        (va1 < fv1 || (va1 == fv1 && va2 < fv2))
                    }
                }
            } else {
                // With no server file, the server text shows "-1.0" and no update is reported; the
                // iTS and iCAN branches write the same field as the default branch.
                when (deviceType) {
                    DeviceTypeUpdate.HUB_ION -> {
                        versionHubAppServerText.value = "-1.0"
                    }
                    DeviceTypeUpdate.iTS -> {
                        versionFirmwareServerText.value = "-1.0"
                    }
                    DeviceTypeUpdate.iCAN -> {
                        versionFirmwareServerText.value = "-1.0"
                    }
                    else -> {
                        versionFirmwareServerText.value = "-1.0"
                    }
                }
                false
            }

        val lastLib =
            if (libraries.isNotEmpty()) {
                // For example, device library "3.4" against server "3.4" compares equal on both
                // parts, so it gives false.
                val split = versionLibreria.split(".")
                val versionLibraryServer= libraries[0].version!!.split(".")

                val vl1 = split[0].toDouble()
                val vls1= versionLibraryServer[0].toDouble()

                val vl2 = split[1].toDouble()
                val vls2= versionLibraryServer[1].toDouble()

                // For iTS and iCAN, the server bootloader version goes to the hub bootloader text,
                // and the library text is set to a fixed "7.0.0".
                when (deviceType) {
                    DeviceTypeUpdate.HUB_ION -> {
                        versionHubBootloaderServerText.value = libraries[0].version
                    }
                    DeviceTypeUpdate.iTS -> {
                        versionHubBootloaderServerText.value = libraries[0].version
                        versionLibraryServerText.value = "7.0.0"
                    }
                    DeviceTypeUpdate.iCAN -> {
                        versionHubBootloaderServerText.value = libraries[0].version
                        versionLibraryServerText.value = "7.0.0"
                    }
                    else -> {
                        versionLibraryServerText.value = libraries[0].version
                    }
                }

                (vl1 < vls1 || (vl1 == vls1
                        && vl2 < vls2))
            } else {
                // With no library file, "-1.0" goes to the bootloader text for the hub, iTS and
                // iCAN, and to the library text for the rest.
                when (deviceType) {
                    DeviceTypeUpdate.HUB_ION -> {
                        versionHubBootloaderServerText.value = "-1.0"
                    }
                    DeviceTypeUpdate.iTS -> {
                        versionHubBootloaderServerText.value = "-1.0"
                    }
                    DeviceTypeUpdate.iCAN -> {
                        versionHubBootloaderServerText.value = "-1.0"
                    }
                    else -> {
                        versionLibraryServerText.value = "-1.0"
                    }
                }
                false
            }
        // Results for the iON hub are computed but not posted; every other type posts (firmware,
        // library) into combinedValues, replacing whatever the mediators last set.
        when (deviceType){
            DeviceTypeUpdate.HUB_ION -> {

            }

            else -> combinedValues.postValue(Pair(lastFirm, lastLib))
        }
    }

    /**
     * Flags that the identity was missing and asks the MTi for it. The identity answer fills
     * firmwareTypeMTI; it assigns .value, so it must run on the main thread.
     */
    private fun sendIdentityCommand(bleConnection: IBleConnection?) {
        nullDataFirmware.value = true
            bleConnection?.let { conn ->
                send(conn, IdentityRequestMTi())
            }
        }

    /**
     * Sends the version queries for the connected family, whose answers reach the handlers in
     * responseSubscribe. Unknown types send nothing.
     */
    fun sendRequest(bleConnection: IBleConnection, typeDevicesTypeHex: DevicesTypeHex) {
        when(typeDevicesTypeHex) {
            DevicesTypeHex.TYPE_ION -> { sendRequestIon(bleConnection)}
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> { sendRequestiTS(bleConnection)}
            DevicesTypeHex.TYPE_MTIS -> { sendRequestMTi(bleConnection)}
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> { sendRequestIcan(bleConnection)}
            else -> {}
        }
    }

    /**
     * The error codes are compared with errorCode in the Nack handlers. BLOCK_SIZE_UPDATE is the
     * number of bytes sent per full block.
     */
    companion object {
        const val ERROR_FICHERO_NO_VALIDO : Byte = 8.toByte()
        const val ERROR_FICHERO_YA_DISPONIBLE : Byte = 12.toByte()
        val BLOCK_SIZE_UPDATE = 1000
    }

    /**
     * The iON version request goes through sendIonQuery, and the hub request through plain send.
     */
    private fun sendRequestIon(bleConnection: IBleConnection) {
        send(bleConnection, FirmwareVersionRequest())
        sendHub(bleConnection, FirmwareVersionHubRequestION())
    }

    /**
     * The identity is queued first so that firmwareTypeMTI can be set before the version answer is
     * labelled. If it is still null then, the handler asks for the identity again.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        send(bleConnection, IdentityRequestMTi())
        send(bleConnection, FirmwareRequest())
        send(bleConnection, FirmwareVersionHubRequest())
    }

    private fun sendRequestiTS(bleConnection: IBleConnection) {
        send(bleConnection, FirmwareNotLegalVersionRequest())
    }

    private fun sendRequestIcan(bleConnection: IBleConnection) {
        send(bleConnection, com.qualario.itslib.mdt3.request.ican.FirmwareVersionRequest())
    }

    /**
     * Kotlin picks the overload by the request's static type: IonRequest uses sendIonQuery,
     * MTiRequest uses sendMtiQuery, and ItsRequest and IcanRequest use plain send. The cast throws
     * ClassCastException if a request is not a Frame40Request.
     */
    private fun send(bleConnection: IBleConnection, request: IonRequest) {
        bleConnection.sendIonQuery(request as Frame40Request)
    }

    /**
     * Sends an iON request through the plain send path instead of sendIonQuery.
     */
    private fun sendHub(bleConnection: IBleConnection, request: IonRequest) {
        bleConnection.send(request as Frame40Request)
    }
    private fun send(blConnection: IBleConnection, request: MTiRequest) {
        blConnection.sendMtiQuery(request as Frame40Request)
    }

    private fun send(blConnection: IBleConnection, request: ItsRequest) {
        blConnection.send(request as Frame40Request)
    }

    private fun send(blConnection: IBleConnection, request: IcanRequest) {
        blConnection.send(request as Frame40Request)
    }

    /**
     * Acts only for iTS probes, validating region "02", which is the iTS firmware id; other types
     * send nothing.
     */
    private fun validateUpdate(iBleConnection: IBleConnection, deviceType: DevicesTypeHex) {
        when (deviceType) {
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                send(iBleConnection, ValidateUpdateAndCheckRequest("02"))
            }
            else -> {
            }
        }
    }

    /**
     * Resets iON, iTS and MTi devices with their family's request; iCAN and other types are left
     * alone.
     */
    fun resetDevice(iBleConnection: IBleConnection, deviceType: DevicesTypeHex) {
        when (deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(iBleConnection, ResetIonRequest())
            }
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                send(iBleConnection, ResetRequest())
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(iBleConnection, ResetMtiRequest())
            }
            else -> {
            }
        }
    }


    /**
     * One subscriber handles every frame type through separate if checks, so each frame is matched
     * against all of them. The disposable is kept in disposables and ended in onCleared. Under
     * RxJava an error ends the subscription, and here it is only logged.
     */
    fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {

        val disposable = frameSubject
            .subscribe({ frame40Response ->
                frame40Response?.let {

                    logger.d("frame40Response = $frame40Response")

                    //0.1 informacion global
                    if(frame40Response is IdentityResponseMTi) {
                        // The MTi firmware type is stored here; later MTi handlers read it.
                        firmwareTypeMTI.value = getTipeFirmwareMTi(frame40Response.tipoFirmware)
                    }

                    //1.1 Respuesta firmware MTi
                    if (frame40Response is FirmwareVersionResponseMTi) {
                        versionLibraryPrincipallyText.value = frame40Response.versionLibrary
                        val firm = firmwareTypeMTI.value
                        // Without the firmware type the version cannot be labelled or checked, so
                        // it is kept unlabelled for the check run when the identity (requested
                        // here) answers.
                        if (firm == null) {
                            versionFirmwarePrincipallyText.value = frame40Response.versionApp
                            sendIdentityCommand(app.bleConnectionBases)
                        } else {
                            // The label is versionApp followed by the type's nameText in
                            // parentheses. The same mapped type chooses the server files to
                            // compare against.
                            versionFirmwarePrincipallyText.value = frame40Response.versionApp + " (" + mtiFirmwareTypeToDeviceUpdate(
                                firm
                            ).nameText + ")"
                            checkVersionForUpdateFirmBases(frame40Response.versionApp, frame40Response.versionLibrary, mtiFirmwareTypeToDeviceUpdate(
                                firm
                            ))
                        }
                    }
                    //1.2 Respuesta firmware iON
                    if (frame40Response is FirmwareVersionResponseION) {
                        //response firmware, library
                        versionFirmwarePrincipallyText.value = frame40Response.versionApp
                        versionLibraryPrincipallyText.value = frame40Response.versionLibrary

                        // After the check, the state bytes decide the next step: 1 in either field
                        // calls validateUpdate, and 2 calls resetDevice. validateUpdate only sends
                        // a request for iTS probes.
                        checkVersionForUpdateFirmBases(frame40Response.versionApp, frame40Response.versionLibrary, DeviceTypeUpdate.ION)
                        if (frame40Response.stateUpdateVersionApp.toInt() == 1 || frame40Response.stateUpdateVersionLibrary.toInt() == 1) {
                            app.bleConnectionBases?.let {
                                validateUpdate(it, it.deviceType)
                            }
                        } else if (frame40Response.stateUpdateVersionApp.toInt() == 2 || frame40Response.stateUpdateVersionLibrary.toInt() == 2) {
                            app.bleConnectionBases?.let {
                                resetDevice(it, it.deviceType)
                            }
                        }
                    }

                    if (frame40Response is FirmwareVersionExtResponseION) {
                        // The version strings are built as "major.minor", for example app 3 and
                        // sub 7 give "3.7". The check runs as HUB_ION, so only the hub server
                        // texts change.
                        val firmwareVersionAppDouble = "${frame40Response.firmwareVersionApp}.${frame40Response.firmwareSubVersionApp}"
                        val firmwareVersionLibraryDouble = "${frame40Response.bootloaderVersion}.${frame40Response.bootloaderSubVersion}"
                        versionHubAppText.value = firmwareVersionAppDouble
                        versionBootloaderHubText.value = firmwareVersionLibraryDouble
                        checkVersionForUpdateFirmBases(firmwareVersionAppDouble, firmwareVersionLibraryDouble, DeviceTypeUpdate.HUB_ION)
                        if (frame40Response.firmwareStateApp.toInt() == 1 || frame40Response.libSubVersionApp.toInt() == 1) {
                            app.bleConnectionBases?.let {
                                validateUpdate(it, it.deviceType)
                            }
                        } else if (frame40Response.firmwareStateApp.toInt() == 2 || frame40Response.libSubVersionApp.toInt() == 2) {
                            app.bleConnectionBases?.let {
                                resetDevice(it, it.deviceType)
                            }
                        }
                    }

                    //2.1 Respuesta de aplicación de version firm
                    if(frame40Response is FirmwareUploadResponseMTi) {
                        // The device names the next offset it wants; region "00" sends firmware,
                        // and any other id sends bootloaderFile.
                        app.bleConnectionBases?.run {
                            if (idDeviceTypeToUpdate.value == "00") sendFirmware(
                                frame40Response.offset,
                                firmware,
                                this.deviceType,
                                this
                            )
                            else sendFirmware(
                                frame40Response.offset,
                                bootloaderFile,
                                this.deviceType,
                                this
                            )
                        }
                    }

                    // Memory error 0 continues the transfer; region "00" or an empty id sends
                    // firmware, and any other id sends bootloaderFile. Error 6 makes the same
                    // choice but flags errorInUpdateDataProgress whenever firmware is sent. Any
                    // other error flags it and sends nothing more.
                    if (frame40Response is FirmwareUploadResponseIon) {
                        app.bleConnectionBases?.run {
                            if (frame40Response.errorMemoria.toInt() == 0) {
                                if (idDeviceTypeToUpdate.value != "00") {
                                    // The id started as "" and is only ever given strings, so !!
                                    // here does not meet null.
                                    if(idDeviceTypeToUpdate.value!!.isEmpty()){
                                        sendFirmware(
                                            frame40Response.offset,
                                            firmware,
                                            this.deviceType,
                                            this
                                        )
                                    } else {
                                        sendFirmware(
                                            frame40Response.offset,
                                            bootloaderFile,
                                            this.deviceType,
                                            this
                                        )
                                    }
                                } else sendFirmware(
                                    frame40Response.offset,
                                    firmware,
                                    this.deviceType,
                                    this
                                )
                            } else if(frame40Response.errorMemoria.toInt()==6){
                                if (idDeviceTypeToUpdate.value != "00") {
                                    if(idDeviceTypeToUpdate.value!!.isEmpty()){
                                        sendFirmware(frame40Response.offset, firmware, this.deviceType, this)
                                        errorInUpdateDataProgress.value = true

                                    } else sendFirmware(
                                        frame40Response.offset,
                                        bootloaderFile,
                                        this.deviceType,
                                        this
                                    )
                                } else {
                                    sendFirmware(frame40Response.offset, firmware, this.deviceType, this)
                                    errorInUpdateDataProgress.value = true
                                }

                            } else{
                                errorInUpdateDataProgress.value = true
                            }
                        }
                    }

                    // For iTS, "00" is the bootloader region, so the buffer choice is the reverse
                    // of the MTi handler's.
                    if(frame40Response is FirmwareUploadResponseIts) {
                        app.bleConnectionPeripheral?.run {
                            if (idDeviceTypeToUpdate.value == "00") {
                                sendFirmware(frame40Response.offset, bootloaderFile, this.deviceType, this)
                            } else sendFirmware(frame40Response.offset, firmware, this.deviceType, this)
                        }
                    }

                    //Response Confirmation applying version
                    if (frame40Response is AckResponseMTi) {
                        // Command 0x31 acked sends the first block at offset 0. Command 0x34 acked
                        // applies, or in the combined flow first fetches the library. Command 0x35
                        // acked ends the work and queries the versions again after five seconds.
                        if(frame40Response.requestCmd == 0x31.toByte()) app.bleConnectionBases?.run {
                            if (idDeviceTypeToUpdate.value == "00") sendFirmware(0, firmware, this.deviceType, this)
                            else sendFirmware(0, bootloaderFile, this.deviceType, this)
                        }
                        if(frame40Response.requestCmd == 0x34.toByte()) {
                            if (updateLibAndFirmware) {
                                if (secondLib) {
                                    app.bleConnectionBases?.run { applyFirm(this) }
                                } else app.bleConnectionBases?.run { updateLibraryMTi(mContext, this) }
                            } else app.bleConnectionBases?.run { applyFirm(this) }
                        }
                        if(frame40Response.requestCmd == 0x35.toByte()) app.bleConnectionBases?.run {
                            firmwareBasicWorkEnded.postValue(false)
                            validateUpdate(this, this.deviceType)

                            // The no-argument Handler binds to the current thread's Looper, so
                            // this branch needs a thread that has one.
                            Handler().postDelayed({
                                this.sendMtiQuery(FirmwareRequest())
                            }, 5000)
                        }
                    }
                    // Same steps as the MTi ack, except that an empty region id on 0x31 sends
                    // nothing.
                    if (frame40Response is AckResponseIon) {
                        if(frame40Response.requestCmd == 0x31.toByte()) app.bleConnectionBases?.run {
                            if (idDeviceTypeToUpdate.value == "00") sendFirmware(0, firmware, this.deviceType, this)
                            else if((idDeviceTypeToUpdate.value?.length ?: 0) > 0) sendFirmware(0, bootloaderFile, this.deviceType, this)
                        }
                        if(frame40Response.requestCmd == 0x34.toByte()) {
                            if (updateLibAndFirmware) {
                                if (secondLib) {
                                    app.bleConnectionBases?.run { applyFirm(this) }
                                } else app.bleConnectionBases?.run { updateLibraryMTi(mContext, this) }
                            } else app.bleConnectionBases?.run { applyFirm(this) }
                        }
                        if(frame40Response.requestCmd == 0x35.toByte()) app.bleConnectionBases?.run {
                            firmwareBasicWorkEnded.postValue(false)
                            validateUpdate(this, this.deviceType)

                            Handler().postDelayed({
                                this.sendIonQuery(FirmwareVersionRequest())
                            }, 5000)
                        }
                    }
                    // The iTS ack runs through the peripheral connection, with the reversed buffer
                    // choice on 0x31.
                    if (frame40Response is AckResponse) {
                        if(frame40Response.requestCmd == 0x31.toByte()) app.bleConnectionPeripheral?.run {
                            if (idDeviceTypeToUpdate.value == "00") {
                                sendFirmware(0, bootloaderFile, this.deviceType, this)
                            } else sendFirmware(0, firmware, this.deviceType, this)
                        }
                        if(frame40Response.requestCmd == 0x34.toByte()) {
                            if (updateLibAndFirmware) {
                                if (secondLib) {
                                    app.bleConnectionPeripheral?.run { applyFirm(this) }
                                } else app.bleConnectionPeripheral?.run { updateLibraryMTi(mContext, this) }
                            } else app.bleConnectionPeripheral?.run { applyFirm(this) }
                        }
                        if(frame40Response.requestCmd == 0x35.toByte()) app.bleConnectionPeripheral?.run {
                            firmwareBasicWorkEnded.postValue(false)
                            validateUpdate(this, this.deviceType)

                            Handler().postDelayed({
                                this.send(FirmwareNotLegalVersionRequest())
                            }, 5000)
                        }
                    }

                    // The iCAN's answers, taken as the iTS's: its upload response asks for the next block
                    if (frame40Response is FirmwareUploadResponseIcan) app.bleConnectionPeripheral?.run {
                        sendFirmware(frame40Response.offset, firmware, this.deviceType, this)
                    }
                    if (frame40Response is AckResponseIcan) {
                        if (frame40Response.requestCmd == 0x31.toByte()) app.bleConnectionPeripheral?.run { sendFirmware(0, firmware, this.deviceType, this) }
                        if (frame40Response.requestCmd == 0x34.toByte()) app.bleConnectionPeripheral?.run { applyFirm(this) }
                        if (frame40Response.requestCmd == 0x35.toByte()) app.bleConnectionPeripheral?.run {
                            firmwareBasicWorkEnded.postValue(false)
                            Handler().postDelayed({ sendRequestIcan(this) }, 5000)
                        }
                    }

                    //Response Not Confirmation applying version
                    if (frame40Response is NackResponse) {
                        // Error 12 on command 0x31 means the device already holds the file, so the
                        // block transfer is skipped and the file applied directly.
                        if(frame40Response.errorCode == ERROR_FICHERO_YA_DISPONIBLE && frame40Response.requestCmd == 0x31.toByte()) {
                            app.bleConnectionBases?.let {
                                logger.d("Aplicando Firmware porque el fichero ya está disponible")
                                applyFirm(it)
                            }
                        }
                    }

                    // The iON Nack takes the same skip-to-apply path through bleConnectionBases.
                    if (frame40Response is NackResponseIon) {
                        if (frame40Response.errorCode == ERROR_FICHERO_YA_DISPONIBLE && frame40Response.requestCmd == 0x31.toByte()) {
                            logger.d("Aplicando Firmware porque el fichero ya está disponible")
                            app.bleConnectionBases?.let {
                                applyFirm(it)
                            }
                        }
                    }

                    // The iTS Nack takes the same skip-to-apply path through
                    // bleConnectionPeripheral.
                    if (frame40Response is com.qualario.itslib.mdt3.response.its.NackResponse) {
                        if(frame40Response.errorCode == ERROR_FICHERO_YA_DISPONIBLE && frame40Response.requestCmd == 0x31.toByte()) {
                            app.bleConnectionPeripheral?.let {
                                logger.d("Aplicando Firmware porque el fichero ya está disponible")
                                applyFirm(it)
                            }
                        }
                    }

                    if(frame40Response is FirmwareVersionExtResponse) {//Respuesta para ITS
                        // The bootloader version is shown and passed to the check as the library
                        // version, so it is compared with the its_bootloader list.
                        versionBootloaderHubText.value = frame40Response.versionBootloader.toString()
                        versionLibraryPrincipallyText.value = frame40Response.versionFirmSoft.toString()
                        val firmwareVersionAppDouble = "${frame40Response.firmwareVersionApp}.${frame40Response.firmwareSubVersionApp}"
                        versionFirmwarePrincipallyText.value = firmwareVersionAppDouble
                        checkVersionForUpdateFirmBases(
                            firmwareVersionAppDouble, frame40Response.versionBootloader.toString(), DeviceTypeUpdate.iTS)
                        // If any of the three state bytes is 1, the update is validated;
                        // otherwise, if any is 2, the device is reset.
                        if (frame40Response.firmwareStateApp.toInt() == 1 || frame40Response.bootloaderStatus.toInt() == 1 || frame40Response.libSubVersionApp.toInt() == 1) {
                            app.bleConnectionPeripheral?.run {  validateUpdate(this, this.deviceType) }
                        } else if (frame40Response.firmwareStateApp.toInt() == 2 || frame40Response.bootloaderStatus.toInt() == 2 || frame40Response.libSubVersionApp.toInt() == 2) {
                            app.bleConnectionPeripheral?.run { resetDevice(this, deviceType) }
                        }
                    }

                    //Response Firm iCAN
                    if (frame40Response is FirmwareVersionResponseIcan) {

                        versionBootloaderHubText.value = frame40Response.versionBootloader.toString()
                        versionLibraryPrincipallyText.value = frame40Response.versionFirmSoft.toString()
                        // The version is built from the two bytes converted to Int, for example 4
                        // and 2 give "4.2". iCAN answers have no state handling.
                        val firmwareVersionAppDouble = "${frame40Response.versionFirmApp.toInt()}.${frame40Response.subVersionFirmApp.toInt()}"
                        versionFirmwarePrincipallyText.value = firmwareVersionAppDouble
                        checkVersionForUpdateFirmBases(
                            firmwareVersionAppDouble, frame40Response.versionBootloader.toString(), DeviceTypeUpdate.iCAN)

                    }

                }
            }, { error ->
                logger.d("frameSubject error $error")
            })

        // Kept so onCleared can dispose it.
        disposables.add(disposable)
    }

    /**
     * Set when the combined flow moves on to the library and not reset here, so every later 0x34
     * ack in this ViewModel applies directly.
     */
    var secondLib = false

    /**
     * Called from the 0x34 ack handlers of all three families to fetch the second file of a
     * combined update.
     */
    private fun updateLibraryMTi(context: Context, iBleConnection: IBleConnection) {
        secondLib = true
        updateLibrary(context, iBleConnection.deviceType)
    }


    //Aplicar Firmware actualizado
    private fun applyFirm(bleConnection: IBleConnection){
        // Both flags true sends one request carrying firmware and bootloaderFile, so both buffers
        // must be loaded. Only the firmware flag true applies firmware alone. Anything else,
        // including a null pair, applies bootloaderFile. Each path posts reconectedNecesary
        // exactly once.
        if (combinedValues.value?.first == true && combinedValues.value?.second == true){
            when(bleConnection.deviceType) {
                DevicesTypeHex.TYPE_ION -> {

                    // (-1).toByte() is the byte 0xFF. Firmware is sent as region "00" and the
                    // library as region "01".
                    send(bleConnection , ApplyUpdateOldRequest((-1).toByte(), "00", firmware, "01", bootloaderFile))
                    reconectedNecesary.postValue(true)
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                    // For iTS the firmware region is "02" and the bootloader region is "00".
                    send(bleConnection , DownloadApplyRequest(bleConnection.deviceType.num.toInt(), bleConnection.serialNumber, "02", firmware, "00", bootloaderFile))
                    reconectedNecesary.postValue(true)
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    send(bleConnection , com.qualario.itslib.mdt3.request.mti.ApplyUpdateOldRequest((-1).toByte(), "00", firmware, "01", bootloaderFile))
                    reconectedNecesary.postValue(true)
                }
                else -> {
                    reconectedNecesary.postValue(true)
                }
            }
            return
        } else if (combinedValues.value?.first == true) {
            when(bleConnection.deviceType) {
                DevicesTypeHex.TYPE_ION -> {
                    send(bleConnection , ApplyUpdateOldRequest(idDeviceTypeToUpdate.value!!, firmware))
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                    // The type is padded to two hex digits and the serial number to six, for
                    // example serial 4660 becomes 001234, with region 2.
                    send(bleConnection , DownloadApplyRequest(decimalAHexadecimalPad(bleConnection.deviceType.num.toInt(), 2), decimalAHexadecimalPad(bleConnection.serialNumber, 6), decimalAHexadecimalPad(2, 2), firmware))
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    send(bleConnection , com.qualario.itslib.mdt3.request.mti.ApplyUpdateOldRequest(idDeviceTypeToUpdate.value!!, firmware))
                }
                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                    // iCAN's apply sends the size and CRC of the downloaded file instead of its
                    // bytes.
                    send(bleConnection, com.qualario.itslib.mdt3.request.ican.DownloadApplyRequest(decimalAHexadecimalPad(bleConnection.deviceType.num.toInt(), 2), decimalAHexadecimalPad(bleConnection.serialNumber, 6), idDeviceTypeToUpdate.value!!, sizeDeviceToUpdate.value!!, crcDeviceToUpdate))
                }
                else -> {}
            }
        } else {
            when(bleConnection.deviceType) {
                DevicesTypeHex.TYPE_ION -> {
                    send(bleConnection , ApplyUpdateOldRequest(idDeviceTypeToUpdate.value!!, bootloaderFile))
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                    // Region 0 is the iTS bootloader.
                    send(bleConnection , DownloadApplyRequest(decimalAHexadecimalPad(bleConnection.deviceType.num.toInt(), 2), decimalAHexadecimalPad(bleConnection.serialNumber, 6), decimalAHexadecimalPad(0, 2), bootloaderFile))
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    send(bleConnection , com.qualario.itslib.mdt3.request.mti.ApplyUpdateOldRequest(idDeviceTypeToUpdate.value!!, bootloaderFile))
                }
                else -> {}
            }
        }
        reconectedNecesary.postValue(true)
    }

    //Enviar Firmwares
    private fun sendFirmware(offset: Int, file: ByteArray, deviceType: DevicesTypeHex, iBleConnection: IBleConnection){
        // Full blocks are sent while offset is below size minus 1000. For example, with size 3500
        // the offsets 0, 1000 and 2000 send full blocks, 3000 sends the last 500 bytes, and 3500
        // sends the validate request. An empty size string makes toLong(16) throw, so a download
        // must set the size before any block is sent.
        if(offset < sizeDeviceToUpdate.value!!.toLong(16).toInt() - BLOCK_SIZE_UPDATE){
            // The slice is cut at the offset the device asks for. init is reset to 0 before a
            // library or bootloader download and only moves forward here, by one block per full
            // send. The range must lie inside file or copyOfRange throws.
            val fileSlice = file.copyOfRange(offset, offset + BLOCK_SIZE_UPDATE)
            val offsetHexadeciaml = decimalAHexadecimalPad(offset, 8)
            when(deviceType) {
                DevicesTypeHex.TYPE_ION -> {
                    send(iBleConnection, DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                }
                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                    send(iBleConnection, com.qualario.itslib.mdt3.request.its.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                }
                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                    send(iBleConnection, com.qualario.itslib.mdt3.request.ican.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    send(iBleConnection, com.qualario.itslib.mdt3.request.mti.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                }
                else -> {}
            }
            // Assigned with .value, so this path has to run on the main thread.
            init.value = init.value!! + BLOCK_SIZE_UPDATE
        } else {
            // An offset past the declared size gives a negative remainder and falls to the slice
            // below, where copyOfRange throws for a start beyond its end.
            val restMemory =  (sizeDeviceToUpdate.value!!.toLong(16) - offset)
            val offsetHexadeciaml = decimalAHexadecimalPad(offset, 8)
            if (restMemory.toInt() == 0) {
                when(deviceType) {
                    DevicesTypeHex.TYPE_ION -> {
                        // The validate request carries start "00000000", the end offset and the
                        // CRC padded to at least four characters.
                        send(iBleConnection, DownloadValidateRequest(idDeviceTypeToUpdate.value!!, "00000000", offsetHexadeciaml, crcDeviceToUpdate.padStart(4, '0')))
                    }
                    DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.its.DownloadValidateRequest(idDeviceTypeToUpdate.value!!, "00000000", offsetHexadeciaml, crcDeviceToUpdate.padStart(4, '0')))
                    }
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.ican.DownloadValidateRequest(idDeviceTypeToUpdate.value!!, "00000000", offsetHexadeciaml, crcDeviceToUpdate.padStart(4, '0')))
                    }
                    DevicesTypeHex.TYPE_MTIS -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.mti.DownloadValidateRequest(idDeviceTypeToUpdate.value!!, "00000000", offsetHexadeciaml, crcDeviceToUpdate.padStart(4, '0')))
                    }
                    else -> {}
                }
            } else {
                // The last, shorter block runs from offset up to the declared size, e.g. bytes 2000
                // to 3000 of a 3000-byte file.
                val fileSlice = file.copyOfRange(offset, sizeDeviceToUpdate.value!!.toLong(16).toInt())
                when(deviceType) {
                    DevicesTypeHex.TYPE_ION -> {
                        send(iBleConnection, DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                    }
                    DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.its.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                    }
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.ican.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                    }
                    DevicesTypeHex.TYPE_MTIS -> {
                        send(iBleConnection, com.qualario.itslib.mdt3.request.mti.DownloadSendRequest(idDeviceTypeToUpdate.value!!, offsetHexadeciaml, fileSlice))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Holds the pair (firmware update wanted, library update wanted) that applyFirm reads. The
     * mediator sources write it, and so do checkVersionForUpdateFirmBases and the forceUpdate
     * path.
     */
    val combinedValues: MediatorLiveData<Pair<Boolean?, Boolean?>>
    val combinedValuesHub: MediatorLiveData<Pair<Boolean?, Boolean?>>

    init {
        // For the base connection, this subscribes the state and frame streams once, then sends
        // the version queries.
        app.bleConnectionBases?.let { connection ->
            typeDevices.value = connection.deviceType
            if (suscriberOK.value != true){
                suscribeData(connection)
                responseSubscribe(connection.responseSucriber)
                suscriberOK.value = true
            }
            suscriberOK.value = true
            sendRequest(connection, connection.deviceType)
        }

        // suscriberOK is already true after the base block, so the peripheral's streams are
        // subscribed here only when no base connection exists. Its version queries are sent in
        // either case.
        app.bleConnectionPeripheral?.let { connection ->
            val responseTomeTest = connection.responseSucriber

            typeDevices.value = connection.deviceType

            if (suscriberOK.value != true){
                suscribeData(connection)
                responseSubscribe(responseTomeTest)
                suscriberOK.value = true
            }
            sendRequest(connection, connection.deviceType)
        }

        // Each source change rebuilds the pair from the new value and the other source's current
        // value, so either side may still be null.
        combinedValues = MediatorLiveData<Pair<Boolean?, Boolean?>>().apply {
            addSource(lastVersionFirmware) { firmwareValue ->
                value = Pair(firmwareValue, lastVersionLibrary.value)
            }
            addSource(lastVersionLibrary) { libraryValue ->
                value = Pair(lastVersionFirmware.value, libraryValue)
            }
        }

        combinedValuesHub = MediatorLiveData<Pair<Boolean?, Boolean?>>().apply {
            addSource(lastVersionHubApp) { hubAppValue ->
                value = Pair(hubAppValue, lastVersionHubBootloader.value)
            }
            addSource(lastVersionHubBootloader) { hubBootloaderValue ->
                value = Pair(lastVersionHubApp.value, hubBootloaderValue)
            }
        }
    }

    /**
     * Disposes both subscriptions; coroutines started in GlobalScope keep running.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        suscriberOK.value = false
    }

    /**
     * Closes the download window and clears the size and the firmware buffer on the main thread. A
     * new download must set the size again before any block is sent.
     */
    fun stopUpdate() {
        downloadingWindows.value = false
        sizeDeviceToUpdate.value = ""
        firmware = ByteArray(0)
    }

    /**
     * State changes are observed on the main thread; only Disconnect and ConnectErr have an
     * effect, and both post disconnected true.
     */
    private fun suscribeData(bleConnection: IBleConnection){
        val stateSubscribe = bleConnection.stateSubjectAGS.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { state ->
                state?.let {
                    when (it) {
                        BLEConnectionState.Disconnect -> {
                            logger.d("Disconnect")
                            disconnected.postValue(true)
                        }
                        BLEConnectionState.ConnectErr -> {
                            logger.d("ConnectErr")
                            disconnected.postValue(true)
                        }
                        else -> {

                        }
                    }
                }
            },
            { error ->
                logger.d("stateSubject error $error")
            }
        )

        disposables.add(stateSubscribe)
    }
}
