package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.mdt3.response.DevicesTypeHex

class FirmwareVersionHubRequest : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x4A
    }

    init {
        targetType = DevicesTypeHex.TYPE_WIRELESS_HUB_SPI.num
        // Command 0x4A with no payload to the hub (target type 0x0B, as HubMTiRequest); answered by
        // FirmwareVersionExtResponse.
        setCmd(CMD)
        compose()
    }
}
