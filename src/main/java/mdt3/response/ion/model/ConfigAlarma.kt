/*
 * A single shared set of alarm settings, each a mutable byte starting at zero.
 */
package mdt3.response.ion.model

object ConfigAlarma {

    var estadoAlarma: Byte = 0
    var entradaAsociadaAlarma: Byte = 0
    var estadoEntrada: Byte = 0
    var tiempoRetardo: Byte = 0
    var tiempoSalidaActiva: Byte = 0
    var tiempoInactiva: Byte = 0

}
