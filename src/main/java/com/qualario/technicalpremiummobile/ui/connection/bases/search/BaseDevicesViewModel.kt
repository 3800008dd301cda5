/*
 * Backs a screen that scans over Bluetooth LE for base devices, keeps only matching advertisements
 * and turns taps on the result list into LiveData events. Construction subscribes to handler state
 * changes, fills the identity LiveData, wires the adapter's tap and long-tap streams and then
 * starts a first scan. Scan subscriptions are kept apart from the others, so stopScan and
 * startScan end a scan without losing state or selection handling. Picked devices are stored on
 * the App object before being posted. onCleared disposes everything and closes the app's shared
 * base connection.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.search

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.AGSDevice
import com.qualario.itslib.IonDevice
import com.qualario.itslib.MtiDevice
import com.qualario.itslib.crc16
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEState
import com.qualario.technicalpremiummobile.handler.IBLEHandler
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.md5
import com.qualario.technicalpremiummobile.utils.extension.ssubstring
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

class BaseDevicesViewModel(var deviceType: DevicesTypeHex) : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    /**
     * Resolved lazily with deviceType.num as its injection parameter; the first access is in
     * stateSubscribe during init, so the deviceType passed at construction picks the handler.
     */
    val bleHandler: IBLEHandler by inject { parametersOf(deviceType.num) }
    private val app: App by inject()
    private val preferences: Preferences by inject()

    /**
     * Only set to false here, when the handler reports ScanStop.
     */
    val statusScan = MutableLiveData<Boolean>()


    val permissionBLEAlways = MutableLiveData<Int>()

    /**
     * Adapter
     */
    val devicesAdapter = IonDevicesAdapter()
    /**
     * The first six characters of the app's Android id, uppercased.
     */
    val deviceId = MutableLiveData<String>()
    val deviceAlias = MutableLiveData<String>()
    val text = MutableLiveData<String>()
    val deviceSelected = MutableLiveData<AGSDevice>()
    val deviceLongSelected = MutableLiveData<AGSDevice>()
    val bluetoothNotEnabled = MutableLiveData<Boolean>()
    val locationServicesNotEnabled = MutableLiveData<Boolean>()

    /**
     * Observable
     */
    private val disposables = CompositeDisposable()
    /**
     * Separate from disposables so that clearing it ends only the running scan.
     */
    private var scanDisponsables = CompositeDisposable()

    /**
     * Variables for UI
     */
    val showLoading = MutableLiveData(false)
    /**
     * Read once at construction from LocalPreferences.MTI_CONNECTED; this, not deviceType, decides
     * which parser isScanCandidate applies.
     */
    private var deviceTypeSelect = if(LocalPreferences.MTI_CONNECTED) DevicesTypeHex.TYPE_MTIS else DevicesTypeHex.TYPE_ION

    init {

        // Runs before startScan, so the state subscription is already in place when the first scan
        // begins.
        stateSubscribe()

        deviceId.value = app.androidId.ssubstring(0, 6).uppercase(Locale.getDefault())
        deviceAlias.value = preferences.deviceDescription

        // Observed on the main thread because onSelectedDevice assigns LiveData.value, which
        // Android only allows there.
        disposables.add(devicesAdapter.deviceSelected.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onSelectedDevice(it)
        })

        disposables.add(devicesAdapter.deviceLongSelected.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onLongSelectedDevice(it)
        })

        startScan()
    }

    fun isBluetoothEnabled() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // postValue lets this run from any thread; it posts true when the adapter is off.
        bluetoothNotEnabled.postValue(!bluetoothAdapter.isEnabled)
    }

    private fun stateSubscribe() {
        // Events arrive on an io thread, which is why every branch uses postValue.
        disposables.add(bleHandler.stateChanges().observeOn(Schedulers.io()).subscribe({
            when (it) {
                BLEState.BluetoothNotEnabled -> {
                    bluetoothNotEnabled.postValue(true)
                }
                BLEState.ScanStop -> {
                    statusScan.postValue(false)
                }
                BLEState.LocationServicesNotEnabled -> {
                    locationServicesNotEnabled.postValue(true)
                }
                else -> { /* Nothing */
                }
            }
        }, {
            logger.e(it)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("DevicesViewModel onCleared")
        scanDisponsables.clear()
        disposables.clear()
        app.bleConnectionBases?.close()
    }

    fun startScan() {
        // Drops any open base connection and empties the list, so each scan starts from no
        // results.
        app.bleConnectionBases?.close()
        showLoading.value = true
        devicesAdapter.remove()

        // The stored key must be a non-null hex string, or the !! throws. Only a key longer than
        // three bytes gets a hash of its first three bytes; a shorter key gets an empty hash that
        // cannot match, so the CRC check stays on.
        val keyBytes = hexToByteArray(preferences.key!!)
        val hash = if (keyBytes.size > 3) md5(keyBytes.sliceArray(0..2)) else ""
        logger.d("filterCrc hash " + hash)
        // The company CRC filter is skipped only for the key whose first bytes hash to this value
        val checkCrc = hash != "dfb0b931ea4d1d958ecb84755e5503e8"
        // CRC-16 over the whole key, compared with each iON advertisement's company CRC read as
        // unsigned.
        val crc = crc16(keyBytes)

        scanDisponsables.add(bleHandler.scan().observeOn(Schedulers.io()).filter {
            isScanCandidate(it)
        }.filter {
            // Non-iON devices always pass. ionDevice is non-null here because isScanCandidate set
            // it whenever it marked a device TYPE_ION.
            if (!checkCrc) return@filter true
            if (it.deviceType == DevicesTypeHex.TYPE_ION) {
                toUnsigned(it.ionDevice!!.crcCompany) == crc
            } else {
                true
            }
        }.doOnNext {
            logger.d("name = ${it.name} mac = ${it.mac} level = ${it.level} advert = ${it.advert.toHexString()}")
        }.doOnTerminate {
            logger.d("bleHandler.scan onTerminate")
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            devicesAdapter.addDevice(it)
        }, {
            logger.e(it)
        }))


    }

    /**
     * Both decides whether a device is listed and fills in its parsed data and deviceType. In iON
     * mode, a name containing "iON" or a MAC starting with "CF" is still rejected if
     * IonDevice.fromRaw returns null. In MTI mode every device passes, so a "C+" device whose
     * advert fails to parse is listed with its deviceType unchanged.
     */
    private fun isScanCandidate(device: AGSDevice): Boolean {
        logger.d("advert=${device.advert.toHexString()}")
        when (deviceTypeSelect) {
            DevicesTypeHex.TYPE_ION -> {
                if (device.name.contains("iON") || device.mac!!.startsWith("CF")) {

                    IonDevice.fromRaw(device.advert)?.let {
                        device.ionDevice = it
                        device.deviceType = DevicesTypeHex.TYPE_ION
                        return true
                    }
                }
                return false
            }

            DevicesTypeHex.TYPE_WIRELESS_HUB_SPI, DevicesTypeHex.TYPE_MTIS -> {
                if (device.name.startsWith("C+") && device.advert.isNotEmpty()) {
                    MtiDevice.fromRaw(device.advert)?.let {
                        device.mtiDevice = it
                        device.deviceType = DevicesTypeHex.TYPE_MTIS
                    }
                } else if (device.advert.isEmpty()) {
                    MtiDevice.fromMTIClassic()?.let {
                        device.mtiDevice = it
                        device.deviceType = DevicesTypeHex.TYPE_MTIS
                    }
                }
                return true
            }

            else -> {
            }
        }
        // Any other deviceTypeSelect value rejects every device.
        return false
    }

    fun stopScan() {
        // Ends the scan but leaves the found devices in the adapter.
        scanDisponsables.clear()
        showLoading.value = false
    }

    private fun onSelectedDevice(device: AGSDevice) {
        logger.d("onSelectedDevice $device")
        // TYPE_WIRELESS_HUB_SPI devices share the MTI slot; devices of any other type are ignored
        // and produce no event.
        when (device.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                app.deviceIon = device
                deviceSelected.value = app.deviceIon
            }
            DevicesTypeHex.TYPE_WIRELESS_HUB_SPI, DevicesTypeHex.TYPE_MTIS -> {
                app.deviceMti = device
                deviceSelected.value = app.deviceMti
            }
            else -> {
            }
        }
    }

    /**
     * Works like onSelectedDevice but posts to deviceLongSelected and does not log.
     */
    private fun onLongSelectedDevice(device: AGSDevice) {
        when (device.deviceType) {
            DevicesTypeHex.TYPE_ION -> {
                app.deviceIon = device
                deviceLongSelected.value = app.deviceIon
            }
            DevicesTypeHex.TYPE_WIRELESS_HUB_SPI, DevicesTypeHex.TYPE_MTIS -> {
                app.deviceMti = device
                deviceLongSelected.value = app.deviceMti
            }
            else -> {
            }
        }
    }

    fun flushLogs() {
        logger.flush()
    }
}
