/*
 * Lists nine modes with no fields, so any code that maps them by ordinal depends on this order.
 */
package com.qualario.technicalpremiummobile.utils

enum class WorkingMode {
    POWER_OFF,
    COOLING,
    HEATING,
    DEFROST,
    NULL,
    PRETRIP,
    SLEEP,
    RESERVED,
    UNKNOWN
}
