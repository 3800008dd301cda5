package com.qualario.technicalpremiummobile.handler

import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response

import io.reactivex.subjects.PublishSubject

interface IBleConnection {
    fun connect(  )
    fun send(sppMessage: Frame40Request)
    fun sendRoutedQuery(sppMessage: Frame40Request, destinoDeviceType:Byte, destinoDeviceID:Int)
    fun sendMtiQuery(sppMessage: Frame40Request )
    fun sendIonQuery(sppMessage: Frame40Request )
    fun close()
    val deviceType: DevicesTypeHex
    val deviceMac: String
    val serialNumber : Int
    /**
     * These are hot subjects that do not replay, so subscribe before connect() or early responses
     * and state changes are missed.
     */
    val responseSucriber:PublishSubject<Frame40Response>
    val stateSubjectAGS:PublishSubject<BLEConnectionState>
}
