/*
 * Decodes a firmware-upload reply of at least four payload bytes, laid out in one of two ways
 * chosen by the first byte.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareUploadResponseMTi(frame: Frame40) : Frame40Response(frame) {
    var errorTratamiento : Byte = 0
    var errorMemoria : Byte = 0
    var relleno : Short = 0
    var offset : Int = 0
    companion object {
        const val CMD : Byte = 0x40

        fun fromRaw(raw: ByteArray) : FirmwareUploadResponseMTi? {
            val p = Frame40.fromRaw(raw)
            when {
                (p == null || p.cmd != CMD || p.data.size < 4) -> return null
                else -> return FirmwareUploadResponseMTi(p!!)
            }
        }
    }

    init {
        // A first byte of 0xFF selects the error layout: errorTratamiento is then 0xFF, followed
        // by errorMemoria and a two-byte filler, and offset stays 0. Otherwise all four bytes form
        // offset, and the error fields stay 0.
        if(frame.data[0] == 0xFF.toByte()) {
            errorTratamiento = frame.data[0]
            errorMemoria = frame.data[1]
            relleno = getShort2(frame.data, 2)
        }else{
            offset = getInt4(frame.data, 0)
        }
    }
}
