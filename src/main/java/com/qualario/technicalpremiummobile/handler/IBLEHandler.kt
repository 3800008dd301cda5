/*
 * Device-link contract: scan, connect by address feeding incoming bytes to a caller's subject,
 * send outgoing frames, and observe adapter state.
 */
package com.qualario.technicalpremiummobile.handler

import com.qualario.itslib.AGSDevice

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface IBLEHandler {
    fun stateChanges(): Observable<BLEState>
    fun scan(): Observable<AGSDevice>
    fun connect(mac: String,recvPublisher: PublishSubject<ByteArray>): Observable<Boolean>
    fun disconnect()
    fun send(raw: ByteArray)
    fun stopScan()
}
