package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class DefineTelechargeMTIRequest(idFichero: String, size: String, crc: String) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x31
    }

    init {
        // Payload: file id (1), size (4), crc (2), all hex text.
        setCmd(CMD)
        setData(("$idFichero$size$crc").hexToByteArray())
        compose()
    }
}
