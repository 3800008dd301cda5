package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import mdt3.response.ion.model.ConfigAlarma

class InputsAndOutputsStatusIonResponse(frame40: Frame40): Frame40Response(frame40) {
    /**
     * ConfigAlarma is used without a constructor call, so it is one shared object. Every parsed
     * response overwrites it, and the last frame parsed wins.
     */
    val configAlarma = ConfigAlarma
    val active = frame40.data[0]                //Byte de estado
    val inputIdentifier = frame40.data[1]       //Byte con el numero de la entrada o salida
    val inputStatus = frame40.data[2]           //Byte con el estado de la entrada
    val inputDelay = frame40.data[3]            //Byte con el estado de retardo de la salida
    val activeTime = frame40.data[4]
    val inactiveTime = frame40.data[5]

    init {
        configAlarma.estadoAlarma=frame40.data[0]
        configAlarma.entradaAsociadaAlarma=frame40.data[1]
        configAlarma.estadoEntrada=frame40.data[2]
        configAlarma.tiempoRetardo=frame40.data[3]
        configAlarma.tiempoSalidaActiva=frame40.data[4]
        configAlarma.tiempoInactiva=frame40.data[5]
    }

    companion object {
        const val CMD: Byte = 0x0A
        fun fromRaw(raw: ByteArray) : InputsAndOutputsStatusIonResponse? {
            val frame = Frame40.fromRaw(raw)
            // Needs cmd 0x0A and 6 data bytes, covering indexes 0..5.
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 6)
                return null

            return InputsAndOutputsStatusIonResponse(frame)

        }
    }
}
