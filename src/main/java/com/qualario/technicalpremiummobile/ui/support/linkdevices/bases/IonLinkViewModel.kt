/*
 * Manages linking and unlinking of peripheral devices on an iON or MTi base reached over BLE, and
 * publishes what the base reports as LiveData for the screen. On creation the view model listens
 * for unlink taps from the adapter and for connection-state changes. It subscribes to the base's
 * response stream before sending the first batch of queries (firmware, config, linked devices, and
 * for iON the public IP). Link and unlink methods build a hex parameter from a device type and
 * serial, then send the iON or MTi variant depending on the base's deviceType. Each
 * acknowledgement calls update(), which resends the query batch so the adapter list and the
 * ITS/ICAN flags are rebuilt from the base's replies.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.bases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.ion.IpPublicRequest
import com.qualario.itslib.mdt3.request.ion.LinkNewDeviceRequestIon
import com.qualario.itslib.mdt3.request.ion.LinkedDevicesRequestIon
import com.qualario.itslib.mdt3.request.ion.LinkedIonDevicesThirdRequest
import com.qualario.itslib.mdt3.request.ion.UnlinkIonDeviceRequest
import com.qualario.itslib.mdt3.request.ion.UnlinkIonThirdDeviceRequest
import com.qualario.itslib.mdt3.request.mti.ConfigRequestMTi
import com.qualario.itslib.mdt3.request.mti.FirmwareRequest
import com.qualario.itslib.mdt3.request.mti.LinkNewDeviceRequest
import com.qualario.itslib.mdt3.request.mti.LinkedDevicesRequest
import com.qualario.itslib.mdt3.request.mti.LinkedDevicesThirdRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.request.mti.UnlinkDeviceRequest
import com.qualario.itslib.mdt3.request.mti.UnlinkThirdDeviceRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionResponseION
import com.qualario.itslib.mdt3.response.ion.IpPublicResponse
import com.qualario.itslib.mdt3.response.ion.LinkedDevicesThirdResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesResponse
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesThirdResponse
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon.DevicesLinkedAdapterIon
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.koin.core.KoinComponent
import org.koin.core.inject

class IonLinkViewModel: ViewModel(), KoinComponent{

    /*
    --------------------------
        Variables
    --------------------------
     */
    private val logger by inject<Logger>()

    /**
     * Every request method reads app.bleConnectionBases again and does nothing when it is null.
     */
    val app by inject<App>()

    /**
     * Owns the list of linked devices shown on screen; setDeviceListLinked fills it from replies,
     * and the link and unlink paths empty it with removeList.
     */
    val devicesConnectedAdapter = DevicesLinkedAdapterIon()
    /**
     * Last item the user tapped to unlink, forwarded from the adapter's stream by
     * onSelectedDevice.
     */
    val itemUnlink = MutableLiveData<DevicesLink>()
    /**
     * Set to true for both Disconnect and ConnectErr, so observers cannot tell the two apart.
     */
    var disconnected = MutableLiveData<Boolean>()

    /**
     * Holds the adapter, state and response subscriptions created in init and responseSubscribe.
     */
    private val disposables = CompositeDisposable()

    // Nombre del Dispositivo conectado
    val nameDeviceConnected = MutableLiveData<String>()
    /**
     * Filled from the source address of the firmware reply frame.
     */
    val serial = MutableLiveData<Int>()

    /*
        Variables para Fecha y hora de Servidor
     */
    private val clockHandler = ClockHandler()
    /**
     * Read-only view of the clock handler's LiveData, which the config reply updates through
     * postValue.
     */
    val clock: LiveData<Date>
        get() = clockHandler.date

    val location = MutableLiveData<String>()
    // Firmware del dispositivo
    val firmware = MutableLiveData<String>()

    /**
     * Posted from IpPublicResponse, which is only requested in the iON query batch.
     */
    val ipPublica = MutableLiveData<String>()

    // CRC del firmware
    val crcFirmware = MutableLiveData<String>()
    // CRC que ajusta
    val crcAdjust = MutableLiveData<String>()
    // Matrícula recibida en la configuración
    val matricula = MutableLiveData<String>()

    // Estado de conexión del ICAN
    val icanConectado = MutableLiveData(false)
    // Estado del ITS
    val itsConectado = MutableLiveData(false)

    val flowmeterConectado = MutableLiveData<Boolean>()



    // Representa el dispositivo que se está conectando para Link devices
    val deviceConnectedToLink = MutableLiveData<IBleConnection>()


    /**
     * The order below matters: responseSubscribe runs before sendRequest because a PublishSubject
     * does not replay, so replies emitted before subscribing would be lost.
     */
    init {
        // Escucha de los botones para Desvincular el item que se presiona
        devicesConnectedAdapter.itemUnlink
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {onSelectedDevice(it)}
            ).let {
                // Adapter taps are observed on the main thread, which lets onSelectedDevice use
                // setValue.
                disposables.add(it)
            }

        // Subscripción a los cambios de estado
        app.bleConnectionBases?.let { conn ->
            disposables.add(conn.stateSubjectAGS
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {  connectionState ->
                        when (connectionState) {
                            // Only these two states raise the disconnected flag; every other state
                            // is ignored.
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
                    { logger.d("stateSubject error $it") }
                )
            )

            // The name is set synchronously with setValue, so init must run on the main thread;
            // types other than iON and MTi leave the name empty.
            app.bleConnectionBases?.let {
                val responseSubject = it.responseSucriber
                val infoDevice = it.deviceType
                // Observamos que dispositivo ha sido conectado
                when (infoDevice) {
                    DevicesTypeHex.TYPE_ION -> {
                        nameDeviceConnected.value = "iON ${it.serialNumber}"
                    }
                    DevicesTypeHex.TYPE_MTIS -> {
                        nameDeviceConnected.value = "MTi ${it.serialNumber}"
                    }
                    else -> {}
                }
                responseSubscribe(responseSubject)
                // Sends the initial query batch for whichever base type is connected.
                sendRequest(it) // Enviamos las request a los diferentes dispositivos,
            }

            // Dispositivo que manda la información al link
            app.bleConnectionPeripheral?.let {
                // The peripheral is stored only when a base connection also exists; without it,
                // the adapter-driven link and unlink paths fail on their non-null assertions.
                deviceConnectedToLink.value = it
            }
        }
    }

    /**
     * Resends the full query batch; it is also called on every iON or MTi acknowledgement.
     */
    fun update() {
        app.bleConnectionBases?.let {
            sendRequest(it)
        }
    }

    // Selección de los dispositivos linkeados para posteriormente desvincular
    private fun onSelectedDevice(device: DevicesLink) {
        logger.d("onSelectedDevice $device")
        itemUnlink.value = device
    }

    // Manda la request de Vincular a la base o MTi
    private fun sendRequestLinked(bleConnection: IBleConnection) {
        // Requires deviceConnectedToLink to hold a connection with a serial number and device
        // type; otherwise the non-null assertions throw.
        val serialNumber = decimalAHexadecimalPad(deviceConnectedToLink.value?.serialNumber!!, 6)
        val type = decimalAHexadecimalPad(deviceConnectedToLink.value?.deviceType?.num!!.toInt(), 2)

        // The parameter is the type field padded to width 2, the serial padded to width 6, and a
        // fixed suffix; unlink parameters leave the suffix off.
        val param = type + serialNumber+"FF00000000000000000000"
        // The request class follows the base's type, not the peripheral's; any other base type
        // sends nothing, but the list is still emptied.
        when (app.bleConnectionBases?.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(
                    bleConnection, LinkNewDeviceRequestIon(param)
                )
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(
                    bleConnection, LinkNewDeviceRequest(param)
                )
            }
            else -> {}
        }
        // The list is emptied after each link or unlink request; the resulting acknowledgement
        // triggers update(), and the linked-device replies refill it through setDeviceListLinked.
        devicesConnectedAdapter.removeList()
    }

    // Manda la request para vincular el dispositivo leído por QR
    private fun sendRequestLinkedQR(bleConnection: IBleConnection, deviceLink: DevicesLink) {
        // Same parameter layout as sendRequestLinked, but the serial and type come from the device
        // read by QR, so no peripheral connection is needed.
        val serialNumber = decimalAHexadecimalPad(deviceLink.idDevice, 6)
        val type = decimalAHexadecimalPad(deviceLink.typeDevicesHex.num.toInt(), 2)

        val param = type + serialNumber+"FF00000000000000000000"
        when (app.bleConnectionBases?.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(
                    bleConnection, LinkNewDeviceRequestIon(param)
                )
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(
                    bleConnection, LinkNewDeviceRequest(param)
                )
            }
            else -> {}
        }
        devicesConnectedAdapter.removeList()
    }

    // Manda la request de Desvincular a la base o MTi
    private fun sendUnRequestLinked(bleConnection: IBleConnection) {
        // Unlinks the connected peripheral itself, so it has the same non-null preconditions as
        // sendRequestLinked.
        val serialNumber = decimalAHexadecimalPad(deviceConnectedToLink.value?.serialNumber!!, 6)
        val type = decimalAHexadecimalPad(deviceConnectedToLink.value?.deviceType?.num!!.toInt(), 2)
        val param = type+serialNumber
        when (app.bleConnectionBases?.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(
                    bleConnection, UnlinkIonDeviceRequest(param)
                )
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(
                    bleConnection, UnlinkDeviceRequest(param)
                )
            }
            else -> {}
        }

        // Lowers the ITS or ICAN flag to match the peripheral's type, since checkDeviceInList only
        // ever raises them.
        when(deviceConnectedToLink.value?.deviceType) {
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                itsConectado.postValue(false)
            }
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                icanConectado.postValue(false)
            }
            else -> {}
        }
        devicesConnectedAdapter.removeList()
    }

    // Manda la request de Desvincular a la base o MTi para los ITS Y ICAN
    private fun sendUnRequestLinked(bleConnection: IBleConnection, deviceToUnlink: DevicesLink) {
        // The parameter comes from deviceToUnlink, but the flag lowered below still follows
        // deviceConnectedToLink's type, not deviceToUnlink's.
        val serialNumber = decimalAHexadecimalPad(deviceToUnlink.idDevice!!, 6)
        val type = decimalAHexadecimalPad(deviceToUnlink.typeDevicesHex.num.toInt(), 2)
        val param = type+serialNumber
        when (app.bleConnectionBases?.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(
                    bleConnection, UnlinkIonDeviceRequest(param)
                )
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(
                    bleConnection, UnlinkDeviceRequest(param)
                )
            }
            else -> {}
        }

        when(deviceConnectedToLink.value?.deviceType) {
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                itsConectado.postValue(false)
            }
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                icanConectado.postValue(false)
            }
            else -> {}
        }
        devicesConnectedAdapter.removeList()
    }

    // Funcion para realizar la Request para Vincular desde el Adapter MTi o iON
    fun linkedDevices() {
        // Links the peripheral held in deviceConnectedToLink; no-op without a base connection.
        app.bleConnectionBases?.let {
            sendRequestLinked(it)
        }
    }

    // Funcion para realizar la Request para Vincular desde el QR
    fun linkedDevicesQR(deviceToLink: DevicesLink) {
        // Links a device described by a scanned QR code instead of the connected peripheral.
        app.bleConnectionBases?.let {
            sendRequestLinkedQR(it, deviceToLink)
        }
    }

    // Funcion para realizar la Request para Desvincular desde el Adapter
    fun unLinkedDevices() {
        // Unlinks the connected peripheral.
        app.bleConnectionBases?.let {
            sendUnRequestLinked(it)
        }
    }

    // Funcion para realizar la Request para Desvincular desde el List desplegable
    fun unLinkedDevices(deviceTo: DevicesLink) {
        // Unlinks a device picked from the list rather than the connected peripheral.
        app.bleConnectionBases?.let {
            sendUnRequestLinked(it,deviceTo)
        }
    }

    /**
     * Send a request to retrieve Firmware and configs
     */
    private fun sendRequest(bleConnection: IBleConnection) {
        // Device types other than iON and MTi get no queries.
        when (bleConnection.deviceType) {
            DevicesTypeHex.TYPE_ION     -> sendRequestIon(bleConnection)
            DevicesTypeHex.TYPE_MTIS    -> sendRequestMTi(bleConnection)
            else -> {}
        }

    }

    // Request para MTi
    private fun sendRequestMTi(bleConnection: IBleConnection){
        // MTi batch; each reply is routed by its class in responseSubscribe, not by the order
        // sent.
        send(bleConnection, FirmwareRequest())
        send(bleConnection, ConfigRequestMTi("03FFFF".hexToByteArray()))
        send(bleConnection, LinkedDevicesRequest())
        send(bleConnection, LinkedDevicesThirdRequest())
    }

    // Request para iON
    private fun sendRequestIon(bleConnection: IBleConnection) {
        // The iON batch differs from the MTi one: it queries the public IP and uses the
        // iON-specific linked-device requests.
        send(bleConnection, FirmwareVersionRequest())
        send(bleConnection, ConfigRequest("03FFFF".hexToByteArray()))
        send(bleConnection, LinkedIonDevicesThirdRequest())
        send(bleConnection, IpPublicRequest())
        send(bleConnection, LinkedDevicesRequestIon())
    }

    /**
     * The overload is chosen at compile time by whether the request class implements IonRequest or
     * MTiRequest; the cast assumes the request also extends Frame40Request.
     */
    private fun send(bleConnection: IBleConnection, request: IonRequest) {
        bleConnection.sendIonQuery(request as Frame40Request)
    }

    private fun send(bleConnection: IBleConnection, request: MTiRequest) {
        bleConnection.sendMtiQuery(request as Frame40Request)
    }

    /**
     * Respuesta de los Request dependiendo del Tipo de equipo
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>){
        // No observeOn is applied, so the setValue calls below run on whatever thread the subject
        // emits on, which must be the main thread for them to work.
        frameSubject.subscribe(
            {
                // Each frame is tested against every response class in turn, and each matching
                // branch runs.
                it?.let { frame40Response ->
                    logger.d("frame40Response = $frame40Response")
                    (frame40Response as? FirmwareVersionResponseION)?.let { firm ->
                        logger.d("firmware version = ${firm.version.toInt()} " +
                                "Subversion = ${firm.versionLibrary} CRC Firm =${firm.versionBootloader} CRC Params =${firm.stateUpdateBootloader.toInt()}" +
                                "  Dispositivo = ${firm.deviceType.toInt()} " +
                                "Serial = ${firm.frame40.source} " +
                                "Data = ${firm.versionApp}}")
                        // The serial comes from the frame header's source, not from the payload.
                        serial.value = firm.frame40.source // Serial del Dispositivo
                        firmware.value = (firm.version).toString() // Firmware
                        crcFirmware.value = (firm.versionBootloader).toString() // CRC Firmware
                        // crcFirmware is filled from versionBootloader and crcAdjust from the
                        // reply's deviceType field.
                        crcAdjust.value = (firm.deviceType).toString() //CRC Adjust
                    }
                    (frame40Response as? LinkedDevicesResponse)?.let { devices ->
                        logger.d("Num de dispositivos conectados = ${devices.numDevices.toInt()} " +
                                "| Link Device version = ${devices.listDevices} }")
                        setDeviceListLinked(devices.listDevices)
                        checkDeviceInList(devices.listDevices)
                    }
                    (frame40Response as? LinkedDevicesThirdResponseIon)?.let { devices ->
                        logger.d("Num de dispositivos conectados = ${devices.numDevices.toInt()} " +
                                "| Link Device version = ${devices.listDevices} }")
                        setDeviceListLinked(devices.listDevices)
                        checkDeviceInList(devices.listDevices)
                    }
                    (frame40Response as? LinkedDevicesThirdResponse)?.let { devices ->
                        logger.d("Num de dispositivos conectados = ${devices.numDevices.toInt()} " +
                                "| Link Device version = ${devices.listDevices} }")
                        setDeviceListLinked(devices.listDevices)
                        checkDeviceInList(devices.listDevices)
                    }
                    (frame40Response as? ConfigVersionResponse)?.let { config ->
                        if (config.matricula == null) {
                            // A missing plate shows as a dash; otherwise the raw bytes are decoded
                            // as UTF-8.
                            matricula.value = "-"
                        }else{
                            matricula.value = config.matricula?.toString(Charsets.UTF_8)
                        }
                        // Every date field is asserted non-null, so a config reply without a full
                        // date and time throws inside this handler.
                        clockHandler.date?.let {
                            it.postValue(seconds2kToDate(
                                config.year!!,
                                config.month!!,
                                config.day!!,
                                config.hour!!,
                                config.minutes!!,
                                config.second!!)!!)

                        }
                    }
                    (frame40Response as? AckResponseIon)?.let {
                        // An acknowledgement means a link or unlink was accepted, so the whole
                        // query batch is resent to refresh the list and the flags.
                        update()
                    }
                    (frame40Response as? AckResponseMTi)?.let {
                        update()
                    }
                    (frame40Response as? IpPublicResponse)?.let { ip ->
                        ipPublica.postValue(ip.ipPublica)
                    }
                }
            },
            { logger.d("frameSubject error $it") }
        ).let {
            disposables.add(it)
        }
    }

    // Construye la fecha a partir del año relativo a 2000 y los demás campos
    private fun seconds2kToDate(
        date2: Byte,
        month: Byte,
        day: Byte,
        hour: Byte,
        minutes: Byte,
        second: Byte
    ): Date? {
        // getInstance starts from the current instant, and set does not touch MILLISECOND, so the
        // result keeps the current millisecond value.
        val calendar = Calendar.getInstance()
        // Kotlin index syntax calls Calendar.set(year, month, day, hour, minute, second); the "+
        // 0" turns each Byte into an Int. For example, year 24 and month 3 give 2024 and month
        // index 2, because Calendar months start at 0.
        calendar[date2 + 2000, month - 1, day + 0, hour + 0, minutes + 0] = second + 0
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        return calendar.time
    }

    private fun setDeviceListLinked(deviceList: ArrayList<DevicesLink>) {
        // Merges a reply into the adapter without duplicates: an entry is added only if no
        // existing entry has the same typeDevices and idDevice. If the adapter holds (A,"12") and
        // the reply has (A,"12") and (B,"7"), only (B,"7") is added.
        deviceList.forEach { item ->
            var cont = false
            devicesConnectedAdapter.devices.forEach {
                if((it.typeDevices == item.typeDevices) && (it.idDevice == item.idDevice)) {
                    cont = true
                }
            }
            if(cont) {
                print("hola")
            } else {
                devicesConnectedAdapter.devices.add(item)
                // Notifies once per added item, so a reply with several new devices triggers
                // several full refreshes.
                devicesConnectedAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun checkDeviceInList(deviceList: ArrayList<DevicesLink>) {
        // The type is read once, outside the loop; when no peripheral is set it is null, so no
        // entry can match.
        val deviceType = deviceConnectedToLink.value?.deviceType // TIPO DE DISPOSITIVO
        deviceList.forEach {
            // The match compares idDevice with the decimal text of the peripheral serial and also
            // requires the same type. With no peripheral set in init (the QR and serial screens)
            // nothing matches. Flags are only raised here; they are lowered in the unlink paths.
            if(it.idDevice == deviceConnectedToLink.value?.serialNumber?.toString() && deviceType == it.typeDevicesHex) {
                // Only the probe and CAN bridge types have flags; a match of any other type
                // changes nothing.
                when(deviceType) {
                    DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                        itsConectado.postValue(true)
                    }
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                        icanConectado.postValue(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Unlinks the last connected device, taken from LocalPreferences, through the third-party
     * unlink requests.
     */
    fun unLinkedDevicesFlowmeters() {
        app.bleConnectionBases?.let {
            sendUnRequestLinkedFlowmeters(it)
        }
    }

    // Desvincula el último dispositivo conectado usando su serial en hexadecimal
    private fun sendUnRequestLinkedFlowmeters(bleConnection: IBleConnection) {
        // toString(16) gives lowercase hex without a prefix. For example, 255 becomes "ff", which
        // is padded to "0000000000ff" and appended to the fixed prefix, giving an 18-character
        // parameter.
        val serialNumberHex = LocalPreferences.LAST_DEVICE_CONNECTED.toLong().toString(16)
        val param = "000106" + serialNumberHex.padStart(12,'0')

        // Picks the iON or MTi third-party unlink request by base type, as the other unlink paths
        // do.
        when (app.bleConnectionBases?.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                send(
                    bleConnection, UnlinkIonThirdDeviceRequest(param)
                )
            }
            DevicesTypeHex.TYPE_MTIS -> {
                send(
                    bleConnection, UnlinkThirdDeviceRequest(param)
                )
            }
            else -> {}
        }
        // The list is emptied here as well, and is refilled once the acknowledgement triggers
        // update().
        devicesConnectedAdapter.removeList()
    }
}
