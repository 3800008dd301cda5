/*
 * Renames a connected device's location over BLE and, separately, fetches an installation id from
 * a repository. changeLocation cleans and hex-encodes the text, then sends a configure request
 * chosen by device type and marks the status as changing. Acknowledgements on the connection's
 * response subject, subscribed once in init, clear the loading flag. For command 0x10 they also
 * send a follow-up config request and mark the plate as changed. Loading, status and installation
 * id reach the screen through LiveData shared with the base class.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.setplate

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigRequest
import com.qualario.itslib.mdt3.request.ion.ConfigureIonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigureMTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.technicalpremiummobile.repository.ValidateFirstIntallationRepository
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.toInstallationStepsInfoModel

import io.reactivex.subjects.PublishSubject

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.inject

class SetPlateViewModel:BaseNewInstallationViewModel() {
    /**
     * Resolved through Koin's inject delegate.
     */
    val validateFirstInstallation : ValidateFirstIntallationRepository by inject()
    /**
     * Starts false and becomes true only when an acknowledgement for command 0x10 arrives.
     */
    val sucessfull = MutableLiveData<Boolean>(false)

    /**
     * The model is built from dataInstallation before the coroutine starts. On success the
     * returned id is posted to numberInstallation, stored in dataInstallation and loading stops.
     */
    fun getIdInstallationandValidateFirst(){
        val resp = dataInstallation.toInstallationStepsInfoModel()
        GlobalScope.launch(Dispatchers.IO)  {
            validateFirstInstallation.sendConfigurationChecked(resp){
                it.data?.let { data ->
                    numberInstallation.postValue(data)
                    dataInstallation.installationId.value = data
                    downloading.postValue(false)
                }

                // A 422 answer resets the installation id and retries, unless the id was already reset
                it.error?.let { error ->
                    if (error.contains("422") && dataInstallation.installationId.value?.toInt() != 0) {
                        dataInstallation.installationId.value = 0
                        // The retry rebuilds the model, so it now carries id 0. If an installation
                        // with id 57 gets a 422, the id becomes 0 and the call repeats. A second
                        // 422 finds id 0 and only stops loading.
                        getIdInstallationandValidateFirst()
                    } else {
                        downloading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Subscribes only if a connection exists at construction, so without one no acknowledgement is
     * ever observed here.
     */
    init {
        downloading.value = false
        statusValidation.value = StatusValidation.PENDING
        app.bleConnectionBases?.let { responseSubscribe(it.responseSucriber) }
    }

    /**
     * The subscription goes into the base class's disposables. Stream errors are only logged, with
     * no resubscribe.
     */
    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        frameSubject.subscribe({
            it?.let {
                logger.d("frame40Response = $it")
                when (it) {
                    is AckResponseIon -> {
                        downloading.postValue(false)
                        when (it.requestCmd) {
                            // Only command 0x10 triggers the follow-up request and the success
                            // state. Other acknowledged commands just clear loading.
                            0x10.toByte() -> {
                                app.bleConnectionBases?.let { bases ->
                                    bases.send(ConfigRequest(hexToByteArray("03FFFF")))
                                }

                                sucessfull.value = true
                                statusValidation.value = StatusValidation.CHANGED_PLATE
                            }
                        }
                    }
                    is AckResponseMTi -> {
                        downloading.postValue(false)
                        when (it.requestCmd) {
                            0x10.toByte() -> {

                                app.bleConnectionBases?.let { bases ->
                                    bases.send(ConfigRequest(hexToByteArray("03FFFF")))
                                }
                                sucessfull.value = true
                                statusValidation.value = StatusValidation.CHANGED_PLATE

                            }
                        }
                    }
                }
            }
        }, {
            logger.d("frameSubject error $it")
        }).also { disposables.add(it) }
    }

    /**
     * Only these ten accented vowels are replaced. Other non-ASCII characters remain and encode to
     * several UTF-8 bytes, which raises the byte count sent.
     */
    private fun removerTildes(cadena: String): String {
        return cadena.replace("\u00c1", "A")
            .replace("\u00c9", "E")
            .replace("\u00cd", "I")
            .replace("\u00d3", "O")
            .replace("\u00da", "U")
            .replace("\u00e1", "a")
            .replace("\u00e9", "e")
            .replace("\u00ed", "i")
            .replace("\u00f3", "o")
            .replace("\u00fa", "u")
    }

    /**
     * Loading and CHANGING_PLATE are set before the device type is checked. An unknown type or a
     * missing connection sends nothing and leaves both set.
     */
    fun changeLocation(newLocation: String) {

        val configLocation = removerTildes(newLocation)
        val configLocationHex = stringToHex(configLocation, configLocation.length)
        // The byte count is the hex length halved: "Sala" gives "53616c61", eight digits, so the
        // count is 4. It is then padded to two hex digits and placed before the data.
        val configLocationLongHex = configLocationHex.length / 2
        val configLocationHexLong = decimalAHexadecimalPad(configLocationLongHex, 2)
        downloading.postValue(true)
        statusValidation.value = StatusValidation.CHANGING_PLATE
        app.bleConnectionBases?.let { bases ->
            when (bases.getDeviceType()) {
                DevicesTypeHex.TYPE_ION -> {
                    bases.sendIonQuery (
                        ConfigureIonRequest(
                            peticion = hexToByteArray(decimalAHexadecimalPad(32, 6)),
                            requireData = hexToByteArray(configLocationHexLong + configLocationHex)
                        )
                    )
                }
                DevicesTypeHex.TYPE_MTIS -> {
                    bases.send(
                        ConfigureMTiRequest(
                            peticion = hexToByteArray(decimalAHexadecimalPad(32, 6)),
                            requireData = hexToByteArray(configLocationHexLong + configLocationHex)
                        )
                    )
                }
                else -> {

                }
            }

        }

    }

    /**
     * Empty text returns "" early, so the request holds only the length prefix. BigInteger with
     * signum 1 reads the bytes as unsigned, so high UTF-8 bytes are never treated as negative.
     */
    fun stringToHex(arg: String, logitud: Int): String {
        val utf8: ByteArray = arg.toByteArray(charset("utf-8"))
        if (utf8.isEmpty()) return ""
        return String.format("%0" + logitud + "x", BigInteger(1, utf8))
    }
}
