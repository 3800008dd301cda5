/*
 * Maps each vehicle type to a label resource, server name, configuration group and initial
 * configuration value. Every serverName equals its @SerializedName string, so Gson and manual
 * lookups use the same text.
 */
package com.qualario.technicalpremiummobile.model.installation

import androidx.annotation.StringRes
import com.qualario.technicalpremiummobile.R
import com.google.gson.annotations.SerializedName

/**
 * configurationInit is a Double in E notation, for example 1.952E3 is 1952.0; every Vehiculo entry
 * uses 1.150464E6, while Rigidos entries use three different values.
 */
enum class DevicesTypeInstallation(@StringRes val textResId: Int, val serverName: String, val configurationName: String, val configurationInit: Double) {
    @SerializedName("Semiremolque")
    NEW_SEMIRREMOLQUE(
        R.string.semirremolque,
        "Semiremolque",
        configurationName = "Semiremolque",
        configurationInit = 1.952E3
    ),

    @SerializedName("Remolque")
    NEW_CAMION_FRIGO(
        R.string.camion_frigorifico,
        "Remolque",
        configurationName = "Rigidos",
        configurationInit = 1.952E3
    ),

    @SerializedName("Furgoneta")
    NEW_FURGON(
        R.string.furgoneta,
        "Furgoneta",
        configurationName = "Vehiculo",
        configurationInit = 1.150464E6
    ),

    @SerializedName("FurgonConNeverasPortatiles")
    NEW_FURGON_NEVER(
        R.string.furgoneta_neveras,
        "FurgonConNeverasPortatiles",
        configurationName = "Rigidos",
        configurationInit = 1.050528E6
    ),

    @SerializedName("Camion")
    NEW_CAMION(
        R.string.camion,
        "Camion",
        configurationName = "Vehiculo",
        configurationInit = 1.150464E6
    ),

    @SerializedName("Turismo")
    NEW_TURISMO(
        R.string.turismo,
        "Turismo",
        configurationName = "Vehiculo",
        configurationInit = 1.150464E6
    ),

    @SerializedName("Dolly")
    NEW_DOLLY(
        R.string.dolly,
        "Dolly",
        configurationName = "Rigidos",
        configurationInit = 1.92E3
    ),

    @SerializedName("Grua")
    NEW_GRUA(
        R.string.grua,
        "Grua",
        configurationName = "Vehiculo",
        configurationInit = 1.150464E6
    ),

    /**
     * Shares the Semiremolque group with NEW_SEMIRREMOLQUE but starts from 1.92E3 instead of
     * 1.952E3, so the group name alone does not fix the initial value.
     */
    @SerializedName("Lona")
    NEW_LONA(
        R.string.lona,
        "Lona",
        configurationName = "Semiremolque",
        configurationInit = 1.92E3
    ),

    /**
     * Gson yields NONE for the server string error; it still carries a Semiremolque group and
     * 1.92E3, so reading its configuration without checking for NONE gives a real-looking setup.
     */
    @SerializedName("error")
    NONE(
        R.string.none,
        "error",
        configurationName = "Semiremolque",
        configurationInit = 1.92E3
    )
}
