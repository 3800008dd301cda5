/*
 * Formats nullable doubles as fixed-decimal text with a unit, returning an empty string for null;
 * String.format uses the default locale, so the decimal separator follows it.
 */
package com.qualario.technicalpremiummobile.utils.extension

fun Double?.format(digits: Int): String = this?.let { "%.${digits}f".format(it) } ?: ""

fun Double?.toCelsius(): String = this?.let { "${it.format(2)} ºC" } ?: ""

fun Double?.toVoltage(): String = this?.let { "%.2f V".format(it) } ?: ""

fun Double?.toGeoDegrees(): String = this?.let { "${it.format(5)} º" } ?: ""

fun Double?.toPercent(): String = this?.let { "%.2f %%".format(it) } ?: ""

@JvmName("formatOf")
fun format(value: Double?, digits: Int): String = value.format(digits)
