package com.qualario.technicalpremiummobile.handler.nordic

import android.os.ParcelUuid
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Recognises advertisements of devices that are not units: beacons and Apple devices sending
 * AirDrop packets.
 */
object FilterUtils {
    private const val COMPANY_ID_APPLE = 0x004C
    private const val COMPANY_ID_NORDIC_SEMI = 0x0059
    private val EDDYSTONE_UUID = ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB")

    /**
     * An iBeacon frame (type 0x02, length 0x15) under Apple's or Nordic's company id, or an
     * Eddystone frame.
     */
    fun isBeacon(result: ScanResult): Boolean {
        val record = result.scanRecord ?: return false
        return isIBeacon(record.getManufacturerSpecificData(COMPANY_ID_APPLE)) ||
                isIBeacon(record.getManufacturerSpecificData(COMPANY_ID_NORDIC_SEMI)) ||
                record.getServiceData(EDDYSTONE_UUID) != null
    }

    /**
     * Apple data starting with the AirDrop (0x05) or Nearby (0x10) type, as iPhones and Macs send.
     */
    fun isAirDrop(result: ScanResult): Boolean {
        val appleData = result.scanRecord?.getManufacturerSpecificData(COMPANY_ID_APPLE) ?: return false
        return appleData.size > 1 && (appleData[0].toInt() == 0x05 || appleData[0].toInt() == 0x10)
    }

    private fun isIBeacon(data: ByteArray?): Boolean =
        data != null && data.size == 23 && data[0].toInt() == 0x02 && data[1].toInt() == 0x15
}
