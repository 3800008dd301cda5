/*
 * Probe payload that Gson serializes under the keys "alias", "numSer" and "tipoSonda", and that
 * can also pass through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.qualario.technicalpremiummobile.model.installation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SondaApiModel (@Expose @SerializedName("alias")val alias:Int,
                            @Expose @SerializedName("numSer")val serial:Int,
                            @Expose @SerializedName("tipoSonda")val type:ProbeApiType): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(alias)
            writeInt(serial)
            // The type is stored by enum name, and createFromParcel turns that name back into a
            // constant.
            writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SondaApiModel> {

        override fun createFromParcel(source: Parcel): SondaApiModel = source.run {
            // Reads the fields in the order they were written. It throws on a null string, or when
            // the stored name is not a ProbeApiType constant.
            SondaApiModel(readInt(), readInt(), ProbeApiType.valueOf(readString()!!))
        }

        override fun newArray(size: Int) = arrayOfNulls<SondaApiModel?>(size)

    }
}
