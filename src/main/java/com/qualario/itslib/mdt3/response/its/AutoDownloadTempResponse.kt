/*
 * Wraps a Frame40 whose command is 0x4F and prints the whole raw frame as hex when built. It
 * exposes the frame source, the frame's own sequence number and a lab-mode flag.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class AutoDownloadTempResponse(frame40: Frame40) : Frame40Response(frame40) {

    init {
        println("frame40 AutoDownload: "+ toHexString(frame40.raw()))
    }

    val serialNumberiTS = frame40.source
    val requestSeq = frame40.seq
    /**
     * True only when data[1] is exactly 0x01; any other value, such as 0x02, gives false. data[0]
     * is not read.
     */
    val labMode = frame40.data[1] == 0x01.toByte()

    companion object {
        const val CMD: Byte = 0X4F

        fun fromRaw(raw: ByteArray): AutoDownloadTempResponse? {
            val frame = Frame40.fromRaw(raw)
            return if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 2
            ) {
                null
            } else {
                AutoDownloadTempResponse(frame)
            }
        }
    }
}
