package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeThirdHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink

/**
 *   Lista de  dispositivos conectado a un dispositivo integrado.
 */
class LinkedDevicesThirdResponse (
    frame40: Frame40
) : Frame40Response(frame40) {

    companion object {
        const val CMD: Byte = 0x5D

        /**
         * return null si se cumple una de las condiciones siguientes
         *   1- No hay trama.
         *   2- No se reconoce la Frame40.Cmd.
         *   3- No se reconoce el tamaño.
         */
        fun fromRaw(raw: ByteArray): LinkedDevicesThirdResponse? {

            val frame = Frame40.fromRaw(raw)

            // Requiring 2 bytes makes reading data[0] in init safe; each record is checked inside
            // the loop.
            if (frame == null || frame.cmd != CMD || frame.data.size < 2 ) return null

            return LinkedDevicesThirdResponse(frame)
        }
    }

    val listDevices = ArrayList<DevicesLink>()
    val numDevices: Byte

    init {

        numDevices = frame40.data[0]
        var pos = 1

        // Each record is 3 + 2*idLeng bytes, because the id is followed by idLeng more bytes that
        // are skipped. Only the first copy is bounds-checked. The count and idLeng are signed, so
        // values from 0x80 read negative.
        for (i in 1..numDevices) {

            // tipo (1) + alias (1) + longitud del id (1)
            if (pos < 0 || pos + 3 > frame40.data.size) break

            val devices = DevicesLink()

            val typeDevices: Byte = frame40.data[pos]
            pos += 1

            val aliasHubAsociado: Byte = frame40.data[pos]
            pos += 1

            val idLeng = frame40.data[pos]
            pos += 1

            if (pos + idLeng > frame40.data.size) break

            val idDevices = ArrayList<String>()
            for (i in 1..idLeng )
            {
                idDevices.add(frame40.data[pos++]
                    .toInt().and(0xff).toString(16).padStart(2, '0')
                )
            }
            // se avanza otros idLeng bytes tras el id
            pos += idLeng

//tipo de sensor
            if (typeDevices == DevicesTypeThirdHex.TYPE_CAUDALIMETRO.num.toByte())
            {
                devices.typeDevices = "Caudalimetro"
            }

//alias del Hub asociado
            if (aliasHubAsociado.toString() == "-1")
            {
                devices.aliasHubAsociado = "Todos"
            }
            else
            {
                devices.aliasHubAsociado = aliasHubAsociado.toString()

            }
//id de tercero
            devices.idDevice = idDevices.joinToString().replace(", ", "").toLong(16).toString()

            listDevices.add(devices)


        }//aqui debe terminar el for

    }//aqui debe terminar el init

}//aqui debe terminar la clase
