/*
 * Builds request 0x11 through MTiRequest rather than IonRequest, despite the package. Its payload
 * is the mask bytes followed by the required data bytes.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.mdt3.request.mti.MTiRequest

/*
* General Configuration Of The Modem MTI
*/
class GeneralConfigurationOfTheModemMTiRequest(mask: ByteArray, requireData: ByteArray): MTiRequest() {
    init {
        setCmd(CMD)
        setData(mask + requireData)
        compose()
    }
    companion object {
        const val CMD: Byte = 0x11
    }


}
