/*
 * Decodes a configuration reply whose first two data bytes are a presence mask, copying each
 * flagged field into a ConfigItsModel. The fields follow from index 2 in ascending bit order. A
 * single running offset is advanced by each present field, so each field's width decides where the
 * next one starts. Fields whose bit is clear keep whatever values ConfigItsModel() starts with.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import kotlin.experimental.and

import mdt3.response.its.model.ConfigItsModel

class GetConfigurationItsResponse(frame: Frame40) : Frame40Response(frame) {

    companion object {

        const val CMD: Byte = 0x4B

        /**
         * Only the two-byte mask is length-checked here; the field bodies are read later, in init.
         */
        fun fromRaw(raw: ByteArray): GetConfigurationItsResponse? =
            Frame40.fromRaw(raw)?.takeIf { it.cmd == CMD && it.data.size >= 2 }?.let { GetConfigurationItsResponse(it) }

    }

    /**
     * Each constant is one bit of the mask. The init blocks test them in this same order, and that
     * order must match the order of the fields in the data.
     */
    enum class ITS_CONFIG (val code: Int) {

        NUM_SERIE               (1 shl 0),
        SINCRONIZAR_TERMOGRAFO  (1 shl 1),
        CLAVE_EMPRESA           (1 shl 2),
        UBICACION_DISPOSITIVO   (1 shl 3),
        CONFIGURACION_ACELEROMETRO (1 shl 4),
        FILTRO_COMUNICACIONES   (1 shl 5),
        HEARTBEAT_TIMEOUT       (1 shl 6),
        FILTRO                  (1 shl 7),
        HABILITAR_MODO_GATEWAY  (1 shl 8),
        DESHABILITA_AUTO_APAGADO (1 shl 9)

    }


    var configItsModel: ConfigItsModel = ConfigItsModel()

    init {
        // Starts just past the mask. Example: with mask 0x0003, serialNumber takes three bytes, so
        // synchronizeThermograph lands at byte 5.
        var offset: Int = 2
        frame.data.getShort2(0).let { flags ->
            // Indica si el campo viene incluido según la máscara de la cabecera
            val isPresent: (ITS_CONFIG) -> Boolean = { (flags.toInt() and it.code) != 0 }

            if (isPresent(ITS_CONFIG.NUM_SERIE)) {
                configItsModel.serialNumber = frame.data.getInt3(offset) // Índices 2-4
                offset += 3
            }
            if (isPresent(ITS_CONFIG.SINCRONIZAR_TERMOGRAFO)) {
                configItsModel.synchronizeThermograph = frame.data[offset]
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.CLAVE_EMPRESA)) {
                // getString returns a length and a nullable byte array. The offset moves by the
                // length only when the array is non-null, and by one more byte in every case for
                // the length prefix.
                val (length, clave) = frame.data.getString(offset)
                if (clave != null) {
                    configItsModel.businessKey = String(clave)
                    offset += length
                }
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.UBICACION_DISPOSITIVO)) {
                val (length, ubicacion) = frame.data.getString(offset)
                if (ubicacion != null) {
                    configItsModel.location = String(ubicacion)
                    offset += length
                }
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.CONFIGURACION_ACELEROMETRO)) {
                // The six accelerometer bytes are read as unsigned values from 0 to 255 through
                // and(0xff), in this fixed order.
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.maskInterruption = ubicacion
                    offset += Byte.SIZE_BYTES
                }
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.thresholdInterruption = ubicacion
                    offset += Byte.SIZE_BYTES
                }
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.durationInterruption = ubicacion
                    offset += Byte.SIZE_BYTES
                }
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.maskInterruption2 = ubicacion
                    offset += Byte.SIZE_BYTES
                }
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.thresholdInterruption2 = ubicacion
                    offset += Byte.SIZE_BYTES
                }
                frame.data[offset].toInt().and(0xff).let { ubicacion ->
                    configItsModel.durationInterruption2 = ubicacion
                    offset += Byte.SIZE_BYTES
                }
            }
            if (isPresent(ITS_CONFIG.FILTRO_COMUNICACIONES)) {
                // The four values keep the masked bits rather than booleans. For byte 0x31,
                // allowGatewayConnection is 1, allowTabletConnection is 0,
                // adsBeforeConnectionGateway is 0x10 and adsBeforeConnectionTablet is 0x20.
                frame.data[offset].toInt().let {
                    configItsModel.allowGatewayConnection = it.and(0x01)
                    configItsModel.allowTabletConnection = it.and(0x02)
                    configItsModel.adsBeforeConnectionGateway = it.and(0x10)
                    configItsModel.adsBeforeConnectionTablet = it.and(0x20)
                }
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.HEARTBEAT_TIMEOUT)) {
                configItsModel.heartbeatTimeout = frame.data[offset]
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.FILTRO)) {
                // Two consecutive 4-byte integers are read, the error filter first and then the
                // event filter.
                configItsModel.filtroLogErrores = frame.data.getInt4(offset)
                offset += Int.SIZE_BYTES
                configItsModel.filtroLogEventos = frame.data.getInt4(offset)
                offset += Int.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.HABILITAR_MODO_GATEWAY)) {
                // The byte is widened to Int with its sign, so a byte above 0x7F comes out
                // negative.
                configItsModel.gatewayStatus = frame.data[offset].toInt()
                offset += Byte.SIZE_BYTES
            }
            if (isPresent(ITS_CONFIG.DESHABILITA_AUTO_APAGADO)) {
                // This is the last field in the layout, so the offset is not advanced afterwards.
                configItsModel.automaticPowerOff = frame.data[offset].toInt()
            }

        }
    }

}
