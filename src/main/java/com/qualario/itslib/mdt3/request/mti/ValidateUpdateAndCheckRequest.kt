/*
 * Builds MTi command 0x36 with the fixed payload "FF" converted from hex. Unlike the ITS version,
 * it takes no file id.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class ValidateUpdateAndCheckRequest : MTiRequest() {
    companion object {
        const val CMD = 0x36.toByte()
    }

    init {
        cmd = CMD
        data = "FF".hexToByteArray()
        compose()
    }

}
