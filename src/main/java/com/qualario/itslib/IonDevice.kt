/*
 * Builds an IonDevice from one scrambled packet. fromRaw descrambles the caller's array in place
 * and rejects it unless the last byte equals the low 8 bits of the sum of the others. It then
 * reads a type byte, a 3-byte id and a flag byte, followed by the company CRC and vehicle location
 * when their flags ask for them. Because the setters are private, fromRaw is the only shown
 * writer.
 */
package com.qualario.itslib

class IonDevice {

    var id = 0
        private set

    private var _type: Byte = 0

    var type: Byte
        get() = _type
        private set(value) {
            _type = value
        }

    private var _isHubConn = false

    var isHubConn: Boolean
        get() = _isHubConn
        private set(value) {
            _isHubConn = value
        }

    private var _isTabletConn = false

    var isTabletConn: Boolean
        get() = _isTabletConn
        private set(value) {
            _isTabletConn = value
        }

    private var _isCrcCompany = false

    var isCrcCompany: Boolean
        get() = _isCrcCompany
        private set(value) {
            _isCrcCompany = value
        }


    private var _crcCompany: Short = 0

    var crcCompany: Short
        get() = _crcCompany
        private set(value) {
            _crcCompany = value
        }


    private var _isVehicleLocation = false

    var isVehicleLocation: Boolean
        get() = _isVehicleLocation
        private set(value) {
            _isVehicleLocation = value
        }

    private var _isDataScanResponse = false

    var isDataScanResponse: Boolean
        get() = _isDataScanResponse
        private set(value) {
            _isDataScanResponse = value
        }

    /**
     * Only fromRaw writes this backing field. It is null if flag bit 3 is clear or the length byte
     * is zero or negative, and callers receive the stored array rather than a copy.
     */
    private var _vehicleLocation: ByteArray? = null

    val vehicleLocation: ByteArray?
        get() = _vehicleLocation


    companion object {

        /**
         * Parses one packet, or returns null if it is shorter than 6 bytes, fails the checksum, or
         * a flagged field runs past the end. Decodes raw in place, so the caller's array is
         * changed.
         */
        fun fromRaw(raw: ByteArray): IonDevice? {
            // The fixed part needs six bytes: type, three id bytes, flags and the checksum.
            if (raw.size < 6) {
                return null
            }

            // 0. Decode bytes
            decode(raw)

            // 1. Check integrity
            if (raw.sliceArray(0..<raw.size - 1).sum() and 0xFF != raw.last().toUnsigned()) {
                // The signed sum and an unsigned sum share their low 8 bits. For example, 0x10
                // plus 0xF0 gives 0 or 256, and masking turns both into 0.
                return null
            }

            val device = IonDevice()
            var offset = 0

            // 2. Type
            device.type = raw[offset++]

            // 3. Id
            device.id = getInt3(raw, offset)
            offset += 3

            // 4. Hub conn of communication
            device.isHubConn = bitValue(raw[offset], 0)
            device.isTabletConn = bitValue(raw[offset], 1)
            device.isCrcCompany = bitValue(raw[offset], 2)
            device.isVehicleLocation = bitValue(raw[offset], 3)
            device.isDataScanResponse = bitValue(raw[offset], 4)
            offset++

            // 5. CRC Company if exists
            if (device.isCrcCompany) {
                // The CRC has to fit before the checksum byte. A 6-byte packet has offset 5, and 5
                // + 2 > 5 rejects it; an 8-byte packet yields indexes 5 and 6.
                if (offset + 2 > raw.size - 1) {
                    return null
                }
                device.crcCompany = getShort2(raw, offset)
                offset += 2
            }

            // 6. Vehicle Location if exists
            if (device.isVehicleLocation) {
                if (offset >= raw.size - 1) {
                    return null
                }
                val length = raw[offset++].toInt()
                // Length bytes from 0x80 upward become negative Ints, so they skip the field just
                // as 0 does, and the flag stays true.
                if (length > 0) {
                    // For example, with 10 bytes and a length of 3 at index 5, 6 + 3 = 9 fits, so
                    // indexes 6 to 8 are copied and index 9 remains the checksum.
                    if (offset + length > raw.size - 1) {
                        return null
                    }
                    device._vehicleLocation = raw.sliceArray(offset..<offset + length)
                    offset += length
                }
            }

            return device
        }

        private infix fun Byte.shl(x: Int): Int = toUnsigned() shl x
        private infix fun Byte.shr(x: Int): Int = toUnsigned() shr x

        /**
         * Byte i is rotated left within 8 bits by (i + 1) % 7 and then XORed with (i + 1) % 255.
         * Every seventh byte gets a rotation of 0, so only the XOR changes it. For example, at
         * index 0 the byte 0x81 becomes 0x03 after rotating, then 0x02 after XOR 1.
         */
        private fun decode(raw: ByteArray) {
            var key = 0
            for (i in raw.indices) {
                key++
                val step = key % 7
                val mask = key % 255
                raw[i] = (((raw[i] shl step) or (raw[i] shr (8 - step))) xor mask).toByte()
            }
        }

    }
}
