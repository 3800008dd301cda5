/*
 * Probe model codes carried as the "tipoSonda" value of SondaApiModel and SondaApiModelRenove.
 */
package com.qualario.technicalpremiummobile.model.installation

enum class ProbeApiType {
    ST02,
    ST03,
    SH01,
    iTS
}
