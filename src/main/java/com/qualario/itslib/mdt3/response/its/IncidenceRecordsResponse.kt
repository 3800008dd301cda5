/*
 * Decodes a records reply. A plain header (byte 0 is last, bytes 1-2 are length) comes before an
 * encrypted body, which is decrypted, cut to length, passed through unshuffle and then walked
 * record by record. Each record is a 4-byte date, a type byte and a type-specific body, and
 * becomes an IncidenceRecord whose numeric fields are stored as 4-byte arrays. If the decoded size
 * differs from length, responseSeq is 0 and records is empty.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toByteArray4
import com.qualario.itslib.toUnsigned

class IncidenceRecordsResponse(frame: Frame40, decrypter: Decrypter) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x05

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): IncidenceRecordsResponse? =
            Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 2 }?.let { IncidenceRecordsResponse(it, decrypter) }

    }

    val last: Byte

    val length: Short

    val responseSeq: Byte

    val records: List<IncidenceRecord>

    init {
        val _records = mutableListOf<IncidenceRecord>()

        last = frame.data[0]
        length = frame.data.getShort2(1)

        // The encrypted body runs from byte 3 up to, but not including, the last two bytes of
        // data. A decrypted result longer than length is truncated to it.
        decrypter.decrypt(frame.data.sliceArray(3 until frame.data.size - 2)).let { decryptData ->
            (if (decryptData.size > length) decryptData.sliceArray(decryptData.indices.start until length) else decryptData).let { subData ->
                unshuffle(subData).let { plainText ->
                    if (plainText.size == length.toUnsigned()) {
                        // Reached only when the decoded size equals length read unsigned; the
                        // first decoded byte is the response sequence.
                        responseSeq = plainText[0].toByte()

                        var index = 1
                        // Continues while more than five bytes remain from index. Example: with 7
                        // decoded bytes and index 1, 6 < 7, so one record is read. A type 0x07
                        // record then ends at index 7 and the loop stops.
                        while (index + 5 < plainText.size) {
                            val fields = mutableListOf<ByteArray>()

                            val datetime = plainText.getInt4(index)
                            index += 4

                            val type = plainText[index++]
                            // Any type not listed still adds a record, with an empty field array,
                            // and reading resumes right after the type byte.
                            when (type) {
                                0x05.toByte() -> {
                                    fields.add(plainText.getInt4(index).toByteArray4())
                                    index += 4
                                }
                                0x07.toByte() -> {
                                    fields.add(plainText[index++].toUnsigned().toByteArray4())
                                }
                                0x09.toByte() -> {
                                    // Dos cadenas consecutivas, cada una precedida de su longitud
                                    plainText.getString(index).let { (size, value) ->
                                        index += Byte.SIZE_BYTES
                                        // The index moves one byte for the length prefix, and by
                                        // size only when getString returned an array.
                                        if (value != null) {
                                            fields.add(value)
                                            index += size
                                        }
                                    }
                                    plainText.getString(index).let { (size, value) ->
                                        index += Byte.SIZE_BYTES
                                        if (value != null) {
                                            fields.add(value)
                                            index += size
                                        }
                                    }
                                }
                                0x0A.toByte() -> {
                                    // Each 3-byte value is widened into a 4-byte array.
                                    fields.add(plainText.getInt3(index).toByteArray4())
                                    index += 3
                                    fields.add(plainText.getInt3(index).toByteArray4())
                                    index += 3
                                }
                                0x0B.toByte() -> {
                                    // The first and third bytes are scaled by 100, so a byte 0x19
                                    // is stored as 2500; the second and fourth are kept as read.
                                    fields.add((plainText[index++].toUnsigned() * 100).toByteArray4())
                                    fields.add(plainText[index++].toUnsigned().toByteArray4())
                                    fields.add((plainText[index++].toUnsigned() * 100).toByteArray4())
                                    fields.add(plainText[index++].toUnsigned().toByteArray4())
                                }
                                0x0C.toByte() -> {
                                    // Four consecutive 4-byte integers are read, 16 bytes in all.
                                    fields.add(plainText.getInt4(index).toByteArray4())
                                    index += 4
                                    fields.add(plainText.getInt4(index).toByteArray4())
                                    index += 4
                                    fields.add(plainText.getInt4(index).toByteArray4())
                                    index += 4
                                    fields.add(plainText.getInt4(index).toByteArray4())
                                    index += 4
                                }
                            }
                            _records.add(IncidenceRecord(datetime, type, fields.toTypedArray()))
                        }
                    } else responseSeq = 0
                }
            }
        }

        // Exposed as a read-only copy of the list built above.
        records = _records.toList()
    }

}
