/*
 * Wraps an acknowledgement-type frame and exposes its first two data bytes as requestSeq and
 * requestCmd; fromRaw accepts command 0x30, 0x45 or 0x0E and rejects frames with fewer than two
 * data bytes, the minimum these two reads need.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class AckResponseIon(frame40: Frame40) : Frame40Response(frame40) {
    val requestSeq: Byte = frame40.data[0]
    val requestCmd: Byte = frame40.data[1]

    companion object {
        const val CMD: Byte = 0x30
        const val CMD1: Byte = 0x45
        const val CMD2: Byte = 0x0E
        fun fromRaw(raw: ByteArray): AckResponseIon? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || (frame.cmd != CMD && frame.cmd != CMD2 && frame.cmd != CMD1) ||
                frame.data.size < 2
            ) return null
            return AckResponseIon(
                frame
            )
        }
    }
}
