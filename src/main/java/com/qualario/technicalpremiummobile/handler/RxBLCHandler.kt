/*
 * Turns BlueManager callbacks into Rx streams: found devices go to the scan subject, adapter and
 * scan-end events go to the state subject, connection results go to the connection subject, and
 * received bytes go to the subject the last connect call supplied. Calling send does not write a
 * frame; it queues it, and a background thread started at construction polls the queue and writes
 * through the connection set by onConnected. Until onConnected runs, or after disconnect clears
 * it, polled frames are not written anywhere.
 */
package com.qualario.technicalpremiummobile.handler

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.wifi.WifiManager

import com.qualario.itslib.AGSDevice
import com.qualario.itslib.toHexString
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.handler.classic.BlueConnection
import com.qualario.technicalpremiummobile.handler.classic.BlueConnectionReceiver
import com.qualario.technicalpremiummobile.handler.classic.BlueManager
import com.qualario.technicalpremiummobile.handler.classic.BlueManagerListener
import com.qualario.technicalpremiummobile.utils.extension.isNewTermotel
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Bluetooth handler built on the classic (SPP) BlueManager connection.
 */
class RxBLCHandler(private val context: Context) : BlueConnectionReceiver(), IBLEHandler, KoinComponent,
    BlueManagerListener {

    /**
     * Set by onConnected and cleared by disconnect; the worker thread writes through it and skips
     * the write while it is null.
     */
    private var blueConnectionDevice: BlueConnection? = null
    /**
     * Replaced on each connect; onReceive forwards non-null data to it.
     */
    private var receiverPublisher: PublishSubject<ByteArray>? = null
    private val uuid = "00001101-0000-1000-8000-00805f9b34fb"

    private val logger: Logger by inject()
    private val disposables = CompositeDisposable()
    private val scanPublisher = PublishSubject.create<AGSDevice>()
    private val statePublisher = PublishSubject.create<BLEState>()
    private var conectionPublisher = PublishSubject.create<Boolean>()

    private val blueManager = BlueManager(context)
    /**
     * Starts with zero permits; the worker's tryAcquire calls take a permit or time out after 500
     * ms.
     */
    private val semaphore = Semaphore(0)
    var currentRequest: ByteArray = byteArrayOf()
    var sendQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    private var sendQueueEnabled = true

    var retries = 3

    init {
        // The listener is set before the worker starts, so manager callbacks reach this handler.
        blueManager.setListener(this)
        start()
    }

    override fun stateChanges(): Observable<BLEState> {
        return statePublisher
    }

    /**
     * Every call returns the same hot subject, so subscribe right away. An error from a failed or
     * dropped connection terminates it, and the next call then starts a new one.
     */
    override fun connect(
        mac: String,
        recvPublisher: PublishSubject<ByteArray>
    ): Observable<Boolean> {

        receiverPublisher = recvPublisher

        if (conectionPublisher.hasThrowable()) {
            conectionPublisher = PublishSubject.create<Boolean>()
        }

        blueManager.connect(mac, uuid, null, this)

        return conectionPublisher
    }

    override fun disconnect() {
        // Dropping the connection reference first stops the worker writing to it before the
        // manager tears the link down.
        disposables.clear()
        blueConnectionDevice = null
        blueManager.disconnect()

        blueManager.unregister();
    }

    override fun stopScan() {
        blueManager.stopScan()
        blueManager.unregister()
        statePublisher.onNext(BLEState.ScanStop)
        logger.d("onScanFinished  ")

    }

    override fun send(raw: ByteArray) {

        logger.d("trama send: ${toHexString(raw)}")
        // Only enqueues; the worker thread writes the frame later, and only if a connection is set
        // by then.
        sendQueue.add(raw)
    }

    override fun scan(): Observable<AGSDevice> {

        // The manager is registered before scanning starts; stopScan and onScanFinished unregister
        // it.
        blueManager.register()
        blueManager.startScan()

        return scanPublisher
    }

    override fun onFound(bluetoothDevice: BluetoothDevice, rssi: Int) { // from blueManager
        if (bluetoothDevice.isNewTermotel()) {
            // Maps RSSI to a level from 0 to 4; for example, -55 dBm or stronger gives 4 and -100
            // dBm or weaker gives 0.
            val rssiLevel = WifiManager.calculateSignalLevel(rssi, 5)
            // Only devices passing isNewTermotel are emitted, each with an empty byte array and
            // the fixed MTIS type.
            scanPublisher.onNext(
                AGSDevice(
                    bluetoothDevice.name,
                    bluetoothDevice.address,
                    rssiLevel,
                    byteArrayOf(),
                    DevicesTypeHex.TYPE_MTIS
                )
            )
        }
    }

    override fun onConnected(blueConnection: BlueConnection) {
        logger.d("onConnected  ")
        blueConnectionDevice = blueConnection
        conectionPublisher.onNext(true);
    }

    override fun onDisconnected(blueConnection: BlueConnection) {
        // A dropped link terminates the connection subject with an error, as onConnectingError
        // does, so the next connect creates a fresh subject.
        conectionPublisher.onError(Throwable("onConnectingError"));
        logger.d("onDisconnected  ")
    }

    override fun onConnectingError(blueConnection: BlueConnection) {
        conectionPublisher.onError(Throwable("onConnectingError"));
        logger.d("onConnectingError ")
    }

    override fun onEnabled() {
        statePublisher.onNext(BLEState.Ready)
        logger.d("onEnabled  ")
    }

    override fun onDisabled() {
        statePublisher.onNext(BLEState.BluetoothNotEnabled)
        logger.d("onDisabled ")
    }

    override fun onScanStarted() {
        logger.d("onScanStarted  ")
    }

    override fun onScanFinished() {
        blueManager.stopScan()
        blueManager.unregister()
        statePublisher.onNext(BLEState.ScanStop)
        logger.d("onScanFinished  ")
    }

    override  fun onReceive(blueConnection: BlueConnection, data: ByteArray?) {
        logger.d("on receiver String : ${data?.let { toHexString(it) }}")
        data?.let { receiverPublisher?.onNext(it) }
    }


    // Worker thread that drains the send queue and writes each request to the connection
    private  fun start() {

        object : Thread() {
            override  fun run() {

                // The loop never exits; both catch blocks keep one failed frame from ending the
                // thread.
                while (true) {
                    try {
                        if (sendQueue.size > 0)
                            logger.d("check queue size = ${sendQueue.size}")
                        // An empty queue sleeps 10 ms per pass instead of spinning.
                        if (!sendQueue.isEmpty()) {
                            try {
                                currentRequest = sendQueue.poll()
                                // Waits up to 500 ms for a permit; only when none arrives is the
                                // frame written, followed by a second wait of up to 500 ms.
                                val blueManager: Boolean = semaphore.tryAcquire(1, 500, TimeUnit.MILLISECONDS)
                                logger.d("TryAcquire = $blueManager")

                                if (!blueManager) {
                                    blueConnectionDevice?.send(currentRequest)
                                    val tryAcquire = semaphore.tryAcquire(1, 500, TimeUnit.MILLISECONDS)
                                    if (!tryAcquire) { //si no hay respuesta
                                        currentRequest
                                    }
                                }
                            } catch (e: Exception) {
                                e?.printStackTrace()
                            }
                        } else ssleep(10)
                    } catch (e: Exception) {
                        e?.printStackTrace()
                    }

                }
            }
        }.start()
    }

    private fun ssleep(milis: Long) {
        try {
            // Zero or negative delays return at once, and an interrupt is printed and swallowed
            // rather than propagated.
            if (milis > 0)
                Thread.sleep(milis)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

}
