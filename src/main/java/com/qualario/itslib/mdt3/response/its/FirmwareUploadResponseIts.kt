/*
 * Reads an offset from a command 0x40 reply that may carry an error prefix. When data[0] is 0xFF,
 * the two leading bytes are stored as error bytes and the offset starts at index 2; otherwise it
 * starts at index 0.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareUploadResponseIts(frame40: Frame40) : Frame40Response(frame40) {

    /**
     * Both stay 0x00 unless the 0xFF prefix is present, in which case errorTratamiento holds that
     * 0xFF byte itself.
     */
    var errorTratamiento: Byte=0x00
    var errorMemoria: Byte=0x00
    val offset: Int

    init {
        var i=0
        // A leading 0xFF marks two error bytes before the offset
        if (frame40.data[0]==0xFF.toByte()) {
            i=2
            errorTratamiento=frame40.data[0]
            errorMemoria=frame40.data[1]
        }
        offset = getInt4(frame40.data, i)
    }

    companion object {
        const val CMD: Byte = 0x40

        fun fromRaw(raw: ByteArray): FirmwareUploadResponseIts? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 4 ||
                (frame.data[0] == 0xFF.toByte() && frame.data.size < 6)
            ) {
                null
            } else {
                FirmwareUploadResponseIts(frame)
            }
        }
    }
}
