/*
 * Provides independent helpers with no shared state. They cover Calendar-based date arithmetic and
 * field access in the default time zone, conversion between Dates and second counts measured from
 * fixed UTC instants, mapping of firmware names to TypeDevices, serial-number and probe-reading
 * formatting, and small Android helpers for connectivity, activity exit animation and Bluetooth
 * names. Derived helpers build on others: toMinutes, toHours and toDays chain from toSeconds,
 * formatMeasure relies on isTransmitting, and the serial helpers rely on zeroFormat. Most date
 * helpers return a new Date, while hour and minute change the receiver itself.
 */
package com.qualario.technicalpremiummobile.utils.extension

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.appcompat.app.AppCompatActivity

import com.qualario.itslib.mdt3.DeviceTypeUpdate
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.model.installation.Probe
import com.qualario.technicalpremiummobile.model.installation.ProbeType
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment.TypeDevices

import java.net.NetworkInterface
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone

/**
 * Works on a Calendar set from the receiver and returns a new Date, leaving the receiver
 * unchanged; negative amounts move back, and overflow carries into larger fields.
 */
fun Date.addMinutes(minutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.add(Calendar.MINUTE, minutes)
    return calendar.time
}

fun Date.addHours(hours: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.add(Calendar.HOUR_OF_DAY, hours)
    return calendar.time
}

fun Date.addSeconds(seconds: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.add(Calendar.SECOND, seconds)
    return calendar.time
}

fun Date.year(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    return calendar.get(Calendar.YEAR)
}

fun Date.month(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    // Calendar.MONTH counts from 0, so January yields 1 and December 12.
    return calendar.get(Calendar.MONTH) + 1
}
fun Date.day(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    return calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Unlike the getters, this writes the new hour of day back into the receiver and returns nothing;
 * minute() works the same way.
 */
fun Date.hour(hour: Int) {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    calendar.set(Calendar.HOUR_OF_DAY, hour)
    this.time = calendar.timeInMillis
}
fun Date.minute(minute: Int) {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    calendar.set(Calendar.MINUTE, minute)
    this.time = calendar.timeInMillis
}
fun Date.second(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time

    return calendar.get(Calendar.SECOND)
}

fun Date.monthStr(): String {
    val year = SimpleDateFormat("MMMM")
    return year.format(this)

}

fun Date.toSeconds(): Int {
    // Integer division drops milliseconds, so 1,999 ms gives 1.
    return (this.time / 1000).toInt()

}

fun getDigitalValue(toInt: Int):Int{
    return toInt + 1
}

/**
 * Seconds since 2000-01-01 00:00:00 UTC; set() keeps the current milliseconds, but dividing by
 * 1000 discards them. An instant 90 seconds after that start gives 90, and earlier instants give
 * negatives.
 */
fun Date.toSeconds2k(): Int {
    val input = Calendar.getInstance()
    input.timeZone = TimeZone.getTimeZone("UTC")
    input.set(2000, 0, 1, 0, 0, 0 )
    val Target2k = (input.timeInMillis / 1000).toInt()
    val test = (this.time / 1000).toInt()
    val resta = test - Target2k
    return resta
}

/**
 * Repeats toSeconds2k step for step; the toSeconds2k2Of wrapper calls this one.
 */
fun Date.toSeconds2k2(): Int {
    val input = Calendar.getInstance()
    input.timeZone = TimeZone.getTimeZone("UTC")
    input.set(2000, 0, 1, 0, 0, 0 )
    val Target2k = (input.timeInMillis / 1000).toInt()
    val test = (this.time / 1000).toInt()
    val resta = test - Target2k
    return resta
}

/**
 * Adds this many seconds to a Calendar positioned at the start of the year 2000; negative counts
 * go before it.
 */
fun Int.seconds2kToDate(): Date {
    val input = Calendar.getInstance()
    input.set(2000, 0, 1, 0, 0, 0 )
    input.timeZone = TimeZone.getTimeZone("UTC")
    input.add(Calendar.SECOND, this)
    return input.time
}

/**
 * Same scheme as toSeconds2k but counted from 2030-01-01 00:00:00 UTC, so one minute before that
 * gives -60.
 */
fun Date.getDateTime(): Int {
    val input = Calendar.getInstance()
    input.timeZone = TimeZone.getTimeZone("UTC")
    input.set(2030, 0, 1, 0, 0, 0 )
    val Target2k = (input.timeInMillis / 1000).toInt()
    val test = (this.time / 1000).toInt()
    val resta = test - Target2k
    return resta
}

fun Date.toMinutes(): Double {
    // Fractional, built on whole seconds: 90,000 ms gives 90 s, so 1.5 minutes.
    return this.toSeconds() / 60.0
}

fun Date.toHours(): Double {
    return this.toMinutes() / 60.0
}

fun Date.toDays(): Double {
    return this.toHours() / 24.0
}

/**
 * Only the interface named wlan0 is used; if it reports no hardware address, an empty string is
 * returned.
 */
fun getMacAddr(): String {
    try {
        val all: List<NetworkInterface> =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in all) {
            if (nif.name != "wlan0") continue
            val macBytes = nif.hardwareAddress ?: return ""
            val res1 = StringBuilder()
            for (b in macBytes) {
                // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon
                // is removed afterwards, so bytes 0A 1B give "0A:1B".
                res1.append(String.format("%02X:", b))
            }
            if (res1.isNotEmpty()) {
                res1.deleteCharAt(res1.length - 1)
            }
            return res1.toString()
        }
    } catch (ex: java.lang.Exception) {
    }
    // Reached when there is no wlan0 interface or when listing the interfaces throws.
    return "02:00:00:00:00:00"
}

