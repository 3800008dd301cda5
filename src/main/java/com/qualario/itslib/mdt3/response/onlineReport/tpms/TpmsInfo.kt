/*
 * Decodes a hex-encoded TPMS frame into one list of display strings per tyre, stored in the shared
 * TPMSModel singleton. Byte 0 is a length and byte 1 a record type that fixes each record at 5 or
 * 7 bytes, with records starting at byte 2. The public method walks the records in order,
 * splitting each byte into bit fields that the private formatters turn into strings.
 */
package com.qualario.itslib.mdt3.response.onlineReport.tpms

import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray
import kotlin.experimental.and
import kotlin.experimental.inv

object TpmsInfo {

    /**
     * crea un modelo que contiene informacion necesaria
     * de TPMS
     */
    fun crearTPMSInfoModel(rawCanInfoFrame: String): TPMSModel {

        val rawCanInfo = rawCanInfoFrame.hexToByteArray()

        val tpmsModel = TPMSModel

        val longitud = rawCanInfo[0]
        val tipoDatos = rawCanInfo[1]

        val tamRegistro = if (tipoDatos == 0x01.toByte()) 7 else 5

        // The count is the length minus the type byte, divided by the record size and capped by
        // the bytes present. Length 15 with type 0 gives (15-1)/5 = 2, but an 11-byte array caps
        // it at (11-2)/5 = 1. Any type other than 0 or 1 gives 0.
        val numNeumaticos = (if (tipoDatos == 0x00.toByte()) {
            ((longitud - 1) / 5)
        } else if (tipoDatos == 0x01.toByte()) {
            ((longitud - 1) / 7)
        } else 0).coerceAtMost((rawCanInfo.size - 2) / tamRegistro)

        tpmsModel.numNeumaticos = numNeumaticos

        var index: Int = 2
        var i = 1

        if (numNeumaticos >= 1) {
            do {
                val tg = ArrayList<String>()
                // The low nibble goes to setEje, bits 4-6 to setNeumatico and bit 7 to
                // setTractora.
                val ejeByte = rawCanInfo[index++]
                tg.add(setEje(ejeByte and 0x0F.toByte()).toString())

                // Pressure is a signed byte in tenths: 0x2A gives 4.2, and 0xFF gives -0.1, which
                // is stored as "-".
                val pNeumaticos = rawCanInfo[index++].toDouble() / 10
                var pre = pNeumaticos.toString()

                if(pre == "-0.1") pre = "-"

                val temper = rawCanInfo.getShort2(index)
                index += 2

                val alar = rawCanInfo[index++]

                var averias: Byte = -1

                // el byte de averias va seguido de un byte que no se usa
                if (tipoDatos == 0x01.toByte()) {
                    averias = rawCanInfo[index]
                    index += 2
                }

                tg.add(setNeumatico(ejeByte and 0x70.toByte()))
                tg.add(setTractora(ejeByte and 0x7F.toByte().inv()))
                tg.add(pre)
                tg.add(setTemperatura(temper))
                // Bits 0-1 give the sensor state and bits 2-3, shifted down, the power state. The
                // leak and 0xC0 bits go in unshifted, so they read 0, 4, 8, 12 and 0, 64, 128,
                // 192.
                tg.add(setStateSensor(alar.toInt().and(0x03)))
                val x = alar.toInt().and(0x0c)
                tg.add(setAlimentacion(x shr 2))
                tg.add(setDeteccionDeFugas(x))
                tg.add(setPresion(alar.toInt().and(0xC0)))
                // Type 1 records add these two entries, giving 11 strings per tyre instead of 9.
                if (tipoDatos == 0x01.toByte()) {
                    tg.add(stateForroFrenos(averias.toInt().and(0xC0)))
                    tg.add(stateTempFrenos(averias.toInt().and(0x0c)))
                }
                tpmsModel.dataForEje[i] = tg

                i++
                if (i > numNeumaticos)
                    break
            } while (true)

        }
        return tpmsModel
    }

    /**
     * Bits keep their place, so position bits 0x30 give "48".
     */
    private fun setNeumatico(stateSensor: Byte): String {
        return stateSensor.toString()
    }

    private fun   stateTempFrenos(stateSensor: Int): String {
        return stateSensor.toString()
    }

    private fun setDeteccionDeFugas(stateSensor: Int): String {
        return stateSensor.toString()
    }


    private fun stateForroFrenos(stateSensor: Int): String {
        return stateSensor.toString()
    }

    private fun setPresion(stateSensor: Int): String {
        return stateSensor.toString()
    }

    private fun setTemperatura(temperatura: Short): String {

        // Raw 2047 becomes "-"; any other value has 273 subtracted, so 300 gives "27.0".
        val downForoEscala: String = if (temperatura.toDouble() == 2047.toDouble()) {
            "-"
        } else {
            val descontarValorAbsoluto = temperatura.toDouble()
            (descontarValorAbsoluto - 273).toString()
        }

        return downForoEscala
    }

    private fun setAlimentacion(alimentacion: Int): String {
        return when (alimentacion) {
            0 -> "No disponible"
            1 -> "Correcto"
            2 -> "Error o batería baja"
            3 -> "No disponible"
            else -> ""
        }

    }

    private fun setEje(eje: Byte): Byte {
        return eje
    }

    private fun setStateSensor(stateSensor: Int): String {
        return when (stateSensor) {
            0 -> "No disponible"
            1 -> "Correcto"
            2 -> "Sin datos"
            3 -> "Error"
            else -> ""
        }

    }

    private fun setTractora(value: Byte): String {
        return if (value == 0x00.toByte()) "Tractora" else "Remolque"
    }

}
