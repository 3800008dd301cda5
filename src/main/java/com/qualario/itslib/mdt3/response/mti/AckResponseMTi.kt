/*
 * Wraps an acknowledgement frame: fromRaw accepts a Frame40 only when its command is one of three
 * codes, and the constructor reads the acknowledged sequence and command from the payload.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

/**
 * CMD = 0x45 = Ack tratamiento configuración
 */
class AckResponseMTi(frame: Frame40) : Frame40Response(frame) {
    val requestSeq = frame.data[0]
    val requestCmd = frame.data[1]

    companion object {
        const val CMD1 : Byte = 0x45
        const val CMD3 : Byte = 0x30
        const val CMD4 : Byte = 0x5D

        fun fromRaw(raw: ByteArray) : AckResponseMTi? {
            val p = Frame40.fromRaw(raw)
            // Returns null for unparsable bytes, another command or a payload under two bytes;
            // that minimum guarantees data[0] and data[1] exist for the constructor.
            when {
                (p == null || (CMD1 != p.cmd && CMD3 != p.cmd && CMD4 != p.cmd) || p.data.size < 2) -> return null
                else -> return AckResponseMTi(p!!)
            }
        }
    }
}
