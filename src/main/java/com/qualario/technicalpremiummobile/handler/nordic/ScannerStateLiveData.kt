package com.qualario.technicalpremiummobile.handler.nordic

import androidx.lifecycle.LiveData

/**
 * Scanner state: whether a scan is running, whether a record has been found and whether Bluetooth
 * and Location are enabled. The LiveData value is this object itself, posted on every change, so
 * the state may be changed from any thread.
 */
class ScannerStateLiveData(bluetoothEnabled: Boolean, locationEnabled: Boolean) :
    LiveData<ScannerStateLiveData>() {

    var isScanning = false
        private set
    var hasRecords = false
        private set
    var isBluetoothEnabled = bluetoothEnabled
        private set
    var isLocationEnabled = locationEnabled
        private set

    init {
        postValue(this)
    }

    fun scanningStarted() {
        isScanning = true
        postValue(this)
    }

    fun scanningStopped() {
        isScanning = false
        postValue(this)
    }

    fun recordFound() {
        hasRecords = true
        postValue(this)
    }
}
