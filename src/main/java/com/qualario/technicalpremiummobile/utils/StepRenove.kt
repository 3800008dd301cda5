/*
 * Lists the renewal steps with their display text. Because text is a var on singleton entries, any
 * change to it lasts for the whole process.
 */
package com.qualario.technicalpremiummobile.utils

enum class StepRenove(var text: String) {
    UPDATE("Obtener datos"),
    VERIFY("Verificar datos"),
    NOT_PROBES("Comprobar Sondas"),
    COMPLETE("Finalizar Renove"),
    CHECK_ALIAS("Revisar Alias"),
    ORDER_ALIAS("Asignar alias correctamente")
}
