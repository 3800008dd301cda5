/*
 * Parcelable report holding start and end dates, an ActualState and an array of TemperatureRecord,
 * flattened into a Parcel field by field. createFromParcel must read in exactly the order
 * writeToParcel writes: start, end, state, record count, then each record.
 */
package com.qualario.technicalpremiummobile.model.its

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class TemperatureReportData(
    val start: Date,
    val end: Date,
    val actualState: ActualState,
    val records: Array<TemperatureRecord>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(end)
        actualState.writeToParcel(out, flags)
        // The count goes before the records so that createFromParcel knows how many entries to
        // read back. Reading assumes each record wrote a serializable Date followed by a double.
        out.writeInt(records.size)
        for (i in records.indices) {
            records[i].writeToParcel(out, flags)
        }
    }



    companion object CREATOR : Parcelable.Creator<TemperatureReportData> {
        override fun createFromParcel(parcel: Parcel): TemperatureReportData {
            val start = parcel.readSerializable() as Date
            val end = parcel.readSerializable() as Date
            val actualState = ActualState.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val records = Array(size, {
                TemperatureRecord(parcel.readSerializable() as Date, parcel.readDouble()) // as Parcelize writes it
            })
            return TemperatureReportData(start, end, actualState, records)
        }

        override fun newArray(size: Int): Array<TemperatureReportData?> {
           return Array(size){null}
        }
    }
}
