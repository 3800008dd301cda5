/*
 * Accumulates incoming bytes and cuts out complete 0x40 frames using their length prefix,
 * returning only those whose CRC16 matches. add appends under a lock and then runs extract.
 * extract scans the buffer and keeps the bytes after the last frame found for the next call.
 * Segment checks each cut frame's CRC.
 */
package com.qualario.itslib.mdt3

import com.qualario.itslib.crc16
import com.qualario.itslib.getShort2
import com.qualario.itslib.toUnsigned

class FrameBuffer {
    private val buff = ArrayList<Byte>()

    @Synchronized
    fun add(data: ByteArray): List<ByteArray> {
        if(data.isEmpty()) return ArrayList()
        buff.addAll(data.toTypedArray())
        return extract().filter { it.crcValid() }.map { it.raw }
    }

    private fun extract(): List<Segment> {
        val found = ArrayList<Segment>()
        val array = buff.toByteArray()
        var start = 0
        while(start < array.size) {
            if(array[start].toUnsigned() == Frame40.STX.toUnsigned()) {
                if(array.size > start + 2) {
                    val len = array.getShort2(start + 1).toUnsigned()
                    // A zero length skips the STX and the two length bytes and resumes scanning
                    // after them.
                    if(len == 0) {
                        start += 3
                        continue
                    } else if(array.size >= start + 3 + len) {
                        val slice = array.sliceArray(start until start + 3 + len)
                        found.add(Segment(slice, start))
                        start += (3 + len)
                    } else {
                        break
                    }
                } else {
                    //No suficiente para obtener el tamaño de la trama
                    break
                }
            } else {
                start++
            }
        }
        // Bytes before and between found frames are dropped along with the frames. If no frame was
        // found, the buffer is kept whole, leading bytes included.
        if(found.isNotEmpty()) {
            val start2 = found.last().index + found.last().raw.size
            buff.clear()
            buff.addAll(array.slice(start2 until array.size))
        }
        return found
    }

    class Segment(val raw: ByteArray, val index: Int) {
        internal fun crcValid(): Boolean {
            // The minimum is STX, two length bytes and two CRC bytes; the CRC is taken over the
            // bytes between the length field and the CRC.
            if(raw.size < 5) return false
            val crc = raw.getShort2(raw.size - 2).toUnsigned()
            val calcCrc = raw.sliceArray(3 until raw.size - 2).crc16()
            return calcCrc == crc
        }
    }
}
