/*
 * Configures the alias of the connected MTi or ION probe over BLE and reports when the probe
 * acknowledges it. On construction the view model subscribes to the connection's Frame40Response
 * stream, and an acknowledgement whose requestCmd is 0x5C posts true to operationOK. deleteAlias
 * and changeAlias each build a hex payload from an alias bit mask plus a device id. They turn it
 * into bytes and send it as the request class matching the connection's device type. The
 * subscription is kept in disposables until onCleared clears it.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.ConfigurationAliasRequestION
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.ConfigurationAliasRequestMTi
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.common.CurrentTempRecord
import com.qualario.technicalpremiummobile.utils.ClockHandler
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Date

import kotlin.math.pow

import org.koin.core.KoinComponent
import org.koin.core.inject

class DeviceSelectDetailsViewModel : ViewModel(), KoinComponent {

    val app: App by inject()
    val logger: Logger by inject()
    val disposables = CompositeDisposable()

    var deleteAlias = MutableLiveData(false)
    var changeAliasValue = MutableLiveData(false)
    /**
     * Only ever set to true here and never reset; postValue is used because the response stream
     * may emit off the main thread.
     */
    var operationOK = MutableLiveData(false)

    /**
     * Must hold a value before changeAlias is called, otherwise the !! there throws.
     */
    var aliasNew = MutableLiveData<Int>()
    val clock: LiveData<Date>
        get() = clockHandler.date

    val clockHandler: ClockHandler = ClockHandler()

    var actualState: MutableLiveData<CurrentTempRecord> = MutableLiveData<CurrentTempRecord>()

    init {
        // The connection is read once here; if none exists yet, this instance never observes
        // acknowledgements, even if a connection appears later.
        val bleConnection = app.bleConnectionBases
        if (bleConnection != null) {
            val responseSucriber = bleConnection.getResponseSucriber()
            bleConnection.deviceType
            responseSubscribe(responseSucriber)
        }
    }



    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {

        // An error is only logged, and it also ends this subscription, so later acknowledgements
        // are no longer seen.
        val disposable = frameSubject.subscribe({
            if (it != null) {

                logger.d("frame40Response = $it")
                // 0x5C: acknowledgement of the alias configuration command
                when (it) {
                    is AckResponseMTi -> {
                        if (it.requestCmd == 0x5C.toByte()) {
                            operationOK.postValue(true)
                        }
                    }
                    is AckResponseIon -> {
                        if (it.requestCmd == 0x5C.toByte()) {
                            operationOK.postValue(true)
                        }
                    }

                }
            }
        }, {
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun deleteAlias(alias: Int) {
        // alias bit mask followed by an all-ones device id
        val alias6FF = decimalAHexadecimalPad(2.0.pow(alias - 1).toInt(), 6) + "FFFFFFFF"
        val bleConnection = app.bleConnectionBases
        if (bleConnection != null) {

            // Any device type other than MTi or ION sends nothing and gives no feedback.
            when (bleConnection.deviceType) {

                DevicesTypeHex.TYPE_MTIS -> {
                    send(
                        bleConnection,
                        ConfigurationAliasRequestMTi(alias6FF.hexToByteArray())
                    )
                }

                DevicesTypeHex.TYPE_ION -> {
                    send(
                        bleConnection,
                        ConfigurationAliasRequestION(alias6FF.hexToByteArray())
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Which overload runs is chosen at compile time from the request's static type.
     */
    private fun send(bleConnection: IBleConnection, request: MTiRequest) {
        bleConnection.sendMtiQuery(request)
    }

    private fun send(bleConnectionIon: IBleConnection, request: IonRequest) {
        bleConnectionIon.sendIonQuery(request)
    }

    /**
     * The parameter shadows the actualState field, which stays untouched.
     */
    fun changeAlias(actualState: CurrentTempRecord) {

        // device type (2 hex digits) + serial number (6 hex digits)
        val nrSn = decimalAHexadecimalPad(actualState.deviceType.num.toInt(), 2) +
                decimalAHexadecimalPad(actualState.serialNumber, 6)
        // Same mask rule as deleteAlias, for example aliasNew 2 gives mask 2, followed by the type
        // and serial digits instead of the all-F id.
        val alias = decimalAHexadecimalPad(
            2.0.pow(aliasNew.value!! - 1).toInt(),
            6
        ) +
                nrSn

        val bleConnection = app.bleConnectionBases
        if (bleConnection != null) {

            when (bleConnection.deviceType) {

                DevicesTypeHex.TYPE_MTIS -> {
                    send(
                        bleConnection,
                        ConfigurationAliasRequestMTi(alias.hexToByteArray())
                    )
                }

                DevicesTypeHex.TYPE_ION -> {
                    send(
                        bleConnection,
                        ConfigurationAliasRequestION(alias.hexToByteArray())
                    )
                }

                else -> {}
            }
        }


    }
}
