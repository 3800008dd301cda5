/*
 * A base for hub requests that fixes Frame40Request's source and target types and ids and resets
 * seq to zero.
 */
package com.qualario.itslib.mdt3.request.mti

import com.qualario.itslib.mdt3.request.Frame40Request

open class HubMTiRequest : Frame40Request() {

    /**
     * This block runs after Frame40Request's initialisation, so these values replace the
     * superclass ones. Subclass init blocks run afterwards and can still override them.
     */
    init {
        sourceType = 0x03
        source = 0x00
        targetType = 0x0B
        target = 0x00
        seq = 0

    }

}
