package com.qualario.itslib.mdt3.request.ion

class IpPublicRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x52
    }

    init {
        // Command 0x52 with no payload; answered by IpPublicResponse.
        setCmd(CMD)
        compose()
    }
}
