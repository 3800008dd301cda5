/*
 * Builds MTi command 0x57 with payload "01" plus the hex device address. UnlinkDeviceRequest uses
 * "02".
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class LinkNewDeviceRequest(val deviceAdd: String) : MTiRequest() {

    init {
        cmd = 0x57
        data = "01$deviceAdd".hexToByteArray()
        compose()
    }


}
