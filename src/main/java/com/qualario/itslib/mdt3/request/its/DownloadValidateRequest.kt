package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.hexToByteArray

/**
 * Asks the unit to check the received file; an ack of 0x34 leads to the apply request.
 */
class DownloadValidateRequest(idFichero: String, start: String, end: String, crc: String) : ItsRequest() {
    companion object {
        const val CMD = 0x34.toByte()
    }

    init {
        cmd = CMD
        // Hex text: file id (1 byte), first and last offset (4 bytes each), crc16 (2 bytes).
        data = "$idFichero$start$end$crc".hexToByteArray()
        compose()
    }
}
