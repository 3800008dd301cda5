package com.qualario.technicalpremiummobile.handler.nordic

import android.os.ParcelUuid
import androidx.lifecycle.LiveData
import com.qualario.technicalpremiummobile.handler.nordic.data.BlinkyManager
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * The devices found by the scanner, one latest result per address in discovery order. The value
 * is the list left after applyFilter(): with filterUuidRequired only devices advertising the
 * BlinkyManager service, with filterNearbyOnly only those at FILTER_RSSI or stronger.
 */
class DevicesLiveData(
    private val filterUuidRequired: Boolean,
    private val filterNearbyOnly: Boolean
) : LiveData<List<ScanResult>>() {

    private val devices = LinkedHashMap<String, ScanResult>()

    /**
     * Stores the result, replacing the one before from the same address, and tells whether it
     * passes the filters.
     */
    @Synchronized
    fun deviceDiscovered(result: ScanResult): Boolean {
        devices[result.device.address] = result
        return matches(result)
    }

    /**
     * Posts the stored devices that pass the filters.
     */
    @Synchronized
    fun applyFilter() {
        postValue(devices.values.filter { matches(it) })
    }

    private fun matches(result: ScanResult): Boolean =
        (!filterUuidRequired || result.scanRecord?.serviceUuids?.contains(SERVICE_UUID) == true) &&
                (!filterNearbyOnly || result.rssi >= FILTER_RSSI)

    companion object {
        private val SERVICE_UUID = ParcelUuid(BlinkyManager.LBS_UUID_SERVICE)
        private const val FILTER_RSSI = -50 // dBm
    }
}
