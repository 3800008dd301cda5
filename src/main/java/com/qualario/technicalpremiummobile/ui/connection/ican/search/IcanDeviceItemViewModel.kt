/*
 * Item view model that turns one scanned device into display values for a list row: a name built
 * from the iCAN id, a connected flag, a location text and a signal-level icon.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.R

class IcanDeviceItemViewModel : ViewModel() {

    var icon = MutableLiveData<Int>()
    val name = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    var connected = MutableLiveData<Boolean>()
    var wired = MutableLiveData<Boolean>()
    var levelIcon = MutableLiveData<Int>()

    fun bind(device: AGSDevice) {
        // The device must carry iCAN data; a null here throws.
        val icanDevice = device.icanDevice!!

        name.value = "iCAN ${icanDevice.id}"
        connected.value = !icanDevice.isTabletConn
        // A missing location shows as an empty string rather than leaving the value unset.
        location.value = if (icanDevice.vehicleLocation == null) "" else String(icanDevice.vehicleLocation!!)
        // Signal strength level mapped to its icon
        levelIcon.value = when (device.level) {
            // For example, level 2 gives signal3, and any level above 3 or below 0 falls to
            // signal5.
            0 -> R.drawable.signal0
            1 -> R.drawable.signal2
            2 -> R.drawable.signal3
            3 -> R.drawable.signal4
            else -> R.drawable.signal5
        }
    }

}
