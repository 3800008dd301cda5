/*
 * Watches the Bluetooth peripheral's AGS connection state and turns a disconnect or connection
 * error into a disconnected flag for the activity to observe. The subscription is made once at
 * construction and disposed when the view model is cleared.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.ican

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class IcanConfigViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    var disconnected = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    init {
        // If no peripheral exists at construction, nothing is subscribed and disconnected never
        // fires for this instance.
        app.bleConnectionPeripheral?.let {
            disposables.add(
                it.stateSubjectAGS.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        when (it) {
                            BLEConnectionState.Disconnect ->{
                                logger.d("Disconnect")
                                // Disconnect and ConnectErr both set true; all other states are
                                // ignored.
                                disconnected.postValue(true)
                            }
                            BLEConnectionState.ConnectErr ->{
                                logger.d("ConnectErr")
                                disconnected.postValue(true)
                            }
                            else ->{}
                        }
                    },
                    {
                        // Stream errors are only logged; after onError the subscription ends, so
                        // later state changes are not seen.
                        logger.d("stateSubject error $it")
                    }
                )
            )
        }


    }

    override fun onCleared() {
        // Disposing the subscription here stops the subject from calling back into this view model
        // after it is cleared.
        disposables.clear()
        super.onCleared()
    }
}
