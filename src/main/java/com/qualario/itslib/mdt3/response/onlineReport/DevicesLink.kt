/*
 * Holds one linked device's identifiers, its type as text and as an enum, its Bluetooth key, and a
 * display flag.
 */
package com.qualario.itslib.mdt3.response.onlineReport

import com.qualario.itslib.mdt3.response.DevicesTypeHex

class DevicesLink {
    /**
     * Each lateinit field here throws if it is read before being assigned.
     */
    lateinit var idDevice: String
    lateinit var aliasHubAsociado: String
    lateinit var typeDevices: String
    lateinit var typeDevicesHex: DevicesTypeHex
    lateinit var bluetoothKey: String
    var selected: Boolean = false // sensores marcados para mostrar
}
