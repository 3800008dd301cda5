package com.qualario.technicalpremiummobile.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray())
    // "%02x" gives two digits per byte, even for negative bytes, so the result is always 32
    // lowercase characters.
    return digest.joinToString("") { "%02x".format(it) }
}

/**
 * The bytes are read as a positive number and zero-padded to logitud digits. Longer results are
 * not truncated. For example, "AB" with logitud 6 gives "004142".
 */
fun stringToHex(arg: String, logitud: Int): String =
    String.format("%0" + logitud + "x", BigInteger(1, arg.toByteArray()))

/**
 * Negative bytes appear unsigned: -1 becomes "FF" and 10 becomes "0A".
 */
fun Byte.toHexString(): String = String.format("%02x", this).uppercase(Locale.ROOT)

fun getStadoConductor(estadoTrabajoConductor: Int): String {
    // 1 and 3 both mean Disponible, and 4 and 12 both mean Conduciendo. Any other value gives an
    // empty string.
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
