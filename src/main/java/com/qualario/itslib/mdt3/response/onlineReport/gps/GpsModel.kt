/*
 * Holds the last decoded GPS frame as one process-wide object; fields a frame does not reach keep
 * their previous values.
 */
package com.qualario.itslib.mdt3.response.onlineReport.gps

object GpsModel {
    var longitudTrama: Int = 0
    var versionTrama: Int = 0
    var fechayHoras: String = ""
    var latitud: Double = 0.0
    var longitud: Double = 0.0
    var rumbo: Double = 0.0
    var satelites: Int = 0
    var contacto: Boolean = false
    var movimiento: Boolean = false
    var velocidad: Int = 0
    var odometro: Double = 0.0
    var altitd: Double = 0.0
}
