/*
 * Wraps a Frame40 whose command is any of 0x45, 0x0E or 0x30. It takes the serial number from the
 * frame source and the request sequence and command from data[0] and data[1].
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class AckResponse(frame40: Frame40) : Frame40Response(frame40) {

    val serialNumber = frame40.source
    val requestSeq = frame40.data[0]
    val requestCmd = frame40.data[1]

    companion object {
        const val CMD1: Byte = 0X45
        const val CMD2: Byte = 0X0E
        const val CMD3: Byte = 0X30

        /**
         * The grouped test rejects only a command that differs from all three constants. For
         * example, 0x0E makes the second inequality false, so the group is false and the frame
         * passes. Two data bytes are still required.
         */
        fun fromRaw(raw: ByteArray): AckResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                (frame.cmd != CMD1 &&
                        frame.cmd != CMD2 &&
                        frame.cmd != CMD3) ||
                frame.data.size < 2
            ) {
                null
            } else {
                AckResponse(frame)
            }
        }
    }
}
