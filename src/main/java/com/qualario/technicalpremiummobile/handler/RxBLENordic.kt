/*
 * Wraps Nordic BLE scanning and connection handling behind IBLEHandler, turning scan batches into
 * AGSDevice events and connection readiness into Boolean events. The constructor checks Bluetooth
 * and location once to fix the state reported by stateChanges. Scanning with a report delay sends
 * results to onBatchScanResults, which parses advertising bytes, publishes devices on
 * scanPublisher and remembers each BluetoothDevice by address. connect can only open a link to an
 * address that an earlier batch stored, so scan must run first. A new BlinkyManager and connection
 * publisher replace the old ones on each connect, and send and disconnect act on whichever manager
 * is current.
 */
package com.qualario.technicalpremiummobile.handler

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log

import com.qualario.itslib.AGSDevice
import com.qualario.itslib.toHexString
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.handler.nordic.DevicesLiveData
import com.qualario.technicalpremiummobile.handler.nordic.FilterUtils
import com.qualario.technicalpremiummobile.handler.nordic.ScannerStateLiveData
import com.qualario.technicalpremiummobile.handler.nordic.Utils
import com.qualario.technicalpremiummobile.handler.nordic.data.BlinkyManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import no.nordicsemi.android.ble.ConnectRequest
import no.nordicsemi.android.ble.error.GattError
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

import org.koin.core.KoinComponent

class RxBLENordic(private val context: Context) : IBLEHandler, KoinComponent {
    companion object {
        /**
         * Held in the companion, so every instance shares it. Keys are MAC addresses and a
         * repeated address overwrites its entry; connect reads it, and only batch scan results
         * fill it.
         */
        private var deviceList = ConcurrentHashMap<String, BluetoothDevice>()
    }

    /**
     * Assigned only in init, so the single state it emits reflects conditions at construction and
     * does not follow later Bluetooth or location changes.
     */
    private var rxBleClient: Observable<BLEState> = Observable.just(BLEState.Ready)
    private val devicesLiveData = DevicesLiveData(false, false)
    val scannerStateLiveData: ScannerStateLiveData

    private val scanPublisher = PublishSubject.create<AGSDevice>()
    /**
     * Replaced on every connect call, so callers must subscribe to the Observable returned by
     * their latest connect.
     */
    private var conectionPublisher = PublishSubject.create<Boolean>()

    // Manager for the Nordic device in use or selected for connection.
    private var blinkyManager: BlinkyManager? = null
    private var connectRequest: ConnectRequest? = null

