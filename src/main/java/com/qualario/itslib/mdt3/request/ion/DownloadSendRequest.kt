/*
 * Builds Ion request 0x32 whose payload is the file id and offset hex decoded to bytes, followed
 * by the raw firmware bytes.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class DownloadSendRequest(idFichero: String, offset: String, dataFirm: ByteArray) : IonRequest() {

    init {
        setCmd(CMD)
        setData(("$idFichero$offset").hexToByteArray() + dataFirm)
        compose()
    }

    companion object {
        const val CMD: Byte = 0x32
    }
}
