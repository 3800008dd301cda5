package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.hexToByteArray

/**
 * Announces a firmware download; the unit acknowledges command 0x31, then asks for blocks.
 */
class DefineTelecharge(idFichero: String, size: String, crc: String) : ItsRequest() {
    companion object {
        const val CMD = 0x31.toByte()
    }

    init {
        cmd = CMD
        // Hex text: file id (1 byte), file size (4 bytes), crc16 of the file (2 bytes).
        data = "$idFichero$size$crc".hexToByteArray()
        compose()
    }
}
