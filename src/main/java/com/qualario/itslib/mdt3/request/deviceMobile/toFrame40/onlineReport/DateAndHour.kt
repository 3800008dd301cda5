package com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport

/**
 * Date and hour section (type 0x11) of an online report; data is the section's hex text, stored as
 * given.
 */
class DateAndHour(dataDateAndHour: String) {
    var command: String = "11"
    var data: String = dataDateAndHour
}
