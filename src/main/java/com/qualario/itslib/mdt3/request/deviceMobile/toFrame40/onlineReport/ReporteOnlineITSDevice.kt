/*
 * Carries an online report request: the command is fixed at 0x4E, and the constructor copies the
 * serial number, signal data string, sequence and alias into it.
 */
package com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport

class ReporteOnlineITSDevice(signalSupport: String, serialNumber: Int, seq: Int, alias: Int) {
    var command: Int = 0x4E
    var serialNumber: Int = 0
    var data: String
    var secuencia: Int = 0x00
    var alias: Int = 0

    init {
        this.serialNumber = serialNumber
        this.data = signalSupport
        this.secuencia = seq
        this.alias = alias

    }
}
