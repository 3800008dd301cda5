package com.qualario.itslib.mdt3.request.its

/**
 * Acknowledges one block of a multi-frame answer (temperature or incidence records).
 */
class AckRequest(requestSeq: Byte, requestCmd: Byte) : ItsRequest() {
    companion object {
        const val CMD = 0x45.toByte()
    }

    init {
        cmd = CMD
        // The seq and cmd of the acknowledged frame, as AckResponse reads them back.
        data = byteArrayOf(requestSeq, requestCmd)
        compose()
    }
}
