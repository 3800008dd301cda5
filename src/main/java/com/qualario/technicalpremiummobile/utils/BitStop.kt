/*
 * Maps each of three enum constants to a one-byte value held in code.
 */
package com.qualario.technicalpremiummobile.utils

enum class BitStop(val code: Byte) {
    bit(0x00),
    bit2(0x01),
    bit_1_5(0x02)
}
