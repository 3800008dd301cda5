/*
 * Builds ITS command 0x04 requesting temperature records. The payload is the fixed prefix "00C8"
 * followed by the start and end dates, each padded to width 8, all as hex text.
 */
package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray

class TemperatureRecordsRequest(startDate: Int, endDate: Int) : ItsRequest() {
    companion object {
        const val CMD = 0x04.toByte()
    }

    init {
        cmd = CMD
        data = """00C8${startDate.decimalAHexadecimalPad(8)}${endDate.decimalAHexadecimalPad(8)}""".hexToByteArray()
        compose()
    }

}
