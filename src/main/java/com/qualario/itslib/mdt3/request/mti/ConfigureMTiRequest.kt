/*
 * Builds MTi command 0x10 whose payload is the peticion bytes followed directly by requireData,
 * with no separator or length between them.
 */
package com.qualario.itslib.mdt3.request.mti

//0X10

class ConfigureMTiRequest(peticion: ByteArray, requireData: ByteArray) : MTiRequest() {
    companion object {
        const val CMD = 0x10.toByte()
    }

    init {
        cmd = CMD
        data = peticion + requireData
        compose()
    }

}
