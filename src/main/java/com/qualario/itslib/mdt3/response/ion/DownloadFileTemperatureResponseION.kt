/*
 * Reads a command 0x42 response frame describing a temperature file download: a sequence byte, an
 * operation byte, a file id byte and a four-byte length. fromRaw demands at least 7 data bytes,
 * which is exactly the span the init block reads (three single bytes plus four bytes at offset 3).
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class DownloadFileTemperatureResponseION(frame40: Frame40) : Frame40Response(frame40) {
    companion object {
        const val CMD: Byte = 0x42

        fun fromRaw(raw: ByteArray): DownloadFileTemperatureResponseION? {
            val f = Frame40.fromRaw(raw) ?: return null
            if (f.cmd != CMD || f.data.size < 7) return null

            return DownloadFileTemperatureResponseION(f)
        }
    }

    var seqResponse: Int = 0
    var cmdOperation: Int = 0
    var idFichero: Int = 0
    var longitud = 0

    init {
        val dataString = frame40.data.toHexString();
        println("Data DownloadFileTemperatureResponseION = $dataString")

        // Each single byte goes through Byte.toInt, so values from 0x80 upward come out negative.
        seqResponse = frame40.data[0].toInt()
        cmdOperation = frame40.data[1].toInt()
        idFichero = frame40.data[2].toInt()
        longitud = getInt4(frame40.data, 3)
    }
}
