/*
 * Decodes a device-status frame of at least 23 payload bytes. Byte 0 is a presence mask, bytes 1
 * to 4 form a status word split into bit fields, and bytes 5 to 22 hold nine two-byte readings
 * divided by 100. All results are written into StateDevicesConnected, a shared instance referenced
 * rather than created, so each parse overwrites the values left by the previous one.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class DevicesConnectedOfMTIResponse(frame: Frame40) : Frame40Response(frame) {
    val state: StateDevicesConnected
    val mascaraDispositivos: Int
    val mascaraEstadoDispositivos: Int
    companion object {
        const val CMD : Byte = 0x53

        fun fromRaw(raw: ByteArray) : DevicesConnectedOfMTIResponse? {
            val p = Frame40.fromRaw(raw)
            when {
                (p == null || p.cmd != CMD || p.data.size < 23) -> return null
                else -> return DevicesConnectedOfMTIResponse(p!!)
            }
        }
    }

    init {
        // Prints the whole payload in hex to standard output on every parse.
        println("resultado salida peticion consulta firmware = " + toHexString(frame.data))

        state = StateDevicesConnected

        // toInt sign-extends, so a byte of 0x80 or more gives a negative Int; only the low six
        // bits are tested below.
        mascaraDispositivos = frame.data[0].toInt()

        // Each presence flag keeps its masked bit value rather than 0 or 1, so gpsConnected is 4
        // when that bit is set.
        state.thermConnected = mascaraDispositivos.and(0x01)

        state.modemConnected = mascaraDispositivos.and(0x02)

        state.gpsConnected = mascaraDispositivos.and(0x04)

        state.mcr01Connected = mascaraDispositivos.and(0x08)

        state.expansorConnected = mascaraDispositivos.and(0x10)

        state.coldConnected = mascaraDispositivos.and(0x20)

        mascaraEstadoDispositivos = getInt4(frame.data, 1)

        // Each device state field is 2 bits wide. For example,
        // estadoModen holds bits 2..3.
        state.estadoMTI = mascaraEstadoDispositivos.shr(0).and(0x03)

        state.estadoModen = mascaraEstadoDispositivos.shr(2).and(0x03)

        state.estadoBluetooth = mascaraEstadoDispositivos.shr(4).and(0x03)

        state.estadoExpansor = mascaraEstadoDispositivos.shr(6).and(0x03)

        state.estadoThermo = mascaraEstadoDispositivos.shr(8).and(0x03)

        state.estadoGPS = mascaraEstadoDispositivos.shr(10).and(0x03)

        state.estadoMCR01 = mascaraEstadoDispositivos.shr(12).and(0x03)

        // other is eight bits wide, taking bits 14 to 21 of the status word.
        state.other = mascaraEstadoDispositivos.shr(14).and(0xff)

        // Each raw two-byte value is divided by 100, so a raw 330 becomes 3.3.
        state.analogicaModem_3V3 = getShort2(frame.data, 5).toDouble()/100

        state.analogicaModem_3V8 = getShort2(frame.data, 7).toDouble()/100

        state.analogicModemAntExt = getShort2(frame.data, 9).toDouble()/100

        state.analogicaGps_Vcc = getShort2(frame.data, 11).toDouble()/100

        state.analogicaGps_Vbckup = getShort2(frame.data, 13).toDouble()/100

        state.analogicaTermo_3V3 = getShort2(frame.data, 15).toDouble()/100

        state.analogicaSpirit_2V8 = getShort2(frame.data, 17).toDouble()/100

        state.analogicaExpCOMM_3V3 = getShort2(frame.data, 19).toDouble()/100

        state.analogicaVcc_485 = getShort2(frame.data, 21).toDouble()/100

    }
}
