/*
 * Maps each device protocol to a one-byte code, a display name, a configuration name taken from
 * ConfigurationMode, and an integer velocityPort. Codes 0 to 10 are used once each, and Unknown
 * carries -1. No lookup by code is defined here, so code that turns a received byte into an entry
 * must decide what to do with values that have no entry. Several codes and names are repeated in
 * the smaller protocol enums, so an edit here usually needs the matching edit there.
 */
package com.qualario.technicalpremiummobile.utils

enum class Protocol(
    val code: Byte,
    val deviceName: String,
    val configurationServerName: String,
    val velocityPort: Int
) {
    /**
     * MDT3 and Unknown are the only entries that take no ConfigurationMode name. The other entries
     * each take one, so adding an entry means choosing its ConfigurationMode first.
     */
    MDT3(
        code = 0,
        deviceName = "Ninguno",
        configurationServerName = "",
        velocityPort = 115200
    ),
    uReader(
        code = 1,
        deviceName = "uReader",
        configurationServerName = ConfigurationMode.UReader.configurationName,
        velocityPort = 115200
    ),
    iBox(
        code = 2,
        deviceName = "TK i-BOX",
        configurationServerName = ConfigurationMode.MotorFrioTKiBox.configurationName,
        velocityPort = 9600
    ),
    Carrier(
        code = 3,
        deviceName = "Datacold",
        configurationServerName = ConfigurationMode.IColdDatacold.configurationName,
        velocityPort = 9600
    ),
    CarrierGateway(
        code = 4,
        deviceName = "Carrier Gateway",
        configurationServerName = ConfigurationMode.MotorFrioCarrierGateway.configurationName,
        velocityPort = 38400
    ),
    TKDL(
        code = 5,
        deviceName = "TranScan",
        configurationServerName = ConfigurationMode.IColdTranScan.configurationName,
        velocityPort = 9600
    ),
    EuroScan(
        code = 6,
        deviceName = "EuroScan",
        configurationServerName = ConfigurationMode.IColdEuroScan.configurationName,
        velocityPort = 9600
    ),
    TouchPrint(
        code = 7,
        deviceName = "TouchPrint",
        configurationServerName = ConfigurationMode.IColdTouchPrint.configurationName,
        velocityPort = 9600
    ),
    CarrierDatatrak(
        code = 8,
        deviceName = "Carrier Directo",
        configurationServerName = ConfigurationMode.MotorFrioCarrierDirecto.configurationName,
        velocityPort = 9600
    ),
    Hwasung(
        code = 9,
        deviceName = "Hwasung Thermo",
        configurationServerName = ConfigurationMode.MotorFrioHwasungThermo.configurationName,
        velocityPort = 19200
    ),
    ThermoKingAdvancer(
        code = 10,
        deviceName = "ThermoKing Advancer",
        configurationServerName = ConfigurationMode.MotorFrioTKiAdvancer.configurationName,
        velocityPort = 9600
    ),
    /**
     * Unknown is the only entry with a negative code and a velocityPort of 0. As a signed Byte, -1
     * has the bit pattern 0xFF.
     */
    Unknown(
        code = -1,
        deviceName = "Unknown",
        configurationServerName = "",
        velocityPort = 0
    )
}
