/*
 * Builds ITS command 0x36 whose payload is only the file id converted from hex text. The MTi
 * variant sends a fixed "FF" instead.
 */
package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.hexToByteArray

class ValidateUpdateAndCheckRequest(idFichero: String) : ItsRequest() {
    companion object {
        const val CMD = 0x36.toByte()
    }

    init {
        cmd = CMD
        data = idFichero.hexToByteArray()

        compose()
    }

}
