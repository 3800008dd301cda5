/*
 * Reads the command 0x52 reply into ipPublica, which getIp takes from the data starting at offset
 * 0. fromRaw returns null for another command or fewer than 2 data bytes.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getIp
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class IpPublicResponse(frame40: Frame40): Frame40Response(frame40)  {
    val ipPublica: String

    companion object{
        const val CMD: Byte = 0x52
        fun fromRaw(raw: ByteArray) : IpPublicResponse? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                frame.cmd != CMD ||
                frame.data.size < 2)
                return null
            return IpPublicResponse(frame)
        }
    }

    init {
        this.ipPublica=frame40.data.getIp(0)
    }
}
