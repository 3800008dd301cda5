/*
 * Identifies the currently connected Bluetooth device from the app's device slots, and publishes
 * its name and type through LiveData for the options screen. It also records the device as the
 * last one connected in LocalPreferences. For iON and MTi S devices it asks
 * DeviceInitPropertiesTokenRepository for the device's properties and turns the available
 * administrative tasks into a value on newInstallation. It also feeds an AppModuleListAdapter and
 * exposes a count of its items. Finally it clears the inherited disposables either when the
 * ViewModel is cleared or on request.
 */
package com.qualario.technicalpremiummobile.ui.options

import androidx.lifecycle.MutableLiveData
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.model.AppModule
import com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter
import com.qualario.technicalpremiummobile.model.installation.AdministrativeTasksType
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.repository.DeviceInitPropertiesTokenRepository
import com.qualario.technicalpremiummobile.ui.options.update.UpdateFileBLE
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.koin.core.inject

class OptionsMenuDevicesViewModel : UpdateFileBLE() {
    private val deviceInitPropertiesTokenRepository: DeviceInitPropertiesTokenRepository by inject()
    val preferences by inject<Preferences>()
    var nameDeviceConnected = MutableLiveData<String>()
    var deviceTypeDeviceConnected = MutableLiveData<DevicesTypeHex>()

    val appModuleListAdapter = AppModuleListAdapter()
    /**
     * Shares the adapter's own LiveData rather than a copy, so a selection made in the list
     * reaches observers of this field directly.
     */
    val selectedAppModule: MutableLiveData<AppModule> = appModuleListAdapter.selectedAppModule
    val appModulesLoaded = MutableLiveData<Int>()
    val onDriverVehicleUnlinked = MutableLiveData<Boolean>()
    val newInstallation = MutableLiveData<AdministrativeTasksType>()

    private var modules: List<AppModule> = emptyList()

    /**indica cuando el usuario se haya desconectado por el cerrado de la sesión**/
    var disconnectedByUser = MutableLiveData<Boolean>(false)

    /**indica cuando se obtuvo la respuesta de la api para saber si su status es activo o inactivo**/
    val checkStatusAGSServer = MutableLiveData<Boolean>()


    fun reloadData() {
        deviceNameConnected()
    }


    /**
     * Tests permis as a bitmask against the stored permission. For example, permis 4 with
     * permission 6 gives 4 and returns 1, while permission 3 gives 0 and returns -1.
     */
    fun getPermision(permis: Int): Int {
        return if ((permis and preferences.permission) != 0) {
            1
        } else {
            -1
        }
    }

