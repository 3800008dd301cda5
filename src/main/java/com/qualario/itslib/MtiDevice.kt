/*
 * Parses a device descriptor from a raw frame. fromRaw unscrambles the bytes in place with decode
 * and verifies a trailing checksum, then reads a type byte, a 3-byte id, a flag byte and any
 * optional fields the flags enable. Setters are private, so the companion factories build every
 * instance.
 */
package com.qualario.itslib

import com.qualario.itslib.mdt3.response.DevicesTypeHex

class MtiDevice {
    var type: Byte = 0
        private set
    var id: Int = 0
        private set
    var isHubConn = false
        private set
    var isTabletConn = false
        private set
    var isCrcCompany = false
        private set
    var crcCompany: Short = 0
        private set
    var isVehicleLocation = false
        private set
    var vehicleLocation: ByteArray? = null
        private set
    var isDataScanResponse = false
        private set

    companion object {

        fun fromMTIClassic(): MtiDevice {
            return MtiDevice().apply {
                type = DevicesTypeHex.TYPE_MTIS.num
            }
        }

        /**
         * Overwrites raw through decode, so callers see the unscrambled bytes afterwards; returns
         * null on short input, checksum mismatch or truncated optional fields.
         */
        fun fromRaw(raw: ByteArray): MtiDevice? {
            // Six bytes cover type, 3-byte id, flags and checksum.
            if (raw.size < 6) return null
            decode(raw)

            // Verify checksum byte
            val sum = raw.sliceArray(0 until (raw.size - 1)).sum() and 0xff
            // Checksum is the low 8 bits of the sum of all preceding decoded bytes.
            if (sum != raw.last().toUnsigned()) return null
            return MtiDevice().apply {
                type = raw[0]
                id = getInt3(raw, 1)
                isHubConn = bitValue(raw[4], 0)
                isTabletConn = bitValue(raw[4], 1)
                isCrcCompany = bitValue(raw[4], 2)
                isVehicleLocation = bitValue(raw[4], 3)
                isDataScanResponse = bitValue(raw[4], 4)
                var idx = 5
                crcCompany = 0
                if (isCrcCompany) {
                    // Optional fields must end before the checksum byte; apply is inline, so
                    // return leaves fromRaw.
                    if (idx + 2 > raw.size - 1) return null
                    crcCompany = getShort2(raw, idx)
                    idx += 2
                }
                vehicleLocation = null
                if (isVehicleLocation) {
                    if (idx >= raw.size - 1) return null
                    val len = raw[idx++]
                    if (len > 0) {
                        // Example: size 10, idx 6, len 3 gives 9, which fits, so bytes 6 to 8 are
                        // copied.
                        if (idx + len > raw.size - 1) return null
                        vehicleLocation = raw.sliceArray(idx until idx + len)
                    }
                }
            }
        }

        // In place: rotate each byte left by (i + 1) % 7 bits, then XOR with (i + 1) % 255
        private fun decode(raw: ByteArray) {
            for (i in raw.indices) {
                val j = i + 1
                // When j is a multiple of 7 the rotation is zero, because shr(8) on an unsigned
                // byte gives 0, so that byte is only XORed.
                val key1 = j % 7
                val key2 = j % 255
                raw[i] = (raw[i].shl(key1).or(raw[i].shr(8 - key1)).xor(key2)).toByte()
            }
        }

        private fun Byte.shl(bitCount: Int) = toUnsigned() shl bitCount

        private fun Byte.shr(bitCount: Int) = toUnsigned() shr bitCount

        fun checkMTiName(name: String): Boolean =
            name.startsWith("C+T") || name.startsWith("C+IC") || name.startsWith("C+M")

    }
}
