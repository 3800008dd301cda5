package com.qualario.itslib.mdt3.response.ican.ebs

/**
 * Single shared instance filled by EbsInfo; each parse overwrites it. The lamp and brake flags keep
 * their bit weight, 0 when clear.
 */
object EBSModel {
    var longitud: Byte = 0
    var velocidad: Int = 0
    var odometro: Double = 0.0
    var voltaje: Double = 0.0
    var sumaCargaEjes: Double = 0.0

    var freno: Int = 0
    var potenciaAplicadaLuzStop: Int = 0
    var luzAvisoRojoRemolque: Int = 0
    var luzAvisoAmbar: Int = 0
    var peticionServicio: Int = 0
    var luzAvisoAmbarRemolque: Int = 0
    var potenciaAplicadaLuz: Int = 0

    var isoStatus: Double = 0.0
    var tvDemanda_data: Double = 0.0
    var tvSuspension_data: Double = 0.0
    var tvCalderin_data: Double = 0.0
    var tvEntrega_data: Double = 0.0
    var tvEntregaDer_data: Double = 0.0
}
