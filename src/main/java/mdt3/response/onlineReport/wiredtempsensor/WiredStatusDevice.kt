/*
 * One process-wide set of six status flags, all false until written; every reader sees the same
 * values.
 */
package mdt3.response.onlineReport.wiredtempsensor

object WiredStatusDevice {
    var sobreTemperatura: Boolean = false
    var bateriabaja: Boolean = false
    var bateriaConectada: Boolean = false
    var cargando: Boolean = false
    var alimentacion: Boolean = false
    var cableada: Boolean = false
}
