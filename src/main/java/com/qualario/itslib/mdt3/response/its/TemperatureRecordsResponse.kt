/*
 * Decodes a temperature-log frame in which a last flag and a declared length precede an encrypted
 * block. That block is decrypted, truncated to the declared length and unshuffled. When the result
 * has exactly the declared length, its first byte becomes the sequence and the rest yields 9-byte
 * records, keeping only those whose CRC matches.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response

class TemperatureRecordsResponse(frame40: Frame40, decrypter: Decrypter) : Frame40Response(frame40) {
    val trama: ByteArray
    val last: Byte
    val length: Short
    val responseSeq: Byte
    val records: List<TemperatureRecord>

    init {
        val records = mutableListOf<TemperatureRecord>()
        trama = frame40.data
        last = frame40.data[0]
        length = getShort2(frame40.data, 1)
        // The ciphertext starts at data byte 3 and excludes the final two bytes of the frame data.
        val cdata = frame40.data.sliceArray(3 until frame40.data.size - 2)
        println("ConsoleLogger cdata=${toHexString(cdata)}")
        var cdataContrError = decrypter.decrypt(cdata)
        cdataContrError = if (cdataContrError.size > length) cdataContrError.sliceArray(0 until length) else cdataContrError
        val unshffl = unshuffle(cdataContrError)

        // On a size mismatch no records are parsed and responseSeq stays 0.
        if (unshffl.size == toUnsigned(length)) {
            responseSeq = unshffl[0]
            // For a length of 21, this gives (21-3)/9 = 2 records, at offsets 0 and 9 after the
            // sequence byte.
            for (i in 0 until (length.toInt() - 3) / 9) {
                // Records follow the sequence byte, 9 bytes each
                var cdataAProcesar = unshffl.sliceArray(1 until unshffl.size)
                // The CRC covers the 7 bytes of date, state and temperature; the 2 bytes after
                // them hold the expected value.
                val crcCdl = crc16(cdataAProcesar.sliceArray((i*9) until (i*9)+7)).toUShort().toShort()
                val (date, state, instantTemp) = Triple(getInt4(cdataAProcesar, i*9), cdataAProcesar[(i*9)+4], getShort2(cdataAProcesar, (i*9)+5) / 100.0)
                val crc = getShort2(cdataAProcesar, (i*9)+7)
                // A record whose stored CRC differs is dropped without any error.
                if (crcCdl == crc)
                    records.add(TemperatureRecord(date, state, instantTemp, crc))
            }
        } else {
            responseSeq = 0
        }
        this.records = records.toList()
    }

    companion object {
        const val CMD: Byte = 0x04

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): TemperatureRecordsResponse? {
            val frame40 = Frame40.fromRaw(raw) ?: return null
            // The last flag and the length take the first three data bytes
            if (!(frame40.cmd != CMD) && frame40.data.size >= 3) {
                return TemperatureRecordsResponse(frame40, decrypter)
            }
            return null
        }
    }
}
