package com.qualario.itslib.mdt3.request.mti

class FirmwareRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x09
    }

    init {
        // Command 0x09 with no payload; answered by FirmwareVersionResponseMTi.
        setCmd(CMD)
        compose()
    }
}
