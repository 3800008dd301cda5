package com.qualario.itslib.mdt3.request

import com.qualario.itslib.mdt3.Frame40

/**
 * A frame the app sends: subclasses set the routing, the command and the data, then compose()
 * works out the length and the CRC. The connection sets the routing again and composes before
 * sending.
 */
open class Frame40Request : Frame40() {

    fun setCmd(cmd: Byte) {
        this.cmd = cmd
    }

    fun setData(data: ByteArray) {
        this.data = data
    }

    fun compose() {
        calcLength()
        calcCrc()
    }
}
