/*
 * Bundles device, license and version strings for serialization, defaulting appId and appVersion.
 */
package com.qualario.itslib

import kotlinx.serialization.Serializable

/**
 * Defaulted properties are left out of JSON output unless encodeDefaults is enabled.
 */
@Serializable
data class LicenseRequestTechnical(
    val deviceId : String,
    val license : String,
    val description : String,
    val appId : Int = 8,
    val soVersion : String,
    val appVersion : String = "0.1",
)
