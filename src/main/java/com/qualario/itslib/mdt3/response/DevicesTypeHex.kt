/*
 * Names the device type codes that ResponseFactory matches against a frame's source type byte.
 */
package com.qualario.itslib.mdt3.response

/**
 * Codes repeat: 4 belongs to both TYPE_GPS and TYPE_MOBILE_ABOUT_ION, and 0 to both TYPE_MTIS and
 * TYPE_THIRD_CAUDALIMETRO, so looking an entry up by num alone is ambiguous.
 */
enum class DevicesTypeHex(val num: Byte, val nameDevice: String) {
    TYPE_MTIS(0, "MTi"),
    TYPE_TERMOTEL(1, "Termotel"),
    TYPE_ST0(2, "ST03"),
    TYPE_MODEM(3, ""),
    TYPE_GPS(4, ""),
    TYPE_BLUETOOTH(5, ""),
    TYPE_WIRELESS_HUB(6, ""),
    TYPE_EXPANDER(7, ""),
    TYPE_WIRELESS_PROBE(9, "iTS"),
    TYPE_COOLER(10, ""),
    TYPE_WIRELESS_HUB_SPI(11, ""),
    TYPE_WIRELESS_DOOR_SENSOR(12, ""),
    TYPE_WIRELESS_CAN_BRIDGE(13, "iCAN"),
    TYPE_ION(14, ""),
    TYPE_WIRELESS_ION_HUB(15, ""),
    TYPE_WIRELESS_PROBE_HUB(16, ""),
    TYPE_MOBILE_ABOUT_ION(4, ""),
    TYPE_MOBILE(18, ""),
    TYPE_THIRD_CAUDALIMETRO(0, "Caudalimetro"),
    TYPE_NONE(99, "")
}
