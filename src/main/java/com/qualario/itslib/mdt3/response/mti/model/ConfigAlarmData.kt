package com.qualario.itslib.mdt3.response.mti.model

/**
 * Filled by an alarm configuration response, one instance per response; fields absent from a frame
 * keep these defaults.
 */
class ConfigAlarmData {
    // Descripción de la alarma
    var estado: Byte = 0
    var idAlarmAsigned: Byte = 0
    var codAsignAlarm: Byte = 0
    var typeOrigen: Byte = 0
    var idOrigen: Byte = 0
    var condition: Byte = 0

    // Estructura temporal
    var year: Byte = 0
    var month: Byte = 0
    var day: Byte = 0
    var hour: Byte = 0
    var minutes: Byte = 0
    var caducidad: Byte = 0
    var tiempoAntesSaltoObsoleto: Byte = 0
    var tiempoValidacion: Byte = 0
    var sonora: Byte = 0
    var metodoRearme: Byte = 0
    var metodoDesarme: Byte = 0
    var maximo: Short = 0
    var minimo: Short = 0

    // Caducidad
    var repeticiones: Short = 0
    var yearEx: Byte = 0
    var monthEx: Byte = 0
    var dayEx: Byte = 0
    var hourEx: Byte = 0
    var minutesEx: Byte = 0
    var latitud: Int = 0
    var longitud: Int = 0
    var radio: Byte = 0

    // Condiciones especiales del armado
    var diasSemana: Byte = 0
    var horaInicio: Byte = 0
    var horaFin: Byte = 0
    var tiempoAntesSaltoAlarma: Byte = 0
    var tiempoDeRearme: Byte = 0
    var retardoArmado: Byte = 0
    var mascaraArmado: Byte = 0
    var mascaraAliasCalculoMedia: Byte = 0
    var latitudArm: Int = 0
    var longitudArm: Int = 0
    var radioArm: Byte = 0
    var retardoArmadoSalirPOI: Short = 0
}
