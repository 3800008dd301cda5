/*
 * Holds a license request's fields so kotlinx.serialization can encode and decode them.
 */
package com.qualario.itslib

import kotlinx.serialization.Serializable

/**
 * Decoding fills missing appId and appVersion with defaults; the other fields are required.
 */
@Serializable
data class LicenseRequestTechnicalMail(
    val deviceId: String,
    val license: String,
    val description: String,
    val appId: Int = 8,
    val soVersion: String,
    val appVersion: String = "0.1",
    val email: String
)
