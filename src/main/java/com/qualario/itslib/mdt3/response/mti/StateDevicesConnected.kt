/*
 * Holds shared mutable device state in one object: integer connection and status fields plus
 * double analog readings, all starting at zero. Nothing here reads or writes them, and every field
 * is a public var that any caller can change.
 */
package com.qualario.itslib.mdt3.response.mti

object StateDevicesConnected {
    var thermConnected: Int = 0
    var modemConnected: Int = 0
    var mcr01Connected: Int = 0
    var gpsConnected: Int = 0
    var expansorConnected: Int = 0
    var coldConnected: Int = 0
    var other: Int = 0
    var estadoMCR01: Int = 0
    var estadoThermo: Int = 0
    var estadoGPS: Int = 0
    var estadoModen: Int = 0
    var estadoExpansor: Int = 0
    var estadoMTI: Int = 0
    var analogicModemAntExt: Double = 0.0
    var analogicaModem_3V8: Double = 0.0
    var analogicaGps_Vcc: Double = 0.0
    var analogicaGps_Vbckup: Double = 0.0
    var analogicaTermo_3V3: Double = 0.0
    var analogicaVcc_485: Double = 0.0
    var analogicaSpirit_2V8: Double = 0.0
    var analogicaExpCOMM_3V3: Double = 0.0
    var analogicaModem_3V3: Double = 0.0
    var estadoBluetooth: Int = 0

}
