/*
 * Builds ION command 0x5D with payload "01" plus the hex device address.
 * UnlinkIonThirdDeviceRequest sends "02" instead.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class LinkIonThirdDeviceRequest(deviceAdd: String) : IonRequest() {
    init {
        cmd = 0x5D
        data = "01$deviceAdd".hexToByteArray()
        compose()
    }
}
