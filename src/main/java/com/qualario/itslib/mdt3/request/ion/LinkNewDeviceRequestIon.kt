/*
 * Builds ION command 0x57, exposed as CMD, with payload "01" plus the hex device address, then
 * composes the frame.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class LinkNewDeviceRequestIon(val deviceAdd: String) : IonRequest() {
    companion object {
        val CMD = 0x57.toByte()
    }

    init {
        cmd = CMD
        data = "01$deviceAdd".hexToByteArray()
        compose()
    }

}
