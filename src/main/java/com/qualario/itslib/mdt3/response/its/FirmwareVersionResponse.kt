/*
 * Wraps a Frame40 whose command is 0x09. It reads the request sequence, version and subversion
 * bytes, and two CRC shorts at offsets 3 and 5; fromRaw requires 7 data bytes so the second short
 * fits.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareVersionResponse(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq = frame40.data[0]
    val version = frame40.data[1]           // Va
    val subversion = frame40.data[2]        // Vb
    /**
     * Masks each byte to 0..255 before joining, so bytes 0x02 and 0x81 give "2.129". The version
     * and subversion fields keep the signed bytes.
     */
    val versionApp = "${frame40.data[1].toInt() and 0xFF}.${frame40.data[2].toInt() and 0xFF}"
    val crcFirmware = getShort2(frame40.data, 3)
    val crcParams = getShort2(frame40.data, 5)

    companion object {
        const val CMD: Byte = 0x09

        fun fromRaw(raw: ByteArray): FirmwareVersionResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 7
            ) {
                null
            } else {
                FirmwareVersionResponse(frame)
            }
        }
    }
}
