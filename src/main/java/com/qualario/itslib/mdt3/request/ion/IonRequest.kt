package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * A request from the app (Bluetooth, type 5, address 1) to the iON unit it is connected to.
 */
open class IonRequest : Frame40Request() {

    init {
        sourceType = DevicesTypeHex.TYPE_BLUETOOTH.num
        source = 1
        targetType = DevicesTypeHex.TYPE_ION.num
        target = 0
    }
}
