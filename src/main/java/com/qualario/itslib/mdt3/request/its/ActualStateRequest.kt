package com.qualario.itslib.mdt3.request.its

class ActualStateRequest : ItsRequest() {
    companion object {
        const val CMD = 0x07.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with ActualStateResponse (0x07).
        compose()
    }
}
