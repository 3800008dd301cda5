package com.qualario.itslib.mdt3.request.its

class GetAdjustParamsRequest : ItsRequest() {
    companion object {
        const val CMD = 0x08.toByte()
    }

    init {
        cmd = CMD
        // No payload; the unit answers with GetAdjustParamsResponse (0x08).
        compose()
    }
}
