package com.qualario.itslib.mdt3.request.mti

class ConfigRequestMTi(mask: ByteArray) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x01
    }

    init {
        // Payload is the 3-byte field mask (e.g. 03FFFF); answered by ConfigVersionResponse (0x01).
        setCmd(CMD)
        setData(mask)
        compose()
    }
}
