/*
 * Builds MTi command 0x5D with payload "01" plus the hex device address, mirroring the ION link
 * request.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class LinkThirdDeviceRequest(deviceAdd: String) : MTiRequest() {
    init {
        cmd = 0x5D
        data = "01$deviceAdd".hexToByteArray()
        compose()
    }

}
