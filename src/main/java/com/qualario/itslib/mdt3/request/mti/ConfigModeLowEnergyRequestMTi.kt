/*
 * Builds MTi command 0x43 whose payload is the mode string converted from hex text.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class ConfigModeLowEnergyRequestMTi(val mode: String) : MTiRequest() {
    companion object {
        const val CMD = 0x43.toByte()
    }

    init {
        cmd = CMD
        data = mode.hexToByteArray()
        compose()
    }
}
