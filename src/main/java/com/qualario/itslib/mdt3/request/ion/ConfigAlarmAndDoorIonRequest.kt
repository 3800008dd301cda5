/*
 * Builds Ion request 0x15 in two forms: a full form that concatenates six hex fields, and a short
 * form that sends only the active field.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

class ConfigAlarmAndDoorIonRequest : IonRequest {
    constructor(active: String, inputIdentifier: String?, inputStatus: String?, inputDelay: String?, activeTime: String?, inactiveTime: String?) {
        setCmd(CMD)
        // Fields are joined in this exact order before decoding, so each argument must already
        // hold whole hex byte pairs.
        setData(("$active$inputIdentifier$inputStatus$inputDelay$activeTime$inactiveTime").hexToByteArray())
        compose()
    }

    constructor(active: String) {
        setCmd(CMD)
        setData(active.hexToByteArray())
        compose()
    }

    companion object {
        const val CMD: Byte = 0x15
    }

}
