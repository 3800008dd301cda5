package com.qualario.itslib.mdt3.request.ion

class LinkedIonDevicesThirdRequest : IonRequest() {
    companion object {
        const val CMD: Byte = 0x5D
    }

    init {
        // Command 0x5D with no payload lists the third-party devices; answered by
        // LinkedDevicesThirdResponseIon.
        setCmd(CMD)
        compose()
    }
}
