/*
 * Serializable license-request result: success and network-failure flags plus message, token,
 * expiration, permissions and device id, all defaulted.
 */
package com.qualario.itslib

import kotlinx.serialization.Serializable

@Serializable
data class LicenseResponseiTSPro(
    var ok: Boolean = false,
    var networkProblem: Boolean = false,
    val data: String = "",
    val message: String = "",
    val token: String = "",
    val expiration: String = "",
    val permissions: Int = 0,
    val deviceId:Int = 1
)
