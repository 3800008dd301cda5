package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class UnlinkIonDeviceRequest(deviceAdd: String) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x57
    }

    init {
        // "02" selects unlinking, then type (1) + serial (3) as hex text.
        setCmd(CMD)
        setData("02$deviceAdd".hexToByteArray())
        compose()
    }
}
