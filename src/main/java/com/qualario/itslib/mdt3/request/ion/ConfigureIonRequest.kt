/*
 * Builds Ion request 0x10 whose payload is the request bytes followed by the required data bytes.
 */
package com.qualario.itslib.mdt3.request.ion

/*
* Configuración de Modem ION
*/
class ConfigureIonRequest(peticion:ByteArray, requireData: ByteArray): IonRequest() {

    init {
        setCmd(CMD)
        setData(peticion + requireData)
        compose()
    }

    companion object {
        const val CMD: Byte = 0X10
    }

}
