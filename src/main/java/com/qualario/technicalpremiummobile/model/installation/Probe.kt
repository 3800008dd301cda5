/*
 * Immutable probe record holding its alias slot, serial number, description, kind and measured
 * reading.
 */
package com.qualario.technicalpremiummobile.model.installation

data class Probe(
    val alias: ProbeAliasType,
    val serial: Int,
    val description: String,
    val type: ProbeType,
    val measuredValue: Double)
