/*
 * Uses the same ION command 0x5D as LinkIonThirdDeviceRequest, but the payload starts with "02"
 * before the hex device address.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class UnlinkIonThirdDeviceRequest(deviceAdd: String) : IonRequest() {
    init {
        cmd = 0x5D
        data = "02$deviceAdd".hexToByteArray()
        compose()
    }

}
