/*
 * Decodes the reply to command 0x08 into temperature readings. fromRaw checks the frame, and the
 * init block decrypts, trims and unshuffles the payload. It then walks the payload in date groups,
 * and in each record a sensor bitmask and an alarm bitmask decide which readings follow. Results
 * go to responseSeq, ultimaRespuesta and dataTemp. Any failed length check stops decoding and
 * keeps only the readings already added.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt3Significativo
import com.qualario.itslib.getShort2
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.mti.model.LecturaTemperaturaTermotel
import kotlin.experimental.and
import kotlin.experimental.inv

//cmd 0x08
class TemperatureRecordsTermografoResponse (frame40: Frame40, decrypter: Decrypter): Frame40Response(frame40) {

    /**
     * Set from the first decoded byte, and stays 0 when the payload is rejected.
     */
    var responseSeq: Byte = 0x00
    var ultimaRespuesta: Boolean = false
    var dataTemp: ArrayList<LecturaTemperaturaTermotel> = ArrayList()

    companion object {

        const val CMD: Byte = 0x08

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): TemperatureRecordsTermografoResponse? {
            val frame40 = Frame40.fromRaw(raw) ?: return null

            // Data must hold at least the two length bytes; shorter data or another command gives
            // null.
            if (frame40.cmd != CMD || frame40.data.size < 2)
                return null

            return TemperatureRecordsTermografoResponse(frame40, decrypter)
        }
    }

    init {
        run {
            var ndx = 0
            var tempSignificativo = false

            val data = frame40.data.toHexString()
            // The expected decrypted length, read unsigned from the first two bytes. The decrypted
            // buffer must match it exactly after trimming.
            val longStrEncrypted = frame40.data.getShort2(ndx).toUnsigned()
            ndx += 2

            // Skips the two length bytes and leaves out the last two bytes of the data.
            var dataEncrypted = frame40.data.sliceArray(ndx until frame40.data.size - 2)

            dataEncrypted = decrypter.decrypt(dataEncrypted)

            // Decryption can return more bytes than the stated length, and the surplus is cut
            // before unshuffling.
            if (dataEncrypted.size > longStrEncrypted)
                dataEncrypted = dataEncrypted.sliceArray(0 until longStrEncrypted)

            val datosDescifrados = Frame40Response.unshuffle(dataEncrypted)
            // A length mismatch, or fewer than two bytes, leaves every field at its default.
            if (datosDescifrados.size != longStrEncrypted || datosDescifrados.size < 2)
                return@run

            ndx = 0

            responseSeq = datosDescifrados[ndx++]

            // the most significant bit marks the last response
            ultimaRespuesta = (datosDescifrados[ndx] and 0x7F.toByte().inv()) != 0x00.toByte()
            // ndx is not advanced here, so the masked byte is read again below as the first of the
            // three date bytes.
            datosDescifrados[ndx] = (datosDescifrados[ndx] and 0x7F.toByte())

            // A date group starts with three date bytes and a count byte, and the loop runs while
            // more than five bytes remain from ndx.
            while (ndx + 5 < datosDescifrados.size) {
                var datosFecha : ByteArray = ByteArray(5)
                datosFecha[0] = datosDescifrados[ndx++]
                datosFecha[1] = datosDescifrados[ndx++]
                datosFecha[2] = datosDescifrados[ndx++]

                var numDatos = datosDescifrados[ndx++].toInt()

                // The count byte is signed, so 0 or any value from 0x80 up ends decoding. The
                // number of records is one less than the count.
                if (numDatos <= 0)
                    return@run

                numDatos--

                for (i in 0 until numDatos) {
                    // Each record needs eight fixed bytes: two more date bytes, the three-byte
                    // sensor mask and the three-byte alarm mask.
                    if (ndx + 8 > datosDescifrados.size)
                        return@run

                    datosFecha[3] = datosDescifrados[ndx++]
                    datosFecha[4] = datosDescifrados[ndx++]

                    // The first three date bytes are shared by the whole group, while bytes 3 and
                    // 4 are overwritten by each record.
                    val fechaHora = this.getFechaHora(datosFecha)

                    val deviceId = (datosDescifrados[ndx++].toInt() and 0xFF shl 16) or
                            (datosDescifrados[ndx++].toInt() and 0xFF shl 8) or (datosDescifrados[ndx++].toInt() and 0xFF)
                    // Only the low 20 bits select sensors, so positions 21 to 24 never appear. For
                    // example, mask 0x000005 gives sensors 1 and 3.
                    var deviceI = deviceId.and(0xFFFFF)

                    val regNormales: MutableList<Int> = ArrayList()

                    for (i in 0 until 24) {
                        if (deviceI.shr(i) and 1 == 1) {
                            regNormales.add(i + 1)
                        }
                    }

                    val actAlarma =
                        (datosDescifrados[ndx++].toInt() and 0xFF shl 16) or (datosDescifrados[ndx++].toInt() and 0xFF shl 8) or (datosDescifrados[ndx++].toInt() and 0xFF)

                    val regAlarma: MutableList<Int> = ArrayList()

                    // The alarm mask uses all 24 bits, and bit i marks sensor i + 1.
                    for (i in 0 until 24) {
                        if (actAlarma.shr(i) and 1 == 1) {
                            regAlarma.add(i + 1)
                        }
                    }

                    // Each selected sensor takes seven bytes: three for temperature, two for
                    // battery and two for dev_vel. Two sensors therefore need 14.
                    if (ndx + regNormales.size * 7 > datosDescifrados.size)
                        return@run

                    regNormales.forEachIndexed { index, i ->

                        val temp1: Int

                        // The top bit of the three-byte value chooses getInt3Significativo over
                        // getInt3, and that choice is stored with the reading.
                        if ((datosDescifrados.getInt3(ndx) and 0x800000) == 0) {
                            tempSignificativo = false
                            temp1 = datosDescifrados.getInt3(ndx).toInt()
                        } else {
                            tempSignificativo = true
                            temp1 = datosDescifrados.getInt3Significativo(ndx).toInt()
                        }

                        ndx += 3


                        val batery = (datosDescifrados[ndx++].toInt() and 0xFF shl 8) or (datosDescifrados[ndx++].toInt() and 0xFF)

                        val dev_vel = (datosDescifrados[ndx++].toInt() and 0xFF shl 8) or (datosDescifrados[ndx++].toInt() and 0xFF)


                        var alrm = false

                        regAlarma.forEach { alarmaId ->
                            if (alarmaId == regNormales[index]) {
                                alrm = true
                            }
                        }

                        // Battery and dev_vel are in hundredths, so 0x0172 (370) becomes 3.70. The
                        // alarm flag is true when the sensor number is also set in the alarm mask.
                        val t = LecturaTemperaturaTermotel(
                            (regNormales[index]).toString(),
                            temp1,
                            fechaHora,
                            batery.toDouble() / 100,
                            dev_vel.toDouble() / 100,
                            alrm,
                            tempSignificativo
                        )

                        dataTemp.add(t)
                    }

                    // Two bytes follow each record's readings and are skipped unread.
                    ndx += 2
                }
            }
        }
    }

    /**
     * Returns the five date bytes as hex text rather than a parsed date.
     */
    protected fun getFechaHora(datos: ByteArray): String
    {
        return datos.toHexString()
    }
}
