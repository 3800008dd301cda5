/*
 * Parses a flowmeter acknowledgement: fromRaw accepts two command codes and at least two data
 * bytes, then data bytes 0 and 1 give the acknowledged request's sequence and command.
 */
package com.qualario.itslib.mdt3.response.flowmeter

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class AckResponseFlowmeter(frame40: Frame40) : Frame40Response(frame40) {

    val requestSeq: Byte = frame40.data[0]
    val requestCmd: Byte = frame40.data[1]

    companion object{
        const val CMD1:Byte = (0x45 and 0xFF).toByte()
        const val CMD2:Int = (0xFFFF and 0xFFFF)

        fun fromRaw(raw: ByteArray): AckResponseFlowmeter? {
            val frame = Frame40.fromRaw(raw) ?: return null
            // CMD2 matches only a cmd byte of 0xFF, because it sign-extends to -1 and -1 and
            // 0xFFFF gives 0xFFFF.
            if (frame.cmd != CMD1 && (frame.cmd.toInt() and 0xFFFF) != CMD2) return null
            if (frame.data.size < 2) return null
            return AckResponseFlowmeter(frame)
        }
    }

}
