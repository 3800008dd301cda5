package com.qualario.itslib.mdt3.response.onlineReport.iostatus

/**
 * Single shared instance. Each decode overwrites it in place, so a later frame changes values
 * already returned to callers.
 */
object IOStatusInfoModel {

    // Estado de las entradas
    /**
     * Estado de la entrada digital 1
     */
    var entradaDigital1 = 0

    /**
     * Estado de la entrada digital 2
     */
    var entradaDigital2 = 0

    /**
     * Estado de la entrada digital 3
     */
    var entradaDigital3 = 0

    /**
     * Estado de la entrada digital 4
     */
    var entradaDigital4 = 0

    /**
     * Estado de la entrada digital del expansor
     */
    var entradaDigitalDelExpansor = 0

    //Estado de las salidas

    /**
     * Estado de la salida digital 1
     */
    var salidaDigital1 = 0

    /**
     * Estado de la salida digital 2
     */
    var salidaDigital2 = 0

    /**
     * Estado de la salida digital 3
     */
    var salidaDigital3 = 0

    /**
     * Estado de la salida digital 4
     */
    var salidaDigital4 = 0
    /**
     * Written by types 1 and 3. Types 2 and 4 use salidaDigital1 to 4.
     */
    var salidaDigital = 0


    /**
     * informa de que ha habido una alarma de puerta armada
     */
    var alarmaDePuertaArmada = 0
    var alarmaDePuertaProduciendose = 0
    var alarmaSonando = 0
    var expansorPresente = 0

    var contactoActivo = 0

    /// puerta abierta o cerrada
    var puertaCerrada = 0
    var motorDeFrioActivo = 0
    var funcionandoEnModoDeBajoConsumo = 0
    var funcionamientoSinAlimentacionExterna = 0
    var contactoPorMovimiento = 0

    //Tensión de la bateria
    var bateria = 0.0

    //Tension de la entrada de alimentacion
    var entradaAlimentacion = 0.0

    //Entradas analogicas, para tipo uno y tres
    var entradaAnalogica1: Short = 0
    var entradaAnalogica2: Short = 0


    /**
     * Set only by types 3 and 4. It holds a sign-extended byte, in the range -128..127.
     */
    var socBateria = 0



}
