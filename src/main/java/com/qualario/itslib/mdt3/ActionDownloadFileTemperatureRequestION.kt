/*
 * Enumerates file actions for a download request, each carrying its code as a two-digit hex
 * string.
 */
package com.qualario.itslib.mdt3

enum class ActionDownloadFileTemperatureRequestION(val valueHex:String) {
    DELETE_FILE("00"),
    GET_SIZE_FILE("01"),
    FORMAT_EMMC("02"),
    SEND_FILE("03"),
    MEMORY_DUMP("04"),
    DELETE_DIRECTORY("05"),
    DOWNLOAD_FILE("06")
}
