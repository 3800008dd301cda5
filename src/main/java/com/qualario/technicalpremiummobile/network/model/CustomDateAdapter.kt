/*
 * Moshi adapter that reads and writes Dates as SERVER_FORMAT text, using one formatter per adapter
 * with the default locale and zone.
 */
package com.qualario.technicalpremiummobile.network.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomDateAdapter : JsonAdapter<Date>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        // Any failure, including a JSON null token or unparseable text, yields a null Date instead
        // of an error.
        return try {
            val stringDate: String = reader.nextString()
            dateFormat.parse(stringDate)
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        // Writes SERVER_FORMAT text. A null value writes nothing.
        value?.run { writer.value(dateFormat.format(this)) }
    }

    private val dateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.getDefault())

    companion object {
        const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
