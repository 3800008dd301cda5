package com.qualario.technicalpremiummobile.handler.nordic.data.callback

import android.bluetooth.BluetoothDevice
import io.reactivex.subjects.PublishSubject
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

/**
 * Passes the bytes of every notification or read of the device's characteristic on to
 * recvPublisher. A value that is missing or empty goes to onInvalidDataReceived instead.
 */
abstract class BlinkyButtonDataCallback(private val recvPublisher: PublishSubject<ByteArray>) :
    ProfileDataCallback {

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        val value = data.value
        if (value == null || value.isEmpty()) {
            onInvalidDataReceived(device, data)
            return
        }
        recvPublisher.onNext(value)
    }
}
