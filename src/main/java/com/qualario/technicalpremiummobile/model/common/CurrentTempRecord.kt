/*
 * Carries one temperature device reading between Android components by flattening it into a Parcel
 * and rebuilding it from one. writeToParcel and the CREATOR's createFromParcel must use the same
 * field order and encodings. The optional status ticket is written after a 0/1 presence flag,
 * using WiredStatusDeviceTicket's own parcel format.
 */
package com.qualario.technicalpremiummobile.model.common

import android.os.Parcel
import android.os.Parcelable
import com.qualario.itslib.mdt3.response.DevicesTypeHex

data class CurrentTempRecord(
    var serialNumber: Int = 0,
    var deviceType: DevicesTypeHex,
    var date: Int = 0,
    var instantTemp: Double = 0.0,
    var stateDevice: Byte = 0.toByte(),

    var statusDevice: WiredStatusDeviceTicket?,
    var selected: Boolean = false,
    var location: String,
    var alias: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.serialNumber)
        // The enum is written by name, so valueOf on the read side throws IllegalArgumentException
        // if that name is missing from DevicesTypeHex.
        parcel.writeString(this.deviceType.name)
        parcel.writeInt(this.date)
        parcel.writeDouble(this.instantTemp)
        parcel.writeByte(this.stateDevice)
        // A 0 flag writes nothing more; a 1 flag is followed by the ticket's six ints.
        if (statusDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusDevice!!.writeToParcel(parcel, flags)
        }
        // Stored as an int; any nonzero value reads back as true.
        parcel.writeInt(if (this.selected) 1 else 0)
        parcel.writeString(this.location)
        parcel.writeInt(this.alias)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentTempRecord> =
            object : Parcelable.Creator<CurrentTempRecord> {
                override fun createFromParcel(parcel: Parcel): CurrentTempRecord {
                    // Arguments are read in the write order above; any mismatch shifts every later
                    // field.
                    return CurrentTempRecord(
                        parcel.readInt(),
                        DevicesTypeHex.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readByte(),
                        if (parcel.readInt() == 0) null else WiredStatusDeviceTicket.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(input: Int): Array<CurrentTempRecord?> {
                    return arrayOfNulls(input)
                }

            }
    }
}
