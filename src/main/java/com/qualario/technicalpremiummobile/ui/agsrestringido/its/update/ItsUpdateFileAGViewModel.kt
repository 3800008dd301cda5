/*
 * Requests device information over BLE as soon as it is created, using the peripheral connection
 * held by the app, and exposes three mutable LiveData fields.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its.update

import androidx.lifecycle.MutableLiveData

import com.qualario.technicalpremiummobile.ui.options.update.UpdateFileBLE

class ItsUpdateFileAGViewModel() : UpdateFileBLE() {

    var versionItsApp = MutableLiveData<String>()
    var versionItsLib = MutableLiveData<String>()
    var versionItsBootloader = MutableLiveData<String>()

    /**
     * Subscribing comes before sending, so the response subscription is in place when the request
     * goes out; when no peripheral is held, nothing is subscribed or sent.
     */
    init {
        val app = app
        val bleConnectionPeripheral = app.bleConnectionPeripheral
        if (bleConnectionPeripheral != null) {
            responseSubscribe(bleConnectionPeripheral.getResponseSucriber())
            sendRequest(bleConnectionPeripheral, bleConnectionPeripheral.getDeviceType())
        }
    }

}
