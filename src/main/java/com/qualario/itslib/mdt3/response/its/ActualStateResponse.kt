/*
 * Decodes an encrypted state report for command 0x07. The payload between a two-byte length prefix
 * and the last two data bytes goes through the supplied Decrypter, is trimmed to the declared
 * length, is passed through unshuffle, and is then CRC-checked. Fields are set only when the check
 * passes; otherwise every field is zero. fromRaw turns a zero date into null, so any instance it
 * returns came from the validated branch.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.bitValue
import com.qualario.itslib.crc16
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toUnsigned

/**
 *          //typedef struct
          {
            short length;
            struct
            {
              unsigned char seq;
              unsigned char state;
              unsigned char time[4];             // timestamp
              short int instantTemp;                //instant temperature in ?C (short)
              unsigned short int crc16;  
            }
            typedef end
 *
 *
 */

class ActualStateResponse(frame40: Frame40, decrypter: Decrypter) : Frame40Response(frame40) {

    /**
     * Flags unpacked from the state byte with bitValue at positions 0, 1 and 3 to 7; position 2 is
     * not read.
     */
    class ExtState(val raw: Byte) {
        val lowBattery = bitValue(raw, 0)
        val labMode = bitValue(raw, 1)
        val crcParams = bitValue(raw, 3)
        val saveRecordFail = bitValue(raw, 4)
        val configPartitionFail = bitValue(raw, 5)
        val temperaturesPartitionFail = bitValue(raw, 6)
        val incidencesPartitionFail = bitValue(raw, 7)
    }

    val serialNumber: Int = frame40.source

    /**
     * Declared size of the decrypted record, read from the two unencrypted leading data bytes. It
     * is used both to trim and to validate the decrypted output.
     */
    val length = getShort2(frame40.data, 0)

    val responseSeq: Byte
    val state: ExtState
    val date: Int
    val instantTemp: Double

    init {
        // Skips the two length bytes and drops the last two data bytes; with only two data bytes
        // the range is empty.
        var decrypted = decrypter.decrypt(frame40.data.sliceArray(2 until frame40.data.size - 2))

        // Trims decryption output that is longer than the declared length; for example, 16
        // decrypted bytes with a length of 10 keep the first 10. Shorter output is left as is and
        // then fails the size equality below.
        if (decrypted.size > length) {
            decrypted = decrypted.sliceArray(0 until length)
        }
        decrypted = unshuffle(decrypted)
        // The CRC covers everything except the last two bytes, which hold the stored CRC compared
        // below.
        val crc = crc16(decrypted.sliceArray(0 until decrypted.size - 2))

        // The record layout is seq at 0, state at 1, a four-byte time at 2, a temperature short at
        // 6 and the CRC at 8. Acceptance needs at least 10 bytes, a matching CRC, and a size equal
        // to length read unsigned.
        if (decrypted.size >= 10 && getShort2(decrypted, 8) == crc.toShort() && decrypted.size == length.toUnsigned()) {
            responseSeq = decrypted[0]
            state = ExtState(decrypted[1])
            date = getInt4(decrypted, 2)
            // The stored temperature is in hundredths, so a stored 2315 becomes 23.15.
            instantTemp = getShort2(decrypted, 6) / 100.0
        } else {
            responseSeq = 0
            state = ExtState(0)
            date = 0
            instantTemp = 0.0
        }
    }

    companion object {
        const val CMD: Byte = 0X07

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): ActualStateResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 2
            ) {
                null
            } else {
                val response = ActualStateResponse(frame, decrypter)
                // A zero date marks the failed-check branch, so such responses come back as null.
                if (response.date != 0) response
                else null
            }
        }
    }
}
