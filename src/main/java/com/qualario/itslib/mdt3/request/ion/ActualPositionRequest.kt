package com.qualario.itslib.mdt3.request.ion

class ActualPositionRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x04
    }

    init {
        // Command 0x04 with no payload; the unit answers with ActualPositionResponse (same frame as
        // CurrentPositionRequestIon).
        setCmd(CMD)
        compose()
    }
}
