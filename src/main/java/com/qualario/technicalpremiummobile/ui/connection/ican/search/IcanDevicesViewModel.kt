/*
 * Lists nearby wireless CAN bridge devices found over Bluetooth LE so the user can pick one. Setup
 * subscribes to Bluetooth state and to the adapter's tap and long-tap streams, then starts
 * scanning straight away. Each scan result is parsed into an IcanDevice, kept only if its company
 * CRC matches the stored key and its advert starts with frame byte 0x0D, and then added to the
 * adapter on the main thread. A chosen device is stored on App and published through LiveData.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.AGSDevice
import com.qualario.itslib.IcanDevice
import com.qualario.itslib.crc16
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toHexString
import com.qualario.itslib.toUnsigned
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEState
import com.qualario.technicalpremiummobile.handler.IBLEHandler
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.extension.md5
import com.qualario.technicalpremiummobile.utils.extension.ssubstring
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class IcanDevicesViewModel : ViewModel(), KoinComponent {

	private val logger: Logger by inject()
	/**
	 * The BLE handler is resolved with the wireless CAN bridge type number as its parameter.
	 */
	private val bleHandler: IBLEHandler by inject {
		parametersOf(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num)
	}
	private val app: App by inject()
	private val preferences: Preferences by inject()

	val devicesAdapter = IcanDevicesAdapter()
	val deviceId = MutableLiveData<String>()
	val deviceAlias = MutableLiveData<String>()
	val text = MutableLiveData<String>()
	val deviceSelected = MutableLiveData<AGSDevice>()
	val deviceLongSelected = MutableLiveData<AGSDevice>()
	val bluetoothNotEnabled = MutableLiveData<Boolean>()
	val locationServicesNotEnabled = MutableLiveData<Boolean>()

	private val disposables = CompositeDisposable()
	/**
	 * Scan subscriptions are kept apart from the others so stopScan can cancel a scan without
	 * dropping the state and selection subscriptions.
	 */
	private var scanDisponsables = CompositeDisposable()

	val showLoading = MutableLiveData(false)

	init {
		stateSubscribe()
		deviceId.value = app.androidId
			.ssubstring(0, 6)
			.uppercase()
		deviceAlias.value = preferences.deviceDescription
		// Selections are moved to the main thread because onSelectedDevice sets LiveData values
		// directly.
		disposables.add(
			devicesAdapter.deviceSelected
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { onSelectedDevice(it) }
		)
		disposables.add(
			devicesAdapter.deviceLongSelected
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { onLongSelectedDevice(it) }
		)

		startScan()
	}

	private fun stateSubscribe() {
		val disposable = bleHandler.stateChanges()
			.observeOn(Schedulers.io())
			.subscribe({ state ->
				when (state) {
					// postValue is used because these callbacks run on an io thread.
					BLEState.BluetoothNotEnabled -> bluetoothNotEnabled.postValue(true)
					BLEState.LocationServicesNotEnabled -> locationServicesNotEnabled.postValue(true)
					else -> {
					}
				}
			}, {
				logger.e(it)
			})
		disposables.add(disposable)
	}

	override fun onCleared() {
		super.onCleared()
		logger.d("DevicesViewModel onCleared")
		scanDisponsables.clear()
		disposables.clear()
		app.bleConnectionPeripheral?.close()
	}

	fun startScan() {
		showLoading.value = true
		val bytes = preferences.key!!.hexToByteArray()
		// Only keys longer than three bytes are hashed, over their first three bytes; shorter keys
		// get an empty string, which fails the comparison below, so CRC filtering stays on.
		val md5 = if (bytes.size > 3) bytes.sliceArray(0..2).md5() else ""
		logger.d("filterCrc hash $md5")
		// The company CRC filter is skipped for the key whose first bytes hash to this value
		val filterCrc = md5 != "dfb0b931ea4d1d958ecb84755e5503e8"
		// The CRC16 of the whole key is compared with each device's advertised company CRC.
		val crc = bytes.crc16()
		val disposable = bleHandler.scan()
			.observeOn(Schedulers.io())
			.filter {
				logger.d("advert=" + it.advert.toHexString())
				// The parsed device is stored on the scan result so the later filters and logging
				// can read it.
				val canDevice = IcanDevice.fromRaw(it.advert)
				if (canDevice != null) it.icanDevice = canDevice
				it.icanDevice != null
			}
			.filter {
				if (filterCrc) {
					// A missing company CRC counts as 0.
					val icanCrc = it.icanDevice?.crcCompany?.toUnsigned() ?: 0
					logger.d("filterCrc $crc == $icanCrc")
					icanCrc == crc
				} else {
					true
				}
			}
			.filter {
				// The first advert byte, written as hex, must be 0d; both letter cases are
				// accepted.
				val advertFrame = it.advert.toHexString().substring(0, 2)
				advertFrame == "0d" || advertFrame == "0D"
			}
			.doOnNext {
				if (it != null) {
					logger.d("name = ${it.name} mac = ${it.mac} level = ${it.level} advert = ${it.advert.toHexString()}")
					logger.d("wired = ${it.icanDevice?.isVehicleLocation} isTabletConn = ${it.icanDevice!!.isTabletConn} deviceLocation = ${it.icanDevice!!.isDataScanResponse}")
				}
			}
			.doOnTerminate {
				logger.d("bleHandler.scan onTerminate")
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				devicesAdapter.addDevice(it)
			}, {
				logger.e(it)
			})
		scanDisponsables.add(disposable)
	}

	fun stopScan() {
		// clear() leaves the CompositeDisposable usable, so a later startScan can add to it again.
		scanDisponsables.clear()
		showLoading.value = false
	}

	private fun onSelectedDevice(device: AGSDevice) {
		logger.d("onSelectedDevice $device")
		// The selection is stored on App first, and that stored value is then emitted.
		app.deviceIcan = device
		deviceSelected.value = app.deviceIcan
	}

	private fun onLongSelectedDevice(device: AGSDevice) {
		logger.d("onLongSelectedDevice $device")
		app.deviceIcan = device
		deviceLongSelected.value = app.deviceIcan
	}

	fun flushLogs() {
		logger.flush()
	}
}
