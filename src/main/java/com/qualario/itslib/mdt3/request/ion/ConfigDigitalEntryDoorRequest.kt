package com.qualario.itslib.mdt3.request.ion

class ConfigDigitalEntryDoorRequest(config: ByteArray) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x15
    }

    init {
        // Payload: active, input id, input state, delay, active time, inactive time (one byte
        // each).
        setCmd(CMD)
        setData(config)
        compose()
    }
}
