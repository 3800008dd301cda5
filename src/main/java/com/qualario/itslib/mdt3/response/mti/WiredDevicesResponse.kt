/*
 * Decodes the reply to command 0x61, a list of devices selected by a 24-bit alias mask, into
 * WiredDevices entries. For each set bit, the init block reads a type byte, a three-byte serial
 * and then a tail that depends on the type. TYPE_ST0 carries a temperature, TYPE_WIRELESS_PROBE
 * carries optional blocks chosen by flags, and TYPE_WIRELESS_CAN_BRIDGE carries a block that is
 * skipped. Only the probe's temperature block is decrypted. Parsed devices go into the list shared
 * through WiredTempSensorModel, and hasBytes guards the reads so that a short frame stops further
 * parsing.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.getStringIts
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorInfo
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorModel
import kotlin.experimental.and
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

//cmd 0x61
class WiredDevicesResponse (frame40: Frame40, decrypter: Decrypter): Frame40Response(frame40) {

    companion object {
        const val CMD: Byte = 0x61

        fun fromRaw(raw: ByteArray, decrypter: Decrypter): WiredDevicesResponse? {
            val frame40 = Frame40.fromRaw(raw) ?: return null
            // Data shorter than two bytes, or another command, gives null.
            if (frame40.cmd != CMD || frame40.data.size < 2)
                return null
            return WiredDevicesResponse(frame40, decrypter)
        }
    }

    /**
     * Refers to WiredTempSensorModel itself, not a new instance, so devices from every response
     * collect in the same wiredDevices list.
     */
    val deviceList = WiredTempSensorModel

    init {
        var ndx = 0

        val data = frame40.data.toHexString()
        println("Salida trama 0x61 WiredDevicesResponse = ${data}")

        val regNormales: MutableList<Int> = ArrayList()

        // Mask bit i means alias i + 1, so 0x000006 gives aliases 2 and 3. With fewer than three
        // bytes no alias is listed.
        if (hasBytes(frame40.data, ndx, 3)) {
            val filtroDeviceAlias = frame40.data.getInt3(ndx)

            for (i in 0 until 24) {
                if (filtroDeviceAlias.shr(i) and 1 == 1) {
                    regNormales.add(i + 1)
                }
            }
        }


        // When no mask was read the alias list is empty, so the loop below adds nothing.
        ndx++
        ndx++
        ndx++

        regNormales.forEachIndexed { index, i ->

            if (!hasBytes(frame40.data, ndx, 4))
                // With fewer than four bytes left, and ndx never moving back, this alias and every
                // remaining one are skipped and not added.
                return@forEachIndexed

            val devi = WiredDevices()

            val tipo = frame40.data[ndx++]

            val serial = frame40.data.getInt3(ndx)
            ndx+=3

            devi.serialNumber = serial
            // The alias is the mask bit position plus one.
            devi.alias = regNormales[index]


            // Any other type byte adds the device with only its serial and alias set.
            when (tipo) {
                DevicesTypeHex.TYPE_ST0.num -> {
                    devi.deviceType = DevicesTypeHex.TYPE_ST0
                    // Setting ndx to the end makes every later hasBytes fail. A truncated tail
                    // therefore drops this device and ends parsing for all remaining aliases.
                    if (!hasBytes(frame40.data, ndx, 4)) {
                        ndx = frame40.data.size
                        return@forEachIndexed
                    }
                    // Two bytes are skipped before the temperature, which is in hundredths: 0x0960
                    // (2400) becomes 24.0.
                    ndx++
                    ndx++

                    var df = frame40.data.getShort2(ndx) / 100.0
                    ndx++
                    ndx++
                    devi.instantTemp = df
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE.num -> {
                    devi.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE
                    // The four bytes checked here are exactly the four single bytes read next, up
                    // to and including the block-flag byte.
                    if (!hasBytes(frame40.data, ndx, 4)) {
                        ndx = frame40.data.size
                        return@forEachIndexed
                    }

                    val tailLen = frame40.data[ndx++]

                    val generalStatus = frame40.data[ndx++]
                    val statusFlags = frame40.data[ndx++]

                    val sensorCableado = (statusFlags and 0x01.toByte())
                    val sensorWireless = (statusFlags and 0x02.toByte())
                    val outDoorFlag = (statusFlags and 0x04.toByte())
                    val batLowFlag = (statusFlags and 0x08.toByte())
                    val batConected = (statusFlags and 0x10.toByte())
                    val gpsStatus = (statusFlags and 0x20.toByte())
                    val realTimeMapLocation = (statusFlags and 0x40.toByte())

                    // Each set bit of statusFlags turns one field on. Clear bits leave the field
                    // as WiredDevices initialised it.
                    if (sensorCableado != 0x00.toByte())
                        devi.cableada = true

                    if (sensorWireless != 0x00.toByte())
                        devi.alimentacion = true

                    if (outDoorFlag != 0x00.toByte())
                        devi.cargando = true

                    if (batLowFlag != 0x00.toByte())
                        devi.bateriabaja = true

                    if (batConected != 0x00.toByte())
                        devi.sobreTemperatura = true

                    if (gpsStatus != 0x00.toByte())
                        devi.bateriaConectada = true

                    if (realTimeMapLocation != 0x00.toByte())
                        devi.conexionGateway = true

                    // flags of the optional blocks that follow
                    val mapLocationFlag = frame40.data[ndx++]

                    val locationGpsFlag = (mapLocationFlag and 0x02.toByte())
                    val locationFixFlag = (mapLocationFlag and 0x04.toByte())
                    val locationConnectionFlag = (mapLocationFlag and 0x08.toByte())
                    val locationDateFlag = (mapLocationFlag and 0x10.toByte())
                    val locationGpsOnFlag = (mapLocationFlag and 0x20.toByte())

                    // Bit 0x01 adds a text block. When getStringIts returns text, ndx moves past
                    // the length it reports, and in every case it moves by one more.
                    if ((mapLocationFlag and 0x01.toByte()) != 0x00.toByte()) {
                        if (!hasBytes(frame40.data, ndx, 1)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }
                        val longRealubication = frame40.data[ndx]

                        val (longitudRealUbication, realUbication) = frame40.data.getStringIts(ndx)
                        if (realUbication != null) {
                            devi.locationReal = String(realUbication, Charsets.UTF_8)
                            ndx += longitudRealUbication
                        }
                        ndx++
                    }

                    if (locationGpsFlag != 0x00.toByte()) {
                        if (!hasBytes(frame40.data, ndx, 2)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }
                        // Both length bytes are signed. A first length of 0 or of 0x80 and above
                        // gives a negative count, which hasBytes rejects, ending parsing.
                        val longTemperaturas = frame40.data[ndx++].toInt()

                        val longClaseTemperaturas = frame40.data[ndx++]

                        if (!hasBytes(frame40.data, ndx, longTemperaturas - 1)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }

                        val temperatures = frame40.data.toHexString().substring(
                            ndx * 2,
                            (ndx + longTemperaturas - 1) * 2
                        )

                        // The length counts the second header byte, so longTemperaturas - 1
                        // bytes from ndx are decrypted.
                        var tempList = decrypter.decrypt(temperatures.hexToByteArray())


                        // Decrypted output is cut to longClaseTemperaturas before unshuffling, and
                        // records are read only when the unshuffled result is exactly that long,
                        // taken unsigned.
                        if (tempList.size > longClaseTemperaturas)
                            tempList = tempList.sliceArray(0 until longClaseTemperaturas)


                        tempList = Frame40Response.unshuffle(tempList)
                        if (tempList.size == longClaseTemperaturas.toUnsigned()) {

                            var ndxTemps = 1

                            // Records are nine bytes each, starting at index 1: a four-byte date,
                            // a status byte and two two-byte temperatures. A length of 21 gives
                            // (21 - 3) / 9 = 2 records. Each record overwrites date, stateDevice
                            // and instantTemp, so the values from the last one read are kept.
                            for (ndx in 0 until (longTemperaturas - 3) / 9) {

                                if (ndxTemps + 9 > tempList.size)
                                    break

                                val temperaturas = tempList.toHexString()


                                val crcA = crc16(tempList.sliceArray(ndxTemps until ndxTemps + 7))

                                val timeDate_4B = tempList.getInt4(ndxTemps)
                                ndxTemps += 3
                                ndxTemps++

                                devi.date = timeDate_4B


                                val status = tempList[ndxTemps++]

                                devi.stateDevice = status

                                val tAmb = tempList.getShort2(ndxTemps)
                                ndxTemps += 2

                                devi.instantTemp = tAmb / 100.0
                                //escala a cent.

                                val tExt =
                                    tempList.getShort2(ndxTemps)
                                ndxTemps += 2
                            }
                        }

                        // The frame index moves past the encrypted bytes whether or not the
                        // records were read.
                        ndx += longTemperaturas - 1
                    }

                    // Bit 0x04 adds a block of a length byte, a three-byte alias and text, and the
                    // text is read like the 0x01 block. Without this bit, location becomes "--".
                    if (locationFixFlag != 0x00.toByte()) {
                        if (!hasBytes(frame40.data, ndx, 5)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }
                        val longLocacion = frame40.data[ndx++]

                        val locAlias = frame40.data.getInt3(ndx)
                        ndx++
                        ndx++
                        ndx++

                        val locacionFix = frame40.data[ndx]

                        val (longitudLocacion, locTex) = frame40.data.getStringIts(ndx)
                        if (locTex != null) {
                            devi.location = String(locTex, Charsets.UTF_8)
                            ndx += longitudLocacion
                        }
                        ndx++
                    } else {
                        devi.location = "--"
                    }

                    if (locationConnectionFlag != 0x00.toByte()) {

                        if (!hasBytes(frame40.data, ndx, 1)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }
                        val levelBatery = frame40.data[ndx++]

                        // Bit 0x08 adds one battery byte, converted through
                        // WiredTempSensorInfo.integerSinSigno.
                        devi.levelBatery = WiredTempSensorInfo.integerSinSigno(levelBatery).toDouble()
                    }

                    // With bit 0x10 set and bit 0x02 clear, four bytes are skipped with no bounds
                    // check. A short frame is then caught by a later hasBytes.
                    if (locationDateFlag != 0x00.toByte() && locationGpsFlag == 0x00.toByte()) {
                        ndx++
                        ndx++
                        ndx++
                        ndx++
                    }

                    // Bit 0x20 adds a block whose first byte, read unsigned, counts the bytes
                    // skipped after it.
                    if (locationGpsOnFlag != 0x00.toByte()) {

                        if (!hasBytes(frame40.data, ndx, 1)) {
                            ndx = frame40.data.size
                            return@forEachIndexed
                        }
                        val longAdicional = frame40.data[ndx++].toInt() and 0xFF
                        ndx += longAdicional
                    }
                }

                // Bridge devices carry only an unsigned length byte and that many skipped bytes.
                // deviceType is set only after the length byte is known to exist.
                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num -> {
                    if (!hasBytes(frame40.data, ndx, 1)) {
                        ndx = frame40.data.size
                        return@forEachIndexed
                    }
                    val longAdicionales = frame40.data[ndx++].toInt() and 0xFF
                    devi.deviceType = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
                    ndx += longAdicionales
                }
            }

            // Reached only when the type-specific part did not stop early.
            deviceList.wiredDevices.add(devi)

        }
    }

    /**
     * True when count bytes starting at from lie inside data, and a negative from or count is
     * rejected.
     */
    private fun hasBytes(data: ByteArray, from: Int, count: Int): Boolean =
        from >= 0 && count >= 0 && from + count <= data.size
}
