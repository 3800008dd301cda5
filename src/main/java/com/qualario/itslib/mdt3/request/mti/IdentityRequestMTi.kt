package com.qualario.itslib.mdt3.request.mti

class IdentityRequestMTi : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x00
    }

    init {
        // Command 0x00 with no payload; answered by IdentityResponseMTi.
        setCmd(CMD)
        compose()
    }
}
