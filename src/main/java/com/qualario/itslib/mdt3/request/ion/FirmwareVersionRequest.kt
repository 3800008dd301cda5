package com.qualario.itslib.mdt3.request.ion

class FirmwareVersionRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x09
    }

    init {
        // Command 0x09 with no payload; answered by FirmwareVersionResponseION.
        setCmd(CMD)
        compose()
    }
}
