package com.qualario.itslib.mdt3.request.ican

import com.qualario.itslib.hexToByteArray

/**
 * Asks the unit to check the received file; an ack of 0x34 leads to the apply request.
 */
class DownloadValidateRequest(idFichero: String, start: String, end: String, crc: String) : IcanRequest() {

    init {
        setCmd(CMD)
        // Hex text: file id (1 byte), first and last offset (4 bytes each), crc16 (2 bytes).
        setData("$idFichero$start$end$crc".hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x34
    }
}
