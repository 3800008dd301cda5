/*
 * Wraps a command 0x4A Frame40 reply and reads fifteen fixed data bytes into version and status
 * fields. fromRaw returns null if the frame does not parse, carries another command or holds fewer
 * than 15 data bytes.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareVersionExtResponseION
constructor(frame40: Frame40): Frame40Response(frame40) {
    val firmwareType = frame40.data[0]
    val hardwareVersion = frame40.data[1]
    // Version numbers pass through integerSinSigno so they read 0..255 (byte 0xC8 gives 200),
    // while the status and device bytes stay signed Byte values.
    val bootloaderVersion: Int = integerSinSigno(frame40.data[2])
    val bootloaderSubVersion: Int = integerSinSigno(frame40.data[3])
    val bootloaderStatus = frame40.data[4]
    val firmwareSoftDevice = frame40.data[5]
    val firmwareSoftSubVersionDevice = frame40.data[6]
    val firmwareSoftSubVersion2Device = frame40.data[7]
    val firmwareSoftDeviceStatus = frame40.data[8]
    val firmwareVersionApp: Int = integerSinSigno(frame40.data[9])
    val firmwareSubVersionApp: Int = integerSinSigno(frame40.data[10])
    val firmwareStateApp = frame40.data[11]
    val libVersionLibApp = frame40.data[12]
    val libSubVersionLibApp = frame40.data[13]
    val libSubVersionApp = frame40.data[14]

    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xFF
    }

    companion object {
        const val CMD: Byte = 0x4A
        /**
         * The checks short-circuit, so cmd and data are read only on a non-null frame; 15 bytes
         * covers indices 0 through 14.
         */
        fun fromRaw(raw: ByteArray) : FirmwareVersionExtResponseION? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 15)
                return null

            return FirmwareVersionExtResponseION(frame)

        }
    }
}
