package com.qualario.itslib.mdt3.request.its

class GetLocationRequest : ItsRequest() {
    companion object {
        const val CMD = 0x03.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with GetLocationResponse (0x03).
        compose()
    }
}
