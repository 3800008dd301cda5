/*
 * Builds Ion request 0x70 in three forms, and compose() runs last in each one.
 */
package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

/*
* Esta función es para configurar el modo de bajo consumo
* */
class ConfigModeLowEnergyRequest: IonRequest {

    /**
     * This form sends the single payload byte 00.
     */
    constructor(tipe: ConfigModeLowEnergyRequest) {
        setCmd(CMD)
        setData("00".hexToByteArray())
        compose()
    }

    /**
     * This form never calls setData, so the request carries the command alone.
     */
    constructor() {
        setCmd(CMD)
        compose()
    }

    /**
     * This form sends byte 03 followed by the tiempoIgnorar hex digits.
     */
    constructor(tiempoIgnorar:String) {
        setCmd(CMD)
        setData(("03$tiempoIgnorar").hexToByteArray())
        compose()
    }




    companion object {
        const val CMD: Byte = 0x70
    }

}
