/*
 * Parses a cooler report: byte 0 is a header, and byte 1 is a flag mask that says which sections
 * follow, in a fixed order. Each present section is read at a running index. Sub-parsers get the
 * rest of the array and report how many bytes they used, and the index then advances by that
 * count. The diesel mode of zone 1 is passed on to the hour-counter parser. All results go into
 * the single shared CoolerInfoModel instance.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerInfoModel
import kotlin.experimental.and

object CoolerInfo {

    //region Flag Zonas del Cooler
    object Flag {
        const val NIVEL_COMBUSTIBLE: Byte = 0x01
        const val NIVEL_BATERIA: Byte = 0x02
        const val DATOS_ZONA_1: Byte = 0x04
        const val DATOS_ZONA_2: Byte = 0x08
        const val DATOS_ZONA_3: Byte = 0x10
        const val SENSORES_DAS: Byte = 0x20
        const val CONTADORES_HORAS: Byte = 0x40
    }

    fun crearCoolerInfoModel(data: String): CoolerInfoModel {
        val hexToByteArray = hexToByteArray(data)

        //Byte 0 -> cabecera
        var i = 0

        // Pre-increment reads byte 1, so the first section starts at byte 2.
        var flagZonas = hexToByteArray[++i]
        var indiceByte = i + 1
        // The class name used as a value refers to one shared instance, so a section absent from
        // this frame keeps whatever an earlier call stored.
        val coolerInfoModel = CoolerInfoModel
        var flagZona1Conductor = false

        if (tieneFlag(flagZonas, Flag.NIVEL_COMBUSTIBLE)) {
            // Each unit is half a percent, so 150 gives 75.0; a result over 100, from raw values
            // above 200, is dropped and the stored value is left as it was.
            var combustible = integerSinSigno(hexToByteArray[indiceByte]) / 2.0f
            if (combustible <= 100.0f) {
                coolerInfoModel.nivelCombustible = combustible
            }

            indiceByte++
        }

        if (tieneFlag(flagZonas, Flag.NIVEL_BATERIA)) {
            // Each unit is a quarter, so 52 gives 13.0.
            val voltajeBateria: Float =
                integerSinSigno(hexToByteArray[indiceByte]) * 0.25f

            coolerInfoModel.nivelBateria = voltajeBateria

            indiceByte++
        }

        if (tieneFlag(flagZonas, Flag.DATOS_ZONA_1)) {
            val zona =
                Zona(1, hexToByteArray.copyOfRange(indiceByte, hexToByteArray.size))

            coolerInfoModel.zona1 = zona.zonaModel
            indiceByte += zona.longitud
            // Stays false unless zone 1 is present and its mode reports diesel; the hour counters
            // use this flag.
            flagZona1Conductor = isZoneEngineDieselMode(zona)
        }

        if (tieneFlag(flagZonas, Flag.DATOS_ZONA_2)) {
            val zona =
                Zona(2, hexToByteArray.copyOfRange(indiceByte, hexToByteArray.size))
            coolerInfoModel.zona2 = zona.zonaModel
            indiceByte += zona.longitud
        }

        if (tieneFlag(flagZonas, Flag.DATOS_ZONA_3)) {
            val zona =
                Zona(3, hexToByteArray.copyOfRange(indiceByte, hexToByteArray.size))
            coolerInfoModel.zona3 = zona.zonaModel
            indiceByte += zona.longitud
        }

        if (tieneFlag(flagZonas, Flag.SENSORES_DAS)) {
            val sensorDAS: SensorDAS =
                SensorDAS(hexToByteArray.copyOfRange(indiceByte, hexToByteArray.size))
            coolerInfoModel.sensorDAS = sensorDAS.sensorDASModel
            indiceByte += sensorDAS.longitud
        }

        if (tieneFlag(flagZonas, Flag.CONTADORES_HORAS)) {
            val contadoresHorasMotorFrio = ContadoresHorasMotorFrio(
                hexToByteArray.copyOfRange(indiceByte, hexToByteArray.size),
                flagZona1Conductor
            )
            coolerInfoModel.contadoresHorasMotorFrio = contadoresHorasMotorFrio.coolerHoursModel
            // This is the last section read, so the final index is not used afterwards.
            indiceByte += contadoresHorasMotorFrio.longitud
        }

        return coolerInfoModel
    }

    private fun isZoneEngineDieselMode(zona: Zona?): Boolean {
        if (zona != null) {
            val zonaT = zona.zonaModel
            if (zonaT != null && zonaT.modo != null) {
                return zonaT.modo!!.isDiesel
            }
        }
        return false
    }

    private fun integerSinSigno(b: Byte): Int {
        // The shift left by 24 and unsigned shift right by 24 keep only the low 8 bits, so the
        // byte -1 (0xFF) becomes 255; the double inv() leaves the value unchanged.
        return (0x0 or (b.toInt() shl 24).ushr(24)).inv().inv()
    }

    private fun tieneFlag(x: Byte, flag: Byte): Boolean {
        // True only when every bit of flag is set in x; the flags here are single bits, so this is
        // a plain bit test.
        return (x and flag) == flag
    }
}