fun Date.toNameFile(): String {
    // Twelve digits: day, month, two-digit year, 24-hour hour, minutes and seconds, in the default
    // time zone.
    val year = SimpleDateFormat("ddMMyyHHmmss")
    return year.format(this)
}

fun fromMtiFirmwareUpdateToFirmwareNameFileDownload(tipeFirmware: MtiFirmwareType): TypeDevices {
    return when (tipeFirmware) {
        MtiFirmwareType.PRO -> TypeDevices.PRO
        MtiFirmwareType.BASICO -> TypeDevices.BASICO
        MtiFirmwareType.CAMARA -> TypeDevices.CAMARA
        MtiFirmwareType.MTi_S_PRO -> TypeDevices.MTiProITS
        MtiFirmwareType.MTi_S_BASICO -> TypeDevices.MTiS_BASICO
        MtiFirmwareType.MTi_S_CAMARAS -> TypeDevices.MTiS_CAMARAS
        else -> {
            TypeDevices.PRO
        }
    }

}

fun fromStringFirmwareUpdateToTypeDevice(typeFirmware: String): TypeDevices{
    // Compares against each nameText in order, and the first equal one wins; unsupported types and
    // unmatched strings give NONE.
    return when (typeFirmware) {
        DeviceTypeUpdate.PRO.nameText -> TypeDevices.PRO
        DeviceTypeUpdate.BASICO.nameText -> TypeDevices.BASICO
        DeviceTypeUpdate.ICOLDPRO.nameText -> TypeDevices.NONE
        DeviceTypeUpdate.ICOLDBASICO.nameText -> TypeDevices.NONE
        DeviceTypeUpdate.CAMARA.nameText -> TypeDevices.CAMARA
        DeviceTypeUpdate.UNKNOWN.nameText -> TypeDevices.NONE
        DeviceTypeUpdate.ION.nameText -> TypeDevices.NONE
        DeviceTypeUpdate.MTIs_PRO.nameText -> TypeDevices.MTiProITS
        DeviceTypeUpdate.MTi_S_BASICO.nameText -> TypeDevices.MTiS_BASICO
        DeviceTypeUpdate.MTi_S_CAMARAS.nameText -> TypeDevices.MTiS_CAMARAS
        DeviceTypeUpdate.HUB_ION.nameText -> TypeDevices.NONE
        else -> {TypeDevices.NONE}
    }
}

fun esperar(segundos: Int) {
    try {
        // Blocks the calling thread, and an interruption is only printed, not rethrown.
        Thread.sleep((segundos * 1000).toLong())
    } catch (e: Exception) {
        println(e)
    }
}

fun AppCompatActivity.finishAnimated() {
    finish()
    // Called after finish() so the slide animations replace the default exit transition.
    overridePendingTransition(
        R.anim.slide_from_left,
        R.anim.slide_to_right)
}

