/*
 * Decodes an identity reply of at least 17 payload bytes into a firmware type, three scaled
 * versions, a three-byte connected count and a MAC string.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt3
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class IdentityResponseMTi(frame: Frame40) : Frame40Response(frame) {
    val tipoFirmware: Byte
    val versionBootloader : Double
    val versionAplication : Double
    val versionLibrary : Double
    val termographNumberConnected : Int
    val deviceMac : String

    companion object {
        const val CMD : Byte = 0x00

        fun fromRaw(raw: ByteArray) : IdentityResponseMTi? {
            val p = Frame40.fromRaw(raw)
            when {
                (p == null || p.cmd != CMD || p.data.size < 17) -> return null
                else -> return IdentityResponseMTi(p)
            }
        }
    }

    init {
        println("Data IdentityResponseMTi = " + toHexString(frame.data))
        val version = frame.data[0]
        tipoFirmware = frame.data[1]
        // Each version is a two-byte value divided by 100, so a raw 215 gives 2.15.
        versionBootloader = getShort2(frame.data, 2).toDouble() / 100
        versionAplication = getShort2(frame.data, 4).toDouble() / 100
        versionLibrary = getShort2(frame.data, 6).toDouble() / 100
        // Bytes 8 to 10 form the three-byte count, which leaves bytes 11 to 16 for the MAC.
        termographNumberConnected = getInt3(frame.data, 8)
        // Each MAC byte goes through signed toInt and is written in decimal, so 0xA4 appears as
        // -92; the six parts are joined with colons.
        deviceMac = frame.data[11].toInt()
            .toString() + ":" + frame.data[12].toInt() + ":" + frame.data[13].toInt() + ":" + frame.data[14].toInt() + ":" + frame.data[15].toInt() + ":" + frame.data[16].toInt()
    }
}
