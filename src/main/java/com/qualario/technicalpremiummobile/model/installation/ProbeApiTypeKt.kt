@file:JvmName("ProbeApiTypeKt")

package com.qualario.technicalpremiummobile.model.installation

import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * Valida el tipo de sonda: si es sonda inalámbrica será tipo iTS,
 * de lo contrario será tipo ST03.
 */
fun getTypeProbeApi(deviceType: DevicesTypeHex) =
    when(deviceType) {
        DevicesTypeHex.TYPE_WIRELESS_PROBE ->ProbeApiType.iTS
        // TYPE_ST0 and every other device type give ST03; ST02 and SH01 are never returned here.
        DevicesTypeHex.TYPE_ST0 ->ProbeApiType.ST03
        else ->ProbeApiType.ST03
    }
