package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.mdt3.request.ican.IcanRequest

/**
 * Lives in the its package but goes to the iCAN, so it is an IcanRequest (TPMSViewModel sends it
 * as one).
 */
class ResetIcanRequest : IcanRequest() {
    companion object {
        const val CMD = 0x22.toByte()
    }

    init {
        setCmd(CMD)
        // No payload.
        compose()
    }
}
