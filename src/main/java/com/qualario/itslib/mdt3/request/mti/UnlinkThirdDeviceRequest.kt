/*
 * Builds MTi command 0x5D with payload "02" plus the hex device address. LinkThirdDeviceRequest
 * sends "01".
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class UnlinkThirdDeviceRequest(deviceAdd: String) : MTiRequest() {
    init {
        cmd = 0x5D
        data = "02$deviceAdd".hexToByteArray()
        compose()
    }

}
