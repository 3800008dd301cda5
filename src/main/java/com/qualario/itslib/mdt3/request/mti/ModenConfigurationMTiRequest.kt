package com.qualario.itslib.mdt3.request.mti

class ModenConfigurationMTiRequest(mask: ByteArray) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x02
    }

    init {
        // Payload is the 3-byte field mask (e.g. 000006, 7FFFFF); answered by
        // ModenConfigurationMtiResponse.
        setCmd(CMD)
        setData(mask)
        compose()
    }
}