    fun sendRequestFirmware() {
        // Posts the MTi S type before sending, whatever device is connected; if there is no
        // connection, nothing is sent.
        deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_MTIS)
        app.getBleConnectionBases()?.let { it ->
            sendRequest(it, it.deviceType)
        }
    }

    fun resetDevicesCommand() {
        // Reads value, so a type posted with postValue but not yet delivered on the main thread is
        // not seen here; only MTi S and iON get a reset.
        when (deviceTypeDeviceConnected.value) {
            DevicesTypeHex.TYPE_MTIS, DevicesTypeHex.TYPE_ION -> {
                app.getBleConnectionBases()?.let { it ->
                    resetDevice(it, it.deviceType)
                }
            }
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
            }
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
            }
            else -> {
            }
        }
    }

    /**
     * Muestra el nombre del dispositivo conectado.
     */
    private fun deviceNameConnected() {
        // The four slots are checked in this order, so if more than one is set, the later one's
        // name, type and preferences overwrite the earlier one's.
        app.deviceIon?.let {
            it.ionDevice?.let { ionDevice ->
                nameDeviceConnected.value = "iON " + ionDevice.id
                LocalPreferences.LAST_DEVICE_CONNECTED = ionDevice.id.toString()
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_ION
                deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_ION)
                /**Obtener las configuraciones iniciales**/
                getConfigInitDevice(
                    ionDevice.id,
                    DevicesTypeHex.TYPE_ION.num.toInt()
                )
            }
        }
        app.deviceMti?.let {
            if (it.mtiDevice != null) {
                // The name is split on spaces and slashes and the second token is used. For
                // example, "MTi 12345" gives "MTi S 12345" and serial 12345.
                val mtiDvice = app.deviceMti?.name?.split(" ", "/")
                try {
                    nameDeviceConnected.postValue(
                        "MTi S " + mtiDvice?.get(1)
                    )
                    LocalPreferences.LAST_DEVICE_CONNECTED = mtiDvice?.get(1).toString()
                    LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_MTIS
                    deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_MTIS)
                    getConfigInitDevice(
                        mtiDvice?.get(1)?.toInt()!!,
                        DevicesTypeHex.TYPE_MTIS.num.toInt()
                    )
                } catch (ex: Throwable) {
                    // Reached when the name has no second token, or that token is not a number; in
                    // that case this post follows and replaces the one with the token.
                    nameDeviceConnected.postValue("MTi S ")
                }
            }
        }
        app.deviceIts?.let {
            it.itsDevice?.let { iTSDevice ->
                nameDeviceConnected.value = "iTS " + iTSDevice.id
                LocalPreferences.LAST_DEVICE_CONNECTED = iTSDevice.id.toString()
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_PROBE
                // iTS and iCAN devices get INIT_CONFIG directly, with no server query.
                newInstallation.value = AdministrativeTasksType.INIT_CONFIG
                deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_WIRELESS_PROBE)

            }
        }
        app.deviceIcan?.let {
            it.icanDevice?.let { iCanDevice ->
                nameDeviceConnected.value = "iCAN " + iCanDevice.id
                LocalPreferences.LAST_DEVICE_CONNECTED = iCanDevice.id.toString()
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
                newInstallation.value = AdministrativeTasksType.INIT_CONFIG
                deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)

            }
        }
    }

    private fun getConfigInitDevice(serialNumberDevice: Int, typeDevice: Int) {
        // Set before the request so observers have a value while the callback is pending.
        newInstallation.value = AdministrativeTasksType.INIT_CONFIG
        deviceInitPropertiesTokenRepository.getDeviceProperties(LocalPreferences.SERIAL_NUMBER_DEVICE, typeDevice) {
            it.data?.let { data ->
                checkStatusAGSServer.value = true
                //####### Se guarda el tipo de vehículo del dispositivo #######
                data.tipoVehiculo?.let {
                    LocalPreferences.TYPE_DEVICE_FROM_SERVER = it
                }
                when {
                    // Checked in priority order: when both NEW_INSTALLATION and RENOVE are listed,
                    // NEW_INSTALLATION wins, and DEFAULT_CONFIGURATION is used only when neither
                    // is present.
                    data.availableTasks.contains(AdministrativeTasksType.NEW_INSTALLATION) -> {
                        newInstallation.value = AdministrativeTasksType.NEW_INSTALLATION
                    }
                    data.availableTasks.contains(AdministrativeTasksType.RENOVE) -> {
                        newInstallation.value = AdministrativeTasksType.RENOVE
                    }
                    !data.availableTasks.contains(AdministrativeTasksType.NEW_INSTALLATION)
                            && !data.availableTasks.contains(AdministrativeTasksType.RENOVE) -> {
                        newInstallation.value = AdministrativeTasksType.DEFAULT_CONFIGURATION
                    }

                }
            }

            // An error response leaves newInstallation at INIT_CONFIG and only marks the server
            // status as false.
            it.error?.let { error ->
                checkStatusAGSServer.value = false
            }
        }
    }

    fun loadAppModules(modules: List<AppModule>) {
        this.modules = modules
        val lastSelectedAppModule = modules.firstOrNull { it.id == 1 }
        // Inserting the reversed list at index 0 keeps the original order ahead of any existing
        // items: A, B, C inserts C, then B, then A, giving A, B, C.
        this.modules.reversed().forEach { module ->
            appModuleListAdapter.add(module, 0)
        }
        // Publishes the adapter's total, which includes items that were already there, not only
        // the modules just added.
        appModulesLoaded.value = appModuleListAdapter.itemCount
    }

    fun clearModules() {
        appModuleListAdapter.removeAll()
        appModulesLoaded.value = appModuleListAdapter.itemCount
    }

    fun clearDevicesNames() {
        // Empties all five slots, including the flowmeter, which deviceNameConnected never reads;
        // after this call, reloadData leaves the name and type LiveData unchanged.
        app.deviceIcan = null
        app.deviceIts = null
        app.deviceMti = null
        app.deviceIon = null
        app.deviceFlowmeter = null

    }

    override fun onCleared() {
        super.onCleared()
        logger.w("UpdateFileBLE.onCleared")
        disposables.clear()
    }

    fun clear() {
        logger.w("UpdateFileBLE.onCleared 2")
        // Does the same clearing as onCleared without clearing the ViewModel itself, so the
        // ViewModel can still be used afterwards.
        disposables.clear()
    }

}
