/*
 * Builds ITS command 0x35, which describes the files to apply; each file is given as an id, its
 * size and its crc16. Both constructors join every part into one hex string and convert it once
 * before compose(). Caller-supplied ids and prefixes must therefore already be hex text.
 */
package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.crc16
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray

class DownloadApplyRequest : ItsRequest {
    companion object {
        const val CMD = 0x35.toByte()
    }

    /**
     * The caller gives the device, serial and firmware-type parts as preformatted hex text, and
     * only one file descriptor is appended.
     */
    constructor(
        deviceToSend: String,
        serialNumber: String,
        idTypeFirm: String,
        file: ByteArray

    ) : super() {
        cmd = CMD
        data =
            (deviceToSend + serialNumber + idTypeFirm + file.size.decimalAHexadecimalPad(8)
                    + file.crc16().decimalAHexadecimalPad(4)).hexToByteArray()
        // compose() runs only once cmd and data hold their final values.
        compose()

    }

    /**
     * The numeric device type and serial are padded to widths 2 and 6, and a literal "FF" follows.
     * Two file descriptors come next, each laid out as id, size at width 8 and crc16 at width 4.
     */
    constructor(
        deviceTipe: Int,
        serialNumber: Int,
        idFile1: String,
        file: ByteArray,
        idFile2: String,
        file2: ByteArray
    ) : super() {
        cmd = CMD
        data = (deviceTipe.decimalAHexadecimalPad(2)
                + serialNumber.decimalAHexadecimalPad(6)
                + "FF"
                + idFile1
                + file.size.decimalAHexadecimalPad(8)
                + file.crc16().decimalAHexadecimalPad(4)
                + idFile2
                + file2.size.decimalAHexadecimalPad(8)
                + file2.crc16().decimalAHexadecimalPad(4)
                ).hexToByteArray()
        compose()
    }

}
