/*
 * Opens a Bluetooth LE link to the device stored in app.deviceIcan as soon as the view model is
 * built, and turns the link's state stream into a status message and two boolean flags for the
 * screen. The init block builds a BLEConnectionICAN and records it as the last device connected.
 * It subscribes to the connection's stateSubject before calling connect, then registers the
 * connection with the app. State handling runs on the main thread, and the subscription is
 * released in onCleared.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.connection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.handler.BLEConnectionICAN
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class ConnectionIcanViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    private val stringHelper: StringHelper by inject()
    private val preferences: Preferences by inject()

    /**
     * Holds the state subscription; clear() cancels it but keeps the container usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Status message shown to the user, rewritten on each Connecting, ConnectOk, LoginOk, LoginErr
     * or ConnectErr state.
     */
    var text = MutableLiveData<String>()
    /**
     * Stays true from init until LoginOk, LoginErr or ConnectErr arrives.
     */
    var connecting = MutableLiveData<Boolean>()
    /**
     * Becomes true only on LoginOk; both error states set it false.
     */
    var connected = MutableLiveData<Boolean>()

    init {
        // Falls back to an empty string when deviceIcan or its mac is null; with no deviceIcan at
        // all, the block below is skipped.
        val address = app.deviceIcan?.mac ?: ""
        // Set even when no device is stored, in which case no state ever arrives and it stays
        // true.
        connecting.postValue(true)
        app.deviceIcan?.icanDevice?.let {
            val ican =
                BLEConnectionICAN(
                    address,
                    preferences.key!!.hexToByteArray(),
                    it.id,
                    it.type
                )
            // Written before connecting, so these values are kept even if the connection later
            // fails.
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
            LocalPreferences.LAST_DEVICE_CONNECTED = it.id.toString()
            stateSubscribe(ican)
            ican.connect()
            app.setBleConnectionPeripheral(ican)
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("ConnectionViewModel onCleared")
        // Stops state updates reaching the LiveData once the screen is gone; the BLE connection
        // itself is not closed here.
        disposables.clear()
    }

    private fun stateSubscribe(bleConnection: BLEConnectionICAN) {
        // Uses the stored device name, or the generic string resource when it is null.
        val deviceName = app.deviceIcan?.name ?: stringHelper.getString(R.string.device_ican)
        // observeOn(mainThread) is what allows the handlers to assign text.value directly, as
        // setValue must run on the main thread.
        val disposable: Disposable = bleConnection.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { connectionState ->
                            when (connectionState) {
                                BLEConnectionState.Disconnect -> {
                                    logger.d("Disconnect")
                                }
                                BLEConnectionState.Connecting -> {
                                    text.value = "${stringHelper.getString(R.string.connecting_with)} $deviceName..."
                                }
                                BLEConnectionState.ConnectOk -> {
                                    logger.d("ConnectOk")
                                    text.value =
                                            "${stringHelper.getString(R.string.authenticating)} ..."
                                }
                                BLEConnectionState.LoginOk -> {
                                    logger.d("LoginOk")
                                    text.value = stringHelper.getString(R.string.authenticated)
                                    // postValue queues these flags for a later main-thread pass,
                                    // so observers see the new text before the flags change.
                                    connecting.postValue(false)
                                    connected.postValue(true)
                                }
                                BLEConnectionState.LoginErr -> {
                                    logger.d("LoginErr")
                                    text.value =
                                            stringHelper.getString(R.string.authentication_error)
                                    connecting.postValue(false)
                                    connected.postValue(false)
                                }
                                // connectionState.description is only logged; the user sees a
                                // generic message.
                                BLEConnectionState.ConnectErr -> {
                                    logger.d("ConnectErr: ${connectionState.description}")
                                    text.value =
                                            stringHelper.getString(R.string.device_no_connected)
                                    connecting.postValue(false)
                                    connected.postValue(false)
                                }
                                else -> {}
                            }

                        },
                        { e ->
                            logger.d("stateSubject error $e")
                        }
                )
        disposables.add(disposable)
    }
}
