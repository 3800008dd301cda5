package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class CheckConfigAlarmAndDoorMTiRequest(mask: String) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x0A
    }

    init {
        // Query of the alarm/door input state with the hex mask given (e.g. 0FFFFF); answered by
        // InputsAndOutputsStatusIonResponse (0x0A).
        setCmd(CMD)
        setData(mask.hexToByteArray())
        compose()
    }
}
