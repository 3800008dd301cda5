/*
 * Starts a BLE session with the app's selected iTS device and turns its state stream into three
 * LiveData fields for the screen: status text, connecting and connected. The init block builds
 * BLEConnectionITS, subscribes to its states, calls connect() and stores the connection in
 * app.bleConnectionPeripheral. ConnectOk starts a 30-second timer, and LoginOk or LoginErr settle
 * connected. onCleared disposes the subscription and cancels the timer.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.connection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.hexToByteArray
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.handler.BLEConnectionITS
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ConnectionViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val disposables = CompositeDisposable()
    private val app: App by inject()
    internal val stringHelper: StringHelper by inject()
    private val preferences: Preferences by inject()

    private var loginTimeoutJob: Job? = null

    var text = MutableLiveData<String>()
    var connecting = MutableLiveData<Boolean>()
    var connected = MutableLiveData<Boolean>()

    init {

        // If deviceIts or its itsDevice is null, connecting is still posted true, but no
        // connection starts, connected is never set, and no timeout runs.
        val mac = app.deviceIts?.mac ?: ""

        connecting.postValue(true)
        app.deviceIts?.itsDevice?.let {
            // preferences.key must be a stored hex string, because the !! throws when it is null.
            val its = BLEConnectionITS(
                mac, preferences.key!!.hexToByteArray(), it.id, it.type
            )

            // The subscriber is attached before connect(), so states emitted once connecting
            // starts reach it.
            stateSubscribe(its)

            its.connect()
            app.bleConnectionPeripheral = its
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("ConnectionViewModel onCleared")
        disposables.clear()
        loginTimeoutJob?.cancel()
    }

    private fun stateSubscribe(bleConnectionITS: BLEConnectionITS) {

        val name = app.deviceIts?.name ?: "iTS"

        // States are handled on the main thread, which is why text is set through value here.
        val disposable = bleConnectionITS.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->

                state?.let {
                    when (it) {
                        BLEConnectionState.Connecting -> {
                            text.value =
                                stringHelper.getString(R.string.connecting_with) + " " + name + "..."
                        }
                        BLEConnectionState.Disconnect -> {
                            logger.d("Disconnect")
                        }
                        BLEConnectionState.ConnectOk -> {
                            logger.d("ConnectOk")

                            text.value = stringHelper.getString(R.string.authenticating) + " ..."

                            // Report a failed connection if no login result arrives in time
                            loginTimeoutJob?.cancel()
                            // The timer runs off the main thread, so it uses postValue. Example:
                            // ConnectOk at 0 s and LoginOk at 5 s leave connected true, so the
                            // check at 30 s does nothing. With no login result, all three fields
                            // switch to the failure values at 30 s. A second ConnectOk restarts
                            // the full 30 s.
                            loginTimeoutJob = GlobalScope.launch {
                                delay(30000)
                                if (connected.value == null) {
                                    text.postValue(stringHelper.getString(R.string.device_no_connected))
                                    connecting.postValue(false)
                                    connected.postValue(false)
                                }
                            }
                        }
                        // Disconnect and ConnectErr only log. If ConnectOk never came, no timer is
                        // running and connected stays unset.
                        BLEConnectionState.ConnectErr -> {
                            logger.d("ConnectErr: ${it.description}")
                        }
                        BLEConnectionState.LoginOk -> {
                            logger.d("LoginOk")
                            text.value = stringHelper.getString(R.string.authenticated)
                            connecting.postValue(false)
                            connected.postValue(true)
                        }
                        // Setting connected to a non-null value here also makes any pending
                        // timeout find a value and skip its failure update.
                        BLEConnectionState.LoginErr -> {
                            logger.d("LoginErr")
                            text.value = stringHelper.getString(R.string.authentication_error)
                            connecting.postValue(false)
                            connected.postValue(false)
                        }
                        else -> {
                        }
                    }
                }
            }, {
                // Stream errors are only logged, so the LiveData fields keep their last values and
                // connected may never be set.
                logger.d("stateSubject error $it")
            })

        disposables.add(disposable)
    }
}
