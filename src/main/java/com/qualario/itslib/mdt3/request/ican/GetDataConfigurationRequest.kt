/*
 * Builds iCan request 0x4B carrying the mask bytes unchanged as payload.
 */
package com.qualario.itslib.mdt3.request.ican

class GetDataConfigurationRequest(mascara: ByteArray) : IcanRequest() {

    init {
        setCmd(CMD)
        setData(mascara)
        compose()
    }

    companion object {
        const val CMD: Byte = 0x4B
    }

}
