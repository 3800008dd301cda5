/*
 * The MTi version of the ITS download chunk: command 0x32 with the hex file id and offset, then
 * the raw firmware bytes appended unchanged.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class DownloadSendRequest(idFichero: String, offset: String, dataFirm: ByteArray) : MTiRequest() {
    companion object {
        const val CMD = 0x32.toByte()
    }

    init {
        cmd = CMD

        data = """$idFichero$offset""".hexToByteArray() + dataFirm

        compose()
    }

}
