/*
 * Decodes one zone block of a cooler report from raw bytes into a ZonaModel. The constructor runs
 * crearZonaModel once. It reads a leading mask byte, then, for each set mask bit from bit 7 down
 * to bit 0, reads that field's bytes in order: six two-byte temperatures, one mode byte and two
 * alarm bytes. FlagMascara and FlagModo give the bit layout, and the private helpers test bits and
 * convert values. After construction, zonaModel holds the decoded fields and longitud holds how
 * many bytes were read.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.ZonaModel

class Zona(zoneNumber: Int, rawData: ByteArray) {

    /**
     * Bytes read from rawData, mask byte included, set only at the end of crearZonaModel. Example:
     * mask 0x83 reads 1 + 2 (return temp 1) + 1 (mode) + 2 (alarm) = 6.
     */
    var longitud = 0
        private set
    /**
     * Assigned in the constructor, so it is initialized once the object exists; fields whose mask
     * bit is clear stay null.
     */
    lateinit var zonaModel: ZonaModel
        private set

    init {
        crearZonaModel(zoneNumber, rawData)
    }

    /**
     * Builds the string by repeated division by 16, prepending each remainder digit, then pads on
     * the left with zeros. Example: 10 with longitud 2 gives "a", then "0a". Zero and negative
     * inputs skip the loop and yield only zeros; a result longer than longitud is not trimmed.
     */
    fun decimalAHexadecimalPad(decimal: Int, longitud: Int): String {
        var hex = ""
        var dec = decimal
        while (dec > 0) {
            val digito = dec % 16
            hex = "0123456789abcdef"[digito] + hex
            dec /= 16
        }
        // Rellenar con 0 si el hex resultante es menor que la longitud deseada
        return hex.padStart(longitud, '0')
    }




    /**
     * Fields must be read in mask bit order, since datoActual only moves past fields that are
     * present. rawData needs at least one byte, or rawData[0] throws; a byte read past the end
     * throws IndexOutOfBoundsException.
     */
    private fun crearZonaModel(
        zoneNumber: Int,
        rawData: ByteArray
    ) {
        zonaModel = ZonaModel()
        zonaModel.zoneNumber = zoneNumber
        for (by in rawData){
            val decAHex = decimalAHexadecimalPad(by.toInt(), 2)
        }
        val mascaraByte: Byte = rawData[0]

        // Index 0 is the mask, so field data starts at 1.
        var datoActual = 1
        // TEMPERATURA RETORNO
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_RETORNO_1)) {
            // Each temperature takes two bytes read through getShort2, hence the two increments.
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempRetorno1 = desofuscarTemperatura(temp.toInt())
        }
        /**
         * TEMPERATURA SALIDA
         */
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_SALIDA_1)) {
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempSalida1 = desofuscarTemperatura(temp.toInt())
        }

        /**
         * TEMPERATURA CONSIGNA
         */
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_CONSIGNA)) {
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempConsigna = desofuscarTemperatura(temp.toInt())
        }
        /**
         * TEMPERATURA EVAPORADOR 1
         */
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_EVAPORADOR_1)) {
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempEvaporador1 = desofuscarTemperatura(temp.toInt())
        }
        /**
         * TEMPERATURA RETORNO 2
         */
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_RETORNO_2)) {
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempRetorno2 = desofuscarTemperatura(temp.toInt())
        }
        /**
         * TEMPERATURA SALIDA 2
         */
        if (tieneFlag(mascaraByte, FlagMascara.TEMP_SALIDA_2)) {
            val temp: Short = getShort2(rawData, datoActual)
            datoActual++
            datoActual++
            zonaModel.tempSalida2 = desofuscarTemperatura(temp.toInt())
        }

        /**
         * MODO
         */
        if (tieneFlag(mascaraByte, FlagMascara.MODO)) {
            val modo = ZonaModel.Modo()
            // Example: mode byte 0xA6 has bits 1 and 2 set, giving electric and door open, and its
            // bits 5 to 7 are 101, which is PRETRIP.
            val temp: Byte = rawData[datoActual]
            datoActual++
            if (tieneFlag(temp, FlagModo.DIESEL_0__ELECTRICO_1)) {
                modo.isElectric = true
            } else {
                modo.isDiesel = true
            }
            if (tieneFlag(temp, FlagModo.PUERTA_ABIERTA)) {
                modo.isPuertaAbierta = true
            }
            if (tieneFlag(temp, FlagModo.VELOCIDAD_ALTA)) {
                modo.isVelocidadAlta = true
            }
            if (tieneFlag(temp, FlagModo.MODO_CONTINUO)) {
                modo.isModoContinuo = true
            }
            // Branches are compared top-down. ENFRIANDO and RESERVADO_1 are both 1, so state 1
            // reaches ENFRIANDO first, and NULL is 4, so state 100 sets no state flag.
            when (getBMS5a7(temp)) {
                FlagModo.CALENTANDO -> modo.isCalentando = true
                FlagModo.SLEEP -> modo.isSleep = true
                FlagModo.PRETRIP -> modo.isPretrip = true
                FlagModo.NULL ->                 // sin estado
                    Unit
                FlagModo.DEFROST -> modo.isDefrost = true
                FlagModo.APAGADO -> modo.isApagado = true
                FlagModo.ENFRIANDO -> modo.isEnfriando = true
                FlagModo.RESERVADO_1 -> {}
                FlagModo.RESERVADO_2 -> {}
            }

            zonaModel.modo = modo
        }

        /**
         * ALARMA
         */
        if (tieneFlag(mascaraByte, FlagMascara.ALARMAS)) {
            // Level and code are single bytes read as unsigned, so 0xFF gives 255 instead of -1.
            val nivel: Int = integerSinSigno(rawData[datoActual])
            datoActual++
            val codigo: Int = integerSinSigno(rawData[datoActual])
            datoActual++
            val alarma =
                ZonaModel.Alarma(
                    nivel,
                    codigo
                )
            zonaModel.alarma = alarma
        }

        longitud = datoActual
    }

    /**
     * Bit 7 is the first field after the mask byte and bit 0 the last, matching the reading order
     * in crearZonaModel.
     */
    object FlagMascara {
        const val TEMP_RETORNO_1: Byte = (1 shl 7).toByte()
        const val TEMP_SALIDA_1: Byte = (1 shl 6).toByte()
        const val TEMP_CONSIGNA: Byte = (1 shl 5).toByte()
        const val TEMP_EVAPORADOR_1: Byte = (1 shl 4).toByte()
        const val TEMP_RETORNO_2: Byte = (1 shl 3).toByte()
        const val TEMP_SALIDA_2: Byte = (1 shl 2).toByte()
        const val MODO: Byte = (1 shl 1).toByte()
        const val ALARMAS: Byte = 1.toByte()
    }

    /**
     * Bits 1 to 4 are separate flags tested on the raw byte; the three-bit values from RESERVADO_2
     * down to APAGADO are matched only against the result of getBMS5a7.
     */
    object FlagModo {
        const val RESERVADO_1: Byte = (1 shl 0).toByte()
        const val DIESEL_0__ELECTRICO_1: Byte = (1 shl 1).toByte()
        const val PUERTA_ABIERTA: Byte = (1 shl 2).toByte()
        const val VELOCIDAD_ALTA: Byte = (1 shl 3).toByte()
        const val MODO_CONTINUO: Byte = (1 shl 4).toByte()
        const val NULL: Byte = (1 shl 2).toByte()
        const val RESERVADO_2: Byte = 0b111
        const val SLEEP: Byte = 0b110
        const val PRETRIP: Byte = 0b101
        const val DEFROST: Byte = 0b011
        const val CALENTANDO: Byte = 0b010
        const val ENFRIANDO: Byte = 0b001
        const val APAGADO: Byte = 0b000
    }

    /**
     * Subtracts an offset of 5000 and divides by 100, so 7550 gives 25.5 and 3000 gives -20.0.
     */
    private fun desofuscarTemperatura(obfuscateTemp: Int): Float {
        return (obfuscateTemp - 5000) / 100.0f
    }

    /**
     * True only when every bit of flag is set in mascara. Narrowing back to Byte keeps the
     * comparison Byte to Byte, so sign does not matter. Example: 0x83 with TEMP_RETORNO_1 (-128 as
     * Byte) masks to -128, which equals the flag.
     */
    private fun tieneFlag(mascara: Byte, flag: Byte): Boolean {
        return (mascara.toInt() and flag.toInt()).toByte() == flag
    }

    /**
     * Masking with 0xFF drops sign extension, so bytes map to 0..255.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xFF
    }

    private fun dosBytesAintegerSinSigno(byte1: Byte, byte2: Byte): Int {
        return (byte1.toInt() and 0x00).toByte().toInt() or (byte2.toInt() and 0xFF).toByte().toInt()
    }

    /* Devuelve los bits 5, 6 y 7 de valorByte desplazados a los bits 0 a 2
     */
    private fun getBMS5a7(valorByte: Byte): Byte {
        // Example: 0xA6 and 0xE0 is 0xA0, which shifted right by 5 gives 5.
        return ((valorByte.toInt() and 0xE0) shr 5).toByte()
    }

}
