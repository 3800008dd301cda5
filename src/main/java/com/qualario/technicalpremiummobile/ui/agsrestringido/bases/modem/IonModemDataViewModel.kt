/*
 * Reads and edits a modem's configuration over the app's shared BLE connection, for either of two
 * device families. On creation the view model subscribes to the connection's response stream, then
 * sends a configuration query built for the connected device type. A reply whose first three data
 * bytes include the APN bit is unpacked into one LiveData per setting for the screen to observe.
 * Writes go through sendConfigModen with a change mask and a payload built by the textTo… helpers,
 * and an Ack or Nack for certain commands on the same stream sets sucessfull or error. The
 * subscription sits in a CompositeDisposable that is cleared with the view model.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.getInt3
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.GeneralConfigurationOfTheModemIonRequest
import com.qualario.itslib.mdt3.request.ion.GeneralConfigurationOfTheModemMTiRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.ion.ModenConfigurationIonRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.request.mti.ModenConfigurationMTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationMtiResponse
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.text.Charsets
import org.koin.core.KoinComponent
import org.koin.core.inject

class IonModemDataViewModel : ViewModel(), KoinComponent {
    private val logger: Logger by inject()
    private val app: App by inject()

    val name = MutableLiveData<String>()

    /**
     * Each setting LiveData from here to puerto2 is filled by a configuration reply: Int fields
     * take the reply's numeric values through toInt, and String fields take its text or address
     * values.
     */
    val datosSim = MutableLiveData<Int>()
    val mascaraAlarma = MutableLiveData<Int>()
    val mascaraSubtramas = MutableLiveData<Int>()
    val envioRegistroTime = MutableLiveData<Int>()
    val anguloDeGiroData = MutableLiveData<Int>()
    val protocoloComuniaciones = MutableLiveData<Int>()
    val protocoloApn = MutableLiveData<Int>()
    val cabeceraTCP = MutableLiveData<Int>()
    val cabeceraUDP = MutableLiveData<Int>()
    val filtroIPData = MutableLiveData<Int>()
    val diaFacturacion = MutableLiveData<Int>()
    val tpmAck = MutableLiveData<Int>()
    val puertoDescargasUDP = MutableLiveData<Int>()
    val limiteDatos = MutableLiveData<Int>()
    val puerto = MutableLiveData<Int>()
    val limiteDatosEnvio = MutableLiveData<Int>()
    val serialNumber = MutableLiveData<String>()
    val dataDNS = MutableLiveData<String>()
    val tipoAntena = MutableLiveData<Int>()
    val tiempoRespuesta = MutableLiveData<String>()
    val apnName = MutableLiveData<String>()
    val usuarioNameAPN = MutableLiveData<String>()
    val usuarioPassAPN = MutableLiveData<String>()
    val numTelefono = MutableLiveData<String>()
    val downloadsUrl = MutableLiveData<String>()
    val userNameFtp = MutableLiveData<String>()
    val userPassFtp = MutableLiveData<String>()
    val direccionIP = MutableLiveData<String>()
    val mascaraRed = MutableLiveData<String>()
    val ipDescargarUDP = MutableLiveData<String>()
    val direccionIP2 = MutableLiveData<String>()
    val puerto2 = MutableLiveData<Int>()
    /**
     * Set to true only when an Ack from either device family reports requestCmd 0x11.
     */
    val sucessfull = MutableLiveData<Boolean>()
    /**
     * Set to true only through showError, when a Nack from either device family reports requestCmd
     * 0x10.
     */
    val error = MutableLiveData<Boolean>()
    var disconnected = MutableLiveData<Boolean>()
    /**
     * Holds the response subscription so that onCleared can stop it.
     */
    private val disposables = CompositeDisposable()

    init {
        // With no active connection, nothing is subscribed or sent, and the preferences are left
        // unchanged.
        app.bleConnectionBases?.let { blConnection ->
            val frameSubject = blConnection.getResponseSucriber()
            val typeDevicesTypeHex = blConnection.getDeviceType()
            // The subscription must exist before the query goes out, because a PublishSubject does
            // not replay earlier items and an early reply would otherwise be lost.
            responseSubscribe(frameSubject)
            sendRequest(blConnection, typeDevicesTypeHex)
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = blConnection.getDeviceType()
            if (typeDevicesTypeHex == DevicesTypeHex.TYPE_MTIS) {

                app.deviceMti?.name?.split(" ", "/")
                // If the device or its id is null, Kotlin's toString on a nullable value stores
                // the text "null" rather than failing.
                LocalPreferences.LAST_DEVICE_CONNECTED = app.deviceMti?.mtiDevice?.id.toString()
            } else {

                LocalPreferences.LAST_DEVICE_CONNECTED = app.deviceIon?.ionDevice?.id.toString()
            }
        }
    }

    private fun sendRequest(
            bleConnection: IBleConnection,
            typeDevicesTypeHex: DevicesTypeHex
    ) {
        // Only the two known device types get a query; any other type sends nothing, so no reply
        // arrives and the LiveData stay empty.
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

    /**
     * Builds the MTi form of the configuration query with the same three-byte argument that the
     * ION path uses.
     */
    private fun sendRequestMTi(bleConnection: IBleConnection) {
        val mTiRequest =
                ModenConfigurationMTiRequest(hexToByteArray("7FFFFF"))

        send(bleConnection, mTiRequest)
    }

    private fun sendRequestIon(bleConnection: IBleConnection) {
        val ionRequest =
                ModenConfigurationIonRequest(hexToByteArray("7FFFFF"))

        send(bleConnection, ionRequest)
    }

    /**
     * Re-reads the device type on every call and sends a fresh query; the answer reaches the
     * existing subscription, so it must not be subscribed again here.
     */
    fun updateData() {
        app.bleConnectionBases?.let { sendRequest(it, it.getDeviceType()) }
    }

    /**
     * The two send overloads are picked at compile time by the request's declared type: IonRequest
     * goes through sendIonQuery, and MTiRequest through sendMtiQuery.
     */
    private fun send(bleConnectionIon: IBleConnection, request: IonRequest) {
        bleConnectionIon.sendIonQuery(request)
    }

    private fun send(blConnection: IBleConnection, request: MTiRequest) {
        blConnection.sendMtiQuery(request)
    }

    /**
     * Handles every frame from the shared connection, so each branch first filters by response
     * type and then by command or mask. The LiveData are written with setValue, which LiveData
     * allows only on the main thread, so the subject is expected to emit there.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        val disposable =
                frameSubject.subscribe(
                        { response ->
                            response?.let {
                                logger.d("frame40Response = $response")
                                // The device tab asks the same unit for its tracking cycles
                                // only (000006); those answers carry no APN and are not this tab's.
                                if (response is ModenConfigurationIonResponse && (response.frame40.data.getInt3(0) and ModenConfigurationIonResponse.MODEM_DATA.Apn.code) != 0) {
                                    // Inside apply, bare names resolve to the response's own
                                    // properties, so this@IonModemDataViewModel is needed to reach
                                    // the LiveData that share those names.
                                    response.apply {
                                        this@IonModemDataViewModel.puerto2.value = puertoSecundarioGPRS.toInt()
                                        this@IonModemDataViewModel.puerto.value = puertoPrincipalGPRS.toInt()

                                        this@IonModemDataViewModel.anguloDeGiroData.value = anguloDeGiroData.toInt()
                                        // Byte-array fields are decoded as UTF-8, and a null field
                                        // sets the LiveData to null instead of keeping its old
                                        // value.
                                        this@IonModemDataViewModel.apnName.value = this.apnName?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.cabeceraTCP.value = cabeceraTCP.toInt()
                                        this@IonModemDataViewModel.cabeceraUDP.value = cabeceraUDP.toInt()
                                        this@IonModemDataViewModel.direccionIP.value = servidorPrincipalGPRS
                                        this@IonModemDataViewModel.datosSim.value = datosSim.toInt()
                                        this@IonModemDataViewModel.downloadsUrl.value =
                                                this.downloadsUrl?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.diaFacturacion.value = diaFacturacion.toInt()
                                        this@IonModemDataViewModel.direccionIP2.value = servidorSecundarioGPRS
                                        // postValue queues this update for the main thread, so
                                        // observers may see numTelefono change after the other
                                        // fields from the same reply.
                                        this@IonModemDataViewModel.numTelefono.postValue(
                                                this.numTelefono?.toString(Charsets.UTF_8)
                                        )
                                        this@IonModemDataViewModel.usuarioNameAPN.value =
                                                this.usuarioNameAPN?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.usuarioPassAPN.value =
                                                this.usuarioPassAPN?.toString(Charsets.UTF_8)

                                        this@IonModemDataViewModel.userNameFtp.value =
                                                this.userNameFtp?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.userPassFtp.value =
                                                this.userPassFtp?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.envioRegistroTime.value = envioRegistroTime.toInt()
                                        this@IonModemDataViewModel.filtroIPData.value = filtroIPData.toInt()
                                        this@IonModemDataViewModel.mascaraRed.value = mascaraRed
                                        this@IonModemDataViewModel.ipDescargarUDP.value = ipDescargarUDP
                                        // tiempoRespuesta and tpmAck both come from the reply's
                                        // tpmAck, one as text and one as an Int.
                                        this@IonModemDataViewModel.tiempoRespuesta.value = tpmAck.toString()
                                        this@IonModemDataViewModel.mascaraAlarma.value = mascaraAlarma.toInt()
                                        this@IonModemDataViewModel.mascaraSubtramas.value = mascaraSubtramas.toInt()
                                        this@IonModemDataViewModel.protocoloComuniaciones.value =
                                                protocoloComuniaciones.toInt()
                                        this@IonModemDataViewModel.protocoloApn.value = protocoloApn.toInt()
                                        this@IonModemDataViewModel.tpmAck.value = tpmAck.toInt()
                                        this@IonModemDataViewModel.puertoDescargasUDP.value = puertoDescargasUDP.toInt()
                                        this@IonModemDataViewModel.limiteDatos.value = limiteDatos.toInt()
                                        this@IonModemDataViewModel.limiteDatosEnvio.value = limiteDatosEnvio.toInt()
                                        this@IonModemDataViewModel.serialNumber.value = serialNumber.toString()
                                        this@IonModemDataViewModel.dataDNS.value = dataDNS
                                        this@IonModemDataViewModel.tipoAntena.value = tipoAntenaData.toInt()
                                    }
                                }
                                // The MTi reply is checked against the APN code from the ION
                                // response's MODEM_DATA, and its fields go to the same LiveData as
                                // in the ION branch.
                                if (response is ModenConfigurationMtiResponse && (response.frame40.data.getInt3(0) and ModenConfigurationIonResponse.MODEM_DATA.Apn.code) != 0) {
                                    response.apply {
                                        this@IonModemDataViewModel.puerto2.value = puertoSecundarioGPRS.toInt()
                                        this@IonModemDataViewModel.puerto.value = puertoPrincipalGPRS.toInt()

                                        this@IonModemDataViewModel.anguloDeGiroData.value = anguloDeGiroData.toInt()
                                        this@IonModemDataViewModel.apnName.value = this.apnName?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.cabeceraTCP.value = cabeceraTCP.toInt()
                                        this@IonModemDataViewModel.cabeceraUDP.value = cabeceraUDP.toInt()
                                        this@IonModemDataViewModel.direccionIP.value = servidorPrincipalGPRS
                                        this@IonModemDataViewModel.datosSim.value = datosSim.toInt()
                                        this@IonModemDataViewModel.downloadsUrl.value =
                                                this.downloadsUrl?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.diaFacturacion.value = diaFacturacion.toInt()
                                        this@IonModemDataViewModel.direccionIP2.value = servidorSecundarioGPRS
                                        this@IonModemDataViewModel.numTelefono.postValue(
                                                this.numTelefono?.toString(Charsets.UTF_8)
                                        )
                                        this@IonModemDataViewModel.usuarioNameAPN.value =
                                                this.usuarioNameAPN?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.usuarioPassAPN.value =
                                                this.usuarioPassAPN?.toString(Charsets.UTF_8)

                                        this@IonModemDataViewModel.userNameFtp.value =
                                                this.userNameFtp?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.userPassFtp.value =
                                                this.userPassFtp?.toString(Charsets.UTF_8)
                                        this@IonModemDataViewModel.envioRegistroTime.value = envioRegistroTime.toInt()
                                        this@IonModemDataViewModel.filtroIPData.value = filtroIPData.toInt()
                                        this@IonModemDataViewModel.mascaraRed.value = mascaraRed
                                        this@IonModemDataViewModel.ipDescargarUDP.value = ipDescargarUDP
                                        this@IonModemDataViewModel.tiempoRespuesta.value = tpmAck.toString()
                                        this@IonModemDataViewModel.mascaraAlarma.value = mascaraAlarma.toInt()
                                        this@IonModemDataViewModel.mascaraSubtramas.value = mascaraSubtramas.toInt()
                                        this@IonModemDataViewModel.protocoloComuniaciones.value =
                                                protocoloComuniaciones.toInt()
                                        this@IonModemDataViewModel.protocoloApn.value = protocoloApn.toInt()
                                        this@IonModemDataViewModel.tpmAck.value = tpmAck.toInt()
                                        this@IonModemDataViewModel.puertoDescargasUDP.value = puertoDescargasUDP.toInt()
                                        this@IonModemDataViewModel.limiteDatos.value = limiteDatos.toInt()
                                        this@IonModemDataViewModel.limiteDatosEnvio.value = limiteDatosEnvio.toInt()
                                        this@IonModemDataViewModel.serialNumber.value = serialNumber.toString()
                                        this@IonModemDataViewModel.dataDNS.value = dataDNS
                                        this@IonModemDataViewModel.tipoAntena.value = tipoAntenaData.toInt()
                                    }
                                }
                                // Nacks for other commands are ignored here.
                                if (response is NackResponseIon) {
                                    if (response.requestCmd == 0x10.toByte()) {
                                        showError()
                                    }
                                    response.requestSeq
                                }
                                // Acks for other commands leave sucessfull untouched, and a later
                                // success sets true again without any reset in this class.
                                if (response is AckResponseIon) {
                                    if (response.requestCmd == 0x11.toByte()) {
                                        sucessfull.value = true
                                    }
                                }
                                // Same rule as the ION Nack above, applied to the MTi response
                                // type.
                                if (response is NackResponse) {
                                    if (response.requestCmd == 0x10.toByte()) {
                                        showError()
                                    }
                                    response.requestSeq
                                }
                                if (response is AckResponseMTi) {
                                    if (response.requestCmd == 0x11.toByte()) {
                                        sucessfull.value = true
                                    }
                                }
                            }
                        },
                        { e -> logger.d("frameSubject error $e") }
                )
        // Once onError has run, Rx ends the subscription, so no further replies reach this view
        // model until a new one is created.
        disposables.add(disposable)
    }

    private fun showError() {
        error.value = true
    }

    /**
     * Clearing the disposables stops the subject from calling into this view model after the
     * screen is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * maskChange is written as hex of width 6 and then turned into bytes, so it takes three bytes
     * ahead of dataValue. dataValue is passed through unchanged and should come from one of the
     * textTo… helpers below. An unknown device type or a missing connection sends nothing.
     */
    fun sendConfigModen(maskChange: Int, dataValue: ByteArray) {
        app.bleConnectionBases?.let { blConnection ->

            when (blConnection.getDeviceType()) {
                DevicesTypeHex.TYPE_MTIS ->
                        send(
                                blConnection,
                                GeneralConfigurationOfTheModemMTiRequest(
                                        hexToByteArray(decimalAHexadecimalPad(maskChange, 6)),
                                        dataValue
                                )
                        )
                DevicesTypeHex.TYPE_ION ->
                        send(
                                blConnection,
                                GeneralConfigurationOfTheModemIonRequest(
                                        hexToByteArray(decimalAHexadecimalPad(maskChange, 6)),
                                        dataValue
                                )
                        )
                else -> {
                }
            }
        }
    }

    // "a.b.c.d:port" -> four IP bytes followed by the port
    fun textToGprsHex(data: String): ByteArray {
        // Input must contain a colon and four dot-separated parts; otherwise the index lookups
        // throw IndexOutOfBoundsException. Text after a second colon is ignored.
        val splitStr = data.split(":")
        val ips = splitStr[0].split(".")
        val puertohex = splitStr[1]
        return hexToByteArray(
                "${decimalAHexadecimalPad(ips[0], 2)}${decimalAHexadecimalPad(ips[1], 2)}${decimalAHexadecimalPad(ips[2], 2)}${decimalAHexadecimalPad(ips[3], 2)}${decimalAHexadecimalPad(puertohex, 2 * 2)}"
        )
    }

    // One length byte followed by the UTF-8 bytes of the text
    fun textToGSMHex(data: String): ByteArray {
        // toByteArray uses UTF-8 by default, so the length counts bytes, not characters; "ñ"
        // counts as 2.
        val numByte = data.toByteArray()
        val dataByteString = numByte.toHexString()
        // Halves the hex length and rounds an odd length up, so 8 hex characters give 4 and 7 give
        // 4. An empty string gives 0 and yields a lone length byte.
        val nombreSizeHex =
                if (dataByteString.length % 2 == 0) dataByteString.length / 2
                else (dataByteString.length + 1) / 2
        // The length is written with two hex digits, which holds counts only up to 255.
        val sizeHex: ByteArray = hexToByteArray(decimalAHexadecimalPad(nombreSizeHex, 2))
        // Result: the length byte, then the raw text bytes.
        return sizeHex + numByte
    }

    // Each of url, user and pass as a length byte followed by its UTF-8 bytes
    fun textToUrlHex(url: String, user: String, pass: String): ByteArray {
        val urlByte = url.toByteArray()
        val urlByteString = urlByte.toHexString()
        // Same ceiling halving as in textToGSMHex; for example, url "ftp.x" gives 5 bytes, 10 hex
        // characters, and a size of 5.
        val urlSizeHex =
                if (urlByteString.length % 2 == 0) urlByteString.length / 2
                else (urlByteString.length + 1) / 2
        val urlSizeHexByte: ByteArray = hexToByteArray(decimalAHexadecimalPad(urlSizeHex, 2))

        val usrByte = user.toByteArray()
        val usrByteString = usrByte.toHexString()
        val usrSizeHex =
                if (usrByteString.length % 2 == 0) usrByteString.length / 2
                else (usrByteString.length + 1) / 2
        val usrSizeHexByte: ByteArray = hexToByteArray(decimalAHexadecimalPad(usrSizeHex, 2))

        val passByte = pass.toByteArray()
        val passByteString = passByte.toHexString()
        val passSizeHex =
                if (passByteString.length % 2 == 0) passByteString.length / 2
                else (passByteString.length + 1) / 2
        val passSizeHexByte: ByteArray = hexToByteArray(decimalAHexadecimalPad(passSizeHex, 2))

        // The device can find where each part ends only through its leading length byte, so this
        // order must match what the device reads.
        return urlSizeHexByte + urlByte + usrSizeHexByte + usrByte + passSizeHexByte + passByte
    }

    /**
     * Like textToGprsHex but with no port: the four octets are written with hex width 2 each.
     * Fewer than four parts throw, and parts after the fourth are ignored.
     */
    fun textToIpSimpleHex(ip: String): ByteArray {
        val splitStr = ip.split(".")
        return hexToByteArray(
                "${decimalAHexadecimalPad(splitStr[0], 2)}${decimalAHexadecimalPad(splitStr[1], 2)}${decimalAHexadecimalPad(splitStr[2], 2)}${decimalAHexadecimalPad(splitStr[3], 2)}"
        )
    }
}
