/*
 * Backs a Bluetooth search screen for ITS devices: init publishes this handset's short id and
 * alias, subscribes to the adapter's tap and long-tap streams, then starts a scan. The scan parses
 * each advertisement into an ItsDevice on an IO thread and keeps only parsed devices whose company
 * CRC matches the stored key and whose advertisement starts with byte 0x09. It then hands
 * survivors to the adapter on the main thread. A chosen device is stored on App before being
 * posted, so other screens read the same selection.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.AGSDevice
import com.qualario.itslib.ItsDevice
import com.qualario.itslib.crc16
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBLEHandler
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.extension.md5
import com.qualario.technicalpremiummobile.utils.extension.ssubstring
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class ItsDevicesViewModel : ViewModel(), KoinComponent {

    private val logger : Logger by inject()
    /**
     * The handler is resolved with the wireless probe type number as its Koin parameter.
     */
    private val bleHandler : IBLEHandler by inject { parametersOf(DevicesTypeHex.TYPE_WIRELESS_PROBE.num) }
    private val app : App by inject()
    private val preferences : Preferences by inject()

    val devicesAdapter = ItsDevicesAdapter()
    val deviceId = MutableLiveData<String>()
    val deviceAlias = MutableLiveData<String?>()
    val text = MutableLiveData<String>()
    val deviceSelected = MutableLiveData<AGSDevice>()
    val deviceLongSelected = MutableLiveData<AGSDevice>()
    val permissionBLEAlways = MutableLiveData<Int>()
    val bluetoothNotEnabled = MutableLiveData<Boolean>()
    val locationServicesNotEnabled = MutableLiveData<Boolean>()

    /**
     * Long-lived selection subscriptions live here, apart from scanDisponsables, so stopScan can
     * cancel the scan without losing tap handling.
     */
    private val disposables = CompositeDisposable()
    private var scanDisponsables = CompositeDisposable()

    val showLoading = MutableLiveData(false)


    fun init(){
        stateSubscribe()
        // Takes the first six characters of the Android id, upper-cased in the default locale.
        deviceId.value = app.androidId.ssubstring(0, 6).uppercase(Locale.getDefault())
        deviceAlias.value = preferences.deviceDescription
        var disposable : Disposable = devicesAdapter.deviceSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSelectedDevice)
        disposables.add(disposable)
        disposable = devicesAdapter.deviceLongSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLongSelectedDevice)
        disposables.add(disposable)
        // Scanning starts only after the adapter streams are subscribed.
        startScan()
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("DevicesViewModel onCleared")
        scanDisponsables.clear()
        disposables.clear()
        // Closes any peripheral connection still held by App when the screen goes away.
        app.getBleConnectionPeripheral()?.close()
    }

    fun startScan(){
        showLoading.value = true
        // Throws if no key is stored; the key hex decodes into the bytes used for both hash and
        // CRC.
        val keys = preferences.key!!.hexToByteArray()
        var filterAdv = ""
        // With three or fewer key bytes no hash is computed, so the comparison below cannot match
        // and CRC filtering stays on.
        if (keys.size > 3) {
            filterAdv = keys.sliceArray(0..2).md5()
        }
        logger.d("filterCrc hash $filterAdv")
        // Company CRC filtering is skipped when the key prefix matches this hash
        val filterCrc = filterAdv != "dfb0b931ea4d1d958ecb84755e5503e8"
        // CRC-16 over the whole key, compared with each device's unsigned company CRC.
        val crcItsLib = keys.crc16()
        val disposable = bleHandler.scan()
            .observeOn(Schedulers.io())
            .doOnNext { device ->
                logger.d("advertN=${device.advert}")
                logger.d("advertD=${device.advert.toHexString()}")
                // Advertisements that fail to parse leave itsDevice unset and are dropped by the
                // next filter.
                val itsDevice = ItsDevice.fromRaw(device.advert)
                if (itsDevice != null)
                    device.itsDevice = itsDevice
            }
            .filter { device -> device.itsDevice != null }
            .filter {device ->
                var result = false
                if (filterCrc) {
                    // A missing company CRC counts as 0.
                    val crcSearch = device.itsDevice?.crcCompany?.toUnsigned() ?: 0
                    logger.d("filterCrc $crcItsLib == $crcSearch")
                    if (crcSearch == crcItsLib)
                        result = true
                }else result = true

                result
            }
            .filter { device -> (device.advert.toHexString()).substring(0, 2) == "09" }
            .doOnNext { device ->
                logger.d("name = ${device.name} mac = ${device.mac} level = ${device.level} advert = ${device.advert.toHexString()}")
                logger.d("wired = ${device.itsDevice!!.wired} isTabletConn = ${device.itsDevice!!.isTabletConnFree} deviceLocation = ${device.itsDevice!!.deviceLocation?.let{ it1 -> String(it1) }}")
            }
            .doOnTerminate { logger.d("bleHandler.scan onTerminate") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(devicesAdapter::addDevice, logger::e)
        // Scan errors go to logger::e, which ends this subscription until startScan is called
        // again.
        scanDisponsables.add(disposable)
    }

    fun stopScan() {
        // clear disposes the scan but keeps the composite usable, so a later startScan can add to
        // it.
        scanDisponsables.clear()
        showLoading.value = false
    }

    private fun stateSubscribe() {
    }

    private fun onSelectedDevice(deviceExk: AGSDevice) {
        logger.d("onSelectedDevice $deviceExk")
        // Stored on App first so the posted value and other readers of deviceIts agree.
        app.deviceIts = deviceExk
        deviceSelected.value = app.deviceIts
    }

    private fun onLongSelectedDevice(device: AGSDevice) {
        logger.d("onLongSelectedDevice $device")
        app.deviceIts = device
        deviceLongSelected.value = app.deviceIts
    }

    fun flushLogs() {
        logger.flush()
    }
}
