/*
 * Holds the display values for one device row. bind reads the MTi or iON data held by an AGSDevice
 * and writes the name, location, connection flag, device icon and signal icon into LiveData fields
 * for the item layout.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.AGSDevice
import com.qualario.itslib.MtiDevice
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_ION
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_MTIS
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_WIRELESS_HUB_SPI
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_WIRELESS_ION_HUB
import com.qualario.technicalpremiummobile.R

class IonDeviceItemViewModel : ViewModel() {
    var deviceIcon: MutableLiveData<Int> = MutableLiveData()
    val name: MutableLiveData<String> = MutableLiveData()
    val location: MutableLiveData<String> = MutableLiveData()
    var connected: MutableLiveData<Boolean> = MutableLiveData()
    var wired: MutableLiveData<Boolean> = MutableLiveData()
    var levelIcon : MutableLiveData<Int> = MutableLiveData()

    /**
     * Types other than the four checked leave name, location, connected and deviceIcon unchanged,
     * but levelIcon is always set. The !! makes bind throw when the matching sub-object is null.
     */
    fun bind(device: AGSDevice) {
        if (device.deviceType == TYPE_WIRELESS_HUB_SPI || device.deviceType == TYPE_MTIS) {
            val myMTi: MtiDevice = device.mtiDevice!!
            // An id of 0 falls back to the device's own name; for example, id 7 gives "MTi S 7".
            name.value = if (myMTi.id == 0) device.name else "MTi S " + myMTi.id
            connected.value = false
            // A null vehicle location becomes an empty string.
            location.value = myMTi.vehicleLocation?.let { String(it) } ?: ""
            deviceIcon.value = R.drawable.mti_color_perspectiva
        } else if (device.deviceType == TYPE_ION || device.deviceType == TYPE_WIRELESS_ION_HUB) {
            val myIon = device.ionDevice!!
            name.value = "iON " + myIon.id
            // connected is set to the opposite of the iON's isTabletConn flag.
            connected.value = !myIon.isTabletConn
            location.value = myIon.vehicleLocation?.let { String(it) } ?: ""
            deviceIcon.value = R.drawable.ion_color_perspectiva
        }
        // Level 0 gives signal0, and levels 1 to 3 give signal2 to signal4. Any other value, such
        // as 4 or -1, gives signal5.
        levelIcon.value = when(device.level){
            0 -> R.drawable.signal0
            1 -> R.drawable.signal2
            2 -> R.drawable.signal3
            3 -> R.drawable.signal4
            else -> R.drawable.signal5
        }
    }
}
