/*
 * Parses a frame with command 0x57 into a list of devices linked to the station. fromRaw checks
 * the raw bytes with Frame40.fromRaw and rejects other commands or empty data. The constructor
 * then walks the data: a count byte, then 15-byte records of type, three-byte id, hub alias and
 * ten skipped bytes. Each record becomes a DevicesLink labelled by matching its type byte against
 * DevicesTypeHex.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink

/**
 * Lista de dispositivos conectado al mti station (WLS)
 */
class LinkedDevicesResponse(
    frame40: Frame40
) : Frame40Response(frame40) {

    companion object {
        /**
         * fromRaw returns null for frames with any other cmd.
         */
        const val CMD: Byte = 0x57

        /**
         *  return null si se cumple una de las condiciones siguientes
         *      1- No hay trama.
         *      2- No se reconoce la Frame40.Cmd.
         *      3- No se reconoce el tamaño.
         */
        fun fromRaw(raw: ByteArray): LinkedDevicesResponse? {

            val frame = Frame40.fromRaw(raw)

            // The non-empty check makes sure data[0] exists for the count read in init.
            if (frame == null || frame.cmd != CMD || frame.data.isEmpty()) return null

            return LinkedDevicesResponse(frame)
        }
    }

    val listDevices = ArrayList<DevicesLink>()
    val numDevices: Byte

    init {
        // The count is a signed Byte, so 1..numDevices runs zero times for 0 and for any value
        // from 0x80 up.
        numDevices = frame40.data[0]
        var pos = 1

        // Each pass uses 15 bytes, so with a count of 2 the records start at pos 1 and 16. The
        // loop stops once fewer than five bytes remain from pos, and the ten trailing bytes are
        // skipped without a check.
        for (i in 1..numDevices) {

            // tipo (1) + id (3) + alias (1)
            if (pos + 5 > frame40.data.size) break

            val devices = DevicesLink()

            val typeDevice: Byte = frame40.data[pos]
            pos += 1

            // The id comes from the three bytes at pos through getInt3 and is stored as decimal
            // text.
            val idDevices: Int = getInt3(frame40.data, pos)
            pos += 3

            val aliasHubasociado: Byte = frame40.data[pos]//ALIAS DEL HUB ASOCIADO
            pos += 1

            // 10 bytes que no se leen
            pos += 10


//TIPO DEVICES
            devices.idDevice = idDevices.toString()

            // The type byte is tested against each DevicesTypeHex entry in turn. Only the MTIS,
            // TERMOTEL, ST0, WIRELESS_HUB, WIRELESS_PROBE, WIRELESS_CAN_BRIDGE and ION branches
            // also set typeDevicesHex. The other branches set only a fixed label, and an unmatched
            // byte sets neither field.
            if (typeDevice == DevicesTypeHex.TYPE_MTIS.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_MTIS.nameDevice
                devices.typeDevicesHex= DevicesTypeHex.TYPE_MTIS
            }

            else if (typeDevice == DevicesTypeHex.TYPE_TERMOTEL.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_TERMOTEL.nameDevice
                devices.typeDevicesHex= DevicesTypeHex.TYPE_TERMOTEL
            }

            else if (typeDevice == DevicesTypeHex.TYPE_ST0.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_ST0.nameDevice
                devices.typeDevicesHex= DevicesTypeHex.TYPE_ST0
            }

            else if (typeDevice == DevicesTypeHex.TYPE_MODEM.num)
            {
                devices.typeDevices = "Módem"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_GPS.num)
            {
                devices.typeDevices = "GPS"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_BLUETOOTH.num)
            {
                devices.typeDevices = "Bluetooth"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_HUB.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_WIRELESS_HUB.nameDevice
                devices.typeDevicesHex= DevicesTypeHex.TYPE_WIRELESS_HUB
            }

            else if (typeDevice == DevicesTypeHex.TYPE_COOLER.num)
            {
                devices.typeDevices = "Frigo"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_EXPANDER.num)
            {
                devices.typeDevices = "Expansor"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_PROBE.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_WIRELESS_PROBE.nameDevice
                devices.typeDevicesHex=  DevicesTypeHex.TYPE_WIRELESS_PROBE
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_HUB_SPI.num)
            {
                devices.typeDevices = "HUB Gateway"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_DOOR_SENSOR.num)
            {
                devices.typeDevices = "Sensor de Puerta"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.nameDevice
                devices.typeDevicesHex=  DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
            }

            else if (typeDevice == DevicesTypeHex.TYPE_ION.num)
            {
                devices.typeDevices = DevicesTypeHex.TYPE_ION.nameDevice
                devices.typeDevicesHex= DevicesTypeHex.TYPE_ION
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_ION_HUB.num)
            {
                devices.typeDevices = "iON Hub"
            }

            else if (typeDevice == DevicesTypeHex.TYPE_WIRELESS_PROBE_HUB.num)
            {
                devices.typeDevices = "Probe Hub"
            }

                if (aliasHubasociado.toString() == "-1")
                {
                    devices.aliasHubAsociado = "Todos"
                }
                else
                {
                    devices.aliasHubAsociado = aliasHubasociado.toString()
                }

                // The device is added whether or not its type matched.
                listDevices.add(devices)


        }


    }
}
