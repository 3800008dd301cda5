/*
 * Parses a negative acknowledgement, command 0x46 or 0x0F, whose data holds the rejected request's
 * sequence and command in bytes 0 and 1 and an error code in byte 2.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class NackResponseIcan(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq: Byte = frame40.data[0]
    val requestCmd: Byte = frame40.data[1]
    val errorCode: Byte = frame40.data[2]

    companion object{
        const val CMD1:Byte = (0x46 and 0xFF).toByte()
        const val CMD2:Byte = (0x0F and 0xFF).toByte()

        fun fromRaw(raw: ByteArray): NackResponseIcan? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD1 && frame.cmd != CMD2) return null
            // Three bytes are needed for the constructor's reads up to data[2].
            if (frame.data.size < 3) return null
            return NackResponseIcan(frame)
        }
    }

}
