/*
 * Builds MTi command 0x04 with no payload assigned before compose().
 */
package com.qualario.itslib.mdt3.request.mti

class CurrentPositionRequest : MTiRequest() {

    init {
        cmd = 0x04
        compose()
    }
}
