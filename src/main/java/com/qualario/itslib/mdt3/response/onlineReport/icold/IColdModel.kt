/*
 * Shared holder of the last iCold frame: header values plus one probe entry per alias, rebuilt on
 * each decode.
 */
package com.qualario.itslib.mdt3.response.onlineReport.icold

object IColdModel {
    var longitud: Int? = null
    var versionTrama: Int? = null
    var mascaraAlias: Int? = null
    var probes: ArrayList<iColdDataProbes> = ArrayList()


    class iColdDataProbes {
        var alias: Int? = null
        var temperatura: Double? = null
    }


}
