/*
 * Lists five cold-unit protocols. Each one has the same code and device name as its Protocol
 * entry, so keep the two enums in step.
 */
package com.qualario.technicalpremiummobile.utils

enum class ProtocolCold(
    val code: Byte,
    val deviceName: String
) {
    CarrierDatatrak(code = 8, deviceName = "Carrier Directo"),
    CarrierGateway(code = 4, deviceName = "Carrier Gateway"),
    Hwasung(code = 9, deviceName = "Hwasung Thermo"),
    ThermoKingAdvancer(code = 10, deviceName = "ThermoKing Advancer"),
    iBox(code = 2, deviceName = "TK i-BOX")
}
