/*
 * Mutable holder for one wired device's flags, temperature readings, battery level, location and
 * connection status; every field has a default and is assigned directly, since the class has no
 * methods.
 */
package mdt3.response.onlineReport.wiredtempsensor

import com.qualario.itslib.mdt3.response.DevicesTypeHex

class WiredDevices {
    var stateDevice: Byte = 0

    var sobreTemperatura: Boolean = false
    var updated: Boolean = false

    var conexionGateway: Boolean = false
    var bateriabaja: Boolean = false
    var status: Boolean = false
    var bateriaConectada: Boolean = false
    var cargando: Boolean = false
    var alimentacion: Boolean = false
    var cableada: Boolean = false
    var typeProbeHumedad: Boolean = false
    var groupVinculate: Boolean = false     //Vinculado a un grupo
    /**
     * Stays -1 until set.
     */
    var serialNumber = -1
    var labMode = 0
    var deviceType: DevicesTypeHex = DevicesTypeHex.TYPE_NONE
    var dateString = ""
    /**
     * Both temperatures default to 99.99 until assigned.
     */
    var instantTemp = 99.99
    var middleTemp = 99.99
    var selected = true
    var locationReal: String = ""
    var location: String = ""
    var alias: Int = 0
    var levelBatery: Double = -1.0
    var date: Int = 0
    /**
     * Starts as DISCONNECTED, not UNKNOWN, until assigned.
     */
    var statusItsPRO = iTSStatus.DISCONNECTED
}
