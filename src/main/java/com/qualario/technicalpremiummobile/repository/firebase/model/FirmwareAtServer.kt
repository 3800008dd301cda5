/*
 * Holds one firmware entry read from JSON through Moshi's generated adapter; crc stays 0 and the
 * text fields stay null when their keys are absent.
 */
package com.qualario.technicalpremiummobile.repository.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FirmwareAtServer() {
    @Json(name = "crc")
    var crc: Int = 0

    @Json(name = "device")
    var device: String? = null

    @Json(name = "id")
    var id: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "version")
    var version: String? = null

    override fun toString(): String {
        // Prints id, name, version and crc only, so device never appears in this text.
        return "FirmwaresAtRemote{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", version=" + version + ", crc=" + crc + '}'
    }
}
