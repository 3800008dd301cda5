/*
 * Decodes a hex frame into wired temperature sensor readings stored on the shared TermotelModel
 * object. After a 7-byte header, a frame with command 0x2B has its payload decrypted by the
 * supplied Decrypter, trimmed to the boxed size and unshuffled by Frame40Response. The result is
 * then walked with one byte cursor. The payload holds bitfields naming online and offline sensors,
 * then one 7-byte record per online sensor, each turned into a WiredDevices entry.
 */
package com.qualario.itslib.mdt3.response.onlineReport.termotel

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt3Significativo
import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toHexString
import com.qualario.itslib.crc16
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

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

object TermotelInfo{

    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Every call returns the same TermotelModel object, so a list a caller holds is refilled by
     * the next call.
     */
    fun crearTermotelInfoModel(rawCanInfoFrame: String, decrypter: Decrypter): TermotelModel {
        val splitRawFrame = rawCanInfoFrame.hexToByteArray()
        print(rawCanInfoFrame)

        var wiredDevice: WiredDevices

        // Cleared before any check, so short frames, other commands and exceptions from decrypt
        // all leave the model with an empty list.
        TermotelModel.also { it.wiredDevices.clear() }
        var isHumidity = false

        if (splitRawFrame.size < 7) {
            return TermotelModel
        }

        // Header: byte 0 is the frame size, byte 1 the version, byte 2 the command, and from byte
        // 5 comes the 2-byte boxed payload size.
        val frameSize = splitRawFrame[0]
        val frameVersion = splitRawFrame[1]
        val frameCommand = splitRawFrame[2]
        splitRawFrame.getShort2(3)
        val boxedSize = splitRawFrame.getShort2(5)

        when (frameCommand) {
            0x2B.toByte() -> {
                // Drops the first 14 hex characters, the 7 header bytes, and keeps the rest as the
                // encrypted payload.
                val datos = splitRawFrame.toHexString().substring(14, splitRawFrame.size * 2)
                val datosEncriptado = datos.hexToByteArray()
                var datosDecrypter = decrypter.decrypt(datosEncriptado)
                // Trim the decrypted payload to the boxed size only when it is longer
                datosDecrypter = if (datosDecrypter.size > boxedSize) datosDecrypter.sliceArray(0 until boxedSize.toInt()) else datosDecrypter
                datosDecrypter = Frame40Response.unshuffle(datosDecrypter)
                // The payload is walked only if its length equals the unsigned boxed size and is
                // at least 8 bytes; otherwise no devices are added.
                if (datosDecrypter.size == boxedSize.toUnsigned() && datosDecrypter.size >= 8) {
                    // Pass count from the frame size read as unsigned: 0x1E (30) gives (30 - 3) /
                    // 9 = 3, and any size under 12 gives zero passes.
                    val i = ((frameSize.toInt() and 0xFF) - 3) / 9
                    // Cursor into the payload, starting after byte 0. It is shared by all passes
                    // and never reset, so each pass resumes where the last one stopped.
                    var item = 1

                    repeat(i) {
                        datosDecrypter.toHexString()
                        datosDecrypter.sliceArray(1..7).crc16()
                        // Each step advances the cursor by four bytes for the GPS fields before
                        // looking for sensor blocks.
                        while (item + 5 < datosDecrypter.size) {
                            // Master GPS
                            val longLat = splitRawFrame.getOrNull(item++)
                            val gpsAltura = datosDecrypter[item++]
                            val gpsVelocidad = datosDecrypter[item++]
                            val satelites = datosDecrypter[item++]
                            // Keeps the two count bytes and both 3-byte bitfields, 8 bytes from
                            // item, inside the payload.
                            while (item + 8 < datosDecrypter.size) {
                                val reports = datosDecrypter[item++]
                                val sensorsAvailable = datosDecrypter[item++]
                                // All 24 bits are kept, so sensors 1..24 can count as online.
                                val onlineSensorsBitfield = datosDecrypter.getInt3(item).and(0xFFFFFF)
                                item += 3
                                val sensorsOnline = mutableListOf<Int>()
                                // Bit n set means sensor n + 1: a bitfield of 0x000005 yields
                                // sensors 1 and 3.
                                for (i in 0 until 24) {
                                    val offlineNumber = i + 1
                                    if ((onlineSensorsBitfield shr i).and(1) == 1) {
                                        sensorsOnline.add(offlineNumber)
                                    }
                                }
                                val offlineSensorsBitfield = datosDecrypter.getInt3(item)
                                item += 3
                                val sensorsOffline = mutableListOf<Int>()
                                for (i in 0 until 24) {
                                    val offlineNumber = i + 1
                                    if ((offlineSensorsBitfield shr i).and(1) == 1) {
                                        sensorsOffline.add(offlineNumber)
                                    }
                                }
                                // One 7-byte record per online sensor, in bitfield order: a 3-byte
                                // serial, a 2-byte temperature and a 2-byte status. Reading stops
                                // when fewer than 7 bytes remain.
                                for (i in 0 until sensorsOnline.size) {
                                    if (item + 7 > datosDecrypter.size) {
                                        break
                                    }
                                    var serialN: Int
                                    // A set top bit, 0x800000, marks a humidity probe, whose
                                    // serial is read with getInt3Significativo instead.
                                    if (datosDecrypter.getInt3(item).and(0x800000) == 0) {

                                        serialN = datosDecrypter.getInt3(item)
                                    } else {
                                        serialN = datosDecrypter.getInt3Significativo(item)
                                        isHumidity = true
                                    }
                                    item += 3
                                    val temp = datosDecrypter.getShort2(item)
                                    item += 2
                                    val status = datosDecrypter.getShort2(item)
                                    item += 2

                                    // The raw value is in hundredths: 2345 gives 23.45.
                                    val floatTemp = temp.toDouble() / 100

                                    var isOffline = false
                                    for (item in sensorsOffline) {
                                        if (item == sensorsOnline[i]) {
                                            isOffline = true
                                            break
                                        }
                                    }
                                    wiredDevice = WiredDevices()
                                    wiredDevice.serialNumber = serialN
                                    wiredDevice.alias = sensorsOnline[i]
                                    wiredDevice.instantTemp = floatTemp
                                    wiredDevice.deviceType = (DevicesTypeHex.TYPE_ST0)
                                    wiredDevice.cableada = true
                                    wiredDevice.typeProbeHumedad = isHumidity
                                    TermotelModel.wiredDevices.add(wiredDevice)
                                    // Reset so one record's humidity flag does not carry into the
                                    // next.
                                    isHumidity = false
                                }
                                // Skips two bytes that follow the sensor records before the next
                                // block.
                                item += 2
                                isHumidity = false
                            }
                        }
                    }

                }

            }

        }

        return TermotelModel
    }

}
