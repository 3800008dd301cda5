/*
 * Sends command 0x42 through an ION request, with the caller's hex command data as the whole
 * payload. CommandToColdEngineMTiRequest differs only in its base class.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.IonRequest

class CommandToColdEngineIONRequest(commandData: String) : IonRequest() {
    companion object {
        const val CMD = 0x42.toByte()
    }

    init {
        cmd = CMD
        data = commandData.hexToByteArray()
        compose()
    }

}
