package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class DownloadValidateRequest(
    idFichero: String,
    initOffset: String,
    endOffset: String,
    crc: String
) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x34
    }

    init {
        // Payload: file id (1), first offset (4), end offset (4), crc (2), all hex text.
        setCmd(CMD)
        setData(("$idFichero$initOffset$endOffset$crc").hexToByteArray())
        compose()
    }
}
