/*
 * Turns one IncidenceRecord into display strings for a list item, exposed as LiveData. bind
 * formats the date and sets the type's description. It then decodes the record's data chunks
 * according to the type, either into new and old value strings or into an extended description,
 * and sets valuesVisible to match. Each chunk is read as text or as an int at offset 0, and the
 * record is then logged with every chunk in hex.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.getInt4
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.model.its.IncidenceRecord
import com.qualario.technicalpremiummobile.model.its.IncidenceType
import com.qualario.technicalpremiummobile.utils.extension.seconds2kToDate
import com.qualario.technicalpremiummobile.utils.logger.Logger

import java.text.SimpleDateFormat

import kotlin.collections.getOrNull

import org.koin.core.KoinComponent
import org.koin.core.inject

class IncidencesItemViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()

    val date = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val newValue = MutableLiveData<String>()
    val oldValue = MutableLiveData<String>()
    /**
     * Only the location, serial, sample-parameter and adjust-parameter branches set this to true.
     */
    val valuesVisible = MutableLiveData<Boolean>()

    /**
     * For location and serial, a value is written only when its chunk exists, so a missing chunk
     * leaves whatever the LiveData already held.
     */
    fun bind(record: IncidenceRecord) {
        date.value = dateFormat.format(record.date)
        description.value = record.type.description

        when (record.type) {
            // Chunk 0 holds the new text and chunk 1 the old, decoded with Kotlin's UTF-8 String
            // constructor.
            IncidenceType.CONFIG_LOCATION -> {
                record.data.getOrNull(0)?.let {
                    newValue.value = String(it)
                }
                record.data.getOrNull(1)?.let {
                    oldValue.value = String(it)
                }
                valuesVisible.value = true
            }
            IncidenceType.CONFIG_SERIAL -> {
                record.data.getOrNull(0)?.let {
                    newValue.value = it.getInt4(0).toString()
                }
                record.data.getOrNull(1)?.let {
                    oldValue.value = it.getInt4(0).toString()
                }
                valuesVisible.value = true
            }
            IncidenceType.CONFIG_CLOCK -> {
                record.data.getOrNull(0)?.let {
                    // Chunk 0 is converted with seconds2kToDate and appended to the description in
                    // the shared date format.
                    description.value = record.type.description + " (${dateFormat.format(it.getInt4(0).seconds2kToDate())})"
                }
                valuesVisible.value = false
            }
            IncidenceType.LABMODE_ENABLE -> {
                record.data.getOrNull(0)?.let {
                    // Chunk 0 is appended to the description as an interval in seconds.
                    description.value = record.type.description + " (registros cada ${it.getInt4(0)} s)"
                }
                valuesVisible.value = false
            }
            IncidenceType.CONFIG_SAMPLE_PARAMS -> {
                // Both values are reset first because += on a null LiveData value would start the
                // text with "null".
                newValue.value = ""
                oldValue.value = ""
                record.data.getOrNull(0)?.let {
                    // For example, chunks 100, 5, 200 and 10 give "100 ms/5 muestras" for the new
                    // value and "200 ms/10 muestras" for the old.
                    newValue.value += "${it.getInt4(0)} ms"
                }
                record.data.getOrNull(1)?.let {
                    newValue.value += "/${it.getInt4(0)} muestras"
                }
                record.data.getOrNull(2)?.let {
                    oldValue.value += "${it.getInt4(0)} ms"
                }
                record.data.getOrNull(3)?.let {
                    oldValue.value += "/${it.getInt4(0)} muestras"
                }
                valuesVisible.value = true
            }
            IncidenceType.CONFIG_ADJUST_PARAMS -> {
                newValue.value = ""
                oldValue.value = ""
                record.data.getOrNull(0)?.let {
                    // Raw ints are divided by 100000, so 150000 and 200000 yield "1.5/2.0".
                    newValue.value += it.getInt4(0) / 100_000.0
                }
                record.data.getOrNull(1)?.let {
                    newValue.value += "/${it.getInt4(0) / 100_000.0}"
                }
                record.data.getOrNull(2)?.let {
                    oldValue.value += it.getInt4(0) / 100_000.0
                }
                record.data.getOrNull(3)?.let {
                    oldValue.value += "/${it.getInt4(0) / 100_000.0}"
                }
                valuesVisible.value = true
            }
            else -> {
                // Other types show only the date and description.
                valuesVisible.value = false
            }
        }

        logger.d("IncidencesItemViewModel ${record.date} ${record.type} ${record.data.size}")
        record.data.forEach {
            logger.d("IncidencesItemViewModel data = ${it.toHexString()}")
        }
    }

    companion object {
        /**
         * The pattern is built without an explicit Locale, and the formatter is shared by every
         * instance through the companion object.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("dd/MM/yy HH:mm")
    }

}
