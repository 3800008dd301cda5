package com.qualario.itslib.mdt3.request.mti

class LinkedDevicesThirdRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x5D
    }

    init {
        // Command 0x5D with no payload lists the third-party devices; answered by
        // LinkedDevicesThirdResponse.
        setCmd(CMD)
        compose()
    }
}
