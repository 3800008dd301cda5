/*
 * Maps notify-event subtype names to one-byte codes and offers a builder that logs a hex frame to
 * standard output and returns the shared NotifyEventModel object.
 */
package com.qualario.itslib.mdt3.response.onlineReport.notifyEvent

import com.qualario.itslib.hexToByteArray

 object NotifyEventInfo{
    /**
     * Codes run from 0x00 to 0x21, with gaps at 0x0D, 0x0E, 0x15 and 0x1A to 0x1F. All are below
     * 0x80, so they equal a raw frame byte even as signed Byte.
     */
    object NotifyEvent {
        const val ALARM: Byte = 0x00
        const val CAN_BUS_INFO: Byte = 0x01
        const val TERMOTEL_INFO: Byte = 0x02
        const val ICOLD_INFO: Byte = 0x03
        const val OBD_INFO: Byte = 0x04
        const val IO_STATUS_INFO: Byte = 0x05
        const val MTI_ID_INFO: Byte = 0x06
        const val LOGGER_ID_INFO: Byte = 0x07
        const val GSM_INFO: Byte = 0x08
        const val FREE_COMMAND_INFO: Byte = 0x09
        const val NOTIFY_EVENT_INFO: Byte = 0x0A
        const val COOLER_INFO: Byte = 0x0B
        const val MASTER_MTI_ID_INFO: Byte = 0x0C
        const val WIRELESS_SENSOR_DATA: Byte = 0x0F
        const val TPMS: Byte = 0x10
        const val DATE_AND_HOURS_NOTIFICATION: Byte = 0x11
        const val WIRELESS_SENSOR_REPORT_BACK: Byte = 0x12
        const val EBS: Byte = 0x13
        const val HUB_WIRELESS_STATUS: Byte = 0x14
        const val iCANSTATUS: Byte = 0x16
        const val WIRED_TEMPERATURE_SENSOR_ONLINE: Byte = 0x17
        const val SET_DEVICE_SUBFRAME: Byte = 0x18
        const val WIRED_TEMPERATURE_SENSOR_BACKUP: Byte = 0x19
        const val BLUETOOTH_BEACON: Byte = 0x21
        const val FLOWMETER: Byte = 0x20
    }

    /**
     * Every call returns the same singleton, so all callers share one instance.
     */
    fun crearNotifyInfoModel(rawCanInfoFrame: String): NotifyEventModel {
        rawCanInfoFrame.hexToByteArray()
        println("Notify TRAMA $rawCanInfoFrame")

        return NotifyEventModel
    }
}
