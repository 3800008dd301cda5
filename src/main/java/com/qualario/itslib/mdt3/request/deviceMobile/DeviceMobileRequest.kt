/*
 * Base for mobile-device requests that presets source and target type 14, address 0 and sequence
 * 0.
 */
package com.qualario.itslib.mdt3.request.deviceMobile

import com.qualario.itslib.mdt3.request.Frame40Request

open class DeviceMobileRequest: Frame40Request() {

    init {
        sourceType = 14
        source = 0
        targetType = 14
        target = 0
        seq = 0
    }
}
