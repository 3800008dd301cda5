/*
 * Uses the same codes 3, 5, 6 and 7 as Protocol's Carrier, TKDL, EuroScan and TouchPrint, but each
 * name adds an "iCold" prefix.
 */
package com.qualario.technicalpremiummobile.utils

enum class ProtocolICold(
    val code: Byte,
    val deviceName: String
) {
    IColdDatacold(code = 3, deviceName = "iCold Datacold"),
    IColdEuroScan(code = 6, deviceName = "iCold EuroScan"),
    IColdTouchPrint(code = 7, deviceName = "iCold TouchPrint"),
    IColdTranScan(code = 5, deviceName = "iCold TranScan")
}
