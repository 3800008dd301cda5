package com.qualario.itslib.mdt3.request.mti

class LinkedDevicesRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x57
    }

    init {
        // Command 0x57 with no payload lists the linked devices ("01"/"02" link and unlink).
        setCmd(CMD)
        compose()
    }
}
