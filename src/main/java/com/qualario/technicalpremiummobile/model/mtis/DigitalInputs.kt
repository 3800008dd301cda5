/*
 * Single shared, mutable holder for one digital input's settings; its lateinit strings must be
 * assigned before any read.
 */
package com.qualario.technicalpremiummobile.model.mtis

object DigitalInputs {
    var update = false
    var identificadorEntrada = 0
    var estadoEntrada = 0
    lateinit var retardoEntrada: String
    lateinit var tiempoActiva: String
    lateinit var tiempoInactiva: String
    var activa = 0
    lateinit var identificador: String
}
