package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class AdjustDigitalOutputStatusRequest(outputStatus: String) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x56
    }

    init {
        // Payload is the hex text as given: output number then state, e.g. "01" + "01".
        setCmd(CMD)
        setData(outputStatus.hexToByteArray())
        compose()
    }
}
