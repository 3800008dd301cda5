/*
 * Wraps a command 0x66 response frame that carries one block of a temperature file, keeping the
 * first data byte as a sequence number and the bytes between it and the last byte as the payload.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class DownloadBlockFileTemperatureResponseION(frame40: Frame40) : Frame40Response(frame40) {

    companion object {
        const val CMD: Byte = 0x66

        fun fromRaw(raw: ByteArray): DownloadBlockFileTemperatureResponseION? {
            val f = Frame40.fromRaw(raw) ?: return null
            if (f.cmd != CMD || f.data.size < 2) return null

            return DownloadBlockFileTemperatureResponseION(f)
        }
    }

    var seqResponse: Int = 0
    var data: ByteArray
    var offSet: Int = 0
    
    init {
        val dataString = frame40.data.toHexString();
        println("Data DownloadBlockFileTemperatureResponseION = $dataString")

        // Byte.toInt keeps the sign, so a sequence byte of 0x80 gives -128.
        seqResponse = frame40.data[0].toInt()
        // The range excludes both the first and the last byte: 10 data bytes give a payload of
        // indexes 1 to 8, which is 8 bytes.
        data = frame40.data.copyOfRange(1, frame40.data.size - 1)
        // offSet becomes payload size plus one, for example 8 + 1 = 9.
        offSet += data.size
        offSet += 1
    }
}
