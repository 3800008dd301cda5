package com.qualario.technicalpremiummobile.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewConfigurationDevice (
    @SerializedName("configuration")
    @Expose
    val configuration: String, //nombre de la configuracion

    @SerializedName("features")
    @Expose
    val features: List<String>, // lista de features de configuración

    @SerializedName("creationUser")
    @Expose
    val creationUser: String
)
