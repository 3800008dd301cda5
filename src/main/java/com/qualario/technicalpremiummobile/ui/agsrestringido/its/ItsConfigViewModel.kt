/*
 * Watches the AGS connection state stream of the app-wide BLE peripheral and turns the Disconnect
 * and ConnectErr states into a true value on the disconnected LiveData that the activity observes.
 * The subscription is made once in init and is disposed in onCleared.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class ItsConfigViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()

    /**
     * Only true is ever posted; nothing resets it to false.
     */
    var disconnected = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    init {
        // If the peripheral is null when the view model is created, no subscription is made, and
        // disconnected never fires for this instance.
        app.bleConnectionPeripheral?.let {
            disposables.add(
                it.stateSubjectAGS
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { state ->
                            state?.let {
                                // Every other state, and any null state, is ignored.
                                when (it) {
                                    BLEConnectionState.Disconnect -> {
                                        logger.d("Disconnect")
                                        disconnected.postValue(true)
                                    }
                                    BLEConnectionState.ConnectErr -> {
                                        logger.d("ConnectErr")
                                        disconnected.postValue(true)
                                    }
                                    else -> {}
                                }
                            }
                        },
                        { e -> logger.d("stateSubject error $e") }
                    )
            )
        }
    }

    override fun onCleared() {
        // Disposing the subscription stops the subject from pushing into this cleared view model's
        // LiveData.
        disposables.clear()
        super.onCleared()
    }

}
