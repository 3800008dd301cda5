/*
 * Reads the first byte of the hex frame, as a signed value, into the level of the shared GsmModel
 * object; the rest of the frame is ignored.
 */
package com.qualario.itslib.mdt3.response.onlineReport.gsm

import com.qualario.itslib.hexToByteArray

object GsmInfo {
    fun crearGSMInfoModel(rawCanInfoFrame: String): GsmModel {
        val gsmModel = GsmModel
        var c = 0
        val dataGsm = rawCanInfoFrame.hexToByteArray()
        println("GPS TRAMA $rawCanInfoFrame")

        val nivelGsm = dataGsm[c]
        gsmModel.nivel = nivelGsm.toInt()

        return gsmModel
    }
}
