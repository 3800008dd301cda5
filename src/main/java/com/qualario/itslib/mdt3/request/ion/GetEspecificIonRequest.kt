package com.qualario.itslib.mdt3.request.ion

class GetEspecificIonRequest(mask: ByteArray) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x81.toByte()
    }

    init {
        // Payload is the 3-byte mask of the blocks wanted (e.g. 00000F); answered by
        // GetEspecificIonResponse.
        setCmd(CMD)
        setData(mask)
        compose()
    }
}
