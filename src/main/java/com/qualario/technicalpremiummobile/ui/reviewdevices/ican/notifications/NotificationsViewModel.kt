/*
 * When created, reads the connected device from the injected App and, if there is one, publishes
 * its id as the title. It also records that id and the wireless CAN bridge type as the last
 * connected device in LocalPreferences. The text value is always set to the fixed no-incidences
 * string resource.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.LocalPreferences

import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationsViewModel : ViewModel(),
    KoinComponent {

    private val app: App by inject()

    val titleIcan: MutableLiveData<String> = MutableLiveData()

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    init {
        // If deviceIcan or icanDevice is null, the title stays unset and the preferences keep
        // their old values, so the fragment's title observer never fires.
        app.deviceIcan?.icanDevice?.let { titleIcan.value = it.id.toString()
            LocalPreferences.LAST_DEVICE_CONNECTED = it.id.toString()
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED =
                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
        }
        _text.value = app.getString(R.string.not_have_incidences)
    }
}
