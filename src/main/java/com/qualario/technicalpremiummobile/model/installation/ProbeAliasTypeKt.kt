/*
 * Converts between alias numbers and ProbeAliasType by ordinal. For example, 5 gives ALIAS_5,
 * while 21, negatives and values above 21 give UNKNOWN.
 */
@file:JvmName("ProbeAliasTypeKt")

package com.qualario.technicalpremiummobile.model.installation

fun Int.toProbeAliasType(): ProbeAliasType =
    when {
        this == 0 -> ProbeAliasType.UNREGISTER
        this in 1 until ProbeAliasType.values().count() ->
            ProbeAliasType.values()[this]
        else -> ProbeAliasType.UNKNOWN
    }

fun ProbeAliasType.toValue(): Int {
    return ordinal
}
