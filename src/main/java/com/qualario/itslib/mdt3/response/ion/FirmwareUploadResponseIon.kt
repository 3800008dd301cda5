/*
 * Reads a command 0x40 firmware upload response whose layout depends on its first byte. When that
 * byte is 0xFF, an error code follows, then either a four-byte offset (code 0x06) or two padding
 * bytes. Otherwise the data starts directly with a four-byte offset. fromRaw checks that the data
 * is long enough for the chosen layout.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareUploadResponseIon(frame40: Frame40) : Frame40Response(frame40) {
    companion object {
        const val CMD: Byte = 0x40

        fun fromRaw(raw: ByteArray): FirmwareUploadResponseIon? {
            val f = Frame40.fromRaw(raw) ?: return null
            if (f.cmd != CMD || f.data.size < 2) return null
            val d = f.data
            // 0xFF then 0x06 needs 2 header bytes + 4 offset = 6; 0xFF with another code needs 2 +
            // 2 padding = 4; any other first byte needs the 4-byte offset alone.
            val need = if (d[0] == 0xFF.toByte()) (if (d[1] == 0x06.toByte()) 6 else 4) else 4
            if (d.size < need) return null

            return FirmwareUploadResponseIon(f)
        }
    }

    /**
     * Both error bytes stay zero when the frame takes the non-error layout.
     */
    var errorTratamiento = 0x00.toByte()
    var errorMemoria = 0x00.toByte()
    var offset: Int = 0
    var relleno: Short = 0

    init {
        val d = frame40.data
        var p = 0

        if(d[p] == 0xFF.toByte()) {
            errorTratamiento = d[p]
            p++
            errorMemoria = d[p]
            p++

            if(errorMemoria == 0x06.toByte()){
                // Only error code 0x06 carries an offset after the two header bytes.
                offset = getInt4(d, p)
                p += 4
            } else {
                relleno = getShort2(d, p)
                p += 2
            }
        } else {
            // Without the 0xFF marker, the offset starts at byte 0.
            offset = getInt4(d, p)
            p += 4
        }
    }
}
