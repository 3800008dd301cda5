/*
 * Decodes a command 0x9 Frame40 reply into the device type, raw state bytes and three version
 * strings. Each string joins two data bytes, read unsigned, as "major.minor". fromRaw returns null
 * unless the frame parses, carries this command and holds at least 11 data bytes, enough for the
 * fields up to data[10].
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareVersionResponseION constructor(frame40: Frame40) : Frame40Response(frame40) {
    val deviceType = frame40.data[0]
    val version = frame40.data[1]
    val versionBootloader = integerSinSigno(frame40.data[2]).toString() + "." + integerSinSigno(frame40.data[3])
    val stateUpdateBootloader = frame40.data[4]
    /**
     * Every version part is read unsigned: data[5]=0xC8, data[6]=3 gives "200.3".
     */
    val versionApp = integerSinSigno(frame40.data[5]).toString() + "." + integerSinSigno(frame40.data[6])
    val stateUpdateVersionApp = frame40.data[7]
    val versionLibrary = integerSinSigno(frame40.data[8]).toString() + "." + integerSinSigno(frame40.data[9])
    val stateUpdateVersionLibrary = frame40.data[10]
    /**
     * Masks the sign-extended Int to its low eight bits, so a byte of -1 becomes 255.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xFF
    }

    companion object {
        const val CMD: Byte = 0x9
        fun fromRaw(raw: ByteArray): FirmwareVersionResponseION? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 11)
                return null
            return FirmwareVersionResponseION(frame)
        }
    }
}
