package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.crc16
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray

/**
 * Applies a downloaded image (command 0x35, as the iTS DownloadApplyRequest, without the device
 * type and serial). Each file is described by id (1), size (4) and crc16 (2).
 */
class ApplyUpdateOldRequest : MTiRequest {
    companion object {
        const val CMD: Byte = 0x35
    }

    /**
     * One file: id, size, crc16.
     */
    constructor(idFile: String, file: ByteArray) : super() {
        setCmd(CMD)
        setData(fileInfo(idFile, file).hexToByteArray())
        compose()
    }

    /**
     * Two files: the marker byte (FF), then id, size, crc16 of each.
     */
    constructor(
        marker: Byte,
        idFile1: String,
        file1: ByteArray,
        idFile2: String,
        file2: ByteArray
    ) : super() {
        setCmd(CMD)
        setData(byteArrayOf(marker) +
                (fileInfo(idFile1, file1) + fileInfo(idFile2, file2)).hexToByteArray())
        compose()
    }

    private fun fileInfo(idFile: String, file: ByteArray): String =
        idFile + file.size.decimalAHexadecimalPad(8) + file.crc16().decimalAHexadecimalPad(4)
}
