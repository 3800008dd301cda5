/*
 * Base class for parsed responses that keeps their Frame40, plus a helper that undoes one of three
 * byte shuffles chosen by the frame's first byte.
 */
package com.qualario.itslib.mdt3.response

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.toUnsigned

open class Frame40Response(val frame40: Frame40) {

    companion object {

        /**
         * Reverses the byte shuffling of a frame; the first byte selects the scheme and is kept as is.
         */
        fun unshuffle(data: ByteArray): ByteArray {
            if (data.isEmpty()) return byteArrayOf()
            val out = ByteArray(data.size)
            // The scheme is the first byte masked to 0..255, modulo 3, so 0x05 gives 2.
            return when ((data[0].toUnsigned() and 0xFF) % 3) {
                1 -> {
                    for (i in 1 until data.size) {
                        // Scheme 1 reverses bytes 1..n-1 and complements the ones that came from
                        // even input positions; for n=5 this gives out4=d1, out3=~d2, out2=d3,
                        // out1=~d4.
                        if (i % 2 != 0) out[data.size - i] = data[i]
                        else out[data.size - i] = data[i].toUnsigned().inv().toByte()
                    }
                    out[0] = data[0]
                    out
                }
                2 -> {
                    val size = if (data.size % 2 == 0) data.size / 2 else (data.size / 2) + 1
                    // Scheme 2 complements odd indices in place and copies even ones; with an even
                    // length the last index lies outside the loop's pairs, so it is set here.
                    if (data.size % 2 == 0) out[out.size - 1] = data[data.size - 1].toUnsigned().inv().toByte() //El ultimo
                    for (i in 1 until size) {
                        out[i * 2 - 1] = data[i * 2 - 1].toUnsigned().inv().toByte()
                        out[i * 2] = data[i * 2]
                    }
                    out[0] = data[0]
                    out
                }
                else -> {
                    val size = if (data.size % 2 == 0) data.size / 2 else (data.size / 2) + 1
                    if (data.size % 2 == 0) out[out.size - 1] = data[data.size - 1] //El ultimo
                    for (i in 1 until size) {
                        // Scheme 0 swaps each pair and complements the byte moved down; for n=5
                        // this gives out1=~d2, out2=d1, out3=~d4, out4=d3.
                        out[i * 2 - 1] = data[i * 2].toUnsigned().inv().toByte()
                        out[i * 2] = data[i * 2 - 1]
                    }
                    out[0] = data[0]
                    out
                }
            }
        }

    }

}
