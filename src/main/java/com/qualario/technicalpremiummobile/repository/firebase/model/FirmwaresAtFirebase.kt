/*
 * Maps one JSON object, keyed by firmware family, to a set of FirmwareAtServer entries, so each
 * key's nested crc, device, id, name and version are read through that class's own adapter. Each
 * property takes the exact key in its @Json annotation, and any family missing from the JSON
 * leaves its property null.
 */
package com.qualario.technicalpremiummobile.repository.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so this data class can also be built empty and its entries set
 * one by one; equality and copy cover all eighteen entries.
 */
@JsonClass(generateAdapter = true)
data class FirmwaresAtFirebase(
    @Json(name = "basico")
    var basico: FirmwareAtServer? = null,

    @Json(name = "bluetooth") var bluetooth: FirmwareAtServer? = null,

    @Json(name = "camara")
    var camara: FirmwareAtServer? = null,

    @Json(name = "lib")
    var lib: FirmwareAtServer? = null,

    @Json(name = "pro")
    var pro: FirmwareAtServer? = null,

    @Json(name = "libproits")
    var libproits: FirmwareAtServer? = null,

    @Json(name = "mtiproits")
    var mtiproits: FirmwareAtServer? = null,

    @Json(name = "mtipro")
    var mtipro: FirmwareAtServer? = null,

    @Json(name = "libpro")
    var libpro: FirmwareAtServer? = null,

    @Json(name = "mtiHubBoot")
    var mtiHubBoot: FirmwareAtServer? = null,

    @Json(name = "mtiHubApp")
    var mtiHubApp: FirmwareAtServer? = null,

    @Json(name = "ion")
    var ion: FirmwareAtServer? = null,

    @Json(name = "ion_lib")
    var ion_lib: FirmwareAtServer? = null,

    @Json(name = "ion_hub_app")
    var ion_hub_app: FirmwareAtServer? = null,

    @Json(name = "ion_hub_bootloader")
    var ion_hub_bootloader: FirmwareAtServer? = null,

    @Json(name = "ican")
    var ican: FirmwareAtServer? = null,

    @Json(name = "its")
    var its: FirmwareAtServer? = null,

    @Json(name = "its_bootloader")
    var its_bootloader: FirmwareAtServer? = null,


)
