package com.qualario.itslib.mdt3.request.its

class GetConfigurationItsRequest(mascara: ByteArray) : ItsRequest() {
    companion object {
        const val CMD = 0x4B.toByte()
    }

    init {
        cmd = CMD
        // Two-byte mask of the fields asked for (GetConfigurationItsResponse.ITS_CONFIG bits).
        data = mascara
        compose()
    }
}
