/*
 * Maps a Probe to its API payload. The alias is sent as its ordinal, HUMIDITY becomes SH01 and
 * TEMPERATURE becomes ST03, and the description and reading are dropped.
 */
@file:JvmName("SondaApiModelKt")

package com.qualario.technicalpremiummobile.model.installation

fun Probe.toSondaApiModel(): SondaApiModel = SondaApiModel(
    alias = alias.ordinal,
    serial = serial,
    type  = when(this.type){
        ProbeType.HUMIDITY -> ProbeApiType.SH01
        ProbeType.TEMPERATURE -> ProbeApiType.ST03
    }
)
