/*
 * Request with command 3 and a fixed three-byte payload, with compose called once cmd and data are
 * set.
 */
package com.qualario.itslib.mdt3.request.deviceMobile

import com.qualario.itslib.hexToByteArray

class RedRegisterRequest: DeviceMobileRequest() {

    init {
        cmd = 3
        data = "00539D".hexToByteArray()
        compose()
    }
}
