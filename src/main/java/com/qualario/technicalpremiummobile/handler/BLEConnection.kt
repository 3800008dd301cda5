/*
 * Manages one Bluetooth LE link to the device at mac. connect() opens the link through the
 * injected IBLEHandler. Raw bytes arriving on readPublisher are split into frames by frameBuffer,
 * checked for login acks and nacks, and decoded by responseFactory into frameSubject. Connection
 * progress flows through stateSubject, where ConnectOk triggers an authentication request carrying
 * key and a matching ack yields LoginOk. The send methods stamp addressing fields on a
 * Frame40Request before writing its bytes, and after close() both subjects emit nothing more.
 */
package com.qualario.technicalpremiummobile.handler

import androidx.lifecycle.ViewModel
import com.qualario.itslib.mdt3.FrameBuffer
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ion.AuthenticationRequest
import com.qualario.itslib.mdt3.request.mti.AuthenticationMTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ResponseFactory
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.NackResponse
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.utils.JavaDecrypter
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

open class BLEConnection(
    val mac: String,
    val key: ByteArray,
    var deviceId: Int,
    val deviceTypeCode: Byte
) : ViewModel(), KoinComponent {
    val logger: Logger by inject()
    /**
     * deviceTypeCode is passed as a Koin parameter to whatever definition supplies IBLEHandler.
     */
    val bleHandler: IBLEHandler by inject { parametersOf(deviceTypeCode) }

    /**
     * Subscriptions are stored under the mac key, with one collection per source so that close()
     * can clear each of them.
     */
    val disposablesPublisher = HashMapCompositeDisponsable()
    val disposablesState = HashMapCompositeDisponsable()
    val disposablesBleHandler = HashMapCompositeDisponsable()

    /**
     * Handed to bleHandler.connect, which pushes received byte chunks into it; connect()
     * subscribes to it.
     */
    val readPublisher = PublishSubject.create<ByteArray>()

    /**
     * PublishSubject does not replay, so observers must subscribe before connect() to see
     * Connecting and the states that follow.
     */
    val stateSubject = PublishSubject.create<BLEConnectionState>()
    val frameSubject = PublishSubject.create<Frame40Response>()

    val frameBuffer = FrameBuffer()

    val responseFactory = ResponseFactory(logger, JavaDecrypter())

    /**
     * Mirrors the last value emitted on stateSubject and is updated only inside connect()'s state
     * subscription.
     */
    var state: BLEConnectionState = BLEConnectionState.Disconnect
    /**
     * This counter is checked before it is incremented, so failures at counts 0 through 4 retry
     * and the sixth consecutive failure ends in ConnectErr; LoginOk resets it.
     */
    var tryConnection = 0

    /**
     * Completes the subjects first, so subscribers receive onComplete before the subscriptions and
     * the BLE link are torn down.
     */
    fun close() {
        logger.d("BLEConnection close")

        stateSubject.onComplete()
        frameSubject.onComplete()

        disposablesPublisher.clear()
        disposablesState.clear()

        disposablesBleHandler.clear()

        bleHandler.disconnect()
    }

    /**
     * Sets up the read and state subscriptions before asking bleHandler to connect, because a
     * ConnectOk or frame emitted earlier on these PublishSubjects would be lost. Each retry
     * re-enters this method and adds subscriptions again under the same mac.
     */
    fun connect() {
        stateSubject.onNext(BLEConnectionState.Connecting)

        disposablesPublisher.add(mac, readPublisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bytes ->
                bytes?.let {
                    val frames = frameBuffer.add(bytes)
                    frames.forEach { frame ->

                        logger.d("frame ${frame.toHexString()}")

                        val ack = AckResponse.fromRaw(frame)
                        ack?.let {
                            logger.d("AckResponse responseSeq=${ack.requestSeq} responseCmd=${ack.requestCmd}")
                            // these acknowledged commands mark the login as done
                            when (ack.requestCmd.toInt()) {
                                0x51,
                                0x0C -> {
                                    LocalPreferences.SERIAL_NUMBER_DEVICE = ack.serialNumber
                                    stateSubject.onNext(BLEConnectionState.LoginOk)
                                    tryConnection = 0
                                }
                            }
                        }
                        // a refused login (another key) is reported as such
                        NackResponse.fromRaw(frame)?.let { nack ->
                            if (nack.requestCmd.toInt() == 0x51 || nack.requestCmd.toInt() == 0x0C) stateSubject.onNext(BLEConnectionState.LoginErr)
                        }


                        // Every frame, acks and nacks included, is also offered to
                        // responseFactory; only the non-null results it decodes reach
                        // frameSubject.
                        responseFactory.make(frame)?.let { response ->
                            frameSubject.onNext(response)
                        }
                    }
                }
            }, {
                logger.d("readPublisher error $it")
            })
        )

        disposablesState.add(mac, stateSubject
            .subscribeOn(Schedulers.io())
            .doOnNext {
                it?.let {
                    state = it
                }
            }.filter {
                // Only ConnectOk starts authentication; other states are just recorded in state.
                it == BLEConnectionState.ConnectOk
            }
            .subscribe({
                it?.let {
                    // Waits 500 ms off the main thread, on top of the 500 ms timer that emitted
                    // ConnectOk, so the key is sent about one second after the link opens.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(500)
                        logger.d("send AuthenticationRequest $key")

                        // MTi devices get AuthenticationMTiRequest and all others get
                        // AuthenticationRequest; both go through send(), which addresses them to
                        // deviceId.
                        if (deviceTypeCode == DevicesTypeHex.TYPE_MTIS.num) {
                            send(AuthenticationMTiRequest(key))
                        } else {
                            send(AuthenticationRequest(key))
                        }
                    }
                }
            }, {
                logger.d("Connection error $it")
            }))

        logger.d("connecting $mac ...")

        disposablesBleHandler.add(
            mac,
            bleHandler
                .connect(mac, readPublisher)
                .subscribeOn(Schedulers.io())
                .subscribe({

                    // A non-daemon timer delays ConnectOk by 500 ms after bleHandler reports
                    // success; cancel() inside the task ends the timer thread after its single
                    // run.
                    val timer = Timer("Connection Delay", false)
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            logger.d("Connection confirmed")
                            stateSubject.onNext(BLEConnectionState.ConnectOk)
                            timer.cancel()
                        }
                    }, 500)
                }, {
                    logger.d("Connection error $it")
                    // For example, a first failure at count 0 emits TryingAgain, raises the count
                    // to 1 and calls connect() again. A failure at count 5 emits ConnectErr, whose
                    // description is the error's message or empty.
                    if (tryConnection <= 4) {
                        stateSubject.onNext(BLEConnectionState.TryingAgain)
                        tryConnection++
                        connect()
                    } else {
                        stateSubject.onNext(BLEConnectionState.ConnectErr.also { err ->
                            err.description = it.localizedMessage ?: ""
                        })
                    }
                })
        )
    }


    /**
     * Sets source 1, source type 5 and target deviceId like send(), but keeps the request's own
     * targetType instead of deviceTypeCode.
     */
    fun sendIonQuery(request: Frame40Request) {
        val packet = request.also {
            it.source = 1
            it.sourceType = 5
            it.target = deviceId
            it.targetType = request.targetType
            it.compose()
        }
        this.bleHandler.send(packet.raw())
    }

    /**
     * Uses source 1, source type 5, this connection's deviceId and deviceTypeCode as the target,
     * then compose() so that raw() yields the addressed bytes.
     */
    fun send(request: Frame40Request) {
        val packetIon = request.also {
            it.source = 1
            it.sourceType = 5
            it.target = deviceId
            it.targetType = deviceTypeCode

            it.compose()
        }
        this.bleHandler.send(packetIon.raw())
    }

    /**
     * Addresses the frame exactly as sendIonQuery does.
     */
    fun sendIcanQuery(request: Frame40Request) {
        val packetIcan = request.also {
            it.source = 1
            it.sourceType = 5
            it.target = deviceId
            it.targetType = request.targetType
            it.compose()
       }
        this.bleHandler.send(packetIcan.raw())
    }

    /**
     * Like sendIonQuery, but the target is 0 instead of deviceId.
     */
    fun sendMtiQuery(request: Frame40Request) {
        val packetCan = request.also {
            it.source = 1
            it.sourceType = 5
            it.target = 0
            it.targetType = request.targetType
            it.compose()
        }

        this.bleHandler.send(packetCan.raw())

    }

    /**
     * The source is this connection's deviceId rather than 1, and the target type and id come from
     * the caller's deviceType and deviceID.
     */
    fun sendRoutedQuery(request: Frame40Request, deviceType: Byte, deviceID: Int) {
        val packetIcan = request.also {
            it.sourceType = 5
            it.source = deviceId

            it.targetType = deviceType
            it.target = deviceID
            it.compose()
        }
        this.bleHandler.send(packetIcan.raw())
    }


}
