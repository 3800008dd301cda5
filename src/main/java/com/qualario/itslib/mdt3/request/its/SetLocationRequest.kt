/*
 * Builds ITS command 0x0D whose payload is a one-byte length followed by the location bytes.
 */
package com.qualario.itslib.mdt3.request.its

class SetLocationRequest(val location: ByteArray?) : ItsRequest() {
    companion object {
        const val CMD = 0x0D.toByte()
    }

    init {
        cmd = CMD
        // Length byte followed by the location bytes
        data = mutableListOf<Byte>().apply {
            if (location != null) {
                // toByte keeps only the low eight bits, so a 300-byte location is announced as 44.
                // An empty location and a null one both give the single byte 0x00.
                add(location.size.toByte())
                addAll(location.toTypedArray())
            } else {
                add(0x00)
            }
        }.toByteArray()
        compose()
    }
}
