package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeThirdHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink

class LinkedDevicesThirdResponseIon
constructor(frame40: Frame40): Frame40Response(frame40) {
    val listDevices = ArrayList<DevicesLink>()
    // Declared above init, so it is already set when the loop reads it.
    val numDevices = frame40.data[0]
    companion object {
        const val CMD: Byte = 0x5D
        fun fromRaw(raw: ByteArray): LinkedDevicesThirdResponseIon? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 2)
                return null
            return LinkedDevicesThirdResponseIon(frame)
        }
    }

    init {

        var aux=1

        // numDevices is signed; a value of 0 or above 127 makes this range empty.
        for (i in 1..numDevices) {
            // Each entry needs 3 header bytes (type, alias, length). A short frame stops the loop
            // instead of throwing.
            if (aux < 0 || aux + 3 > frame40.data.size) break
            val device = DevicesLink()
            val typeDevice = frame40.data[aux++]     //1byte  Tipo de Dispositivo
            val aliasResource = frame40.data[aux++]     // 1 byte del ALIAS CON EL QUE ESTA REGISTRADO EL RECURSO EN RED NACIONAL   (al poner FF se asoicia a todo.
            val lenghtName = frame40.data[aux++]        // 1 byte con la longitud del nombre(NNN)
            // A negative length or a name past the end stops parsing; devices parsed so far are
            // kept.
            if (lenghtName < 0 || aux + lenghtName > frame40.data.size) break
            val nameDevice = arrayListOf<String>()

            for (j in 1..lenghtName) {
                val field = frame40.data[aux++].toInt().and(0xFF)
                nameDevice.add(field.toString(16).padStart(2, '0'))
            }
            aux+=lenghtName        // recorremos el valor NNN que es el nombre
            // Name bytes are joined as two-digit hex and parsed as base 16, e.g. 2C 01 gives
            // "2c01", which is 11265.
            device.idDevice = nameDevice.joinToString().replace(", ", "").toLong(16).toString()
            if(typeDevice == DevicesTypeThirdHex.TYPE_CAUDALIMETRO.num.toByte())
                device.typeDevices = "Caudalimetro"
            if(aliasResource.toString()=="-1") device.aliasHubAsociado="Todos" else device.aliasHubAsociado=aliasResource.toString()
            listDevices.add(device)
        }

    }
}
