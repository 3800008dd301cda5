/*
 * Parses a date-time reply: byte 0 echoes the request sequence and bytes 1-4 hold dateTime as a
 * raw 4-byte integer, which is why fromRaw demands at least five data bytes.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class GetDateTimeResponse(frame: Frame40) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x01

        fun fromRaw(raw: ByteArray): GetDateTimeResponse? =
                Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 5 }?.let { GetDateTimeResponse(it) }

    }

    val requestSeq: Byte = frame.data[0]

    val dateTime: Int = frame.data.getInt4(1)

}
