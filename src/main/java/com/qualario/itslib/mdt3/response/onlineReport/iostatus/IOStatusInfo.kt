/*
 * Parses one I/O status frame, given as a hex string, into the shared IOStatusInfoModel singleton
 * and returns that same object. Byte 1 selects one of four layouts, and bytes 2 to 5 hold two
 * voltages common to all of them. Each branch masks status bytes into flag fields, and some also
 * read analog inputs and a state-of-charge byte. Every call overwrites the one shared model in
 * place, so a field a branch does not assign keeps the value from an earlier frame.
 */
package com.qualario.itslib.mdt3.response.onlineReport.iostatus

import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toUnsigned

object IOStatusInfo {

    /**
     * A frame shorter than the offsets its type reads throws ArrayIndexOutOfBoundsException. A
     * type byte other than 1 to 4 matches no branch, so only bateria and entradaAlimentacion
     * change.
     */
    fun crearIOStatusInfoModel(rawCanInfoFrame: String): IOStatusInfoModel {
        val rawValue = rawCanInfoFrame.hexToByteArray()
        println(" TRAMA $rawCanInfoFrame")

        // The run block and each nested apply all have the same singleton as receiver, so the bare
        // field names write straight into IOStatusInfoModel.
        IOStatusInfoModel.run {
            val stuffingByte = rawValue[0]
            // El byte 1 indica el tipo de trama
            var byteNumber: Int = integerSinSigno(rawValue[1])
            // Both voltages are stored in hundredths, so a raw 1250 from getShort2 becomes 12.5.
            bateria = getShort2(rawValue, 2) / 100.0
            entradaAlimentacion = getShort2(rawValue, 4) / 100.0
            when  (byteNumber) {
                1 -> {
                    IOStatusInfoModel.apply {
                        // In type 1 the input and extended status are the single bytes 6 and 7,
                        // and the analog inputs start at bytes 8 and 10.
                        val inputsStatus = rawValue[6].toUnsigned()
                        // Each flag keeps the masked bit, not 0 or 1. With inputsStatus
                        // 0b00100001, entradaDigital1 is 1 and alarmaDePuertaArmada is 32, so
                        // readers must test against zero.
                        entradaDigital1 = inputsStatus and 0b00000001
                        entradaDigital2 = inputsStatus and 0b00000010
                        entradaDigital3 = inputsStatus and 0b00000100
                        entradaDigitalDelExpansor = inputsStatus and 0b00001000
                        salidaDigital = inputsStatus and 0b00010000
                        alarmaDePuertaArmada = inputsStatus and 0b00100000
                        alarmaDePuertaProduciendose = inputsStatus and 0b01000000
                        expansorPresente = inputsStatus and 0b10000000

                        val extendedInputsStatus = rawValue[7].toUnsigned()
                        contactoActivo = extendedInputsStatus and 0b00000001
                        puertaCerrada = extendedInputsStatus and 0b00000010
                        motorDeFrioActivo = extendedInputsStatus and 0b00000100
                        funcionandoEnModoDeBajoConsumo = extendedInputsStatus and 0b00001000
                        funcionamientoSinAlimentacionExterna = extendedInputsStatus and 0b00010000
                        contactoPorMovimiento = extendedInputsStatus and 0b00100000
                        entradaAnalogica1 = getShort2(rawValue,8)
                        entradaAnalogica2 = getShort2(rawValue,10)
                    }
                }

                3 -> {
                    IOStatusInfoModel.apply {
                        // In types 2 to 4 the input status is a 16-bit word at bytes 6 and 7. This
                        // moves the extended status to byte 8, and in type 3 the analog inputs to
                        // bytes 9 and 11.
                        val inputsStatus = getShort2(rawValue, 6).toUnsigned()
                        entradaDigital1 = inputsStatus and 0b0000000000000001
                        entradaDigital2 = inputsStatus and 0b0000000000000010
                        entradaDigital3 = inputsStatus and 0b0000000000000100
                        entradaDigitalDelExpansor = inputsStatus and 0b0000000000001000
                        salidaDigital = inputsStatus and 0b0000000000010000
                        alarmaDePuertaArmada = inputsStatus and 0b0000000000100000
                        // In type 3, expansorPresente is bit 6 rather than bit 7, and
                        // alarmaDePuertaProduciendose is not assigned, so it keeps its earlier
                        // value.
                        expansorPresente = inputsStatus and 0b0000000001000000

                        val extendedInputsStatus = rawValue[8].toUnsigned()
                        contactoActivo = extendedInputsStatus and 0b00000001
                        puertaCerrada = extendedInputsStatus and 0b00000010
                        motorDeFrioActivo = extendedInputsStatus and 0b00000100
                        funcionandoEnModoDeBajoConsumo = extendedInputsStatus and 0b00001000
                        funcionamientoSinAlimentacionExterna = extendedInputsStatus and 0b00010000
                        contactoPorMovimiento = extendedInputsStatus and 0b00100000

                        entradaAnalogica1 = getShort2(rawValue, 9)
                        entradaAnalogica2 = getShort2(rawValue, 11)

                        val currentFlags = rawValue[13]
                        // Byte.toInt keeps the sign, so bytes 0x80 to 0xFF give negative values.
                        // This index needs a frame of at least 15 bytes.
                        socBateria = rawValue[14].toInt()
                    }
                }

                4 -> {
                    IOStatusInfoModel.apply {
                        // Types 4 and 2 share this word layout: inputs and outputs in bits 0 to 7
                        // and alarms in bits 8 to 10. A set alarmaSonando therefore reads 1024.
                        val inputsStatus = getShort2(rawValue, 6).toUnsigned()
                        entradaDigital1 = inputsStatus and 0b0000000000000001
                        entradaDigital2 = inputsStatus and 0b0000000000000010
                        entradaDigital3 = inputsStatus and 0b0000000000000100
                        entradaDigital4 = inputsStatus and 0b0000000000001000
                        salidaDigital1 = inputsStatus and 0b0000000000010000
                        salidaDigital2 = inputsStatus and 0b0000000000100000
                        salidaDigital3 = inputsStatus and 0b0000000001000000
                        salidaDigital4 = inputsStatus and 0b0000000010000000
                        alarmaDePuertaArmada = inputsStatus and 0b0000000100000000
                        alarmaDePuertaProduciendose = inputsStatus  and 0b0000001000000000
                        alarmaSonando = inputsStatus  and 0b0000010000000000

                        val extendedInputsStatus = rawValue[8].toUnsigned()
                        contactoActivo = extendedInputsStatus and 0b00000001
                        puertaCerrada = extendedInputsStatus and 0b00000010
                        motorDeFrioActivo = extendedInputsStatus and 0b00000100
                        funcionandoEnModoDeBajoConsumo = extendedInputsStatus and 0b00001000
                        funcionamientoSinAlimentacionExterna = extendedInputsStatus and 0b00010000
                        contactoPorMovimiento = extendedInputsStatus and 0b00100000
                        // Type 4 sets no analog inputs, so the flags follow at byte 9 and socBateria
                        // at byte 10, signed as in type 3.
                        val currentFlags = rawValue[9].toUnsigned()
                        socBateria = rawValue[10].toInt()
                    }
                }

                2 -> {
                    IOStatusInfoModel.apply {
                        // Type 2 reads the same bytes 6 to 8 as type 4 and stops there, leaving
                        // the analog inputs and socBateria untouched.
                        val inputsStatus = getShort2(rawValue, 6).toUnsigned()
                        entradaDigital1 = inputsStatus and 0b0000000000000001
                        entradaDigital2 = inputsStatus and 0b0000000000000010
                        entradaDigital3 = inputsStatus and 0b0000000000000100
                        entradaDigital4 = inputsStatus and 0b0000000000001000
                        salidaDigital1 = inputsStatus and 0b0000000000010000
                        salidaDigital2 = inputsStatus and 0b0000000000100000
                        salidaDigital3 = inputsStatus and 0b0000000001000000
                        salidaDigital4 = inputsStatus and 0b0000000010000000
                        alarmaDePuertaArmada = inputsStatus and 0b0000000100000000
                        alarmaDePuertaProduciendose = inputsStatus  and 0b0000001000000000
                        alarmaSonando = inputsStatus  and 0b0000010000000000

                        // No type maps bits 6 and 7 of the extended status byte.
                        val extendedInputsStatus = rawValue[8].toUnsigned()
                        contactoActivo = extendedInputsStatus and 0b00000001
                        puertaCerrada = extendedInputsStatus and 0b00000010
                        motorDeFrioActivo = extendedInputsStatus and 0b00000100
                        funcionandoEnModoDeBajoConsumo = extendedInputsStatus and 0b00001000
                        funcionamientoSinAlimentacionExterna = extendedInputsStatus and 0b00010000
                        contactoPorMovimiento = extendedInputsStatus and 0b00100000
                    }
                }
            }
        }

        // This is the singleton itself, so a caller holding it sees its fields change on the next
        // call.
        return IOStatusInfoModel
    }

    /**
     * Byte.toInt sign-extends, so masking with 0xFF maps bytes into 0 to 255. For example, byte
     * 0x83 becomes 131 instead of -125, and the frame type compares against positive values.
     */
    private fun integerSinSigno(byteNumber: Byte) = byteNumber.toInt() and 0xFF



}
