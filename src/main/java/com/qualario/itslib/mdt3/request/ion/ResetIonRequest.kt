package com.qualario.itslib.mdt3.request.ion

class ResetIonRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x22
    }

    init {
        // Command 0x22 with no payload; the ack for 0x22 makes the app reconnect.
        setCmd(CMD)
        compose()
    }
}
