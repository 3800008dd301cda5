package com.qualario.itslib.mdt3.request.its

class OnlineReportRequest : ItsRequest() {
    companion object {
        const val CMD = 0x4E.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with ReporteOnlineItsResponse (0x4E).
        compose()
    }
}
