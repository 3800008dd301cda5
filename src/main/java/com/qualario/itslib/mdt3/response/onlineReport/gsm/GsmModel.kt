/*
 * Single shared holder for the last GSM level that GsmInfo decoded.
 */
package com.qualario.itslib.mdt3.response.onlineReport.gsm

object GsmModel {
    var nivel: Int = 0
}
