package com.qualario.itslib.mdt3.request.mti

class DevicesMTiConnectedRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x53
    }

    init {
        // Command 0x53 with no payload; answered by DevicesConnectedOfMTIResponse.
        setCmd(CMD)
        compose()
    }
}
