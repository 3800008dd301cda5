package com.qualario.itslib.mdt3.request.ion

class ConfigNotificationiONRequest(byteArray: ByteArray) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x48
    }

    init {
        // Notification (online report) settings as given, e.g. 02 01 1C.
        setCmd(CMD)
        setData(byteArray)
        compose()
    }
}
