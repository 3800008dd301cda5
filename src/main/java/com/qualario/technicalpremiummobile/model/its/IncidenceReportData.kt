/*
 * Bundles a start and end date, a state snapshot and its incidence records into one Parcelable
 * value.
 */
package com.qualario.technicalpremiummobile.model.its

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class IncidenceReportData(
    val start: Date,
    val end: Date,
    val actualState: ActualState,
    val records: Array<IncidenceRecord>
) : Parcelable
