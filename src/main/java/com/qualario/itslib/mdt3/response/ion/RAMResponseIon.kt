/*
 * Wraps a Frame40 whose command is 0x42 and prints its data bytes as hex to standard output when
 * built. It declares no parsed fields of its own.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class RAMResponseIon(frame40: Frame40) : Frame40Response(frame40) {

    init {
        val recordR = toHexString(frame40.data)
        print(recordR)
    }

    companion object {
        const val CMD: Byte = 0X42

        /**
         * Accepts only command 0x42 frames carrying at least two data bytes, though the
         * constructor reads no specific index.
         */
        fun fromRaw(raw: ByteArray): RAMResponseIon? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 2
            ) {
                null
            } else {
                RAMResponseIon(frame)
            }
        }
    }
}
