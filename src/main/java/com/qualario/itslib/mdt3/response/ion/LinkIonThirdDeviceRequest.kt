/*
 * Builds a command 0x5D request whose data is "01" prefixed to deviceAdd, converted from hex, then
 * composed.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.ion.IonRequest

class LinkIonThirdDeviceRequest constructor(deviceAdd: String): IonRequest() {
    init{
        cmd=0x5D
        val direccionDispositivo="01$deviceAdd"
        data=direccionDispositivo.hexToByteArray()
        compose()
    }

}
