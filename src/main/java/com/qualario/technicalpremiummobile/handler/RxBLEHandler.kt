/*
 * Wraps an RxAndroidBle client to scan for devices, connect to one, and exchange byte frames over
 * two fixed characteristics. When connect() gets a connection, three 500 ms timers start: one
 * subscribes notifications into the caller's recvPublisher, one subscribes sendPublisher to write
 * to the tx characteristic, and one starts a coroutine that polls sendQueue. send() only enqueues.
 * The polling loop moves frames from sendQueue into sendPublisher, which writes them, in 230-byte
 * chunks when longer. disconnect() stops the polling loop and disposes every subscription held in
 * disposables.
 */
package com.qualario.technicalpremiummobile.handler

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.wifi.WifiManager
import com.qualario.itslib.AGSDevice
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.utils.logger.Logger
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.Queue
import java.util.Timer
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.schedule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class RxBLEHandler(private val context: Context): IBLEHandler, KoinComponent {

    private val logger:Logger by inject()

    /**
     * Holds the notification, send-publisher and per-write subscriptions. The subscription to the
     * Observable returned by connect() is not added here, so the caller that subscribed must
     * dispose it.
     */
    private val disposables = CompositeDisposable()
    private val rxBleClient = RxBleClient.create(context)
    /**
     * A PublishSubject keeps nothing for later subscribers, so a frame emitted before
     * setupSendPublisher subscribes is never written.
     */
    private val sendPublisher = PublishSubject.create<ByteArray>()
    /**
     * A concurrent queue lets send() add from any thread while the polling coroutine removes
     * entries on another.
     */
    var sendQueue:Queue<ByteArray> = ConcurrentLinkedQueue<ByteArray>()
    /**
     * Volatile so the polling coroutine sees the false written by disconnect() and leaves its
     * loop.
     */
    @Volatile var sendQueueEnabled = true
    /**
     * connect() copies this into a local counter once per call, so changing it only affects later
     * connections.
     */
    var retries = 3

    /**
     * startWith makes the current adapter state the first emission, and later changes follow. Any
     * state not listed below emits nothing, so subscribers keep the last mapped state.
     */
    override fun stateChanges():Observable<BLEState> = rxBleClient
            .observeStateChanges()
            .startWith(rxBleClient.state)
            .switchMap { state:RxBleClient.State ->
                logger.d("stateChanges $state")

                when (state) {
                    RxBleClient.State.READY -> Observable.just(BLEState.Ready)
                    RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> Observable.just(BLEState.BluetoothNotAvailable)
                    RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> Observable.just(BLEState.LocationPermissionNotGranted)
                    RxBleClient.State.BLUETOOTH_NOT_ENABLED -> Observable.just(BLEState.BluetoothNotEnabled)
                    RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> Observable.just(BLEState.LocationServicesNotEnabled)
                    else -> {
                        Observable.empty<BLEState>()
                    }
                }
            }

    override fun connect(
            mac: String,
            recvPublisher: PublishSubject<ByteArray>
    ):Observable<Boolean>{

        val bleDevice: RxBleDevice
        var remainingRetries = retries

        try {
            // An address the client rejects comes back as an error Observable instead of an
            // exception from connect().
            bleDevice = rxBleClient.getBleDevice(mac)
        } catch (e:Exception) {
            logger.e("mac=$mac",e)
            return Observable.error(e)
        }

        // Incoming data is read from notifications on this characteristic.
        val rxCharacteristic = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

        // Outgoing frames are written to this characteristic.
        val txCharacteristic = UUID.fromString(("6e400002-b5a3-f393-e0a9-e50e24dcca9e"))

        logger.d("bound = ${bleDevice.bluetoothDevice.bondState}")

        logger.d("status Device = ${bleDevice.observeConnectionStateChanges()}")

        logger.d("connection Device = ${bleDevice.connectionState}")

        // Pairing is only started for unbonded devices, and the connection attempt below follows
        // immediately without waiting for pairing to finish. A false result from createBond ends
        // the call with an error.
        if (bleDevice.bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
            logger.d("connection Device = ${bleDevice.bluetoothDevice.bondState}")
            if (! bleDevice.bluetoothDevice.createBond()) {
                logger.d("createBond = false")
                return Observable.error(Exception("create bond error"))
            }
        }

        // autoConnect is false, so this is a direct connection attempt.
        return bleDevice
                .establishConnection(false)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    logger.e(it)
                }
                .timeout( Observable.timer(3,TimeUnit.SECONDS), Function {
                    logger.d("Observable.never")
                    Observable.never<Any>()
                })
                .retry { integer: Int, _: Throwable? ->
                    val retry = (integer <= remainingRetries)
                    logger.d("connection Device retry = ${bleDevice.connectionState}")
                    logger.d("retry? = $retry integer = $integer")
                    retry
                }
                .doOnNext { rxBleConnection: RxBleConnection ->
                    val timer = Timer("connection SettingUp", false)
                    timer.schedule(500) {
                        setupNotification(rxBleConnection, rxCharacteristic, recvPublisher)
                        timer.cancel()
                    }
                }
                .doOnNext { rxBleConnection: RxBleConnection ->
                    val timer = Timer("connection SettingUp", false)
                    timer.schedule(500) {
                        setupSendPublisher(rxBleConnection, txCharacteristic)
                        timer.cancel()
                    }
                }
                .doOnTerminate {
                    logger.d("onTerminate")
                    logger.d("connection Device = ${bleDevice.connectionState}")
                    logger.d("status Device onTerminate = ${bleDevice.observeConnectionStateChanges()}")
                }
                .map {
                    logger.d("connection Device = ${bleDevice.connectionState}")
                    val timer = Timer("SettingUp", false)
                    timer.schedule(500) {
                        setupSendQueue()
                        timer.cancel()
                    }
                    remainingRetries = 0
                    true
                }
    }

    // Polls the queue every 100 ms and forwards each entry to the send publisher while enabled
    internal fun setupSendQueue() {
        logger.d("sendQueue")
        sendQueueEnabled = true
        GlobalScope.launch {
            // Polling stops once disconnect() clears sendQueueEnabled. It is set back to true
            // each time sending is set up for a connection.
            while (sendQueueEnabled) {
                delay(100)
                val bytesToSend = sendQueue.poll()
                if (bytesToSend != null) {
                    logger.d("sendQueue send ${bytesToSend.toHexString()}")
                    delay(100)
                    sendPublisher.onNext(bytesToSend)
                }
            }
        }
    }


    /**
     * The BUFFER strategy keeps frames that arrive faster than downstream requests them instead of
     * dropping them.
     */
    internal fun setupSendPublisher(rxBleConnection: RxBleConnection, txCharacteristic:UUID) {
        logger.d("sendPublisher")
        val sendDisposable = sendPublisher
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { data ->
                // Frames longer than 230 bytes are written in chunks of 230
                if (data.size > 230) {
                    // Chunk count is the size divided by 230, rounded up. 500 bytes gives 2.17, so
                    // 3 chunks: 0–230, 230–460 and 460–500. 460 bytes gives exactly 2.0, so 2 full
                    // chunks. A frame of exactly 230 bytes goes to the single write below.
                    var resto = (data.size.toDouble() / 230.0).toInt()

                    if (data.size.toDouble() / 230.0 - resto > 0.0) {
                        resto += 1
                    }

                    for (x in 1..(resto)) {
                        // The last chunk runs to data.size, so it can be shorter than 230 bytes.
                        if (x - 1 == resto - 1) {
                            val trama1 = data.copyOfRange(0 + (230 * (x - 1)), data.size)
                            logger.d("trozo (${x - 1}) :  ${trama1.toHexString()}")
                            // Each chunk's write is subscribed on its own. An error only logs and
                            // does not stop the remaining chunks.
                            val disposable = rxBleConnection.writeCharacteristic(
                                txCharacteristic,
                                trama1
                            )
                                .subscribe(
                                    { characteristicValue: ByteArray? ->
                                        logger.d("Trama send confirmed. ${characteristicValue?.toHexString()}")
                                    },
                                    { throwable: Throwable ->
                                        logger.d("Trama send error $throwable")
                                    }
                                )
                            disposables.add(disposable)
                        } else {
                            val trama1 =
                                data.copyOfRange(
                                    0 + (230 * (x - 1)),
                                    0 + (230 * (x))
                                )
                            logger.d("trozo (${x - 1}) :  ${trama1.toHexString()}")
                            val disposable = rxBleConnection.writeCharacteristic(
                                txCharacteristic,
                                trama1
                            )
                                .subscribe(
                                    { characteristicValue: ByteArray? ->
                                        logger.d(
                                            "Trama send confirmed. ${characteristicValue?.toHexString()}"
                                        )
                                    },
                                    { throwable: Throwable ->
                                        logger.d("Trama send error $throwable")
                                    }
                                )
                            disposables.add(disposable)
                        }
                    }
                } else {
                    // Frames of 230 bytes or fewer are written whole in one write.
                    val disposable = rxBleConnection.writeCharacteristic(txCharacteristic, data)
                            .subscribe(
                                    { characteristicValue:ByteArray? ->
                                        logger.d("Trama send confirmed. ${characteristicValue?.toHexString()}")
                                    },
                                    { throwable:Throwable ->
                                        logger.d("Trama send error $throwable")
                                    }
                            )
                    disposables.add(disposable)
                }
            }.subscribe(
                    { characteristicValue:ByteArray ->
                        logger.d("sendPublisher ok")
                    },
                    { throwable:Throwable ->
                        logger.d("sendPublisher error $throwable")
                    }
            )
        disposables.add(sendDisposable)
    }


    internal fun setupNotification(rxBleConnection: RxBleConnection, rxCharacteristic: UUID, recvPublisher:PublishSubject<ByteArray>) {
        logger.d("setupNotification")
        // flatMap turns the one notification Observable into a stream of notified values. Each
        // non-null value is pushed to recvPublisher on the subscribing thread.
        val disposable = rxBleConnection.setupNotification(rxCharacteristic)
                .subscribeOn(Schedulers.io())
                .doOnNext { logger.d("Notification has been set up") }
                .flatMap { notificationObservable:Observable<ByteArray> -> notificationObservable }
                .subscribe(
                        { characteristicValue:ByteArray? ->
                            logger.d("Characteristic read confirmed. ${characteristicValue?.toHexString()}")
                            characteristicValue?.let {
                                recvPublisher.onNext(it)
                            }
                        },
                        { throwable:Throwable ->
                            logger.d("Characteristic read error $throwable")
                        })
        disposables.add(disposable)
    }

    /**
     * clear() disposes the held subscriptions but leaves the composite usable, so a later
     * connection's setup can add to it again. Frames still in sendQueue remain there.
     */
    override fun disconnect() {
        this.sendQueueEnabled = false
        disposables.clear()
    }


    /**
     * Nothing is written here. A frame queued while disconnected is sent once a later connection
     * starts the polling loop.
     */
    override fun send(raw: ByteArray) {
        this.sendQueue.add(raw)
    }


    /**
     * The low-latency scan keeps running until the returned Observable is disposed.
     */
    override fun scan():Observable<AGSDevice>{

        return rxBleClient.scanBleDevices(
                ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build()
        )
        .subscribeOn(Schedulers.io())
        .flatMap { rxScanResult: ScanResult ->
            // Process scan result here.
            val level = WifiManager.calculateSignalLevel(rxScanResult.rssi, 5)

            val payloadManufacturerSpecificData =
                    rxScanResult.scanRecord?.let {
                        // The payload is taken from the raw record only when manufacturer data with id 89 exists
                        if (it.getManufacturerSpecificData(89) != null) {
                            logger.d("scanRecord.deviceName = ${it.deviceName}")
                            logger.d("bleDevice.name = ${rxScanResult.bleDevice?.name}")

                            val recordBytes = it.bytes
                            // The first byte of the raw record is read as the last index of the
                            // slice. For example, a first byte of 20 in a 62-byte record gives
                            // bytes 4 through 20, 17 bytes. A value below 4, including a negative
                            // byte, gives an empty array, not null.
                            val lastIndex = recordBytes?.getOrNull(0)?.toInt()
                            if (recordBytes != null && lastIndex != null && lastIndex < recordBytes.size) {
                                recordBytes.sliceArray(
                                        (4..lastIndex)
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }


            // A device without a name gets an empty string, and every result is typed TYPE_NONE.
            val device = if ((rxScanResult.bleDevice != null) && (payloadManufacturerSpecificData != null)) {
                AGSDevice(
                        rxScanResult.bleDevice?.name ?: "",
                        rxScanResult.bleDevice!!.macAddress,
                        level,
                        payloadManufacturerSpecificData,
                        DevicesTypeHex.TYPE_NONE
                )
            } else {
                null
            }

            if (device != null) {
                Observable.just(device)
            } else {
                // Results without a usable payload are dropped. empty() emits nothing and completes,
                // and flatMap keeps delivering the other results.
                Observable.empty<AGSDevice>()
            }
        }
    }


    /**
     * Does nothing. Scanning stops only when the subscriber disposes the Observable from scan().
     */
    override fun stopScan() {}

}
