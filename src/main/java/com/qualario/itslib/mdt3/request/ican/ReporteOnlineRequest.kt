package com.qualario.itslib.mdt3.request.ican

class ReporteOnlineRequest : IcanRequest() {

    init {
        setCmd(CMD)
        // No payload; the unit answers with ReporteOnlineResponseIcan (0x4E).
        compose()
    }

    companion object {
        const val CMD: Byte = 0x4E
    }
}
