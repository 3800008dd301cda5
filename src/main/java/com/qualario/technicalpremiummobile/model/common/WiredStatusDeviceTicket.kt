/*
 * Holds six on/off status flags of a wired device and makes them parcelable, so they can travel
 * inside CurrentTempRecord's parcel. Each flag is written as one int, 1 or 0, and read back in the
 * same order. Any nonzero int reads back as true.
 */
package com.qualario.technicalpremiummobile.model.common

import android.os.Parcel
import android.os.Parcelable

data class WiredStatusDeviceTicket(
    var cableada: Boolean,
    var alimentacion: Boolean,
    var cargando: Boolean,
    var bateriabaja: Boolean,
    var sobreTemperatura: Boolean,
    var bateriaConectada: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor order read in createFromParcel; swapping two
        // lines would silently swap those flags for the receiver.
        parcel.writeInt(if (this.cableada) 1 else 0)
        parcel.writeInt(if (this.alimentacion) 1 else 0)
        parcel.writeInt(if (this.cargando) 1 else 0)
        parcel.writeInt(if (this.bateriabaja) 1 else 0)
        parcel.writeInt(if (this.sobreTemperatura) 1 else 0)
        parcel.writeInt(if (this.bateriaConectada) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WiredStatusDeviceTicket> =
            object : Parcelable.Creator<WiredStatusDeviceTicket> {
                override fun createFromParcel(input: Parcel): WiredStatusDeviceTicket {
                    // Reads six ints from the current parcel position; CurrentTempRecord calls
                    // this only after it reads a presence flag of 1.
                    return WiredStatusDeviceTicket(
                        input.readInt() != 0,
                        input.readInt() != 0,
                        input.readInt() != 0,
                        input.readInt() != 0,
                        input.readInt() != 0,
                        input.readInt() != 0
                    )
                }

                override fun newArray(input: Int): Array<WiredStatusDeviceTicket?> {
                    return arrayOfNulls(input)
                }

            }
    }
}
