/*
 * Turns one AGSDevice into observable fields for a row of the device list; the fields stay empty
 * until bind is called.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.R

class ItsDeviceItemViewModel : ViewModel() {
    var icon: MutableLiveData<Int> = MutableLiveData()
    val name: MutableLiveData<String> = MutableLiveData()
    val location = MutableLiveData<String>()
    var connected: MutableLiveData<Boolean> = MutableLiveData()
    var wired: MutableLiveData<Boolean> = MutableLiveData()
    var levelIcon: MutableLiveData<Int> = MutableLiveData()


    fun bind(device: AGSDevice) {
        // Requires itsDevice to be non-null, or it throws a NullPointerException.
        val agsDevice = device.itsDevice!!
        icon.value = if (agsDevice.wired) {
            R.drawable.ic_its_color_cable
        } else {
            R.drawable.ic_its_color_bateria
        }
        // For example, a certified device with id 42 becomes "iTS 42".
        name.value =  "${if (agsDevice.certificate) "iTS" else "STi"} ${agsDevice.id}"
        // Decodes the location bytes with the default charset, and null gives an empty string.
        location.value = if (agsDevice.deviceLocation != null) String(agsDevice.deviceLocation!!) else ""
        connected.value = !agsDevice.isTabletConnFree
        wired.value = agsDevice.wired
        // Levels 0 to 3 map to signal0 and signal2 to signal4, and any other level, negatives
        // included, maps to signal5.
        levelIcon.value = when(device.level){
            0 -> R.drawable.signal0
            1 -> R.drawable.signal2
            2 -> R.drawable.signal3
            3 -> R.drawable.signal4
            else -> R.drawable.signal5
        }
    }
}
