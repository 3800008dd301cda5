package com.qualario.itslib.mdt3.request.ican

import com.qualario.itslib.hexToByteArray

/**
 * Announces a firmware download; the unit acknowledges command 0x31, then asks for blocks.
 */
class DownloadDefineRequest(idFichero: String, size: String, crc: String) : IcanRequest() {

    init {
        setCmd(CMD)
        // Hex text: file id (1 byte), file size (4 bytes), crc16 of the file (2 bytes).
        setData("$idFichero$size$crc".hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x31
    }
}
