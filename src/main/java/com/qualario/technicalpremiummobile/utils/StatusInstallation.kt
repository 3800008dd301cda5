/*
 * Has two plain states with no fields: NEW has ordinal 0 and CONTINUE_LAST_DATA has ordinal 1.
 */
package com.qualario.technicalpremiummobile.utils

enum class StatusInstallation {
    NEW,
    CONTINUE_LAST_DATA
}
