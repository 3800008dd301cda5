/*
 * Wraps a Frame40 whose command is one of three NACK codes, exposing its first three data bytes as
 * the rejected request's sequence, command and error code. For any other frame, fromRaw returns
 * null.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class NackResponse(frame40: Frame40) : Frame40Response(frame40) {
    val requestSeq = frame40.data[0]
    val requestCmd = frame40.data[1]
    val errorCode = frame40.data[2]

    companion object {
        const val CMD1: Byte = 0x0F
        const val CMD2: Byte = 0x31
        const val CMD3: Byte = 0x46

        fun fromRaw(raw: ByteArray): NackResponse? {
            val frame40 = Frame40.fromRaw(raw) ?: return null
            // The constructor reads three data bytes
            if (!(frame40.cmd != CMD1 && frame40.cmd != CMD2 && frame40.cmd != CMD3) && frame40.data.size >= 3) {
                return NackResponse(frame40)
            }
            return null
        }
    }
}
