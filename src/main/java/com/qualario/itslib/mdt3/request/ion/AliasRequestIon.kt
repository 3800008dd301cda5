/*
 * Builds Ion request 0x5B with no payload, then composes it.
 */
package com.qualario.itslib.mdt3.request.ion

class AliasRequestIon: IonRequest() {
    init {
        setCmd(0X5B)
        compose()
    }
}
