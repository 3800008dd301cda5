@file:JvmName("ByteUtils")

package com.qualario.itslib

import com.qualario.itslib.mdt3.DeviceTypeUpdate
import com.qualario.itslib.mdt3.MtiFirmwareType
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Byte helpers of the unit protocol. Numbers in a frame are big-endian. Several helpers are called
 * both as extensions and with the receiver as first argument, so both forms are declared.
 */

/** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF), as the units check their frames and files. */
fun ByteArray.crc16(): Int {
    var crc = 0xFFFF
    for (b in this) {
        crc = crc xor (b.toUnsigned() shl 8)
        repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        crc = crc and 0xFFFF
    }
    return crc
}

@JvmName("crc16Of")
fun crc16(data: ByteArray): Int = data.crc16()

fun Byte.toUnsigned(): Int = toInt() and 0xFF

fun Short.toUnsigned(): Int = toInt() and 0xFFFF

@JvmName("toUnsignedOf")
fun toUnsigned(value: Byte): Int = value.toUnsigned()

@JvmName("toUnsignedOf")
fun toUnsigned(value: Short): Int = value.toUnsigned()

/** True when bit [bit] (0 = least significant) of [value] is set. */
fun bitValue(value: Byte, bit: Int): Boolean = (value.toInt() shr bit) and 1 == 1

private fun ByteArray.unsignedAt(pos: Int, size: Int): Long {
    var v = 0L
    for (i in pos until pos + size) v = (v shl 8) or this[i].toUnsigned().toLong()
    return v
}

fun ByteArray.getShort2(pos: Int): Short = unsignedAt(pos, 2).toShort()

@JvmName("getShort2Of")
fun getShort2(data: ByteArray, pos: Int): Short = data.getShort2(pos)

fun ByteArray.getInt3(pos: Int): Int = unsignedAt(pos, 3).toInt()

@JvmName("getInt3Of")
fun getInt3(data: ByteArray, pos: Int): Int = data.getInt3(pos)

/** The three-byte value without its top bit (bit 23), which the units use as a flag. */
fun ByteArray.getInt3Significativo(pos: Int): Int = getInt3(pos) and 0x7FFFFF

fun ByteArray.getInt4(pos: Int): Int = unsignedAt(pos, 4).toInt()

@JvmName("getInt4Of")
fun getInt4(data: ByteArray, pos: Int): Int = data.getInt4(pos)

fun getInt6(data: ByteArray, pos: Int): Long = data.unsignedAt(pos, 6)

/** Four bytes as a dotted IPv4 address. */
fun ByteArray.getIp(pos: Int): String = (pos until pos + 4).joinToString(".") { this[it].toUnsigned().toString() }

/**
 * A string preceded by its length byte: the length of the text (without the length byte) and its
 * bytes, or null when the length is zero or runs past the end of the data.
 */
fun ByteArray.getString(pos: Int): Pair<Int, ByteArray?> {
    val length = this[pos].toUnsigned()
    if (length == 0 || pos + 1 + length > size) return Pair(length, null)
    return Pair(length, sliceArray(pos + 1 until pos + 1 + length))
}

@JvmName("getStringOf")
fun getString(data: ByteArray, pos: Int): Pair<Int, ByteArray?> = data.getString(pos)

/** An iTS string: laid out as [getString], its length byte counting only the text. */
fun ByteArray.getStringIts(pos: Int): Pair<Int, ByteArray?> = getString(pos)

@JvmName("getStringItsOf")
fun getStringIts(data: ByteArray, pos: Int): Pair<Int, ByteArray?> = data.getString(pos)

fun Short.toByteArray2(): ByteArray = byteArrayOf((toInt() shr 8).toByte(), toByte())

fun Int.toByteArray3(): ByteArray = byteArrayOf((this shr 16).toByte(), (this shr 8).toByte(), toByte())

fun Int.toByteArray4(): ByteArray = byteArrayOf((this shr 24).toByte(), (this shr 16).toByte(), (this shr 8).toByte(), toByte())

fun ByteArray.toHexString(): String = joinToString("") { "%02X".format(it) }

@JvmName("toHexStringOf")
fun toHexString(data: ByteArray): String = data.toHexString()

/** Hex text, two digits a byte, to bytes. */
fun String.hexToByteArray(): ByteArray = ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }

@JvmName("hexToByteArrayOf")
fun hexToByteArray(hex: String): ByteArray = hex.hexToByteArray()

/** The number in upper-case hex, left-padded with zeros to [digits]. */
fun Int.decimalAHexadecimalPad(digits: Int): String = Integer.toHexString(this).uppercase().padStart(digits, '0')

@JvmName("decimalAHexadecimalPadOf")
fun decimalAHexadecimalPad(value: Int, digits: Int): String = value.decimalAHexadecimalPad(digits)

/** A decimal number written as text, in hex as [Int.decimalAHexadecimalPad]. */
fun String.decimalAHexadecimalPad(digits: Int): String = trim().toInt().decimalAHexadecimalPad(digits)

@JvmName("decimalAHexadecimalPadOfText")
fun decimalAHexadecimalPad(value: String, digits: Int): String = value.decimalAHexadecimalPad(digits)

fun round(value: Double, decimals: Int): Double = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()

/** The firmware type an MTi reports in its identity (0 Pro ... 7 MTi-S cameras). */
fun getTipeFirmwareMTi(type: Byte): MtiFirmwareType =
    MtiFirmwareType.values().getOrNull(type.toUnsigned())?.takeIf { it != MtiFirmwareType.UNKNOWN } ?: MtiFirmwareType.UNKNOWN

/** The old Termotel firmwares, as against the MTi-S ones. */
fun MtiFirmwareType.isTermotel(): Boolean =
    this in listOf(MtiFirmwareType.PRO, MtiFirmwareType.BASICO, MtiFirmwareType.ICOLDPRO, MtiFirmwareType.ICOLDBASICO, MtiFirmwareType.CAMARA)

fun MtiFirmwareType.mtiFirmwareTypeToDeviceUpdate(): DeviceTypeUpdate = when (this) {
    MtiFirmwareType.PRO -> DeviceTypeUpdate.PRO
    MtiFirmwareType.BASICO -> DeviceTypeUpdate.BASICO
    MtiFirmwareType.ICOLDPRO -> DeviceTypeUpdate.ICOLDPRO
    MtiFirmwareType.ICOLDBASICO -> DeviceTypeUpdate.ICOLDBASICO
    MtiFirmwareType.CAMARA -> DeviceTypeUpdate.CAMARA
    MtiFirmwareType.MTi_S_PRO -> DeviceTypeUpdate.MTIs_PRO
    MtiFirmwareType.MTi_S_BASICO -> DeviceTypeUpdate.MTi_S_BASICO
    MtiFirmwareType.MTi_S_CAMARAS -> DeviceTypeUpdate.MTi_S_CAMARAS
    MtiFirmwareType.UNKNOWN -> DeviceTypeUpdate.UNKNOWN
}

@JvmName("mtiFirmwareTypeToDeviceUpdateOf")
fun mtiFirmwareTypeToDeviceUpdate(type: MtiFirmwareType): DeviceTypeUpdate = type.mtiFirmwareTypeToDeviceUpdate()
