/*
 * Reads the active connection held by the injected App once, at construction, and turns it into
 * screen state. When a connection exists, it stores its serial number and type, records the type
 * in LocalPreferences, posts a display name, and subscribes to the connection's state stream.
 * State changes drive showWindowsReconnecting. If there is no connection, nothing is posted and no
 * subscription is made. The subscription lives in a CompositeDisposable that onCleared clears.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class BasesConfigViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()

    var disconnected = MutableLiveData<Boolean>()
    var name = MutableLiveData<String>()
    private val disposables = CompositeDisposable()
    val showWindowsReconnecting = MutableLiveData<Boolean>()
    /**
     * Zero until a connection is found in init.
     */
    private var serialNumber: Int = 0
    private var deviceTypeSelect: DevicesTypeHex? = null

    init {
        val bleConnectionBases = app.bleConnectionBases
        if (bleConnectionBases != null) {

            serialNumber = bleConnectionBases.serialNumber
            deviceTypeSelect = bleConnectionBases.deviceType

            stateSubscribe(bleConnectionBases)

            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = bleConnectionBases.deviceType
            if (bleConnectionBases.deviceType == DevicesTypeHex.TYPE_MTIS) {
                // Splits on spaces and slashes and takes the second token. For example, "MTi 1234"
                // gives ["MTi", "1234"], which posts "MTi S 1234".
                val nombre = app.deviceMti?.name?.split(" ", "/")
                app.deviceMti?.mtiDevice
                // With a single token, get(1) throws and the fallback "MTi S " is posted. If
                // deviceMti is null, nombre is null and "MTi S null" is posted.
                try {
                    this.name.postValue("MTi S " + nombre?.get(1))
                } catch (e: Throwable) {
                    this.name.postValue("MTi S ")
                }

            } else {
                val device = app.deviceIon?.ionDevice
                // A null deviceIon posts "iON null" and stores the text "null" as the last device.
                name.postValue("iON ${device?.id}")
                LocalPreferences.LAST_DEVICE_CONNECTED = device?.id.toString()
            }
        }
    }

    private fun stateSubscribe(bleConnectionIts: IBleConnection) {
        // Errors from the stream are only logged. After an error, no further states arrive.
        disposables.add(
            bleConnectionIts.stateSubjectAGS
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bleState ->
                    if (bleState != null) {
                        when (bleState) {
                            BLEConnectionState.Disconnect -> {
                                logger.d("Disconnect")
                                showWindowsReconnecting.value = true
                            }
                            BLEConnectionState.TryingAgain -> {
                                logger.d("TryingAgain")
                                showWindowsReconnecting.value = true
                            }
                            BLEConnectionState.ConnectErr -> {
                                logger.d("Disconnect")
                                showWindowsReconnecting.value = true
                                // Only ConnectErr starts a new connect attempt. Disconnect and
                                // TryingAgain just keep the dialog up.
                                bleConnectionIts.connect()
                            }
                            BLEConnectionState.LoginOk -> {
                                // A successful login is the only state that hides the reconnect
                                // dialog. Other states leave it as it is.
                                showWindowsReconnecting.value = false
                            }
                            else -> {
                            }
                        }
                    }
                }) { error -> logger.d("stateSubject error $error") }

        )
    }

    override fun onCleared() {
        // Disposes the subscription so connection states stop reaching this cleared view model.
        disposables.clear()
        super.onCleared()
    }
}
