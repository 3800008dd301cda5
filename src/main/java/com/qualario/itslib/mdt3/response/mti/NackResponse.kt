package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

/**
 * NACK.
 */
class NackResponse(
    frame40: Frame40
) : Frame40Response(frame40) {

    companion object {
        const val CMD1: Byte = 0x0F
        const val CMD2: Byte = 0x31

        /**
         *  return null si se cumple una de las condiciones siguientes
         *      1- No hay trama.
         *      2- No se reconoce la Frame40.Cmd.
         *      3- No se reconoce el tamaño.
         */
        fun fromRaw(raw: ByteArray): NackResponse? {

            val frame = Frame40.fromRaw(raw)

            // Either command byte marks a NACK. Three data bytes are needed because the fields
            // below read indices 0 to 2.
            if (frame == null || (frame.cmd != CMD1 && frame.cmd != CMD2) || frame.data.size < 3) return null

            return NackResponse(frame)
        }
    }

    /**
     * These are plain signed bytes, so a value of 0x80 or more reads as negative.
     */
    val requestSeq = frame40.data[0]
    val requestCmd = frame40.data[1]
    val errorCode  = frame40.data[2]

}
