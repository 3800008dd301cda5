/*
 * Builds the iON apply request first, then copies its command and payload into a frame that
 * MTiRequest routes to the MTi, so both requests share one payload layout.
 */
package com.qualario.itslib.mdt3.request.mti

/**
 * The iON ApplyUpdateOldRequest (command 0x35, the same payload) addressed to an MTi-S.
 */
class ApplyUpdateOldRequest private constructor(
    frame: com.qualario.itslib.mdt3.request.ion.ApplyUpdateOldRequest
) : MTiRequest() {

    init {
        // Only cmd and data are taken from the iON frame; compose() below works out this frame's
        // own length and CRC.
        setCmd(frame.cmd)
        setData(frame.data)
        compose()
    }

    constructor(idFile: String, file: ByteArray) :
            this(com.qualario.itslib.mdt3.request.ion.ApplyUpdateOldRequest(idFile, file))

    constructor(marker: Byte, idFile1: String, file1: ByteArray, idFile2: String, file2: ByteArray) :
            this(com.qualario.itslib.mdt3.request.ion.ApplyUpdateOldRequest(marker, idFile1, file1, idFile2, file2))
}
