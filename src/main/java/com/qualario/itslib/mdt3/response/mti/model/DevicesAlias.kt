package com.qualario.itslib.mdt3.response.mti.model

import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * One device of an alias reply; each record gets its own instance.
 */
class DevicesAlias {
    var typeDevice: DevicesTypeHex = DevicesTypeHex.TYPE_NONE
    var idDevice: Int = 0
    var alias: Int = 0
    var typeProbeHumedad: Boolean = false
}