fun getLevel(resources: Resources, it : Int): String {
    // Only 0 is low; every other value, including negatives, reads as high.
    return if(it == 0){
        resources.getString(R.string.level_low)
    }else{
        resources.getString(R.string.level_high)
    }
}

fun getTypeState(resources: Resources, it: Int): String {
    // 0, 1 and 3 pick the first three labels; 2 and every other value fall to entrada_digital_4.
    return when (it) {
        0 -> resources.getString(R.string.entrada_digital_1)
        1 -> resources.getString(R.string.entrada_digital_2)
        3 -> resources.getString(R.string.entrada_digital_3)
        else -> {
            resources.getString(R.string.entrada_digital_4)
        }
    }
}

fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities are null and the result is false; otherwise true
    // only for a cellular, Wi-Fi or Ethernet transport.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (capabilities != null) {
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return true
            }
        }
    }
    return false
}


/**
 * 42 becomes "03-00042"; the Termotel and MTi variants pad to six digits and give "" for null or
 * 0.
 */
fun Int.toProbeSerial() = "03-${this.zeroFormat(5)}"
fun Int?.toTermotelSerial() = if (this == null || this == 0) "" else "02-${this.zeroFormat(6)}"
fun Int?.toMTiSerial() = if (this == null || this == 0) "" else "01-${this.zeroFormat(6)}"

fun Int.zeroFormat(digits: Int):String{
    // Width is a minimum, so longer numbers keep every digit; -42 with 5 gives "-0042".
    return String.format("%0${digits}d", this)
}

fun Probe?.isTransmitting(): Boolean{
    // A reading of exactly 150.0 is false; a null probe yields null, which is not 150.0, so it
    // counts as transmitting.
    return this?.measuredValue != 150.0
}

fun Probe?.formatMeasure(): String{
    // A null probe, a null value or 150.0 give " - "; otherwise the value uses two decimals plus
    // "%" for HUMIDITY and "ºC" for any other type.
    return this?.measuredValue?.takeIf { this.isTransmitting() }?.let {
        "${format(it, 2)} ${if (this.type == ProbeType.HUMIDITY) "%" else "ºC"}"
    }?: " - "
}

fun String.getTermotelFormatedNumberFromName(): String{
    var number = this
    // Only the second space-separated token is used: "T 123/4" gives "00123", "T abc" gives "abc",
    // and a name without a space is returned whole.
    val numberParts: List<String> = this.split(" ")
    if (numberParts.size > 1) {
        // Keeps the part before '/' zero-padded to 5 digits when it is numeric
        val withoutMask = numberParts[1].split("/")
        number = if (withoutMask.isNotEmpty()) {
            withoutMask[0].toIntOrNull()?.zeroFormat(5) ?: withoutMask[0]
        } else numberParts[1].toIntOrNull()?.zeroFormat(5) ?: numberParts[1]
    }
    return number
}

fun ByteArray.md5(): String{
    // Hashes the whole array and returns the 16-byte MD5 digest through the library's toHexString.
    val md5 = MessageDigest.getInstance("MD5")
    val diggestT = md5.digest(this)
    return diggestT.toHexString()
}

fun BluetoothDevice.isNewTermotel(): Boolean{
    // Null or empty names give false; otherwise only the case-sensitive prefixes C+M and C+T give
    // true.
    if(this.name != null && this.name.isNotEmpty()){
        if(this.name.startsWith("C+M")) return true
        if(this.name.startsWith("C+T")) return true
    }
    return false
}

// The screens also call these with the receiver as first argument.
@JvmName("yearOf")
fun year(date: Date): Int = date.year()

@JvmName("monthOf")
fun month(date: Date): Int = date.month()

@JvmName("dayOf")
fun day(date: Date): Int = date.day()

@JvmName("monthStrOf")
fun monthStr(date: Date): String = date.monthStr()

@JvmName("toSeconds2k2Of")
fun toSeconds2k2(date: Date): Int = date.toSeconds2k2()

@JvmName("seconds2kToDateOf")
fun seconds2kToDate(seconds: Int): Date = seconds.seconds2kToDate()

@JvmName("md5Of")
fun md5(data: ByteArray): String = data.md5()
