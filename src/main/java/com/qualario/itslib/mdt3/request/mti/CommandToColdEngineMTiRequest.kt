/*
 * The MTi counterpart of CommandToColdEngineIONRequest: command 0x42 with the caller's hex command
 * data as the whole payload.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class CommandToColdEngineMTiRequest(commandData: String) : MTiRequest() {
    companion object {
        const val CMD = 0x42.toByte()
    }

    init {
        cmd = CMD
        data = commandData.hexToByteArray()
        compose()
    }

}
