package com.qualario.itslib.mdt3.response.onlineReport.tpms

/**
 * Single shared instance: every call to crearTPMSInfoModel mutates and returns this object.
 */
object TPMSModel {

    /**
     * cantidad de neumaticos disponibles en vehiculo
     */
    var numNeumaticos = 0

    /**
     * map con los datos de cada neumatico, indexado desde 1
     */
    var dataForEje: HashMap<Int, ArrayList<String>> = HashMap()

}
