/*
 * Adds a description and a temperature to the SondaApiModel payload. Gson serializes these under
 * "descripcion" and "temperatura", and the model can also pass through a Parcel.
 */
package com.qualario.technicalpremiummobile.model.installation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SondaApiModelRenove (@Expose @SerializedName("alias")val alias:Int,
                            @Expose @SerializedName("numSer")val serial:Int,
                            @Expose @SerializedName("tipoSonda")val type:ProbeApiType,
                            @Expose @SerializedName("descripcion")val descripcion: String,
                            @Expose @SerializedName("temperatura")val temperatura:Double) : Parcelable {

    /**
     * Writes the five fields in a fixed order: alias, serial, type name, description, then
     * temperature. createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(alias)
            writeInt(serial)
            writeString(type.name)
            writeString(descripcion)
            writeDouble(temperatura)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SondaApiModelRenove> {

        override fun createFromParcel(source: Parcel): SondaApiModelRenove = source.run {
            // Throws if either string read is null, or if the type name is not a ProbeApiType
            // constant.
            SondaApiModelRenove(readInt(), readInt(), ProbeApiType.valueOf(readString()!!), readString()!!, readDouble())
        }

        override fun newArray(size: Int) = arrayOfNulls<SondaApiModelRenove?>(size)

    }
}
