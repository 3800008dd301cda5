/*
 * Builds ITS command 0x4A with no payload assigned before compose().
 */
package com.qualario.itslib.mdt3.request.its

class FirmwareNotLegalVersionRequest : ItsRequest() {
    init {
        cmd = 0X4A
        compose()
    }

}
