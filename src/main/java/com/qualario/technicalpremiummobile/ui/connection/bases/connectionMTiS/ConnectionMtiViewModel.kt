/*
 * Builds a BLE connection to the MTi device stored in app.deviceMti and turns its state stream
 * into status text and two flags for the screen. On construction it reads the MAC address and the
 * stored key, subscribes to the connection's state stream, calls connect, and stores the
 * connection in app.bleConnectionBases. LoginOk sets connected to true. LoginErr, ConnectErr, or a
 * 15-second timeout set it to false, and each of these outcomes clears connecting.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.hexToByteArray
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.handler.BLEConnectionMTi
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class ConnectionMtiViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    private val stringHelper: StringHelper by inject()
    private val preferences: Preferences by inject()
    /**
     * Holds the state subscription; onCleared clears it while leaving the container usable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Bound to the main looper, so the timeout callback runs on the same thread as the state
     * callbacks.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    var text = MutableLiveData<String>()
    var connecting = MutableLiveData<Boolean>()
    /**
     * Stays null until there is a final outcome, and the activity reacts only to non-null values.
     */
    var connected = MutableLiveData<Boolean>()

    init {
        // If deviceMti or its mac is null, mac stays empty and is passed on unchanged.
        var mac = ""
        app.deviceMti?.mac?.let { s ->
            mac = s
        }

        connecting.postValue(true)
        // If deviceMti or its mtiDevice is null, no connection is built, no timeout is set, and
        // connecting stays true.
        app.deviceMti?.mtiDevice?.let {
            val bleConnection = BLEConnectionMTi(
                mac, preferences.key!!.hexToByteArray(), it.id, it.type)
            // The subscription is in place before connect runs, so states emitted during connect
            // reach the handler.
            stateSubscribe(bleConnection)
            bleConnection.connect()
            app.bleConnectionBases = bleConnection
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("ConnectionViewModel onCleared")
        // This disposes only the state subscription and pending timeouts, and does not close the connection.
        disposables.clear()
        // Passing null removes every pending callback, including any queued timeout.
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    private fun stateSubscribe(bleConnectionMti: IBleConnection) {

        var name = "MTi"
        app.deviceMti?.name?.let { s ->
            name = s
        }

        val disposable = bleConnectionMti.getStateSubjectAGS()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                state?.let {
                    when (it) {
                        BLEConnectionState.Disconnect -> logger.d("Disconnect")

                        BLEConnectionState.Connecting -> {
                            // Assigning value directly works here because observeOn delivers each
                            // state on the main thread.
                            text.value = "${stringHelper.getString(R.string.connecting_with)} $name..."

                            // Give up if the login has not completed in time
                            timeoutHandler.postDelayed({
                                // This check runs when the timer fires, and only a connected value
                                // of true skips it. Each Connecting state therefore arms its own
                                // 15-second check.
                                if (connected.value != true) {
                                    text.value = stringHelper.getString(R.string.device_no_connected)
                                    // This closes whatever connection app.bleConnectionBases
                                    // holds, which init set to the one built here.
                                    app.bleConnectionBases?.close()

                                    connecting.postValue(false)
                                    connected.postValue(false)
                                }
                            }, 15000)
                        }

                        BLEConnectionState.ConnectOk -> {
                            logger.d("ConnectOk")
                            text.value = "${stringHelper.getString(R.string.authenticating)} ..."
                        }

                        BLEConnectionState.LoginOk -> {
                            logger.d("LoginOk")
                            text.value = stringHelper.getString(R.string.authenticated)
                            connecting.postValue(false)
                            // On this true value, the activity opens the next screen and finishes.
                            connected.postValue(true)
                        }

                        BLEConnectionState.LoginErr -> {
                            logger.d("LoginErr")
                            text.value = stringHelper.getString(R.string.authentication_error)
                            connecting.postValue(false)
                            connected.postValue(false)
                        }

                        BLEConnectionState.ConnectErr -> {
                            logger.d("ConnectErr: ${it.description}")
                            text.value = stringHelper.getString(R.string.device_no_connected)
                            connecting.postValue(false)
                            connected.postValue(false)
                        }
                        else -> {}
                    }
                }
            }) { error ->
                logger.d("stateSubject error $error")
            }
        // Without this, the subscription would outlive the ViewModel and keep writing to its
        // LiveData.
        disposables.add(disposable)
    }
}
