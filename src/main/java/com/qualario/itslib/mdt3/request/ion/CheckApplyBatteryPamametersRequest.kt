/*
 * Builds Ion request 0x71 whose payload is byte 03 followed by the tiempoIgnorar hex digits, then
 * composes it.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class CheckApplyBatteryPamametersRequest(tiempoIgnorar: String) : IonRequest() {

    init {
        setCmd(CMD)
        setData(("03$tiempoIgnorar").hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x71
    }
}
