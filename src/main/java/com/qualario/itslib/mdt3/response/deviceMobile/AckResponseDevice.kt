/*
 * Turns raw bytes into a device acknowledgement: fromRaw parses them with Frame40.fromRaw and
 * accepts only command 0x21, and the constructor reads the acknowledged sequence and command from
 * data bytes 0 and 1.
 */
package com.qualario.itslib.mdt3.response.deviceMobile

import com.qualario.itslib.toHexString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class AckResponseDevice(frame40: Frame40) : Frame40Response(frame40) {

    init {
        toHexString(frame40.data)
    }

    val requestSeq: Byte = frame40.data[0]
    val requestCmd: Byte = frame40.data[1]

    companion object{
        const val CMD1:Byte = (0x21 and 0xFF).toByte()
        fun fromRaw(raw: ByteArray): AckResponseDevice? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD1 ) return null
            // This check keeps data[0] and data[1] in range for the constructor.
            if (frame.data.size < 2) return null
            return AckResponseDevice(frame)
        }
    }

}
