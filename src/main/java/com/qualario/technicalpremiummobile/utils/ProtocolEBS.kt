/*
 * Gives each EBS choice a one-byte code and display name. The codes are not in declaration order,
 * so ordinal cannot stand in for code.
 */
package com.qualario.technicalpremiummobile.utils

enum class ProtocolEBS(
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
    Standar(
        code = 7,
        deviceName = "Estandar"
    ),
    Unknow(
        code = 5,
        deviceName = "Desconocido"
    )
}
