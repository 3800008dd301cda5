/*
 * Ties the two contact levels to one-byte codes: 0 for low and 1 for high.
 */
package com.qualario.technicalpremiummobile.utils

enum class StateContactLevel(val code: Byte) {
    LowLevel(code = 0),
    HighLevel(code = 1)
}
