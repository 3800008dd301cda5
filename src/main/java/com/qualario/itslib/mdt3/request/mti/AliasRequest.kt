package com.qualario.itslib.mdt3.request.mti

class AliasRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x5B
    }

    init {
        // Command 0x5B with no payload; answered by AliasResponseBases.
        setCmd(CMD)
        compose()
    }
}
