package com.qualario.itslib.mdt3.request.ican

class FirmwareVersionRequest : IcanRequest() {

    init {
        setCmd(CMD)
        // No payload; the unit answers with FirmwareVersionResponseIcan (0x4A).
        compose()
    }

    companion object {
        const val CMD: Byte = 0x4A
    }
}
