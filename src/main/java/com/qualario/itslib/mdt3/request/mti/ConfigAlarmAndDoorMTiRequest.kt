/*
 * Builds MTi command 0x15 from an active flag, either alone or with optional input settings, all
 * joined as hex text before conversion.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.hexToByteArray

class ConfigAlarmAndDoorMTiRequest : MTiRequest {
    companion object {
        const val CMD = 0x15.toByte()
    }

    constructor(active: String) : super() {
        cmd = CMD
        data = active.hexToByteArray()
        compose()
    }

    /**
     * Null fields become empty strings and are simply left out, so later fields shift forward. For
     * example, active "01", a null identifier and status "02" give "0102".
     */
    constructor(
        active: String,
        inputIdentifier: String?,
        inputStatus: String?,
        inputDelay: String?,
        activeTime: String?,
        inactiveTime: String?
    ) : super() {
        cmd = CMD
        data =
            (active + inputIdentifier.orEmpty() + inputStatus.orEmpty() + inputDelay.orEmpty() +
                activeTime.orEmpty() + inactiveTime.orEmpty()).hexToByteArray()
        compose()
    }
}
