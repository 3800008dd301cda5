package com.qualario.itslib.mdt3.request.ion

/*
* Solicitud de posición actual de IoN
*/
class CurrentPositionRequestIon: IonRequest() {

    init {
        // Command 0x04 with no payload.
        setCmd(0x04)
        compose()
    }
}
