package com.qualario.itslib.mdt3.request.ion

class AuthenticationRequest(key: ByteArray) : IonRequest() {
    companion object {
        const val CMD: Byte = 0x0C
    }

    init {
        // Login with the installer key bytes; the unit acks cmd 0x0C (BLEConnection marks LoginOk).
        // Also used for iTS and iCAN.
        setCmd(CMD)
        setData(key)
        compose()
    }
}
