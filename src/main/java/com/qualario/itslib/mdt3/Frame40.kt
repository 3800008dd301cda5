/*
 * Models a frame that starts with 0x40, followed by a two-byte length, source type, three-byte
 * source, target type, three-byte target, sequence, command, payload and a two-byte CRC16. fromRaw
 * checks incoming bytes and parses them into a frame. calcLength and calcCrc refresh length and
 * crc from the current fields. raw() writes every field back in the same order, so those two must
 * run after the fields change for the output to be consistent.
 */
package com.qualario.itslib.mdt3

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt3
import com.qualario.itslib.getShort2
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3

open class Frame40 {
    companion object {
        const val STX: Byte = 0x40

        /**
         * Returns null on any failed check. The CRC is read from the two bytes right after the
         * payload and compared with the CRC16 of sourceType through the end of data, so bytes past
         * length + 3 are ignored.
         */
        fun fromRaw(raw: ByteArray): Frame40? {
            if(raw.size < 13) return null  // Si tiene menos de 13 no puede formar un frame mínimo
            if(raw[0] != STX) return null // Si no comienza con 0x40 no es valido el inicio del frame
            val length = raw.getShort2(1)
            // length counts every byte after the length field, CRC included, so a whole frame is
            // length + 3 bytes; e.g. 4 data bytes give length 16 and 19 bytes in total.
            if(length < 0 || length + 3 > raw.size) return null // La longitud indicada debe caber en la trama recibida
            val crc = raw.getShort2(length + 1)  // El crc ocupa los 2 últimos bytes de la trama
            val calcCrc = raw.sliceArray(3 until length + 1).crc16().toShort()
            if(calcCrc != crc) return null

            val frame = Frame40()
            frame.length = length
            frame.sourceType = raw[3]
            frame.source = raw.getInt3(4)
            frame.targetType = raw[7]
            frame.target = raw.getInt3(8)
            frame.seq = raw[11]
            frame.cmd = raw[12]

            // The payload runs from the byte after cmd up to, but not including, the CRC at index
            // length + 1.
            frame.data = raw.sliceArray(13 until frame.length + 1)
            frame.crc = crc

            return frame
        }
    }

    var length: Short = 0
        internal set
    var sourceType:Byte = 0x00
    var source:Int = 0
    var targetType:Byte = 0x00
    var target:Int = 0
    var seq:Byte = 0x00
        internal set
    var cmd:Byte = 0x00
        internal set
    var data = ByteArray(0)
        internal set
    var crc:Short = 0
        internal set

    /**
     * The ten header bytes after the length field plus the two CRC bytes give the +12; must be
     * rerun whenever data changes.
     */
    protected fun calcLength() {
        length = (data.size + 12).toShort()
    }

    /**
     * Covers the same bytes fromRaw checks, with STX and length left out, so the value of length
     * has no effect on crc.
     */
    protected fun calcCrc() {
        val listBytes = ArrayList<Byte>()

        listBytes.add(sourceType)
        listBytes.addAll(source.toByteArray3().toTypedArray())
        listBytes.add(targetType)
        listBytes.addAll(target.toByteArray3().toTypedArray())
        listBytes.add(seq)
        listBytes.add(cmd)

        listBytes.addAll(data.toTypedArray())

        crc = listBytes.toByteArray().crc16().toShort()
    }

    /**
     * Serialises the fields as they stand without recalculating length or crc.
     */
    fun raw(): ByteArray {
        val listBytes = ArrayList<Byte>()

        listBytes.add(STX)
        listBytes.addAll(length.toByteArray2().toTypedArray())
        listBytes.add(sourceType)
        listBytes.addAll(source.toByteArray3().toTypedArray())
        listBytes.add(targetType)
        listBytes.addAll(target.toByteArray3().toTypedArray())
        listBytes.add(seq)
        listBytes.add(cmd)

        listBytes.addAll(data.toTypedArray())
        listBytes.addAll(crc.toByteArray2().toTypedArray())

        return listBytes.toByteArray()
    }

    /**
     * Compares every field, with data compared by content rather than by reference.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Frame40) {
            if(length != other.length) return false
            if(sourceType != other.sourceType) return false
            if(source != other.source) return false
            if(targetType != other.targetType) return false
            if(target != other.target) return false
            if(seq != other.seq) return false
            if(cmd != other.cmd) return false
            if(!data.contentEquals(other.data)) return false
            if(crc != other.crc) return false
        } else return false
        return true
    }
}
