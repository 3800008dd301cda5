package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt4
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class GetAdjustParamsResponse(frame: Frame40) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x08

        fun fromRaw(raw: ByteArray): GetAdjustParamsResponse? =
            Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 9 }?.let { GetAdjustParamsResponse(it) }

    }

    // Byte con el secuencial de la respuesta
    val requestSeq: Byte = frame.data[0]

    // Integer indicando el offset, con el formato escalado por 10^5
    val offset: Double = frame.data.getInt4(1) / Math.pow(10.0, 5.0)

    // Integer indicando la pendiente, con el formato escalado por 10^5
    val slope: Double = frame.data.getInt4(5) / Math.pow(10.0, 5.0)

}
