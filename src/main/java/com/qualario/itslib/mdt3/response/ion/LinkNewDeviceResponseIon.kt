/*
 * Wraps a command 0x57 reply and reads its first data byte, as a signed Byte, into numDevices.
 * fromRaw returns null unless the frame parses with this command and at least 2 data bytes.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class LinkNewDeviceResponseIon
constructor(frame40: Frame40): Frame40Response(frame40) {
    val numDevices = frame40.data[0]

    companion object {
        const val CMD: Byte = 0x57
        fun fromRaw(raw: ByteArray): LinkNewDeviceResponseIon? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 2)
                return null
            return LinkNewDeviceResponseIon(frame)
        }
    }
}
