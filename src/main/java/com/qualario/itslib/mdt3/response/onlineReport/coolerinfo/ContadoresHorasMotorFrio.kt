/*
 * Reads a fixed 8-byte block of cooler hour counters into a CoolerHoursModel. Bytes 0-3 and 4-7
 * are each read as a big-endian integer. The diesel flag from the caller decides whether the
 * second counter goes into the second or the third constructor slot. longitud tells the caller to
 * advance 8 bytes.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo

import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerHoursModel

class ContadoresHorasMotorFrio(
    rawContadoresHoras: ByteArray,
    isModoDiesel: Boolean
) {
    /**
     * Always 8 once construction finishes; the input must hold at least that many bytes.
     */
    var longitud: Int = 0

    var coolerHoursModel: CoolerHoursModel? = null

    init {
        initValues(rawContadoresHoras, isModoDiesel)
    }

    private fun initValues(rawData: ByteArray, isDieselEnabled: Boolean) {
        val horasHorquilla =
            byteArrayToInt(rawData.copyOfRange(0, HORQUILLA_LENGHT))


        val horasMotorFrio =
            byteArrayToInt(rawData.copyOfRange(HORQUILLA_LENGHT, 8))

        // The slot that is not chosen is filled with 0.
        coolerHoursModel = if (isDieselEnabled) CoolerHoursModel(
            horasHorquilla,
            horasMotorFrio,
            0
        ) else CoolerHoursModel(
            horasHorquilla,
            0,
            horasMotorFrio
        )
        longitud = 8
    }

    private fun byteArrayToInt(b: ByteArray): Int {
        if (b.size == HORQUILLA_LENGHT) {
            // Builds a big-endian value from four bytes, so 00 00 01 2C gives 300.
            return 0x0 or
                    ((b[0].toInt() and 0xFF) shl 24) or
                    ((b[1].toInt() and 0xFF) shl 16) or
                    ((b[2].toInt() and 0xFF) shl 8) or ((b[3].toInt() and 0xFF))
        }

        return if (b.size == MOTOR_FRIO_LENGHT) {
            0x0 or
                    ((b[0].toInt() and 0xFF) shl 8) or ((b[1].toInt() and 0xFF))
        } else 0
    }

    companion object {
        private const val HORQUILLA_LENGHT = 4
        private const val MOTOR_FRIO_LENGHT = 2
    }
}
