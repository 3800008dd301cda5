package com.qualario.itslib.mdt3.request.ion

class CheckDigitalEntryDoorRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x0A
    }

    init {
        // Query of the digital door input, no payload; answered by
        // InputsAndOutputsStatusIonResponse (0x0A).
        setCmd(CMD)
        compose()
    }
}
