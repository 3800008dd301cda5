package com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport

/**
 * GSM section (type 8) of an online report; data is the section's hex text, stored as given.
 */
class Gsm(dataGsm: String) {
    var command: String = "08"
    var data: String = dataGsm
}
