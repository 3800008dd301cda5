/*
 * Adapts BLEConnection to IBleConnection for a wireless probe, forwarding mac, deviceId as the
 * serial number, decoded responses from frameSubject and connection states from stateSubject.
 */
package com.qualario.technicalpremiummobile.handler

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import io.reactivex.subjects.PublishSubject

/**
 * getDeviceType() ignores the deviceType argument, which the base uses to choose the handler and
 * authentication request.
 */
class BLEConnectionITS(mac: String, key: ByteArray, deviceId: Int, deviceType: Byte) : BLEConnection(mac, key, deviceId, deviceType), IBleConnection {
    override fun getDeviceType(): DevicesTypeHex {
        return DevicesTypeHex.TYPE_WIRELESS_PROBE
    }

    override fun getSerialNumber(): Int {
        return deviceId
    }

    override fun getDeviceMac() : String {
        return mac
    }

    override fun getResponseSucriber(): PublishSubject<Frame40Response> {
        return frameSubject
    }

    override fun getStateSubjectAGS(): PublishSubject<BLEConnectionState> {
        return stateSubject
    }

}
