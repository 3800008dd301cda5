package com.qualario.itslib.mdt3.request.mti

class ConfigurationAliasRequestMTi(aliasData: ByteArray) : MTiRequest() {
    companion object {
        const val CMD: Byte = 0x5C
    }

    init {
        // Payload: 3-byte alias mask, then type (1) + serial (3) per alias (FFFFFFFF clears it).
        setCmd(CMD)
        setData(aliasData)
        compose()
    }
}
