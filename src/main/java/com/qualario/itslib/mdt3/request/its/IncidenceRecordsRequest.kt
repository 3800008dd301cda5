package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray

class IncidenceRecordsRequest(startDate: Int, endDate: Int) : ItsRequest() {
    companion object {
        const val CMD = 0x05.toByte()
    }

    init {
        cmd = CMD
        // Laid out as TemperatureRecordsRequest: "00C8", then start and end in seconds since 2000.
        data = """00C8${startDate.decimalAHexadecimalPad(8)}${endDate.decimalAHexadecimalPad(8)}""".hexToByteArray()
        compose()
    }
}
