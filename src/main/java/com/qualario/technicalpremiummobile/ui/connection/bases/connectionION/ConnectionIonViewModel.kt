/*
 * Runs the connection screen for an iON device. On creation it builds a BLE connection from the
 * app's stored device and the preferences key, subscribes to that connection's state stream,
 * starts connecting and registers the connection with the app. Each state is handled on the main
 * thread and turned into a status text plus two flags, connecting and connected, which the UI
 * observes. The subscription is held in a composite disposable that is cleared with the view
 * model.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.connectionION

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.hexToByteArray
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.handler.BLEConnectionION
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class ConnectionIonViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    private val stringHelper: StringHelper by inject()
    private val preferences: Preferences by inject()
    private val disposables = CompositeDisposable()

    /**
     * When there is no device, the safe call yields null and toString() turns it into the text
     * "null".
     */
    val ionMac: String get() = app.deviceIon?.mac.toString()

    var text: MutableLiveData<String> = MutableLiveData()
    var connecting: MutableLiveData<Boolean> = MutableLiveData()
    var connected: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * No connection is created when deviceIon or its ionDevice is null. Otherwise preferences.key
     * must be set, because the !! throws on null.
     */
    init {
        val mac = app.deviceIon?.mac ?: ""
        // Progress shows from the start, before any state arrives.
        connecting.postValue(true)

        // Open the BLE connection to the iON device and register it as the active base connection
        app.deviceIon?.ionDevice?.let { ionDevice -> BLEConnectionION(mac,
                hexToByteArray(preferences.key!!),ionDevice.id, ionDevice.type)
                .also { bleConnectionBases ->
                    stateSubscribe(bleConnectionBases)
                    // connect() runs only after stateSubscribe, so the observer is already
                    // attached when the connection starts reporting states.
                    bleConnectionBases.connect()
                    app.setBleConnectionBases(bleConnectionBases)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("ConnectionViewModel onCleared")
        // Disposing the subscription stops state updates from reaching the LiveData once the
        // screen is gone.
        disposables.clear()
    }

    private fun stateSubscribe(bleConnectionIon: IBleConnection) {
        // The name falls back to "iON", so the connecting text then ends in "iON...".
        val name = app.deviceIon?.name ?: "iON"
        bleConnectionIon.getStateSubjectAGS()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    state?.let {

                        // text is set directly because this runs on the main thread, while the
                        // flags are posted and arrive later. LoginOk, LoginErr and ConnectErr end
                        // the attempt and clear connecting. Only LoginOk sets connected to true.
                        // Connecting and TryingAgain leave both flags as they are.
                        when (state) {
                            // Disconnect is only logged and does not change the text or the flags.
                            BLEConnectionState.Disconnect -> logger.d("Disconnect")
                            BLEConnectionState.Connecting -> {
                                text.value = stringHelper.getString(R.string.connecting_with) + " $name..."
                            }
                            BLEConnectionState.ConnectOk ->  {
                                logger.d("ConnectOk")
                                text.value  = stringHelper.getString(R.string.authenticating) + " ..."
                            }
                            BLEConnectionState.LoginOk -> {
                                logger.d("LoginOk")
                                text.value =  stringHelper.getString(R.string.authenticated)
                                connecting.postValue(false)
                                connected.postValue(true)
                            }
                            BLEConnectionState.LoginErr -> {
                                logger.d("LoginErr")
                                text.value = stringHelper.getString(R.string.authentication_error)
                                connecting.postValue(false)
                                connected.postValue(false)
                            }
                            BLEConnectionState.ConnectErr -> {
                                logger.d("ConnectErr: ${state.description}")
                                text.value =  stringHelper.getString(R.string.device_no_connected)
                                connecting.postValue(false)
                                connected.postValue(false)
                            }
                            BLEConnectionState.TryingAgain -> {
                                logger.d("TryingAgain: ${state.description}")
                                text.value =  stringHelper.getString(R.string.conection_retry)
                            }
                            else -> {}
                        }

                    }

                }, { throwable ->logger.d("stateSubject error $throwable") })
                .also { disposables.add(it) }
    }

}
