/*
 * Watches the peripheral's BLE connection state and turns a disconnect or connection error into a
 * true value on disconnected, which an observing screen can react to. The subscription is made
 * once in the constructor, delivered on the main thread, and disposed in onCleared.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class ItsDataViewModel: ViewModel(), KoinComponent {

  private val logger: Logger by inject()
  private val app: App by inject()

  var disconnected = MutableLiveData<Boolean>()

  private val disposables = CompositeDisposable()

  init {
    // If app.bleConnectionPeripheral is null when the view model is built, nothing is subscribed
    // and disconnected never changes.
    app.bleConnectionPeripheral?.let { bleConnection ->
      disposables.add(bleConnection.stateSubjectAGS
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ state ->
            if (state != null) {
              when (state) {
                BLEConnectionState.Disconnect -> {
                  logger.d("Disconnect")
                  // Disconnect and ConnectErr post the same true value, so observers cannot tell
                  // the two apart.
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
          }, { e ->
            logger.d("stateSubject error ${e}")
          }))
    }
  }

  override fun onCleared() {
    // Disposing the state subscription here stops callbacks into this view model after it is
    // cleared.
    disposables.clear()
    super.onCleared()
  }
}
