package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray

class SetDateTimeRequest(dateTime: Int, flag: Boolean) : ItsRequest() {
    companion object {
        const val CMD = 0x0B.toByte()
    }

    init {
        cmd = CMD
        // Seconds since 2000 (4 bytes), then the flag as one byte, 01 or 00.
        data = (dateTime.decimalAHexadecimalPad(8) + if (flag) "01" else "00").hexToByteArray()
        compose()
    }
}
