package com.qualario.itslib.mdt3.request.mti

class AuthenticationMTiRequest(key: ByteArray) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x51
    }

    init {
        // Login with the installer key bytes; the unit acks cmd 0x51 (BLEConnection marks LoginOk).
        setCmd(CMD)
        setData(key)
        compose()
    }
}
