/*
 * A kotlinx serializable payload with deviceId, license, alias and version fields, where appId
 * defaults to 8.
 */
package com.qualario.itslib

import kotlinx.serialization.Serializable

@Serializable
data class LicenseRequest(
    val deviceId: String,
    val license: String,
    val alias: String,
    val appId: Int = 8,
    val soVersion: String,
    val appVersion: String = "0.1"
)
