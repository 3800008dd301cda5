package com.qualario.itslib.mdt3.request.its

class GetDateTimeRequest : ItsRequest() {
    companion object {
        const val CMD = 0x01.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with GetDateTimeResponse (0x01).
        compose()
    }
}
