/*
 * Parses one scrambled byte packet into an ItsDevice. fromRaw descrambles the array in place,
 * verifies the last byte as the low 8 bits of the other bytes' sum, and reads a type, a 3-byte id
 * and a flag byte. The company CRC, device location and vehicle location then follow in that fixed
 * order, each present only when its flag bit is set. Every offset check depends on the fields
 * before it, so the reading order must match the packet layout.
 */
package com.qualario.itslib

class ItsDevice {

    var id = 0
        private set

    private var _type: Byte = 0
    var type: Byte
        get() = _type
        private set(value) {
            _type = value
        }

    private var _isHubConnFree = false
    var isHubConnFree: Boolean
        get() = _isHubConnFree
        private set(value) {
            _isHubConnFree = value
        }

    private var _isTabletConnFree = false
    var isTabletConnFree: Boolean
        get() = _isTabletConnFree
        private set(value) {
            _isTabletConnFree = value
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


    private var _isDeviceLocation = false
    var isDeviceLocation: Boolean
        get() = _isDeviceLocation
        private set(value) {
            _isDeviceLocation = value
        }

    private var _isVehicleLocation = false
    var isVehicleLocation: Boolean
        get() = _isVehicleLocation
        private set(value) {
            _isVehicleLocation = value
        }

    /**
     * Only fromRaw sets deviceLocation and vehicleLocation, through their backing fields. Either
     * one stays null when its flag is clear or its length byte is not positive.
     */
    private var _deviceLocation: ByteArray? = null
    val deviceLocation: ByteArray?
        get() = _deviceLocation

    private var _vehicleLocation: ByteArray? = null
    val vehicleLocation: ByteArray?
        get() = _vehicleLocation

    private var _certificate = false
    var certificate: Boolean
        get() = _certificate
        private set(value) {
            _certificate = value
        }

    private var _wired = false
    var wired: Boolean
        get() = _wired
        private set(value) {
            _wired = value
        }


    companion object {

        /**
         * Parses one packet, or returns null if it is shorter than 6 bytes, fails the checksum, or
         * a flagged field runs past the end. Decodes raw in place, so the caller's array is
         * changed.
         */
        fun fromRaw(raw: ByteArray): ItsDevice? {
            // Six bytes cover the type, a 3-byte id, the flags and the checksum, with no optional
            // field.
            if (raw.size < 6) {
                return null
            }

            // 0. Decode bytes
            decode(raw)

            // 1. Check integrity
            if (raw.sliceArray(0..<raw.size - 1).sum() and 0xFF != raw.last().toUnsigned()) {
                // Masking the signed sum keeps the same low 8 bits as an unsigned sum, so 0x10 +
                // 0xF0 gives 0 either way.
                return null
            }

            val device = ItsDevice()
            var offset = 0

            // 2. Type
            device.type = raw[offset++]

            // 3. Id
            device.id = getInt3(raw, offset)
            offset += 3

            // 4. Hub conn of communication
            raw[offset].toUnsigned()
            device.isHubConnFree = bitValue(raw[offset].toUnsigned().toInt().toByte(), 0)
            device.isTabletConnFree = bitValue(raw[offset], 1)
            device.isCrcCompany = bitValue(raw[offset], 2)
            device.isDeviceLocation = bitValue(raw[offset], 3)
            device.isVehicleLocation = bitValue(raw[offset], 4)
            // certificate is true when bit 6 is clear, and bit 5 is not read.
            device.certificate = !bitValue(raw[offset], 6)
            device.wired = bitValue(raw[offset], 7)
            offset++

            // 5. CRC Company if exists
            if (device.isCrcCompany) {
                // Both CRC bytes must sit before the checksum. With 6 bytes the offset is 5, and 5
                // + 2 > 5 rejects the packet.
                if (offset + 2 > raw.size - 1) {
                    return null
                }
                device.crcCompany = getShort2(raw, offset)
                offset += 2
            }

            // 6. Device Location if exists
            if (device.isDeviceLocation) {
                if (offset >= raw.size - 1) {
                    return null
                }
                // length stays a signed Byte, so values 0x80 to 0xFF skip the field just as 0
                // does, leaving deviceLocation null.
                val length = raw[offset++]
                if (length > 0) {
                    // For example, with 10 bytes, no CRC and a length of 3 at index 5, 6 + 3 = 9
                    // fits, so indexes 6 to 8 are copied and index 9 stays the checksum.
                    if (offset + length > raw.size - 1) {
                        return null
                    }
                    device._deviceLocation = raw.sliceArray(offset..<offset + length)
                    offset += length
                }
            }

            // 7. Vehicle Location if exists
            if (device.isVehicleLocation) {
                // The offset here already includes any CRC and device location bytes, so this
                // bound depends on step 6 having run first.
                if (offset >= raw.size - 1) {
                    return null
                }
                val length = raw[offset++]
                if (length > 0) {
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
         * Byte i is rotated left within 8 bits by (i + 1) % 7 and XORed with (i + 1) % 255. Every
         * seventh byte gets a rotation of 0, so only the XOR applies. For example, at index 0 the
         * byte 0x81 rotates to 0x03, and XOR 1 gives 0x02.
         */
        private fun decode(raw: ByteArray) {
            var key = 0
            for (i in raw.indices) {
                key++
                val x = key % 7
                val mask = key % 255

                raw[i] = (((raw[i] shl x) or (raw[i] shr (8 - x))) xor mask).toByte()
            }
        }

    }
}
