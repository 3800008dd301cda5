/*
 * Provides helpers for MD5 hashing, hex formatting of strings and bytes, mapping an integer state
 * to a Spanish label, and shrinking bitmaps.
 */
package com.qualario.technicalpremiummobile.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray())
    // Each byte, even a negative one, prints as two lowercase hex digits, so the result is always
    // 32 characters long.
    return digest.joinToString("") { "%02x".format(it) }
}

@JvmName("md5Of")
fun md5(text: String): String = text.md5()

/**
 * The string's UTF-8 bytes are read as one positive number and zero-padded to at least logitud hex
 * digits, and longer results are not cut. For example, "A" with logitud 4 gives 0041.
 */
fun stringToHex(arg: String, logitud: Int): String =
    String.format("%0" + logitud + "x", BigInteger(1, arg.toByteArray()))

/**
 * Negative bytes also give two digits; for example, -1 becomes FF.
 */
fun Byte.toHexString(): String = String.format("%02x", this).uppercase(Locale.ROOT)

fun getStadoConductor(estadoTrabajoConductor: Int): String {
    // Codes 1 and 3 share one label, as do 4 and 12; any other value returns an empty string.
    return when (estadoTrabajoConductor) {
        0 -> "Descansando"
        1 -> "Disponible"
        2 -> "Trabajando"
        3 -> "Disponible"
        4 -> "Conduciendo"
        12 -> "Conduciendo"
        else -> ""
    }
}

/**
 * Scales the bitmap so that its longer side is at most maxSize, keeping its proportions; a smaller
 * bitmap comes back as it is.
 */
fun android.graphics.Bitmap.resizeMaintainAspectRatio(maxSize: Int): android.graphics.Bitmap {
    // For a 4000x3000 bitmap and a maxSize of 1000, the ratio is 0.25, which gives 1000x750. Each
    // product is truncated by toInt.
    val ratio = maxSize.toFloat() / maxOf(width, height)
    if (ratio >= 1) return this
    return android.graphics.Bitmap.createScaledBitmap(this, (width * ratio).toInt(), (height * ratio).toInt(), true)
}
