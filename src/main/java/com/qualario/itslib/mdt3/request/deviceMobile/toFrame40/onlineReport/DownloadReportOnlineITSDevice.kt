/*
 * Carries an online-report download request: the command is fixed at 0x4F, and the constructor
 * copies the serial number, signal data string and sequence byte into it.
 */
package com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport

/*
command: 4F
*/
class DownloadReportOnlineITSDevice(signalSupport: String, serialNumber: Int, seq:Byte) {
    var command: Int = 0x4F
    var serialNumber: Int = 0
    var data: String
    var secuencia: Byte = 0x00

    init {
        this.serialNumber = serialNumber
        this.data = signalSupport
        this.secuencia = seq


    }
}
