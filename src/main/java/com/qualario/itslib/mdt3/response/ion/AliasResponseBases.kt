/*
 * Decodes a list of devices, each paired with an alias number. The first three data bytes form a
 * mask whose set bits give the alias numbers in ascending order. After it come four-byte records,
 * a device type byte and a three-byte id, and the nth record takes the nth alias. Parsing stops
 * when the aliases run out or fewer than four bytes remain.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt3Significativo
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.mti.model.DevicesAlias
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned

class AliasResponseBases(frame40: Frame40) : Frame40Response(frame40) {

    val devices: ArrayList<DevicesAlias> = ArrayList()

    companion object {
        const val CMD: Byte = 0x5B
        fun fromRaw(raw: ByteArray): AliasResponseBases? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || frame.cmd != CMD || frame.data.size < 2) return null
            return AliasResponseBases(
                frame
            )
        }
    }

    init {
        val dataFromFrame = frame40.data.toHexString()
        println("resultado salida peticion consulta firmware = $dataFromFrame")

        var pos: Int = 0
        var alias1: Int = 0
        var aliasAux: MutableList<Int> = mutableListOf()
        // For a mask of 5, bits 0 and 2 are set, so the aliases are 1 and 3.
        val aliasBases = frame40.data.getInt3(pos)
        // Bit n of the 24-bit mask marks alias n + 1 as present
        while (alias1 < 24) {
            alias1++
            if (aliasBases shr (alias1 - 1) and 1 == 1) {
                aliasAux.add(alias1)
            }
        }
        pos += 3
        var regAlias = 0

        while (regAlias < aliasAux.size && pos + 4 <= frame40.data.size) {

            val devicesAlias1 = DevicesAlias()

            val typeDevice = frame40.data[pos++]
            devicesAlias1.idDevice = frame40.data.getInt3(pos)

            if (typeDevice == DevicesTypeHex.TYPE_ST0.num) {
                // For ST0 devices a set top bit in the id's first byte sets typeProbeHumedad, and
                // the id is read again with getInt3Significativo instead.
                if ((frame40.data.get(pos).toUnsigned() and (0x80)) != 0) {
                    devicesAlias1.idDevice = frame40.data.getInt3Significativo(pos)
                    devicesAlias1.typeProbeHumedad = true;
                }
            }
            pos += 3

            // Any other type byte leaves typeDevice at the value DevicesAlias() gives it.
            if (typeDevice == DevicesTypeHex.TYPE_ST0.num)
                devicesAlias1.typeDevice = DevicesTypeHex.TYPE_ST0
            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_PROBE.num)
                devicesAlias1.typeDevice = DevicesTypeHex.TYPE_WIRELESS_PROBE
            devicesAlias1.alias = aliasAux[regAlias]
            devices.add(devicesAlias1)
            regAlias++
        }
    }
}
