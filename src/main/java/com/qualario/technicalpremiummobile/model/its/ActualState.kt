/*
 * Holds a snapshot of current state (reading date, temperature, serial number, location, firmware
 * and adjust text) and makes it Parcelable by hand. writeToParcel and createFromParcel must handle
 * the six constructor fields in the same fixed order. Brand and model are constants, so they are
 * never parcelled.
 */
package com.qualario.technicalpremiummobile.model.its

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat
import java.util.Date

class ActualState(
    var date: Date = Date(0),
    var temperature: Double = 150.0,

    var serial: Int = 0,

    var location: String = "",
    var firmware: String = "",
    var adjust: String = ""
) : Parcelable {

    val brand: String = "Conecta+"
    val model: String = "iTS Compact"

    /**
     * Zero-pads the serial to at least five digits with DecimalFormat, so serial 42 gives "00042",
     * while a longer serial such as 123456 keeps all six digits.
     */
    val legalSerial: String
        get() = DecimalFormat("00000").format(serial)

    override fun toString(): String {
        return "ActualState(date=$date, temperature=$temperature, brand='$brand', model='$model', serial=$serial, location='$location', firmware='$firmware', adjust='$adjust')"
    }

    companion object CREATOR : Parcelable.Creator<ActualState> {
        override fun createFromParcel(parcel: Parcel): ActualState {
            // Reads in exactly the order writeToParcel writes: date, temperature, serial, then
            // location, firmware and adjust. Changing the order on only one side would put values
            // into the wrong fields.
            return ActualState(
                parcel.readSerializable() as Date,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActualState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeDouble(temperature)
        parcel.writeInt(serial)
        parcel.writeString(location)
        parcel.writeString(firmware)
        parcel.writeString(adjust)
    }
}
