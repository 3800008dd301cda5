/*
 * Builds ITS command 0x32, which carries one firmware chunk. The hex file id and offset come
 * first, followed by the raw dataFirm bytes unchanged.
 */
package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.hexToByteArray

class DownloadSendRequest(idFichero: String, offset: String, dataFirm: ByteArray) : ItsRequest() {
    companion object {
        const val CMD = 0x32.toByte()
    }

    init {
        cmd = CMD
        data = """$idFichero$offset""".hexToByteArray() + dataFirm

        compose()
    }

}
