/*
 * Exposes BLE disconnection as LiveData for the device data screen. In init it subscribes on the
 * main thread to the peripheral's state stream and posts true to disconnected for Disconnect or
 * ConnectErr, ignoring other states. onCleared clears the subscription.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class IcanDataViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    var disconnected =
        MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    init {
        // When the app holds no peripheral nothing is subscribed, so disconnected never emits.
        app.bleConnectionPeripheral?.apply {
            // The subscription is kept in disposables so onCleared can end it; an error from the
            // stream is only logged and does not set disconnected.
            disposables.add(
                stateSubjectAGS.observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe({
                        it?.apply {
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
                        }
                    }, { logger.d("stateSubject error $it") })
            )
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
