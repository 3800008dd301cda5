/*
 * Pairs an incidence date and type with raw byte payloads and turns them into a Spanish detail
 * text. Which payload slots are read, and how they are decoded, depends on the type. Types without
 * a case get null. Parcelize generates the parcel code.
 */
package com.qualario.technicalpremiummobile.model.its

import android.os.Parcelable
import com.qualario.itslib.getInt4
import com.qualario.technicalpremiummobile.utils.extension.seconds2kToDate
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date

@Parcelize
class IncidenceRecord(
    val date: Date,
    val type: IncidenceType,
    val data: Array<ByteArray> = arrayOf()
) : Parcelable {

    fun description(): String? {
        return when (type) {
            // Slot 0 holds the current text and slot 1 the previous one, decoded with the default
            // charset; a missing slot shows as empty text.
            IncidenceType.CONFIG_LOCATION -> {
                "Actual: ${data.getOrNull(0)?.let { String(it) } ?: ""} / Anterior: ${data.getOrNull(1)?.let { String(it) } ?: ""}"
            }
            IncidenceType.LABMODE_ENABLE -> {
                // Gives null when slot 0 is absent; otherwise the int that getInt4 reads at offset
                // 0 is shown as a number of seconds.
                data.getOrNull(0)?.let { "Intervalo de registros: ${it.getInt4(0)} s" }
            }
            IncidenceType.CONFIG_CLOCK -> {
                // The int at offset 0 becomes a Date through seconds2kToDate and is shown as
                // day/month/year hours:minutes.
                data.getOrNull(0)?.let {
                    "Actual: ${SimpleDateFormat("dd/MM/yyyy HH:mm").format(it.getInt4(0).seconds2kToDate())}"
                }
            }
            IncidenceType.CONFIG_SERIAL -> {
                "Actual: ${data.getOrNull(0)?.getInt4(0)?.toString() ?: ""} /" +
                        " Anterior: ${data.getOrNull(1)?.getInt4(0)?.toString() ?: ""}"
            }
            // Slots 0 and 1 build the current text and slots 2 and 3 the previous one, so 500 and
            // 10 give "500 ms/10 muestras". A missing slot drops only its own part.
            IncidenceType.CONFIG_SAMPLE_PARAMS -> {
                var str0 = ""
                data.getOrNull(0)?.getInt4(0)?.let { str0 += "${it.toString()} ms" }
                data.getOrNull(1)?.getInt4(0)?.let { str0 += "/${it.toString()} muestras" }

                var str1 = ""
                data.getOrNull(2)?.getInt4(0)?.let { str1 += "${it.toString()} ms" }
                data.getOrNull(3)?.getInt4(0)?.let { str1 += "/${it.toString()} muestras" }

                "Actual: ${str0} / Anterior: ${str1}"
            }
            IncidenceType.CONFIG_ADJUST_PARAMS -> {
                var str0 = ""
                // Each int is divided by 100000, so 150000 shows as 1.5 and 100000 as 1.0.
                data.getOrNull(0)?.getInt4(0)?.let { str0 += "${(it.toDouble()/100_000)}" }
                data.getOrNull(1)?.getInt4(0)?.let { str0 += "/${(it.toDouble()/100_000)}" }

                var str1 = ""
                data.getOrNull(2)?.getInt4(0)?.let { str1 += "${(it.toDouble()/100_000)}" }
                data.getOrNull(3)?.getInt4(0)?.let { str1 += "/${(it.toDouble()/100_000)}" }
                "Actual: ${str0} / Anterior: ${str1}"
            }
            else -> {
                // The six types without a case, such as SABOTAGE and POWERON, have no detail text.
                null
            }
        }
    }

}
