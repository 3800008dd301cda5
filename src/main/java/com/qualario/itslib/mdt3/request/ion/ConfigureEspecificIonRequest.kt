package com.qualario.itslib.mdt3.request.ion

class ConfigureEspecificIonRequest(value: ByteArray, cmd: ByteArray) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x90.toByte()
    }

    init {
        // Payload is the 3-byte mask followed by the field bytes (RS232, TPMS, EBS), as
        // GetEspecificIonResponse lays them out.
        setCmd(CMD)
        setData(value + cmd)
        compose()
    }
}
