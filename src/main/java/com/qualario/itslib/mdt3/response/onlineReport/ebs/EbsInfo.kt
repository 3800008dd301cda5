/*
 * Decodes one hex-encoded EBS frame into the shared EBSModel object. A single cursor c walks the
 * bytes in a fixed order: length, definition, speed, odometer, voltage, axle-load sum and a
 * catalogue flag byte. Two blocks follow whose length depends on a 4-byte value each, then a flag
 * byte whose set bits say which pressure readings come after it. Every offset depends on all the
 * steps before it, so the reads cannot be reordered.
 */
package com.qualario.itslib.mdt3.response.onlineReport.ebs

import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.response.ican.ebs.EBSModel

object EbsInfo {

    /**
     * Parses the hex frame with running offset c. No read is length-checked, so a short frame
     * throws ArrayIndexOutOfBoundsException. Returns the same shared EBSModel each call; a flag or
     * reading absent from the frame is set to 0.
     */
    fun crearEbsInfoModel(rawCanInfoFrame: String): EBSModel {
        val ebsModel = EBSModel
        var c = 0
        val dataEBS = rawCanInfoFrame.hexToByteArray()
        println("EBSModel TRAMA $rawCanInfoFrame")

        // These widths only advance the cursor; the odometer step reuses the 4-byte timestamp
        // width.
        val longitudBytes = 1
        val definicionBytes = 1
        val canBusTimeStampBytes = 4
        val catalogoParametrosBytes = 1

        // 1 Byte
        val longitud = dataEBS[c]
        // Stored as the raw signed byte, unlike the fields below, which are converted.
        ebsModel.longitud = longitud
        c += longitudBytes

        // 1 Byte
        val Definicion = dataEBS[c]
        c += definicionBytes

        // 1 Byte
        val velocidad = dataEBS[c]
        ebsModel.velocidad = velocidad.toInt()
        c += 1

        // Entero de 4 bytes
        val odometro = dataEBS.getInt4(c)
        // getInt4 reads bytes 3 to 6, and the result is scaled by 0.001, so a raw 12345678 gives
        // 12345.678.
        ebsModel.odometro = (odometro * 0.001)
        c += canBusTimeStampBytes

        //// VOLTAJE INICIAL POSICION 7
        val voltaje = dataEBS[c]
        // Byte 7 counts in steps of 0.2, so a raw 120 gives 24.0.
        ebsModel.voltaje = (voltaje * 0.2)
        c += 1

        //SUMA CARGA EJES
        val totalCargaEjes = dataEBS.getShort2(c)
        // Bytes 8 and 9 are doubled, so a raw 1500 gives 3000.0.
        ebsModel.sumaCargaEjes = totalCargaEjes.toDouble() * 2
        c += 2
        // VALOR CATALOGO DE PAQUETES
        // posicion 10
        val catalogoPaquetes = dataEBS[c].toInt()

        // Each field keeps its masked bit value rather than 0 or 1: 0x85 gives freno 1,
        // luzAvisoRojoRemolque 4 and potenciaAplicadaLuz 128, and the rest 0. Bit 3 (value 8) is
        // not read.
        if (catalogoPaquetes != 0) {
            val freno = catalogoPaquetes and 1
            ebsModel.freno = freno  //VALOR DE FRENO 0 o 1
            val lremolque = catalogoPaquetes and 2
            ebsModel.potenciaAplicadaLuzStop = lremolque
            val bstop = catalogoPaquetes and 4
            ebsModel.luzAvisoRojoRemolque = bstop
            val bwarning = catalogoPaquetes and 16
            ebsModel.luzAvisoAmbar = bwarning
            val ebs_service = catalogoPaquetes and 32
            ebsModel.peticionServicio = ebs_service
            val abs = catalogoPaquetes and 64
            ebsModel.luzAvisoAmbarRemolque = abs
            val penc_power = catalogoPaquetes and 128
            ebsModel.potenciaAplicadaLuz = penc_power
        } else {
            ebsModel.freno = 0
            ebsModel.potenciaAplicadaLuzStop = 0
            ebsModel.luzAvisoRojoRemolque = 0
            ebsModel.luzAvisoAmbar = 0
            ebsModel.peticionServicio = 0
            ebsModel.luzAvisoAmbarRemolque = 0
            ebsModel.potenciaAplicadaLuz = 0
        }
        c += catalogoParametrosBytes


        // Si el valor es distinto de cero le siguen 2 bytes
        var tv80dataHgv = 0
        // The cursor always passes this 4-byte value, and passes two more bytes when it is
        // non-zero, so every later offset shifts with it.
        tv80dataHgv = dataEBS.getInt4(c)
        c += 4
        if (tv80dataHgv != 0) {
            var desgasteFreno80tv = dataEBS[c]
            var desgasteFrenoDer80tv = dataEBS[c + 1]
            c += +2
        }

        // Si el valor es distinto de cero le sigue 1 byte
        var ts8datahgv = 0
        // The same pattern with one trailing byte: the cursor moves 4 bytes always, plus 1 when
        // the value is non-zero.
        ts8datahgv = dataEBS.getInt4(c)
        c += 4
        if (ts8datahgv != 0) {
            var avisosFreno = dataEBS[c]
            c += 1
        }

        var tvDatahgv = 0
        // c is not advanced past this flag byte. Each reading below is taken at c + 1 and then c
        // moves on, so the readings follow the flag byte in bit order from bit 0 upward.
        tvDatahgv = dataEBS[c].toInt()
        // A reading absent from this frame reads 0, as the catalogue flags do.
        ebsModel.isoStatus = 0.0
        ebsModel.tvDemanda_data = 0.0
        ebsModel.tvSuspension_data = 0.0
        ebsModel.tvCalderin_data = 0.0
        ebsModel.tvEntrega_data = 0.0
        ebsModel.tvEntregaDer_data = 0.0
        // FRENO_DATA
        if (tvDatahgv != 0) {
            val tv_demanda: Int = tvDatahgv and 2
            val tv_suspension: Int = tvDatahgv and 4
            val tv_calderin: Int = tvDatahgv and 8
            val tv_entrega: Int = tvDatahgv and 16
            val tv_entrega_der: Int = tvDatahgv and 32

            // For example, flag byte 0x05 at offset 20 puts isoStatus at 21 and tvSuspension_data
            // at 22. A converted value of 200 gives 10.0. Bits 6 and 7 are not read.
            if (tvDatahgv and 1 != 0) {
                val isoCargaPresion = dataEBS[c + 1]
                ebsModel.isoStatus = (toUnsigned(isoCargaPresion) * 0.05)
                c += 1
            }
            if (tv_demanda != 0) {
                val tvDemanda = dataEBS[c + 1]
                ebsModel.tvDemanda_data = (toUnsigned(tvDemanda) * 0.05)
                c += 1
            }
            if (tv_suspension != 0) {
                val tvSuspension = dataEBS[c + 1]
                ebsModel.tvSuspension_data = (toUnsigned(tvSuspension) * 0.05)
                c += 1
            }
            if (tv_calderin != 0) {
                val tvCalderina = dataEBS[c + 1]
                ebsModel.tvCalderin_data = (toUnsigned(tvCalderina) * 0.05)
                c += 1
            }
            if (tv_entrega != 0) {
                val tvEntrega = dataEBS[c + 1]
                ebsModel.tvEntrega_data = (toUnsigned(tvEntrega) * 0.05)
                c += 1
            }
            if (tv_entrega_der != 0) {
                val tvEntregaDer = dataEBS[c + 1]
                ebsModel.tvEntregaDer_data = (toUnsigned(tvEntregaDer) * 0.05)
                c += 1
            }
        }
        return ebsModel
    }

}
