/*
 * Shared mutable singleton returned by TermotelInfo.crearTermotelInfoModel, which clears
 * wiredDevices on every call and appends one WiredDevices per decoded sensor record.
 */
package com.qualario.itslib.mdt3.response.onlineReport.termotel

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

 object TermotelModel {
    var versionTrama : Int = 0
    var longitudTrama : Int= 0
    var latitud: Double = 0.0
    var longitud: Double = 0.0
    var altitd: Double = 0.0
    var rumbo: Double = 0.0
    var velocidad: Int = 0
    var satelites: Int = 0
    var movimiento = false
    var contacto = false
    var odometro: Double = 0.0
    var fechayHoras : String = ""
    var wiredDevices = ArrayList<WiredDevices>()
}
