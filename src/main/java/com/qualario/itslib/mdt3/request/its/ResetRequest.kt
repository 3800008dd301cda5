package com.qualario.itslib.mdt3.request.its

class ResetRequest : ItsRequest() {
    companion object {
        const val CMD = 0x22.toByte()
    }

    init {
        cmd = CMD
        // No payload; the same reset command (0x22) the bases acknowledge before reconnecting.
        compose()
    }
}
