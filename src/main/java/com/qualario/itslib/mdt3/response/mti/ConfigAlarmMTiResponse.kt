/*
 * Decodes an alarm configuration frame into a ConfigAlarmData. fromRaw checks only the command and
 * a two-byte minimum. The init block therefore walks the payload with a running index: 17 fixed
 * bytes, then optional blocks switched on by typeOrigen, bits of caducidad and bits of
 * mascaraArmado, then more fixed bytes. The block order must match the sender's layout, because
 * each block's offset depends on which blocks came before it.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.mti.model.ConfigAlarmData
import kotlin.experimental.and

class ConfigAlarmMTiResponse(frame: Frame40) : Frame40Response(frame) {
    /**
     * Each response gets its own ConfigAlarmData, so fields missing from this frame keep the
     * defaults.
     */
    var configData : ConfigAlarmData = ConfigAlarmData()

    companion object {
        const val CMD : Byte = 0xb

        fun fromRaw(raw: ByteArray) : ConfigAlarmMTiResponse? {
            val p = Frame40.fromRaw(raw)
            when {
                (p == null || p.cmd != CMD || p.data.size < 2) -> return null
                else -> return ConfigAlarmMTiResponse(p!!)
            }
        }

    }

    init {
        configData = ConfigAlarmData()
        try {
            // indice starts at 17 because bytes 0 to 16 are read at fixed offsets below; each
            // optional block then advances it by its own length.
            var indice =17;
            /* Descripcion de la alarma */
            configData.estado = frame.data[0]
            configData.idAlarmAsigned = frame.data[1]
            configData.codAsignAlarm = frame.data[2]
            configData.typeOrigen = frame.data[3]
            configData.idOrigen = frame.data[4]
            configData.condition = frame.data[5]

            /* Estructura temporal */
            configData.year = frame.data[6]
            configData.month = frame.data[7]
            configData.day = frame.data[8]
            configData.hour = frame.data[9]
            configData.minutes = frame.data[10]
            configData.caducidad = frame.data[11]
            configData.tiempoAntesSaltoObsoleto = frame.data[12]
            configData.tiempoValidacion = frame.data[13]
            configData.sonora = frame.data[14]
            configData.metodoRearme = frame.data[15]
            configData.metodoDesarme = frame.data[16]
            // Maximum and minimum occupy bytes 17 to 20 only when typeOrigen is not 1. The literal
            // offsets 17 and 19 match indice's starting value, and indice moves to 21.
            if(configData.typeOrigen != 1.toByte()){
                configData.maximo = getShort2(frame.data,17)
                configData.minimo = getShort2(frame.data,19)
                indice += 4;
            }
            /* Caducidad */
            if(configData.caducidad.and(2) != 0.toByte()){
                // Bit value 2 of caducidad adds a two-byte repetition count.
                configData.repeticiones = getShort2(frame.data,indice)
                indice += 2
            }
            if(configData.caducidad.and(4) != 0.toByte()){
                // Bit value 4 adds five expiry bytes, from year through minutes, one byte each.
                configData.yearEx = frame.data[indice]
                indice += 1
                configData.monthEx = frame.data[indice]
                indice += 1
                configData.dayEx = frame.data[indice]
                indice += 1
                configData.hourEx = frame.data[indice]
                indice += 1
                configData.minutesEx = frame.data[indice]
                indice += 1
            }
            if(configData.caducidad.and(8) != 0.toByte()){
                // Bit value 8 adds a nine-byte zone: four-byte latitude, four-byte longitude and a
                // one-byte radius. The bits are independent, so with typeOrigen 2 and caducidad
                // 0x0E the arming bytes start at 17+4+2+5+9 = 37.
                configData.latitud = getInt4(frame.data,indice)
                indice += 4
                configData.longitud = getInt4(frame.data,indice)
                indice += 4
                configData.radio = frame.data[indice]
                indice += 1
            }
            /* Condiciones especiales del armado de la alarma */
            configData.diasSemana = frame.data[indice]
            // The eight bytes from diasSemana to mascaraAliasCalculoMedia are always present.
            // mascaraArmado has to be read here, before the two blocks it controls.
            indice += 1
            configData.horaInicio = frame.data[indice]
            indice += 1
            configData.horaFin = frame.data[indice]
            indice += 1
            configData.tiempoAntesSaltoAlarma = frame.data[indice]
            indice += 1
            configData.tiempoDeRearme = frame.data[indice]
            indice += 1
            configData.retardoArmado = frame.data[indice]
            indice += 1
            configData.mascaraArmado = frame.data[indice]
            indice += 1
            configData.mascaraAliasCalculoMedia = frame.data[indice]
            indice += 1
            if(configData.mascaraArmado.and(1) == 1.toByte()){
                // Bit value 1 of mascaraArmado adds an 11-byte arming zone: latitude, longitude,
                // radius and a two-byte delay.
                configData.latitudArm = getInt4(frame.data,indice)
                indice += 4
                configData.longitudArm = getInt4(frame.data,indice)
                indice += 4
                configData.radioArm = frame.data[indice]
                indice += 1
                configData.retardoArmadoSalirPOI = getShort2(frame.data,indice)
                indice += 2
            }
            if(configData.mascaraArmado.and(4) != 0.toByte()){
                // Bit value 4 reads retardoArmadoSalirPOI at the current index. When bit 1 is also
                // set, this replaces the value read just above with the next two bytes.
                configData.retardoArmadoSalirPOI = getShort2(frame.data,indice)
            }
        } catch(t : Throwable){
            // Reading past the end of a short payload throws into this handler, and the
            // constructor still succeeds. Fields read before the throw keep their values, while
            // estado is forced to 0 and sonora to 1.
            configData.estado = 0
            configData.sonora = 1

        }


    }
}
