package com.qualario.itslib.mdt3.request.its

class FirmwareVersionRequest : ItsRequest() {
    companion object {
        const val CMD = 0x09.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with FirmwareVersionResponse (0x09).
        compose()
    }
}
