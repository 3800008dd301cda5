package com.qualario.itslib

import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * A unit found by a scan: its name, MAC, signal level (0 to 4) and advertising payload. The unit
 * parsed from the advert is set afterwards, with deviceType, and stays null until then.
 */
class AGSDevice(
    var name: String,
    val mac: String,
    var level: Int,
    val advert: ByteArray,
    var deviceType: DevicesTypeHex
) {
    var itsDevice: ItsDevice? = null
    var ionDevice: IonDevice? = null
    var mtiDevice: MtiDevice? = null
    var icanDevice: IcanDevice? = null
}
