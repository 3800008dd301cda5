/*
 * Recognises a frame with command 0x04 and at least two data bytes and wraps it in a
 * Frame40Response without decoding any field of its own.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class ActualPositionResponse(frame40: Frame40) : Frame40Response(frame40) {

    companion object {
        const val CMD: Byte = 0x04
        fun fromRaw(raw: ByteArray): ActualPositionResponse? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || frame.cmd != CMD || frame.data.size < 2) return null
            return ActualPositionResponse(
                frame
            )
        }
    }
}
