package com.qualario.technicalpremiummobile.utils

/**
 * Serial port parity as the units code it. Use code and not the ordinal.
 */
enum class Paridad(val code: Byte) {
    SinParidad(0x00),
    Impar(0x01),
    Par(0x02),
    Marca(0x03),
    Espacio(0x04)
}
