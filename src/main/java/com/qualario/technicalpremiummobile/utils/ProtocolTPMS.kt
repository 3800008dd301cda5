/*
 * Ninguna and Haldex reuse ProtocolEBS codes 3 and 6, but code 7 here is Continental rather than
 * Estandar.
 */
package com.qualario.technicalpremiummobile.utils

enum class ProtocolTPMS(
    val code: Byte,
    val deviceName: String
) {
    Ninguna(
        code = 3,
        deviceName = "Ninguna"
    ),
    Haldex(
        code = 6,
        deviceName = "Haldex"
    ),
    Continental(
        code = 7,
        deviceName = "Continental"
    )
}
