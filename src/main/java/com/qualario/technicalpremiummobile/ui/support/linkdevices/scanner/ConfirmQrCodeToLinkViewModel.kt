/*
 * Turns LocalPreferences.LAST_DEVICE_CONNECTED and LAST_DEVICE_TYPE_CONNECTED into hexadecimal
 * device identifiers for ION link and unlink frames. Requests go out through send, which casts
 * them to Frame40Request and passes them to the connection's sendIonQuery. The ION unlink also
 * posts false to the ITS and iCAN LiveData fields. linkedDevicesIon fetches the bases connection
 * from App and does nothing when there is none.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.ion.UnlinkIonDeviceRequest
import com.qualario.itslib.mdt3.request.ion.UnlinkIonThirdDeviceRequest
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionION
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.koin.core.KoinComponent
import org.koin.core.inject

class ConfirmQrCodeToLinkViewModel : ViewModel(), KoinComponent {

    private val app: App by inject()


    var disconnected = MutableLiveData<Boolean>()

    val icanConectado = MutableLiveData<Boolean>()

    val itsConectado = MutableLiveData<Boolean>()

    val flowmeterConectado = MutableLiveData<Boolean>()


    private fun sendRequestLinked(bleConnection: IBleConnection) {

        // The stored serial must parse as an Int, or toInt throws NumberFormatException.
        val hexLine = decimalAHexadecimalPad(LocalPreferences.LAST_DEVICE_CONNECTED.toInt(), 6)
        val hex = decimalAHexadecimalPad(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(), 2) + hexLine

    }

    private fun sendUnRequestLinked(bleConnection: BLEConnectionION) {
        val hexLine = decimalAHexadecimalPad(LocalPreferences.LAST_DEVICE_CONNECTED.toInt(), 6)

        // The 2-place device type field comes before the 6-place serial field.
        val hexDevice = decimalAHexadecimalPad(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(), 2) + hexLine
        send(bleConnection, UnlinkIonDeviceRequest(hexDevice))
        // Observers of both flags see false after an unlink is sent, whether or not the device
        // answers.
        itsConectado.postValue(false)
        icanConectado.postValue(false)
    }

    private fun sendRequestLinkedFlowMeters(bleConnection: BLEConnectionION) {

        val convert = LocalPreferences.LAST_DEVICE_CONNECTED.toLong().toString(16)
        val serialNumber = convert.padStart(12, '0')
        val idCaudalimetro = "000106$serialNumber"
    }

    private fun sendUnRequestLinkedFlowmeters(bleConnection: BLEConnectionION) {

        // Example: serial "0000002015710" becomes 2015710, then lowercase hex "1ec1de", padded to
        // "0000001ec1de", giving "0001060000001ec1de". Text that is not a number throws
        // NumberFormatException.
        val convert = LocalPreferences.LAST_DEVICE_CONNECTED.toLong().toString(16)
        val serialNumber = convert.padStart(12, '0')
        val hex = "000106$serialNumber"

        val trama = UnlinkIonThirdDeviceRequest(hex)
        ConfirmQrCodeToLinkViewModel@this.send(bleConnection, trama)
    }

    fun linkedDevicesMti() {
        sendRequestLinkedMti()
    }

    /**
     * Linked devices mti.
     */
    fun sendRequestLinkedMti() {

        val ser = LocalPreferences.LAST_DEVICE_CONNECTED.toLong()
        val typ = LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num
    }

    fun linkedDevicesIon() {
        // Does nothing when App has no bases connection.
        app.getBleConnectionBases()?.let { sendRequestLinked(it) }
    }

    private fun send(bleConnection: BLEConnectionION, frame40Request: IonRequest) {
        // The cast throws ClassCastException for an IonRequest that is not a Frame40Request.
        bleConnection.sendIonQuery(frame40Request as Frame40Request)
    }

    fun linkedDevicesFlowmeters() {
    }
}
