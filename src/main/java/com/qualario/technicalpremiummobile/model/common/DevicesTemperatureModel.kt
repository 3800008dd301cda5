/*
 * Turns one WiredDevices reading into display-ready strings and flags, all computed once at
 * construction. The serial number and temperature are formatted, and the battery text is chosen by
 * device type and wiring. The other fields are copied as they are.
 */
package com.qualario.technicalpremiummobile.model.common

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import java.text.DecimalFormat
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

class DevicesTemperatureModel(device: WiredDevices) {

    val df = DecimalFormat("#.00")

    /**
     * Pads to six digits, e.g. 1234 becomes "S/N 001234"; longer numbers are kept whole.
     */
    val serialNumber = "S/N ${
        device.serialNumber.toString().padStart(6, '0')
    }"

    //Type devices
    val typeDevices = device.deviceType

    //Location Real
    val location = device.locationReal

    //Date
    val date = device.date

    //Temperatura
    val instantTemp = getTemperature(device)

    //State Device
    val stateDevice = device.stateDevice

    //level battery
    val levelBattery = getLevelBattery(device)

    //Is wired?
    val cableada = device.cableada

    //Is loading?
    val cargando = device.cargando

    //Is Over Temperature?
    val sobreTemperatura = device.sobreTemperatura

    //Is Battery Connected?
    val bateriaConectada = device.bateriaConectada

    //Is Battery Low?
    val bateriabaja = device.bateriabaja

    /**
     * Gives empty text for TYPE_ST0, a percent such as "45.0 %" for non-wired devices, and a
     * voltage for wired ones.
     */
    private fun getLevelBattery(device: WiredDevices): String {
        var levelBattery = ""
        if (device.deviceType != DevicesTypeHex.TYPE_ST0) {
            if (!device.cableada) {
                if (device.levelBatery < 20) {
                    levelBattery = "${device.levelBatery} %"
                } else {
                    levelBattery = "${device.levelBatery} %"
                }
            } else {
                if (device.levelBatery != -1.0) {
                    // For example, 180.0 * 20 / 1000 gives "3.6 V"; a reading of -1.0 leaves the
                    // text empty.
                    levelBattery = "${(device.levelBatery * 20) / 1000} V"
                }
            }
        }
        return levelBattery
    }

    private fun getTemperature(device: WiredDevices): String {
        // 99.99 shows as "-"; "#.00" forces two decimals, e.g. 21.5 gives "21.50" and 0.5 gives
        // ".50".
        return if (device.instantTemp == 99.99) "-" else df.format(device.instantTemp).toString()
    }
}
