/*
 * Builds iCan request 0x43 whose payload is the mask hex followed by the new-data hex, decoded to
 * bytes, then calls compose().
 */
package com.qualario.itslib.mdt3.request.ican

import com.qualario.itslib.hexToByteArray

class ConfigurationIcanRequest(mascara: String, dataNew: String) : IcanRequest() {

    init {
        setCmd(CMD)
        setData(("$mascara$dataNew").hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x43
    }

}
