/*
 * Moshi-mapped record of a named configuration, its RS-232 port number and an optional, possibly
 * null, list of parameter values.
 */
package com.qualario.technicalpremiummobile.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationDevice(
    @Json(name = "configuration")
    val configuration: String,
    @Json(name = "portRs232")
    val portRs232: Int,
    @Json(name = "parameters")
    val parameters: List<ParametersValues>?
)
