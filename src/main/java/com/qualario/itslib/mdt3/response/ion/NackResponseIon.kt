/*
 * Wraps a Frame40 whose command is 0x31. fromRaw accepts it only with at least three data bytes,
 * and the constructor then reads the request sequence, request command and error code from
 * data[0], data[1] and data[2].
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class NackResponseIon(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq = frame40.data[0]
    val requestCmd = frame40.data[1]
    val errorCode = frame40.data[2]

    companion object {
        const val CMD: Byte = 0x31

        fun fromRaw(raw: ByteArray): NackResponseIon? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 3
            ) {
                null
            } else {
                NackResponseIon(frame)
            }
        }
    }
}
