/*
 * Builds iCan request 0x35 whose payload decodes, in order, the destination, update number,
 * firmware type, size and ctc hex strings concatenated.
 */
package com.qualario.itslib.mdt3.request.ican

import com.qualario.itslib.hexToByteArray

class DownloadApplyRequest(
    deviceDestinity: String,
    numDeviceUpdate: String,
    idTypeFirm: String,
    sizeDevice: String,
    ctcDevice: String
) : IcanRequest() {
    init {
        setCmd(CMD)
        setData(("$deviceDestinity$numDeviceUpdate$idTypeFirm$sizeDevice$ctcDevice").hexToByteArray())
    }

    companion object {
        const val CMD: Byte = 0x35
    }
}
