/*
 * Decodes a hex status frame into the shared StatusModel object. Byte 0 is the length, byte 1 the
 * frame version, byte 2 a state code mapped to a Spanish text, and byte 3 the battery charge.
 */
package com.qualario.itslib.mdt3.response.onlineReport.status

import com.qualario.itslib.hexToByteArray

 object StatusInfoIcan{


    /**
     * Every call overwrites and returns the same StatusModel, so a result kept from an earlier
     * call changes with the next parse.
     */
    fun crearIcanStatusInfoModel(rawCanInfoFrame: String): StatusModel {
        val splitRawFrame = rawCanInfoFrame.hexToByteArray()
        println("IcanStatus TRAMA $rawCanInfoFrame")

        // A frame under 4 bytes clears the values left by the previous parse and is reported as not valid.
        if (splitRawFrame.size < 4) {
            StatusModel.longitud = 0
            StatusModel.versionTrama = 0
            StatusModel.estado = "No valido"
            StatusModel.socBateria = ""
            return StatusModel
        }

        StatusModel.also {
            it.longitud           = splitRawFrame[0].toInt()
            it.versionTrama       = splitRawFrame[1].toInt()
            // The byte's decimal text is matched, so only codes 0 to 7 set estado. Any other
            // value, negative ones included, leaves the text from the previous call.
            when(splitRawFrame[2].toString()){
                0x00.toString() -> StatusModel.estado = "No valido"
                0x01.toString() -> StatusModel.estado = "No alimentado y en reposo"
                0x02.toString() -> StatusModel.estado = "Error"
                0x03.toString() -> StatusModel.estado = "Bateria baja"
                0x04.toString() -> StatusModel.estado = "Cargando Bateria"
                0x05.toString() -> StatusModel.estado = "Alimentado y Bateria Cargada"
                0x06.toString() -> StatusModel.estado = "Iniciando"
                0x07.toString() -> StatusModel.estado = "Apagado"
            }

            // A byte of 0x32 gives "50.0 %".
            StatusModel.socBateria = splitRawFrame[3].toDouble().toString() + " %"

        }


        return StatusModel
    }

}
