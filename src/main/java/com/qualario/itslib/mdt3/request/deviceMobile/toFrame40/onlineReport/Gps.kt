/*
 * Turns a raw GPS frame into a fixed-width hex string in data, built once by setData from the
 * constructor. Coordinates and heading are read only when byte 0 is 0x01. Otherwise the
 * coordinates are all zeros, the heading is 0 and the validity field is 00.
 */
package com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2

class Gps(dataGPS: ByteArray) {

    var command: String = "00"
    lateinit var data: String


    init {
        setData(dataGPS)
    }

    private fun setData(dataFrame: ByteArray) {
        // Byte 0: GPS valid flag; coordinates at offsets 8 and 12, degrees at offset 16
        var gpsValid: Byte = dataFrame[0]
        var gpsLatitude = ""
        var gpsLongitude = ""
        var degress: Short = 0
        if (gpsValid == 0x01.toByte()) {
            gpsLatitude = (getInt4(dataFrame, 8) / 10).toULong().toString(16)
            gpsLongitude = (getInt4(dataFrame, 12) / 10).toULong().toString(16)
            degress = getShort2(dataFrame, 16)
        }
        if (gpsLatitude.length < 8) { gpsLatitude = gpsLatitude.padStart(8, '0') }
        if (gpsLongitude.length < 8) { gpsLongitude = gpsLongitude.padStart(8, '0') }
        // Layout: 8 hex digits of latitude, 8 of longitude, then 0000, validity 01 unless either
        // coordinate is all zeros, degrees through decimalAHexadecimalPad(2), then twelve zeros.
        data = gpsLatitude.subSequence(gpsLatitude.length-8, gpsLatitude.length).toString() + gpsLongitude.subSequence(gpsLongitude.length-8, gpsLongitude.length).toString() + "0000" + (if (gpsLatitude == "00000000" || gpsLongitude == "00000000") "00" else "01") + degress.toInt().decimalAHexadecimalPad(2) + "000000000000"
    }



}
