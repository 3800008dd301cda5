/*
 * Wraps a Frame40 whose command is 0x03. It reads a request sequence, version and subversion from
 * the first three data bytes, and two CRC shorts from offsets 3 and 5.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class PingResponse(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq = frame40.data[0]
    val version = frame40.data[1]
    val subversion = frame40.data[2]
    val crcFirmware = getShort2(frame40.data, 3)
    val crcParams = getShort2(frame40.data, 5)

    companion object {
        const val CMD: Byte = 0x03

        // Returns null for a null frame, any other command, or fewer than 7 data bytes. Seven
        // covers the three single bytes plus the two short fields at offsets 3 and 5.
        fun fromRaw(raw: ByteArray): PingResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 7
            ) {
                null
            } else {
                PingResponse(frame)
            }
        }
    }
}
