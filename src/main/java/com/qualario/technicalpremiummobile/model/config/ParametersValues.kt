/*
 * Holds one parameter as id, data type and value strings, read from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable.
 */
package com.qualario.technicalpremiummobile.model.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersValues(
    @Json(name = "id")
    val id: String,
    @Json(name = "dataType")
    val dataType: String,
    @Json(name = "value")
    val value: String
) : Parcelable {

    /**
     * Writes the fields in the same order that createFromParcel reads them, so reordering either
     * side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParametersValues> {
        /**
         * Each read asserts non-null with !!, so a parcel holding a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ParametersValues {
            return ParametersValues(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParametersValues?> {
            return arrayOfNulls(size)
        }
    }
}
