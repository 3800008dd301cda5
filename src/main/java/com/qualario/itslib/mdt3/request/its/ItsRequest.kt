package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * A request from the app (Bluetooth, type 5, address 1) to the iTS unit it is connected to.
 */
open class ItsRequest : Frame40Request() {

    init {
        sourceType = DevicesTypeHex.TYPE_BLUETOOTH.num
        source = 1
        targetType = DevicesTypeHex.TYPE_WIRELESS_PROBE.num
        target = 0
    }
}
