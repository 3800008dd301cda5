/*
 * Backs a technical support screen by watching the app's BLE connections and showing which device
 * is connected. On creation it subscribes to the state stream of each connection object the app
 * holds and sets disconnected to true on Disconnect or ConnectErr. It also sets the device's
 * display name and saves its id and type to LocalPreferences. The module list arrives later
 * through loadAppModules, which refills the adapter and reports its size. All subscriptions live
 * in one CompositeDisposable that onCleared clears.
 */
package com.qualario.technicalpremiummobile.ui.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.model.AppModule
import com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class TechnicalSupportViewModel : ViewModel(), KoinComponent {

    val appModuleListAdapter : AppModuleListAdapter =
        AppModuleListAdapter()

    /**
     * This is the adapter's own LiveData, so a selection made in the list reaches observers of
     * this field directly.
     */
    val selectedAppModule : MutableLiveData<AppModule> =
        appModuleListAdapter.selectedAppModule

    /**
     * Set to the adapter's item count at the end of each loadAppModules call.
     */
    val appModulesLoaded : MutableLiveData<Int> = MutableLiveData()

    private var modules : List<AppModule> = listOf()

    val onDriverVehicleUnlinked : MutableLiveData<Boolean> = MutableLiveData()

    private val app: App by inject()

    var nameDeviceConnected: MutableLiveData<String> = MutableLiveData()
    var disconnected: MutableLiveData<Boolean> = MutableLiveData()

    //Disposables
    private val disposables = CompositeDisposable()

    private val logger: Logger by inject()

    /**
     * Each block runs only when the app returns that connection object. When several devices are
     * present, later assignments overwrite the name and LocalPreferences entries.
     */
    init {

        app.getBleConnectionBases()?.apply {
            // A stream error is only logged, and under Rx rules the error ends this subscription,
            // so later state changes are no longer seen.
            disposables.add(
                stateSubjectAGS
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        when (state) {
                            // Only Disconnect and ConnectErr are acted on; every other state falls
                            // to the empty else branch.
                            BLEConnectionState.Disconnect -> {
                                logger.d("Disconnect")
                                disconnected.postValue(true)

                            }
                            BLEConnectionState.ConnectErr -> {
                                logger.d("ConnectErr")
                                disconnected.postValue(true)
                            }
                            else -> {
                            }
                        }
                    }, {
                        logger.d("stateSubject error $it")
                    }))
            val deviceIon = app.getDeviceIon()

            deviceIon?.ionDevice?.apply {
                nameDeviceConnected.value = "iON $id"
                LocalPreferences.LAST_DEVICE_CONNECTED = "$id"
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_ION
            }

            val deviceMti = app.getDeviceMti()
            // mtiDevice is only checked for presence; the displayed id comes from the device name
            // instead.
            if (deviceMti != null && deviceMti.mtiDevice != null) {

                // The device id is the second token of the advertised name
                val split = app.getDeviceMti()?.name?.split(" ", "/")

                try {
                    // A name such as "MTi 1234/5" splits to [MTi, 1234, 5] and gives 1234. A name
                    // with no space or slash gives a one-item list, so get(1) throws before any
                    // preference is written.
                    nameDeviceConnected.postValue("MTi S ${split?.get(1).toString()}")
                    LocalPreferences.LAST_DEVICE_CONNECTED = split?.get(1).toString()
                    LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_MTIS
                } catch (t: Throwable) {
                    // In the catch path, LocalPreferences keeps whatever values it held before.
                    nameDeviceConnected.postValue("MTi S ")
                }
            }
        }

        // Mirrors the block above for the peripheral connection, and it runs after it, so an iTS
        // or iCAN device set with value replaces an iON name set earlier.
        app.getBleConnectionPeripheral()?.apply {
            disposables.add(
                stateSubjectAGS
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        when (state) {
                            BLEConnectionState.Disconnect -> {
                                logger.d("Disconnect")
                                disconnected.postValue(true)
                            }
                            BLEConnectionState.ConnectErr -> {
                                logger.d("ConnectErr")
                                disconnected.postValue(true)

                            }
                            else -> {
                            }
                        }
                    }, {
                        logger.d("stateSubject error $it")
                    }))
            val deviceIts = app.getDeviceIts()
            deviceIts?.itsDevice?.apply {
                nameDeviceConnected.value = "iTS $id"
                LocalPreferences.LAST_DEVICE_CONNECTED = "$id"
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_PROBE
            }

            val deviceIc = app.getDeviceIcan()
            deviceIc?.icanDevice?.apply {
                nameDeviceConnected.value = "iCAN $id"
                LocalPreferences.LAST_DEVICE_CONNECTED = "$id"
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
            }
        }

    }

    override fun onCleared() {
        // Disposing here stops the streams from posting to this view model's LiveData once the
        // screen is gone.
        disposables.clear()
        super.onCleared()
    }

    fun loadAppModules(modules: List<AppModule>) {
        this.modules = modules
        val currentModulePosition =
            modules.firstOrNull { it.id == 1 }
        // A recreated screen loads the modules again into this view model, so the old ones go first.
        appModuleListAdapter.removeAll()
        // Inserting each module at position 0 while walking the list backwards keeps the given
        // order, e.g. [A, B, C] adds C, then B, then A, giving A, B, C.
        for (appModule in this.modules.reversed()) {
            appModuleListAdapter.add(appModule, 0)
        }

        // For example, loading three modules gives 3, because removeAll runs first and old items
        // are not counted.
        appModulesLoaded.value = appModuleListAdapter.itemCount

    }
}
