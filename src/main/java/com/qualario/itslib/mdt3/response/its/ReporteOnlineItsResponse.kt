/*
 * Decodes an online report frame into one WiredDevices record. The sender becomes the serial
 * number, a status header byte sets boolean flags, and a content header byte selects which
 * optional sections follow. A single cursor walks the data in a fixed section order, so each
 * present section shifts where every later one starts. The encrypted section is decrypted,
 * truncated, unshuffled and scanned for CRC-checked 9-byte records. fromRaw checks the command and
 * minimum size, and returns null when decoding runs past the data.
 */
package com.qualario.itslib.mdt3.response.its

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.getStringIts
import com.qualario.itslib.crc16
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import kotlin.experimental.and
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

class ReporteOnlineItsResponse(
    frame40: Frame40,
    private val decrypter: Decrypter,
): Frame40Response(frame40) {
    val device = WiredDevices()
    init {
        val data = frame40.data
        device.serialNumber = frame40.source
        device.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE
        val responseSeq = data[0]
        val type = data[1]
        val headerEstados = data[2]
        // Status bits 0x01 to 0x40 each map to one flag; for example, 0x45 sets cableada, cargando
        // and conexionGateway.
        val cableada = (headerEstados and 0x01) != 0.toByte()
        val alimentacion = (headerEstados and 0x02) != 0.toByte()
        val cargando = (headerEstados and 0x04) != 0.toByte()
        val bateriaBaja = (headerEstados and 0x08) != 0.toByte()
        val sobreTemperatura = (headerEstados and 0x10) != 0.toByte()
        val bateriaConectada = (headerEstados and 0x20) != 0.toByte()
        val conexionGateway = (headerEstados and 0x40) != 0.toByte()
        // A cleared bit never writes false, so that field keeps whatever value WiredDevices starts
        // with.
        if (cableada != false) device.cableada = true
        if (alimentacion != false) device.alimentacion = true
        if (cargando != false) device.cargando = true
        if (bateriaBaja != false) device.bateriabaja = true
        if (sobreTemperatura != false) device.sobreTemperatura = true
        if (bateriaConectada != false) device.bateriaConectada = true
        if (conexionGateway != false) device.conexionGateway = true

        val headerContenido = data[3]
        // Content bits 0x01 to 0x20 each mark an optional section; bits 0x40 and 0x80 are not
        // read.
        val contenidoBase = (headerContenido and 0x01) != 0.toByte()
        val contenidoEncriptado = (headerContenido and 0x02) != 0.toByte()
        val contenidoCoordenadas = (headerContenido and 0x04) != 0.toByte()
        val contenidoNivelBateria = (headerContenido and 0x08) != 0.toByte()
        val contenidoFechaHoraPrimeraTemperatura = (headerContenido and 0x10) != 0.toByte()
        val contenidoConteoTemperaturaBajas = (headerContenido and 0x20) != 0.toByte()

        // Sections begin after the two status and content header bytes and the two leading bytes.
        var cursor = 4
        if (contenidoBase) {
            val (longitud, direccion) = getStringIts(data, cursor)
            if (direccion != null) {
                device.locationReal = String(direccion)
                cursor += longitud
            }
            // The cursor moves one more byte even when no text was returned.
            cursor++
        }

        if (contenidoEncriptado) {
            // The first byte gives the ciphertext span plus one, the second the expected plaintext
            // size; for example, 21 and 19 take 20 ciphertext bytes and expect 19 bytes after
            // unshuffling.
            val (longitudTramas, longitudEnTramasSinCompletar) = integerSinSigno(data[cursor++]) to integerSinSigno(data[cursor++])
            // The ciphertext is cut from the hex string at two characters per byte, so it covers
            // longitudTramas-1 bytes starting at cursor.
            val cdata = toHexString(data).substring(cursor*2, cursor*2+(longitudTramas-1)*2)
            var cdataContrError = decrypter.decrypt(hexToByteArray(cdata))
            // Plaintext beyond the expected size is dropped; shorter output fails the size check
            // below, and then no record is read.
            cdataContrError = if(cdataContrError.size > longitudEnTramasSinCompletar) cdataContrError.sliceArray(0 until longitudEnTramasSinCompletar) else cdataContrError
            val unshffl = unshuffle(cdataContrError)
            if(unshffl.size == longitudEnTramasSinCompletar) {
                // Records start after the sequence byte, 9 bytes each
                var offset = 1
                // The count is bounded by both the declared span and the plaintext; with 21 and
                // 19, both give 2 records.
                for(i in 0 until minOf((longitudTramas-3)/9, (unshffl.size-1)/9)) {
                    val hexListTemp = toHexString(unshffl)
                    val crcCdl = crc16(unshffl.sliceArray(offset until offset + 7)).toShort()
                    val crc = getShort2(unshffl, offset + 7)
                    // A record whose CRC does not match is skipped, as in TemperatureRecordsResponse
                    if (crcCdl == crc) {
                        // Each matching record overwrites the same device fields, so the last
                        // valid record is the one that remains.
                        device.date = getInt4(unshffl, offset)
                        device.stateDevice = unshffl[offset + 4]
                        // The temperature is a 2-byte value in hundredths, so 2350 becomes 23.5.
                        device.instantTemp = getShort2(unshffl, offset + 5) / 100.0
                    }
                    offset += 9
                }
            }
            // The ciphertext is skipped whether or not it decoded.
            cursor += (longitudTramas-1)
        }
        // This section holds one state byte and a 3-byte value, followed by a text read the same
        // way as the base section.
        if (contenidoCoordenadas) {
            val estados = data[cursor++]
            val coordenadas = getInt3(data, cursor)
            cursor += 3
            val (longitud, direccion) = getStringIts(data, cursor)
            if (direccion != null) {
                device.location = String(direccion)
                cursor += longitud
            }
            cursor++
        } else {
            device.location = "--"
        }
        if (contenidoNivelBateria) {
            device.levelBatery = integerSinSigno(data[cursor++]).toDouble()
        }
        // The 4-byte first-reading time is skipped only when no encrypted section came before it.
        if (contenidoFechaHoraPrimeraTemperatura && !contenidoEncriptado) {
            cursor += 4
        }
        if (contenidoConteoTemperaturaBajas) {
            val temperaturasBajas = data[cursor++]
        }

    }
    /**
     * Maps a byte to the range 0..255, so 0xFF gives 255 instead of -1.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0x000000FF
    }
    companion object {
        const val CMD: Byte = 0x4E

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): ReporteOnlineItsResponse? {
            val frame40 = Frame40.fromRaw(raw) ?: return null
            // The status and content headers take the first four data bytes
            if (!(frame40.cmd != CMD) && frame40.data.size >= 4) {
                // Any index overrun while walking sections, such as a length byte pointing past
                // the data, yields null instead of an exception.
                return try {
                    ReporteOnlineItsResponse(frame40, decrypter)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
            return null
        }
    }
}
