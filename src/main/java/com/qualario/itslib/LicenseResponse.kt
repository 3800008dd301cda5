/*
 * Holds a license reply for kotlinx.serialization; absent fields decode to false, empty text or
 * zero.
 */
package com.qualario.itslib

import kotlinx.serialization.Serializable

/**
 * Only ok and networkProblem are var, so they can be changed after decoding.
 */
@Serializable
data class LicenseResponse(

    var ok: Boolean = false,
    var networkProblem: Boolean = false,

    val data: String = "",
    val message: String = "",
    val token: String = "",
    val expiration: String = "",
    val permissions: Int = 0
)
