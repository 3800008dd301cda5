/*
 * Drives the iCAN device data screen over the app's BLE peripheral connection. On creation it
 * watches the connection state, records the iCAN device as the last one connected, subscribes to
 * response frames and then asks the device for its data configuration. Incoming frames are turned
 * into LiveData: a configuration reply fills dataConfig, an acknowledgment of command 67 sets
 * sucessfull, and a negative acknowledgment of command 2 sets error. Writes go through
 * updateConfigICan, and the spinner helpers turn labels into two-digit hex codes for those writes.
 * Every subscription is held in one CompositeDisposable that is cleared when the ViewModel is
 * cleared.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.ican.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ican.ConfigurationIcanRequest
import com.qualario.itslib.mdt3.request.ican.GetDataConfigurationRequest
import com.qualario.itslib.mdt3.request.ican.IcanRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.AckResponseIcan
import com.qualario.itslib.mdt3.response.ican.DeviceDataConfigurationResponseIcan
import com.qualario.itslib.mdt3.response.ican.NackResponseIcan
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.math.BigInteger
import mdt3.response.ican.model.DataConfig
import org.koin.core.KoinComponent
import org.koin.core.inject

class IcanDeviceDataViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    val app: App by inject()

    //observables
    var disconnected = MutableLiveData<Boolean>()

    //Composite disposable
    private val disposables = CompositeDisposable()

    //Control observables
    val name = MutableLiveData<String>()
    val serial = MutableLiveData<Int>()

    val dataConfig = MutableLiveData<DataConfig>()

    //Puertos Serie
    val rs232BitxSeg = MutableLiveData<String>()
    val rs232DataBits = MutableLiveData<String>()
    val rs232Paridad = MutableLiveData<String>()
    val rs232BitStop = MutableLiveData<String>()
    val rs485BitxSeg = MutableLiveData<String>()
    val rs485DataBits = MutableLiveData<String>()
    val rs485Paridad = MutableLiveData<String>()
    val rs485BitStop = MutableLiveData<String>()
    //ICAN Principal
    val spinnerTPMSIcanPrincipal = MutableLiveData<String>()
    val spinnerEBSIcanPrincipal = MutableLiveData<String>()
    val spinnerMaskIcanPrincipal = MutableLiveData<String>()
    //ICAN Aux
    val spinnerTPMSIcanAux = MutableLiveData<String>()
    val spinnerCanAuxiliarTipoEBS = MutableLiveData<String>()
    val spMascaraEnvioAux = MutableLiveData<String>()

    val sucessfull = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    /**
     * All setup depends on bleConnectionPeripheral being non-null at construction; if it is null,
     * nothing is subscribed, no request is sent and name stays unset.
     */
    init {
        app.bleConnectionPeripheral?.let { bleConnection ->
            //Estado Conexión
            disposables.add(bleConnection.stateSubjectAGS
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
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
                    },
                    {
                        logger.d("stateSubject error $it")
                    }
                ))
            app.deviceIcan?.icanDevice?.apply {
                name.value = "iCAN $id"
                LocalPreferences.LAST_DEVICE_CONNECTED = id.toString()
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
            }
            // The response subscription is made before the request is sent, because a
            // PublishSubject does not replay, so a reply emitted before subscribing would be lost.
            app.bleConnectionPeripheral?.let {
                responseSubscribe(it.responseSucriber)
                sendRequest(it)
            }
        }
    }

    private fun sendRequest(bleConnectionIcan: IBleConnection){
        send(bleConnectionIcan, GetDataConfigurationRequest("FFFF".hexToByteArray()))
    }
    private fun send(bleConnectionIcan: IBleConnection, request: IcanRequest) {
        bleConnectionIcan.send(request)
    }

    /**
     * There is no observeOn here, so frames may arrive on a background thread; postValue is used
     * for that reason. Frame types other than the three handled are ignored.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        disposables.add(
            frameSubject.subscribe(
                {
                    it?.let{
                        logger.d("frame40Response = $it")
                        when(val response = it){
                            is DeviceDataConfigurationResponseIcan -> {
                                dataConfig.postValue(response.dataConfig)
                            }
                            is AckResponseIcan -> {
                                // Only an acknowledgment whose requestCmd is 67 counts as success;
                                // acknowledgments for other commands do nothing.
                                if ( response.requestCmd == 67.toByte() ){
                                    sucessfull.postValue(true)
                                }
                            }
                            is NackResponseIcan -> {
                                // Only a negative acknowledgment for command 2 is reported; others
                                // are dropped.
                                if ( response.requestCmd == 2.toByte() ){
                                    error.postValue(true)
                                }
                            }
                        }
                    }
                } ,
                {
                    logger.d( "frameSubject error $it")
                }
            )
        )
    }

    /**
     * Re-sends the configuration request; the reply comes back through the existing subscription
     * into dataConfig.
     */
    fun updateData(){
        app.bleConnectionPeripheral?.let {
            sendRequest(it)
        }
    }

    /**
     * Sends a ConfigurationIcanRequest built from the mask and the data string; nothing happens if
     * there is no peripheral connection.
     */
    fun updateConfigICan(mask: String, data: String) {
        app.bleConnectionPeripheral?.let {
            val request = ConfigurationIcanRequest(mask, data)
            send(it, request)
        }
    }
    /**
     * Example: "AB" gives the bytes 0x41 and 0x42, which read as a positive BigInteger make 16706,
     * formatted as "4142". Half that length, 2, is formatted by decimalAHexadecimalPad to width 2
     * and placed in front, and the result is sent with mask "0004".
     */
    fun updateMatricula(textData: String){
        val dataHex = textData.stringToHex(textData.length)
        val longitud = (dataHex.length / 2).decimalAHexadecimalPad(2)
        updateConfigICan("0004", "$longitud$dataHex")
    }
    private fun String.stringToHex(logitud: Int): String {       //Convierto a String al estilo Hexadecimal
        // Empty text gives an empty hex string, so the length prefix is built from 0.
        if (logitud == 0) return ""
        // The width is only a minimum for %x; a longer hex value is never cut to fit it.
        val format = "%0" + logitud + "x" // Esto es para formatear el String
        return String.format(format, BigInteger(1, this.toByteArray()))
    }
    /**
     * Null or any label not listed maps to "00".
     */
    fun getTpmsTramaIcan(value: String?): String {
        return when(value){
            "Estandar" -> "02"
            "Continental" -> "01"
            else -> "00"
        }
    }
    /**
     * Null or any label not listed maps to "00".
     */
    fun getEBSTramaIcan(value: String?): String {
        return when(value){
            "Haldex" -> "01"
            "Estandar" -> "02"
            else -> "00"
        }
    }
    /**
     * Disposing the subscriptions stops the connection's subjects from calling into a ViewModel
     * that has been cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
    /**
     * Every label, null included, maps to "03".
     */
    fun getMaskTramaIcan(value: String?): String {
        return when(value){
            "Continental" -> "03"
            "Estandar" -> "03"
            "Ninguna" -> "03"
            else -> "03"
        }
    }
}
