/*
 * Builds ITS command 0x48 whose payload is the configuration string converted from hex text.
 */
package com.qualario.itslib.mdt3.request.its

import com.qualario.itslib.hexToByteArray

class ConfigNotificationRequest(configurationType: String) : ItsRequest() {

    companion object {
        const val CMD = 0x48.toByte()
    }

    /**
     * The constructor takes a plain string, not this enum, so callers pass an entry's numToTrama
     * value. Each value is written as two hex characters.
     */
    enum class TypeConfigurationNotificacion(val numToTrama: String) {
        DISABLE_NOTIFICATION_AND_DOWNLOADS("00"),
        ENABLE_NOTIFICATION_AND_DOWNLOADS("01"),
        DISABLE_NOTIFICATION("02"),
        ENABLE_NOTIFICATION_AND_DOWNLOADS_EVERY_MINUT("03"),
        FAST_DOWNLOAD("04")
    }

    init {
        cmd = CMD
        data = configurationType.hexToByteArray()
        compose()
    }

}
