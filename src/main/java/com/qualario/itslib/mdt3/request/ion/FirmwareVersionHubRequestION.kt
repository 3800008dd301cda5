package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.mdt3.response.DevicesTypeHex

class FirmwareVersionHubRequestION : IonRequest() {
    companion object {
        const val CMD: Byte = 0x4A
    }

    init {
        targetType = DevicesTypeHex.TYPE_WIRELESS_ION_HUB.num
        // Command 0x4A with no payload to the iON hub; answered by FirmwareVersionExtResponseION.
        setCmd(CMD)
        compose()
    }
}
