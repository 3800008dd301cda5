/*
 * Parses a location reply: byte 0 echoes the request sequence, and from byte 1 getString yields
 * the location bytes.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class GetLocationResponse(frame: Frame40) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x03

        fun fromRaw(raw: ByteArray): GetLocationResponse? =
            Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 2 }?.let { GetLocationResponse(it) }

    }

    val requestSeq: Byte = frame.data[0]

    /**
     * The length returned by getString is discarded; location is null whenever getString returns
     * no array.
     */
    val location: ByteArray? = frame.data.getString(1).second

}
