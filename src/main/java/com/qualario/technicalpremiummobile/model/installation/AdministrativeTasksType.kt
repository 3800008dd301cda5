/*
 * Enumerates administrative operations a device can offer, each with title and description string
 * resources and a priority; Gson maps server names to constants through @SerializedName.
 */
package com.qualario.technicalpremiummobile.model.installation

import androidx.annotation.StringRes
import com.qualario.technicalpremiummobile.R
import com.google.gson.annotations.SerializedName

enum class AdministrativeTasksType(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int, val priority: Int) {
    @SerializedName("AsignarMatriculaDefinitiva")
    SET_PLATE(R.string.set_plate_title, R.string.set_plate_description, priority = 1),

    @SerializedName("PrimeraInstalacion")
    NEW_INSTALLATION(R.string.validate_installation_title, R.string.validate_installation_description, priority = 1),

    @SerializedName("Renove")
    RENOVE(R.string.renove_title, R.string.renove_description, priority = 10),

    ALL_ACCESS(R.string.default_configuration_title, R.string.default_configuration_description, priority = 2),
    DEFAULT_CONFIGURATION(R.string.default_configuration_title, R.string.default_configuration_description, priority = 2),

    @SerializedName("CambioMatricula")
    CHANGE_PLATE(R.string.change_plate_title, R.string.change_plate_description, priority = 11),

    INIT_CONFIG(1, 1, priority = 11),
}
