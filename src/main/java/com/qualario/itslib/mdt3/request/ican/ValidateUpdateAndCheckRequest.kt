package com.qualario.itslib.mdt3.request.ican

import com.qualario.itslib.hexToByteArray

class ValidateUpdateAndCheckRequest(idFichero: String) : IcanRequest() {

    init {
        setCmd(CMD)
        // The file id (hex text) is the whole payload.
        setData(idFichero.hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x36
    }
}
