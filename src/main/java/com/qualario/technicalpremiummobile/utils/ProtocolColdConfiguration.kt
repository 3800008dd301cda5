/*
 * Holds the ProtocolCold entries plus MDT3 with code 0 and "Ninguno", matching Protocol.
 * Declaration order, not code order, fixes ordinal and values() order.
 */
package com.qualario.technicalpremiummobile.utils

enum class ProtocolColdConfiguration(
    val code: Byte,
    val deviceName: String
) {
    CarrierDatatrak(code = 8, deviceName = "Carrier Directo"),
    CarrierGateway(code = 4, deviceName = "Carrier Gateway"),
    Hwasung(code = 9, deviceName = "Hwasung Thermo"),
    ThermoKingAdvancer(code = 10, deviceName = "ThermoKing Advancer"),
    iBox(code = 2, deviceName = "TK i-BOX"),
    MDT3(code = 0, deviceName = "Ninguno")
}
