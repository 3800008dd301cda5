/*
 * Parses a date-time reply with command 0x49: data byte 0 is the request sequence and getInt4
 * reads the value from the four bytes at offset 1, so fromRaw demands five data bytes.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class DateTimeResponse(frame40:Frame40): Frame40Response(frame40){

    val requestSeq: Byte = frame40.data[0]
    val dateTime: Int = getInt4(frame40.data,1)

    companion object{
        const val CMD:Byte = (0x49 and 0xFF).toByte()
        fun fromRaw(raw: ByteArray): DateTimeResponse? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD) return null
            if (frame.data.size < 5) return null
            return DateTimeResponse(frame)
        }
    }

}
