/*
 * Unpacks a command 0x4A report from 15 fixed data bytes. These give the firmware type and
 * hardware version, bootloader version and status, three device firmware bytes and status, the app
 * version and state, and three library version bytes. Several values are kept both as raw bytes
 * and as derived strings or numbers built from the same indices.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareVersionExtResponse(frame40: Frame40) : Frame40Response(frame40) {
    val serialNumberiTS = frame40.source
    val firmwareType = frame40.data[0]  // firmware type
    val hardwareVersion = frame40.data[1] // version hardware
    /**
     * Masks to 0..255 so bytes above 0x7F read as positive; for example, 0xC8 gives 200 instead of
     * -56.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {return byteNumber.toInt() and 0xff }
    val bootloaderVersion= integerSinSigno(frame40.data[2])   // version bootloader
    val bootloaderSubVersion= integerSinSigno(frame40.data[3])   // subversion bootloader
    val bootloaderStatus = frame40.data[4]  // status bootloader

    /**
     * Starts at the same index 2 as the two bootloader bytes above, but reads a single short
     * divided by 100, so a short of 105 gives 1.05.
     */
    val versionBootloader = getShort2(frame40.data, 2) / 100.0
    val firmwareSoftDevice = frame40.data[5]           // Va
    val firmwareSoftSubVersionDevice = frame40.data[6] // Vb
    val firmwareSoftSubVersion2Device = frame40.data[7] // Vc
    /**
     * Uses the signed byte values, so a byte of 0xFF prints as -1, unlike firmwareVersion, which
     * joins masked values.
     */
    val versionFirmSoft = "${frame40.data[5]}.${frame40.data[6]}.${frame40.data[7]}"

    val firmwareSoftDeviceStatus = frame40.data[8]   // status firmware

    val firmwareVersionApp = integerSinSigno(frame40.data[9])    // VaApp
    val firmwareSubVersionApp = integerSinSigno(frame40.data[10])// VbApp
    val firmwareStateApp = frame40.data[11]               // stateApp
    val firmwareVersion ="$firmwareVersionApp.$firmwareSubVersionApp"

    val libVersionLibApp = frame40.data[12]           // VaLibApp
    val libSubVersionLibApp =frame40.data[13]         // VbLibApp
    val libSubVersionApp = frame40.data[14]

    companion object {
        const val CMD: Byte = 0x4A

        /**
         * Fifteen data bytes cover indices 0 to 14, the highest index the constructor reads.
         */
        fun fromRaw(raw: ByteArray): FirmwareVersionExtResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 15
            ) {
                null
            } else {
                FirmwareVersionExtResponse(frame)
            }
        }
    }
}
