/*
 * Parses an acknowledgement for command 0x45 or 0x0D; a frame that Frame40.fromRaw rejects, any
 * other command, or fewer than two data bytes yields null, else bytes 0 and 1 give sequence and
 * command.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class AckResponseIcan(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq: Byte = frame40.data[0]
    val requestCmd: Byte = frame40.data[1]

    companion object{
        const val CMD1:Byte = (0x45 and 0xFF).toByte()
        const val CMD2:Byte = (0x0D and 0xFF).toByte()

        fun fromRaw(raw: ByteArray): AckResponseIcan? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD1 && frame.cmd != CMD2) return null
            if (frame.data.size < 2) return null
            return AckResponseIcan(frame)
        }
    }

}
