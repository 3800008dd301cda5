package com.qualario.itslib.mdt3.response.mti.model

import com.qualario.itslib.mdt3.response.DevicesTypeHex

/**
 * Single shared instance; every caller reads and overwrites the same values.
 */
object DevicesAlias {
    var typeDevice: DevicesTypeHex = DevicesTypeHex.TYPE_NONE
    var idDevice: Int = 0
    var alias: Int = 0
    var typeProbeHumedad: Boolean = false
}
