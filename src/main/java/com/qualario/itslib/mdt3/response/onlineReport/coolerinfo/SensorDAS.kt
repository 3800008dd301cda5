/*
 * Decodes a DAS sensor block from the start of the given bytes. Byte 0 carries validity and state
 * bits for four digital inputs. Byte 1 is a mask that says which 2-byte readings follow, in a
 * fixed order: temperatures 1 to 6, then humidity, then fuel. Each present reading is a big-endian
 * unsigned value at a running index. longitud records the bytes used so the caller can skip past
 * the block.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo

import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.SensorDASModel
import kotlin.experimental.and

class SensorDAS(rawData: ByteArray) {

    /**
     * Assigned during init, so it is available as soon as the constructor returns; only this class
     * can replace it.
     */
    lateinit var sensorDASModel: SensorDASModel

        private set

    /**
     * Equals 2 plus 2 for each mask bit set, so mask 0xC2 (temperatures 1 and 2 plus humidity)
     * gives 8.
     */
    var longitud = 0

        private set

    /**
     * Bits 7 to 2 select temperatures 1 to 6, bit 1 humidity and bit 0 fuel; readings appear in
     * that bit order.
     */
    object FlagMascaraDAS {
        const val TEMP_SENSOR_1: Byte = 0x80.toByte()
        const val TEMP_SENSOR_2: Byte = 0x40.toByte()
        const val TEMP_SENSOR_3: Byte = 0x20.toByte()
        const val TEMP_SENSOR_4: Byte = 0x10.toByte()
        const val TEMP_SENSOR_5: Byte = 0x08.toByte()
        const val TEMP_SENSOR_6: Byte = 0x04.toByte()
        const val SENSOR_HUMEDAD: Byte = 0x02.toByte()
        const val SENSOR_COMBUSTIBLE: Byte = 0x01.toByte()
    }

    /**
     * Each input pairs a validity bit in the high nibble with an active bit in the low nibble: DI0
     * uses 0x80 and 0x08, down to DI3 with 0x10 and 0x01.
     */
    object FlagEESSDigitales {
        const val DI0_VALIDA: Byte = 0x80.toByte()
        const val DI0_ACTIVA: Byte = 0x08.toByte()
        const val DI1_VALIDA: Byte = 0x40.toByte()
        const val DI1_ACTIVA: Byte = 0x04.toByte()
        const val DI2_VALIDA: Byte = 0x20.toByte()
        const val DI2_ACTIVA: Byte = 0x02.toByte()
        const val DI3_VALIDA: Byte = 0x10.toByte()
        const val DI3_ACTIVA: Byte = 0x01.toByte()
    }

    init {
        createDasSensorModel(rawData)
    }

    private fun createDasSensorModel(rawData: ByteArray) {
        sensorDASModel = SensorDASModel()
        val flagDigitales = rawData[0]
        var indiceByte = 0

        //Sensor 0
        if (tieneFlag(flagDigitales, FlagEESSDigitales.DI0_VALIDA)) {
            // The active bit is read only when the matching validity bit is set; otherwise the
            // model field keeps its default.
            val active = tieneFlag(flagDigitales, FlagEESSDigitales.DI0_ACTIVA)
            sensorDASModel.dI0Activa = active
        }

        //Sensor 1
        if (tieneFlag(flagDigitales, FlagEESSDigitales.DI1_VALIDA)) {
            val active = tieneFlag(flagDigitales, FlagEESSDigitales.DI1_ACTIVA)
            sensorDASModel.dI1Activa = active
        }

        //Sensor 2
        if (tieneFlag(flagDigitales, FlagEESSDigitales.DI2_VALIDA)) {
            val active = tieneFlag(flagDigitales, FlagEESSDigitales.DI2_ACTIVA)
            sensorDASModel.dI2Activa = active
        }

        //Sensor 3
        if (tieneFlag(flagDigitales, FlagEESSDigitales.DI3_VALIDA)) {
            val active = tieneFlag(flagDigitales, FlagEESSDigitales.DI3_ACTIVA)
            sensorDASModel.dI3Activa = active
        }

        indiceByte++
        val flagEncabezado = rawData[1]
        // After this step the index is 2, the first byte after the digital flags and the mask.
        indiceByte++

        //temp 1
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_1)) {
            // Arguments are evaluated left to right, so the high byte comes from the current
            // index, the pre-increment fetches the next byte as the low byte, and the following
            // increment moves past the pair: a net advance of 2.
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensonr1 = valor
        }

        //temp 2
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_2)) {
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensor2 = valor
        }

        //temp 3
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_3)) {
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensor3 = valor
        }

        //temp 4
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_4)) {
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensonr4 = valor
        }

        //temp 5
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_5)) {
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensonr5 = valor
        }

        //temp 6
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.TEMP_SENSOR_6)) {
            val valor = desofuscarTemperatura(
                dosBytesAenteroSinSigno(
                    rawData[indiceByte],
                    rawData[++indiceByte]
                )
            )
            indiceByte++
            sensorDASModel.tempSensonr6 = valor
        }

        //Humedad
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.SENSOR_HUMEDAD)) {
            // Humidity and fuel are both scaled by 0.5, so 130 gives 65.0.
            val valor = dosBytesAenteroSinSigno(
                rawData[indiceByte],
                rawData[++indiceByte]
            )
            indiceByte++
            sensorDASModel.sensorHumedad = valor * 0.5f
        }

        //Combustible
        if (tieneFlag(flagEncabezado, FlagMascaraDAS.SENSOR_COMBUSTIBLE)) {
            val valor = dosBytesAenteroSinSigno(
                rawData[indiceByte],
                rawData[++indiceByte]
            )
            indiceByte++
            sensorDASModel.sensorCombustible = valor * 0.5f
        }

        // A mask byte that promises more readings than the array holds throws an index error
        // before this point is reached.
        longitud = indiceByte
    }

    private fun desofuscarTemperatura(obfuscateTemp: Int): Float {
        // Subtracts 5000 and divides by 100, so 7350 gives 23.5; the 16-bit range maps to -50.0
        // through 605.35.
        return (obfuscateTemp - 5000) / 100.0f
    }

    private fun dosBytesAenteroSinSigno(b1: Byte, b2: Byte): Int {
        // The low 8 bits of b2 become the low byte and b1 shifted left by 8 becomes the high byte,
        // so 0x1C and 0xB6 give 28 * 256 + 182 = 7350.
        return (0x0 or (b2.toInt() shl 24).ushr(24).toInt()) or (b1.toInt() shl 24)
            .ushr(16).toInt()
    }

    private fun tieneFlag(x: Byte, flag: Byte): Boolean {
        // Like the CoolerInfo version, this requires every bit of flag to be set in x.
        return (x and flag) == flag
    }
}
