/*
 * Decodes an alarm configuration into configData by reading the payload in a fixed order, with
 * each read advancing pos. Seventeen single-byte fields come first, followed by blocks that are
 * present or absent according to typeOrigen, the bits of caducidad and the bits of mascaraArmado,
 * so every optional block shifts the offsets of all the fields after it. Any exception during the
 * reads, such as a payload shorter than its flags announce, is caught and sets estado to 0 and
 * sonora to 1, leaving fields already read in place. fromRaw only accepts command 0x0B with at
 * least two data bytes.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.mti.model.ConfigAlarmData

class ConfigAlarmIonResponse(frame40: Frame40) : Frame40Response(frame40) {

    companion object {
        const val CMD: Byte = 0x0B
        fun fromRaw(raw: ByteArray): ConfigAlarmIonResponse? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || frame.cmd != CMD || frame.data.size < 2) return null
            return ConfigAlarmIonResponse(
                frame
            )
        }
    }

    /**
     * Fields the reads never reach keep the defaults of ConfigAlarmData().
     */
    var configData: ConfigAlarmData = ConfigAlarmData()

    init {
        var pos: Int = 0
        try {
            configData.estado = frame40.data.get(pos++)
            configData.idAlarmAsigned = frame40.data.get(pos++)
            configData.codAsignAlarm = frame40.data.get(pos++)

            configData.typeOrigen = frame40.data.get(pos++)

            configData.idOrigen = frame40.data.get(pos++)
            configData.condition = frame40.data.get(pos++)


            configData.year = frame40.data.get(pos++)
            configData.month = frame40.data.get(pos++)
            configData.day = frame40.data.get(pos++)
            configData.hour = frame40.data.get(pos++)
            configData.minutes = frame40.data.get(pos++)

            configData.caducidad = frame40.data.get(pos++)
            configData.tiempoAntesSaltoObsoleto = frame40.data.get(pos++)
            configData.tiempoValidacion = frame40.data.get(pos++)
            configData.sonora = frame40.data.get(pos++)
            configData.metodoRearme = frame40.data.get(pos++)
            configData.metodoDesarme = frame40.data.get(pos++)

            // Maximum and minimum are only present when the origin is not of type 1
            if (configData.typeOrigen != 1.toByte()) {
                // With typeOrigen 2 and caducidad 0x06, maximo sits at 17, minimo at 19,
                // repeticiones at 21, the second date at 23 to 27 and diasSemana at 28.
                configData.maximo = frame40.data.getShort2(pos)
                configData.minimo = frame40.data.getShort2(pos + 2)
                pos += 4
            }

            // Optional blocks, present according to the bits of caducidad
            if ((configData.caducidad.toInt() and 0x02) != 0) {
                configData.repeticiones = frame40.data.getShort2(pos);
                pos += 2;
            }

            if ((configData.caducidad.toInt() and 0x04) != 0) {
                configData.yearEx = frame40.data.get(pos++)
                configData.monthEx = frame40.data.get(pos++)
                configData.dayEx = frame40.data.get(pos++)
                configData.hourEx = frame40.data.get(pos++)
                configData.minutesEx = frame40.data.get(pos++)
            }

            if ((configData.caducidad.toInt() and 0x08) != 0) {
                configData.latitud = frame40.data.getInt4(pos)
                pos += 4
                configData.longitud = frame40.data.getInt4(pos)
                pos += 4
                configData.radio = frame40.data.get(pos++)
            }

            // This fixed block always follows the optional ones, so its position depends on every
            // flag above.
            configData.diasSemana = frame40.data.get(pos++)
            configData.horaInicio = frame40.data.get(pos++)
            configData.horaFin = frame40.data.get(pos++)
            configData.tiempoAntesSaltoAlarma = frame40.data.get(pos++)
            configData.tiempoDeRearme = frame40.data.get(pos++)
            configData.retardoArmado = frame40.data.get(pos++)
            configData.mascaraArmado = frame40.data.get(pos++)
            configData.mascaraAliasCalculoMedia = frame40.data.get(pos++)

            // Bit 0x01 of mascaraArmado adds an arming position block of eleven bytes: two
            // four-byte coordinates, a radius byte and a two-byte delay.
            if ((configData.mascaraArmado.toInt() and 0x01) != 0) {
                configData.latitudArm = frame40.data.getInt4(pos)
                pos += 4
                configData.longitudArm = frame40.data.getInt4(pos)
                pos += 4
                configData.radioArm = frame40.data.get(pos++)
                configData.retardoArmadoSalirPOI = frame40.data.getShort2(pos)
                pos += 2
            }

            if ((configData.mascaraArmado.toInt() and 0x04) != 0) {
                // Nothing follows, so pos is not advanced; if bits 0x01 and 0x04 are both set,
                // this read replaces the value taken in the block above.
                configData.retardoArmadoSalirPOI = frame40.data.getShort2(pos)
            }

        } catch (ex: Throwable) {
            configData.estado = 0
            configData.sonora = 1
        }
    }
}
