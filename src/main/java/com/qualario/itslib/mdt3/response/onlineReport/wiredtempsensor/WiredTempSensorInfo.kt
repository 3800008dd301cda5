/*
 * Decodes a hex frame listing temperature probes into WiredDevices entries kept in the shared
 * WiredTempSensorModel. A 24-bit header mask sets how many device records follow and the alias of
 * each. Records are read back to back with one running index, so each section must consume exactly
 * its bytes for the next record to line up. Wireless probe records carry flag bytes that enable
 * optional sections; one section is decrypted with the given Decrypter and unshuffled by
 * Frame40Response before its readings are taken.
 */
package com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt3Significativo
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.getStringIts
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.experimental.and

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

object WiredTempSensorInfo {
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Clears and refills the singleton's list and returns that same object, so a result held from
     * an earlier call sees the new list.
     */
    fun crearWiredTempSensorInfoModel(rawCanInfoFrame: String, decrypter: Decrypter): WiredTempSensorModel {

        val rawCanInfo = rawCanInfoFrame.hexToByteArray()
        println(" WIRED TEMP SENSOR TRAMA $rawCanInfoFrame")

        val model = WiredTempSensorModel
        model.wiredDevices.clear()


        var index: Int = 0
        // The header is a 2-byte size, a 1-byte frame count and a 3-byte mask, so device records
        // start at byte 6.
        val size = rawCanInfo.getShort2(index)
        index += 2
        val numFrames = rawCanInfo[index++]
        val wiredProfileMask = rawCanInfo.getInt3(index)
        index += 3
        val termo = ArrayList<Int>()
        (0..23).forEach { i ->
            if (((wiredProfileMask shr i) and 0x01) == 0x01)
                termo.add(i + 1)
        }

        termo.forEachIndexed { i, _ ->

            val wiredDevices = WiredDevices()

            val type = rawCanInfo[index++]

            var serialNum = rawCanInfo.getInt3(index)

            var serialNumReturn = serialNum


            //sonda de humedad
            if (type == DevicesTypeHex.TYPE_ST0.num && rawCanInfo[index].toUnsigned() and 0x80 != 0) {
                serialNumReturn = rawCanInfo.getInt3Significativo(index)
                wiredDevices.typeProbeHumedad = true
            }
            index += 3


            wiredDevices.serialNumber = serialNumReturn
            wiredDevices.alias = termo[i]

            // ST0 temperature is in hundredths, so raw 2345 gives 23.45. Other unknown types
            // consume only the type and serial bytes.
            if (type == DevicesTypeHex.TYPE_ST0.num) {

                wiredDevices.deviceType = DevicesTypeHex.TYPE_ST0

                // la temperatura empieza dos bytes despues del numero de serie
                index += 2
                var tempInsDouble = (rawCanInfo.getShort2(index) / 100.0)
                index += 2

                wiredDevices.instantTemp = tempInsDouble

            } else if (type == DevicesTypeHex.TYPE_WIRELESS_PROBE.num) {

                wiredDevices.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE

                val rssi = rawCanInfo[index++]
                val versionFirmware = rawCanInfo[index++]
                // First status byte: bits 0-5 set cableada, alimentacion, cargando, bateriabaja,
                // sobreTemperatura and bateriaConectada.
                var batteryState = rawCanInfo[index++]

                val batteryCharge = batteryState and 0x02.toByte()
                val batteryCarg = batteryState and 0x04.toByte()
                val batteryLow = batteryState and 0x08.toByte()
                val hiTemp = batteryState and 0x10.toByte()
                val batConfi = batteryState and 0x20.toByte()


                if ((batteryState and 0x01) != 0.toByte()) {
                    wiredDevices.cableada = true
                }
                if (batteryCharge != 0.toByte()) {
                    wiredDevices.alimentacion = true
                }
                if (batteryCarg != 0.toByte()) {
                    wiredDevices.cargando = true
                }
                if (batteryLow != 0.toByte()) {
                    wiredDevices.bateriabaja = true
                }
                if (hiTemp != 0.toByte()) {
                    wiredDevices.sobreTemperatura = true
                }
                if (batConfi != 0.toByte()) {
                    wiredDevices.bateriaConectada = true
                }

                // Second status byte enables optional sections, read in this order: bit 0
                // locationReal, bit 1 encrypted block, bit 2 location, bit 3 battery level, bit 4
                // skipped bytes, bit 5 length-prefixed skip.
                batteryState = rawCanInfo[index++]
                val locationReal = batteryState and 0x04.toByte()
                val frames = batteryState and 0x02.toByte()
                val batLevel = batteryState and 0x08.toByte()
                val mu30T = batteryState and 0x10.toByte()
                val genericSensor = batteryState and 0x20.toByte()

                if ((batteryState and 0x01) != 0.toByte()) {
                    val bZise = rawCanInfo[index]
                    // The index moves by the pair's first value only when bytes are returned, then
                    // by one more byte either way.
                    val string = rawCanInfo.getStringIts(index)
                    string.second?.let {
                        wiredDevices.locationReal = String(it, 0, it.size)
                        index += string.first
                    }
                    index++
                }

                if (frames != 0.toByte()) {
                    // The length counts the marker byte plus the payload, so the payload is bZise
                    // - 1 bytes after the marker; a length read as negative raises IOException.
                    val bZise = rawCanInfo[index++].toInt()
                    val marker = rawCanInfo[index++]

                    if (bZise < 0 || index + bZise - 1 > rawCanInfo.size)
                        throw IOException("Trama de sensor incompleta")

                    val frameFalse = rawCanInfo.toHexString()
                            .substring(index * 2, (index + bZise - 1) * 2)
                    var frameTrue = decrypter.decrypt(frameFalse.hexToByteArray())
                    // Output longer than the marker is cut to that length, and readings are parsed
                    // only if the unshuffled result is exactly the unsigned marker length.
                    if (frameTrue.size > marker) frameTrue = frameTrue.sliceArray(0 until marker)

                    val trama = Frame40Response.unshuffle(frameTrue)

                    if (trama.size == marker.toUnsigned()) {

                        var pos = 1
                        (1..minOf((bZise - 3) / 9, (trama.size - 1) / 9)).forEach {
                            val trama17Temp = trama.toHexString()
                            val crc = trama.sliceArray(pos until (pos + 7)).crc16()

                            wiredDevices.date = trama.getInt4(pos)
                            pos += 4
                            val idSensorTensita = trama[pos++]
                            wiredDevices.stateDevice = idSensorTensita
                            val newTemp = trama.getShort2(pos).toDouble() / 100
                            pos += 2
                            wiredDevices.instantTemp = newTemp
                            val voltage = trama.getShort2(pos)
                            pos += 2
                        }
                    }
                    // index - 1 is the marker position, so adding bZise lands just past the
                    // payload.
                    index = (index - 1) + bZise
                }

                if (locationReal != 0.toByte()) {

                    // A kind byte and a 3-byte message id come before the string; without this
                    // section location is "--".
                    val kindLocation = rawCanInfo[index++]
                    val idMessage = rawCanInfo.getInt3(index)
                    index += 3
                    val string = rawCanInfo.getStringIts(index)

                    string.second?.let {
                        wiredDevices.location = String(it, 0, it.size)
                        index += string.first
                    }
                    index++
                } else
                    wiredDevices.location = "--"

                if (batLevel != 0.toByte()) {
                    wiredDevices.levelBatery = integerSinSigno(rawCanInfo[index++]).toDouble()
                }

                if (mu30T != 0.toByte()) {
                    var popmos = 0
                    // Four bytes are skipped only when no encrypted block was present.
                    if (frames == 0.toByte()) {
                        popmos = 4
                    }
                    index += popmos
                }

                if (genericSensor != 0.toByte()) {
                    val ls = integerSinSigno(rawCanInfo[index++])
                    index += ls
                }
            }
            model.wiredDevices.add(wiredDevices)
        }
        return model
    }

    /**
     * Maps a byte to 0..255, so -1 gives 255.
     */
    fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xff
    }
}
