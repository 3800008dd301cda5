/*
 * Parses a firmware upload reply, command 0x40, whose data is a four-byte offset optionally
 * preceded by error bytes.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareUploadResponseIcan(frame40: Frame40) : Frame40Response(frame40) {

    var errorTratamiento:Byte = (0x00 and 0xFF).toByte()
    var errorMemoria:Byte = (0x00 and 0xFF).toByte()
    val offset:Int
    init {
        var index = 0
        // A leading 0xFF means two error bytes precede the offset
        if (frame40.data[0] == (0xFF and 0xFF).toByte()){
            this.errorTratamiento = frame40.data[index++]
            this.errorMemoria = frame40.data[index++]
        }
        offset = getInt4(frame40.data,index)
    }

    companion object{
        const val CMD:Byte = (0x40 and 0xFF).toByte()
        fun fromRaw(raw: ByteArray): FirmwareUploadResponseIcan? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD ) return null
            if (frame.data.size < 2) return null
            // The earlier check keeps data[0] readable; the marker layout needs 2 + 4 = 6 bytes
            // and the plain one needs 4.
            if (frame.data.size < (if (frame.data[0] == (0xFF and 0xFF).toByte()) 6 else 4)) return null
            return FirmwareUploadResponseIcan(frame)
        }
    }

}
