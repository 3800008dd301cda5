package com.qualario.itslib

import kotlinx.serialization.Serializable

/**
 * A firmware download: requested is true once the server was asked, and data holds the file when
 * ok.
 */
@Serializable
data class FirmwareResponse(
    var ok: Boolean = false,
    var requested: Boolean = false,
    val data: ByteArray? = null,
    val message: String = ""
)
