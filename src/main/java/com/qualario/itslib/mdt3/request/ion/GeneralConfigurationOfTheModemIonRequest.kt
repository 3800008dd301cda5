/*
 * Builds Ion request 0x11 whose payload is the mask bytes followed by the required data bytes.
 */
package com.qualario.itslib.mdt3.request.ion

/*
* General Configuration Of The Modem ION
*/
class GeneralConfigurationOfTheModemIonRequest(mask: ByteArray, requireData: ByteArray): IonRequest() {

    init {
        setCmd(CMD)
        setData(mask + requireData)
        compose()
    }

    companion object {
        const val  CMD: Byte = 0x11
    }

}
