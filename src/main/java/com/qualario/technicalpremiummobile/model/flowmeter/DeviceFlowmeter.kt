/*
 * Holds a flowmeter's name, MAC, level, advert bytes and optional FlowMeterDevice; identity rests
 * on name and MAC alone.
 */
package com.qualario.technicalpremiummobile.model.flowmeter

import com.qualario.itslib.FlowMeterDevice

data class DeviceFlowmeter(
    var name: String,
    val mac: String,
    var level: Int = 0,
    val advert: ByteArray = ByteArray(0),
    var flowMeterDevice: FlowMeterDevice? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceFlowmeter

        if (name != other.name) return false
        if (mac != other.mac) return false

        return true
    }

    /**
     * Matches equals by hashing only name and mac; because name is a var, renaming an instance
     * held in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + mac.hashCode()
        return result
    }

}
