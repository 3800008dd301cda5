/*
 * Carries two serial numbers and a list of probes, named in JSON by short keys through Gson
 * annotations, and flattens them into a Parcel. writeToParcel and createFromParcel must stay
 * mirror images: two ints, a probe count, then each probe in its own format.
 */
package com.qualario.technicalpremiummobile.model.config

import android.os.Parcel
import android.os.Parcelable
import com.qualario.technicalpremiummobile.model.installation.SondaApiModelRenove
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenoveRequestModel(

    @SerializedName("mtiS")
    @Expose
    val mtiSerial: Int,

    @SerializedName("termotelS")
    @Expose
    val termotelSerial: Int,

    @SerializedName("sondas")
    @Expose
    val probes: List<SondaApiModelRenove>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mtiSerial)
        parcel.writeInt(termotelSerial)
        // The count tells the reader how many probe records follow, so an empty list writes 0 and
        // nothing after it.
        parcel.writeInt(probes.size)
        probes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenoveRequestModel> {
        override fun createFromParcel(parcel: Parcel): RenoveRequestModel {
            val mtiSerial = parcel.readInt()
            val termotelSerial = parcel.readInt()
            // Probes are written as a count followed by each item without null markers
            val size = parcel.readInt()
            val probes = ArrayList<SondaApiModelRenove>(size)
            var i = 0
            while (i != size) {
                // Each probe is rebuilt by its own CREATOR, which reads only what that probe's
                // writeToParcel wrote, so a size of 2 makes two calls before returning.
                probes.add(SondaApiModelRenove.CREATOR.createFromParcel(parcel))
                i++
            }
            return RenoveRequestModel(mtiSerial, termotelSerial, probes)
        }

        override fun newArray(size: Int): Array<RenoveRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