    init {
        scannerStateLiveData = ScannerStateLiveData(
            Utils.isBleEnabled(),
            Utils.isLocationEnabled(context)
        )

        // Ready when Bluetooth is on and location is either on or marked not required; with
        // Bluetooth on but location off and required, the result is LocationServicesNotEnabled.
        if(scannerStateLiveData.isBluetoothEnabled && (scannerStateLiveData.isLocationEnabled || !Utils.isLocationRequired(context))){
            rxBleClient = Observable.just(BLEState.Ready)
        }else{
            if(!scannerStateLiveData.isBluetoothEnabled){
                rxBleClient = Observable.just(BLEState.BluetoothNotEnabled)
            }else{
                if(scannerStateLiveData.isLocationEnabled){
                    rxBleClient = Observable.just(BLEState.Ready)
                }else{
                    if(!scannerStateLiveData.isLocationEnabled){
                        rxBleClient = Observable.just(BLEState.LocationServicesNotEnabled)
                    }else{
                        if(scannerStateLiveData.isScanning){
                            rxBleClient = Observable.just(BLEState.Ready)
                        }else{
                            if(!scannerStateLiveData.isScanning){
                                rxBleClient = Observable.just(BLEState.ScanStop)
                            }else{
                                Utils.isLocationPermissionRequired()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun stateChanges(): Observable<BLEState> { return rxBleClient }

    /**
     * Closes any previous manager before building a new one around recvPublisher and a fresh
     * connection publisher. If the MAC is empty or was not seen in a scan batch, no request is
     * queued here.
     */
    override fun connect(mac: String, recvPublisher: PublishSubject<ByteArray>): Observable<Boolean> {
        try{
            blinkyManager?.close()
            conectionPublisher = PublishSubject.create<Boolean>()
            blinkyManager = BlinkyManager(context, recvPublisher, conectionPublisher)
        }catch (ex: Exception){
            Log.w("STATUS BOND", ex)
        }
        if (mac.isNotEmpty() && deviceList.containsKey(mac)) {
            // Direct connection, not auto-connect, retried up to 4 times with 200 ms between
            // attempts; the request is kept so the done callback can clear it.
            connectRequest = deviceList[mac]?.let {
                blinkyManager?.connect(it)
                    ?.useAutoConnect(false)
                    ?.before {
                        Log.w("STATUS BOND", "Connecting with ->  ${it.name}")
                    }
                    ?.done {
                        val connected = blinkyManager!!.isConnected
                        blinkyManager!!.isConnected
                        val ready = blinkyManager!!.isReady
                        // A link can be connected but not yet ready; true is published only once
                        // the manager reports ready, and nothing is published from here when it is
                        // not.
                        if (ready) {
                            connectRequest = null
                            conectionPublisher.onNext(true)
                        }
                        Log.w("STATUS BOND", "Connected ->  $connected")
                        Log.w("STATUS BOND", " Ready ->  $ready")
                    }
                    ?.fail { device, status ->
                        when (status) {
                            -5 -> Log.e("ERROR IN CONNECTION", "REASON_TIMEOUT")
                            -1 -> Log.e(
                                "ERROR IN CONNECTION",
                                "REASON_DEVICE_DISCONNECTED"
                            )
                            -2 -> Log.e(
                                "ERROR IN CONNECTION",
                                "REASON_DEVICE_NOT_SUPPORTED"
                            )
                            -4 -> Log.e(
                                "ERROR IN CONNECTION",
                                "REASON_REQUEST_FAILED"
                            )
                            -7 -> Log.e(
                                "ERROR IN CONNECTION",
                                "REASON_CANCELLED"
                            )
                            -100 -> Log.e(
                                "ERROR IN CONNECTION",
                                "REASON_BLUETOOTH_DISABLED"
                            )
                            else -> Log.e("ERROR IN CONNECTION", GattError.parseConnectionError(status))
                        }
                    }
                    ?.then {
                        Log.w("STATUS BOND","OK")
                    }
                    ?.retry(4, 200)
            }

            // Enqueueing is asynchronous, so the publisher is returned before the outcome is
            // known.
            connectRequest?.enqueue()

        }

        return conectionPublisher
    }

    override fun disconnect() {
        // This does nothing if connect has not yet created a manager.
        if(blinkyManager?.isConnected == true){
            blinkyManager!!.disconnect().enqueue()
        }
    }

    /**
     * With no manager yet, the data is logged and then dropped without error.
     */
    override fun send(raw: ByteArray) {
        Log.w("", "RxBLE SEND ${raw.toHexString()}")

        blinkyManager?.sendData(raw)
    }

    override fun scan(): Observable<AGSDevice> {
        // A second call while scanning returns the same publisher instead of starting another
        // scan.
        if(scannerStateLiveData.isScanning){
            return  scanPublisher
        }

        // A 200 ms report delay makes the scanner deliver results in batches to
        // onBatchScanResults, the only callback that publishes AGSDevice values.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setReportDelay(200)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        val scanner = BluetoothLeScannerCompat.getScanner()
        // Null filters mean every advertisement is reported, and filtering happens in isNoise and
        // the batch parser.
        scanner.startScan(null, settings, scanCallback)
        scannerStateLiveData.scanningStarted()

        return scanPublisher
    }

    override fun stopScan() {
        // Does nothing unless a scan is marked running and Bluetooth is on, so the live data is
        // only moved to stopped when a stop was actually sent.
        if (scannerStateLiveData.isScanning && scannerStateLiveData.isBluetoothEnabled) {
            val scanner = BluetoothLeScannerCompat.getScanner()
            scanner.stopScan(scanCallback)
            scannerStateLiveData.scanningStopped()
        }
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // If the packet has been obtained while Location was disabled, mark Location as not required
            if (Utils.isLocationRequired(context) && !Utils.isLocationEnabled(context)) Utils.markLocationNotRequired(
                context
            )
            // Single results update only the live data; they are neither published nor stored in
            // deviceList.
            if (!isNoise(result) && devicesLiveData.deviceDiscovered(result)) {
                devicesLiveData.applyFilter()
                scannerStateLiveData.recordFound()

            }
        }

        @SuppressLint("MissingPermission")
        override fun onBatchScanResults(results: List<ScanResult>) {
            if (results.isEmpty())
                return
            // If the packet has been obtained while Location was disabled, mark Location as not required
            if (Utils.isLocationRequired(context) && !Utils.isLocationEnabled(context)) Utils.markLocationNotRequired(
                context
            )
            // Lets applyFilter and recordFound run once per batch rather than once per matching
            // result.
            var atLeastOneMatchedFilter = false
            for (result in results) {
                if (!isNoise(result) && devicesLiveData.deviceDiscovered(result)) {
                    atLeastOneMatchedFilter = true
                }

                var manufactureData: ByteArray? = null
                var scanRecord = result.scanRecord
                if(scanRecord != null) {

                    val mac = result.device
                    // Only records carrying manufacturer data under id 89 are parsed; the noise
                    // check above does not gate publishing.
                    if(scanRecord.getManufacturerSpecificData(89) != null) {

                        var a: ByteArray? = null
                        a = scanRecord.bytes

                        // The first raw byte is used as a length. For example, a[0] = 10 in a
                        // 31-byte record gives indices 4 through 10, a 7-byte array; the size
                        // check keeps the slice within the array.
                        if (a != null && a.isNotEmpty() && a[0].toInt() < a.size) {
                            manufactureData = a.sliceArray(4..a[0].toInt())
                        }
                    }

                }

                if (manufactureData != null) {
                    // The RSSI is mapped to a level from 0 to 4, and a missing device name becomes
                    // an empty string.
                    val agsDevice = AGSDevice(
                        result.device.name ?: "",
                        result.device.address,
                        WifiManager.calculateSignalLevel(result.rssi, 5),
                        manufactureData,
                        DevicesTypeHex.TYPE_NONE)

                    // Storing the device here is what lets connect later find this address.
                    deviceList[result.device.address] = result.device
                    scanPublisher.onNext(agsDevice)
                }
            }

            if (atLeastOneMatchedFilter) {
                devicesLiveData.applyFilter()
                scannerStateLiveData.recordFound()
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.e("ScannerViewModel", "Scanning failed with code $errorCode")
            when(errorCode){
                // Registration failure triggers a restart: stopScan clears the scanning flag, so
                // the following scan call starts a new scan instead of returning early. Other
                // codes are only logged.
                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    stopScan()
                    scan()
                }
            }
        }


    }

    /**
     * Any one rule is enough to drop a result; for example, RSSI -85 is noise, while -80 passes
     * this check.
     */
    private fun isNoise(result: ScanResult): Boolean {
        // Only connectable devices are kept
        if (!result.isConnectable)
            return true
        // Weak signals are ignored
        if (result.rssi < -80)
            return true
        // Beacon like devices are ignored
        if (FilterUtils.isBeacon(result))
            return true
        // AirDrop devices are ignored
        if (FilterUtils.isAirDrop(result))
            return true

        return false
    }
}
