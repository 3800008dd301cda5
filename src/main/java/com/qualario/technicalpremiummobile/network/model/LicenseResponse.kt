/*
 * Gson maps this license reply, and turns each permissions entry into a PermissionType by its
 * constant name.
 */
package com.qualario.technicalpremiummobile.network.model

import com.google.gson.annotations.SerializedName

class LicenseResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("permissions")
    var permissions: List<PermissionType>? = null
}
