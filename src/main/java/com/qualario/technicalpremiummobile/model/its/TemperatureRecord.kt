/*
 * Holds one temperature reading with its date, made Parcelable through Parcelize.
 */
package com.qualario.technicalpremiummobile.model.its

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class TemperatureRecord(
    val date: Date,
    val temperature: Double
) : Parcelable
