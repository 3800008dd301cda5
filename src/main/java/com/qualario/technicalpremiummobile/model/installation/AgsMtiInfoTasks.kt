/*
 * Server record for a device and its vehicle, read by Gson: serials, IDs, plate, vehicle type,
 * certificate expiry, probes and permitted tasks.
 */
package com.qualario.technicalpremiummobile.model.installation

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Gson usually skips the Kotlin constructor, so JSON without sondas or operacionesDisponibles can
 * leave these lists null despite their defaults.
 */
data class AgsMtiInfoTasks(
    @SerializedName("mtiS")
    val mtiSerial: Int,
    @SerializedName("idDispositivo")
    val idDispositivo: Int,
    @SerializedName("tipoDispositivo")
    val tipoDispositivo: Int,
    @SerializedName("matricula")
    val plate: String,
    @SerializedName("vehiculoId")
    val vehiculoId: Int,
    @SerializedName("tipoVehiculo")
    val tipoVehiculo: String,
    @SerializedName("termotelS")
    val termotelSerial: Int,
    @SerializedName("fechaCaducidad")
    val certificateExpiration: Date,
    @SerializedName("sondas")
    val probes: List<SondaApiModel> = listOf(),
    @SerializedName("operacionesDisponibles")
    val availableTasks: List<AdministrativeTasksType> = listOf(),
)
