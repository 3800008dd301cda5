/*
 * A plain mutable holder for an iCan's configuration. Its fields fall into groups: serial and
 * Bluetooth key, TPMS and EBS, connection permissions, auxiliary CAN, and the RS-232 and RS-485
 * port settings. Numeric fields start at zero and both byte arrays start as null, so a zero value
 * cannot be told apart from one that was never filled.
 */
package mdt3.response.ican.model

/**
 * Filled by DeviceDataConfigurationResponseIcan, one instance per response; blocks absent from a
 * frame keep these defaults.
 */
class DataConfig {
    var numSerieD: Int = 0
    var bluetoothKey: ByteArray? = null
    var locationIcan: ByteArray? = null

    var tpmsType: Int = 0
    var ebsType: Int = 0
    var maskSendTPMS: Byte = 0
    var reportData: Byte = 0

    var allowGatewayConnection: Int = 0
    var allowTabletConnection: Int = 0
    var adsBeforeConnectionGateway: Int = 0
    var adsBeforeConnectionTablet: Int = 0
    var heartbeatConection: Byte = 0

    var auxCanTPMS: Int = 0
    var auxCanEBS: Int = 0
    var auxCanMaskTPMS: Byte = 0

    var rs232BitPorSegundo: Int = 0
    var rs232Databit: Byte = 0
    var rs232Paridad: Byte = 0
    var rs232BitStop: Byte = 0

    var rs485BitPorSegundo: Int = 0
    var rs485Databit: Byte = 0
    var rs485Paridad: Byte = 0
    var rs485BitStop: Byte = 0
}
