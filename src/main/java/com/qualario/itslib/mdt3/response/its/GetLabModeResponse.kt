/*
 * Parses a lab-mode reply. fromRaw needs two data bytes, and eight when byte 1 equals 1, because
 * only then are recordSeconds (byte 2), hours (byte 3) and disableDate (bytes 4-7) read. Otherwise
 * those three are 0.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class GetLabModeResponse(frame: Frame40) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x02

        fun fromRaw(raw: ByteArray): GetLabModeResponse? =
            Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 2 && (it.data[1] != 1.toByte() || it.data.size >= 8) }?.let { GetLabModeResponse(it) }

    }

    /**
     * Taken from the frame's source field, not from the data bytes.
     */
    val serialNumberiTS: Int = frame.source

    val requestSeq: Byte = frame.data[0]

    val labMode: Boolean = frame.data[1] == 1.toByte()

    val recordSeconds: Byte = if (labMode) frame.data[2] else 0

    val hours: Byte = if (labMode) frame.data[3] else 0

    val disableDate: Int = if (labMode) frame.data.getInt4(4) else 0

}
