/*
 * Uses the same MTi command 0x57 as LinkNewDeviceRequest, but the payload starts with "02" before
 * the hex device address.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class UnlinkDeviceRequest(val deviceAdd: String) : MTiRequest() {

    init {
        cmd = 0x57
        data = "02$deviceAdd".hexToByteArray()
        compose()
    }
}
