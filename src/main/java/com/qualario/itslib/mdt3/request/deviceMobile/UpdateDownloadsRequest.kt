/*
 * Request with command 0x04 that sends the given bytes unchanged as its payload.
 */
package com.qualario.itslib.mdt3.request.deviceMobile

class UpdateDownloadsRequest(tramaCompleta: ByteArray): DeviceMobileRequest() {

    init {
        cmd = 0x04
        data = tramaCompleta
        compose()
    }

}
