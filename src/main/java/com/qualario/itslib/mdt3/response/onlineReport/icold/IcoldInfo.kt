/*
 * Decodes an iCold temperature frame into the shared IColdModel. The frame holds a 2-byte length,
 * a version byte and an alias mask, then one 2-byte temperature for each set mask bit. The probe
 * list is cleared before it is refilled, so it holds only the current frame's probes.
 */
package com.qualario.itslib.mdt3.response.onlineReport.icold

import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray

object IcoldInfo {

    fun crearIcoldInfo(rawCanInfoFrame: String): IColdModel {
        val iColdModel = IColdModel
        var c: Int = 0
        val dataRaw = rawCanInfoFrame.hexToByteArray()
        println("IColdModel TRAMA $rawCanInfoFrame")
        iColdModel.longitud = dataRaw.getShort2(c).toInt()
        c += 2
        iColdModel.versionTrama = dataRaw[c].toInt()
        c++

        val mascaraAlias = dataRaw[c]
        c++

        // Cada bit activo de la mascara corresponde a un alias (1..8)
        val listAlias = ArrayList<Int>()
        for (i in 0..7) {
            // Mask 0x05 gives aliases 1 and 3. The next two 2-byte values become their
            // temperatures in hundredths, so 2150 reads as 21.5.
            val aliasBit: Int = (mascaraAlias.toInt() shr i) and 1
            if (aliasBit == 1) {
                listAlias.add(i + 1)
            }
        }


        iColdModel.probes.clear()
        for (i in 0 until listAlias.size){
            val dProbe = IColdModel.iColdDataProbes()
            dProbe.alias = listAlias[i]
            val temperatura = dataRaw.getShort2(c).toDouble()
            c += 2
            dProbe.temperatura = temperatura / 100
            iColdModel.probes.add(dProbe)
        }




        return iColdModel
    }

}
