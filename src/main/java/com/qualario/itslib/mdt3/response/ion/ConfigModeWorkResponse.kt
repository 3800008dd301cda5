/*
 * Wraps a frame with command 0x01 and at least two data bytes, and exposes its first data byte as
 * consumeMode.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class ConfigModeWorkResponse(frame40: Frame40) : Frame40Response(frame40) {

    var consumeMode: Byte? = null;

    companion object {
        const val CMD: Byte = 0x01
        fun fromRaw(raw: ByteArray): ConfigModeWorkResponse? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || frame.cmd != CMD || frame.data.size < 2) return null
            return ConfigModeWorkResponse(
                frame
            )
        }
    }

    init {
        // Only the first byte is read; the second byte that fromRaw requires is left untouched.
        consumeMode = frame40.data.get(0)
    }
}
