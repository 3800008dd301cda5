/*
 * Drives the device step of a new installation. On creation it watches the BLE link state, builds
 * a display name, and records the last connected device type and id in LocalPreferences. It then
 * looks up a saved installation in the local database to decide whether to resume it or start a
 * new one. Starting new resets the shared dataInstallation and asks the validation repository for
 * an installation id. Database work runs on GlobalScope with Dispatchers.IO, so results reach
 * observers only through postValue.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation

import androidx.lifecycle.MutableLiveData

import com.qualario.itslib.IonDevice
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository
import com.qualario.technicalpremiummobile.repository.ValidateFirstIntallationRepository
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusInstallation
import com.qualario.technicalpremiummobile.utils.stepInstallationStringToEnum
import com.qualario.technicalpremiummobile.utils.stringToTipoVehiculo
import com.qualario.technicalpremiummobile.utils.toInstallationInfoToStep
import com.qualario.technicalpremiummobile.utils.toInstallationStepsInfoModel

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.core.inject

class NewInstallationDeviceViewModel : BaseNewInstallationViewModel() {

    val validateFirstInstallation: ValidateFirstIntallationRepository by inject()
    val configurationDevices: ConfigurationDevicesRepository by inject()
    val typeDeviceConfiguration = MutableLiveData<String>()
    /**
     * Retry counter for getIdInstallationandValidateFirst, checked against 2. It is never reset,
     * so retries used by one request are not available to later ones.
     */
    var reintento = 0

    init {
        // When bleConnectionBases is null this whole block is skipped, so name is not posted and
        // the LAST_DEVICE preferences keep their earlier values.
        app.bleConnectionBases?.let { bleConnectionBases ->
            bleConnectionBases.stateSubjectAGS.observeOn(AndroidSchedulers.mainThread()).subscribe( { state ->
                when (state) {
                    // Disconnect and ConnectErr are handled alike: both post true to disconnected.
                    // Every other state is ignored.
                    BLEConnectionState.Disconnect -> {
                        logger.d("Disconnect")
                        disconnected.postValue(true)
                    }
                    BLEConnectionState.ConnectErr -> {
                        logger.d("ConnectErr")
                        disconnected.postValue(true)
                    }
                    else -> {}
                }
            },{
                logger.d("stateSubject error $it")
            }).also { disposables.add(it) }
            val deviceType = bleConnectionBases.deviceType
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = bleConnectionBases.deviceType

            if (deviceType == DevicesTypeHex.TYPE_MTIS) {
                val deviceMTI = app.deviceMti
                val dName = deviceMTI?.name
                // The name is split on spaces and slashes, and the second token is taken as the
                // device id. For example, "MTI 1234/A" gives ["MTI","1234","A"], so the name
                // becomes "MTi S 1234".
                val split = deviceMTI?.let { dName?.split(" ", "/") }
                app.deviceMti?.mtiDevice

                try {
                    // get(1) throws when there are fewer than two tokens, and the catch then posts
                    // the bare prefix. A null split yields "MTi S null" instead.
                    name.postValue("MTi S ${split?.get(1)}")
                } catch (e: Throwable) {
                    name.postValue("MTi S ")
                }
                // getOrNull(1).toString() stores the text "null" when no second token exists.
                LocalPreferences.LAST_DEVICE_CONNECTED = split?.getOrNull(1).toString()
            } else {
                val deviceION = app.deviceIon
                val deviceLocal: IonDevice? = deviceION?.ionDevice
                name.postValue("iON ${deviceLocal?.id}")
                LocalPreferences.LAST_DEVICE_CONNECTED = deviceLocal?.id.toString()
            }
        }
        // The saved-installation lookup runs only while ON_BACK_PRESSED_NEW_INSTALLATION is false.
        if (!LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION) {
            searchIfInstallationExist()
            LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
        }
        getConfigOfDevice()
    }

    private fun getConfigOfDevice() {
        // Always posts "ERROR". No device configuration is read here.
        typeDeviceConfiguration.postValue("ERROR")
    }

    fun searchIfInstallationExist() {
        GlobalScope.launch(Dispatchers.IO) {
            // Looks up by the numeric device type and the serial number. A null result ends the
            // coroutine without posting any installationStatus.
            val installationExist = database.installationStepsDao().getInstallation(
                LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt(),
                LocalPreferences.SERIAL_NUMBER_DEVICE
            ) ?: return@launch
            // A null id becomes "", so both "" and 0 are treated as no stored installation.
            val installationId = installationExist.first()?.installationId ?: ""
            if (installationId == "" ||
                installationId == 0
            ) {
                // New-installation path: clear the shared model, request a fresh id, then report
                // NEW.
                removeObjetDataInstallation()
                getIdInstallationandValidateFirst()
                installationStatus.postValue(StatusInstallation.NEW)
                return@launch
            }

            // Resume path: restore the step, peripherals, vehicle type and id from the stored row
            // into observers and preferences before reporting CONTINUE_LAST_DATA.
            stepInstallation.postValue(stepInstallationStringToEnum(installationExist.first()?.stepInstallation))
            LocalPreferences.PERIPHERALS_CONNECTED = installationExist.first()?.optionsSelects!!.toInt()
            LocalPreferences.DEVICE_INSTALLATION = stringToTipoVehiculo(installationExist.first()?.tipoVehiculo)
            LocalPreferences.ID_INSTALLATION    = installationExist.first()!!.installationId

            dataInstallation = installationExist.first()!!.toInstallationInfoToStep()
            installationStatus.postValue(StatusInstallation.CONTINUE_LAST_DATA)
        }
    }

    private fun removeObjetDataInstallation() {
        // InstallationDataModel is an object, so this state is shared. Only installationId (0) and
        // tipoVehiculo (null) are reset; its other fields keep their values.
        dataInstallation = InstallationDataModel
        dataInstallation.installationId.postValue(0)
        dataInstallation.tipoVehiculo.postValue(null)
    }

    private fun getIdInstallationandValidateFirst() {
        // On data, posts the id and stores it as ID_INSTALLATION. An "error 500" re-sends while
        // reintento is below 2, and any other error is dropped.
        validateFirstInstallation.sendConfigurationChecked(dataInstallation.toInstallationStepsInfoModel()) {
            it.data?.let { intValue ->
                numberInstallation.postValue(intValue)
                LocalPreferences.ID_INSTALLATION = intValue
            }
            it.error?.let {
                if (it == "error 500" && reintento < 2) {
                    getIdInstallationandValidateFirst()
                    reintento++
                }
            }
        }
    }

    fun registerNewInstallationInBD(
        stepInstallation: EnumStepInstallation,
        tipeDevice: DevicesTypeInstallation,
        idInstallation: Int
    ) {

        // The model takes its id from ID_INSTALLATION, while the stored row below uses the
        // idInstallation argument.
        dataInstallation.installationId.postValue(LocalPreferences.ID_INSTALLATION)
        dataInstallation.run {
            idDispositivo.postValue(LocalPreferences.SERIAL_NUMBER_DEVICE)
            tipoDispositivo.postValue(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt())
            tipoVehiculo.postValue(tipeDevice)
            optionsSelects.postValue(LocalPreferences.PERIPHERALS_CONNECTED.toDouble())
        }

        // Enums are persisted as their toString text and peripherals as a Double, matching what
        // the resume path parses back.
        val installationEnt = InstallationStepsEnt().apply {
            installationId       =   idInstallation
            idDispositivo        =   LocalPreferences.SERIAL_NUMBER_DEVICE
            tipoDispositivo      =   LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt()
            tipoVehiculo         =   tipeDevice.toString()
            this.stepInstallation=   stepInstallation.toString()
            optionsSelects       =   LocalPreferences.PERIPHERALS_CONNECTED.toDouble()
        }

        // The insert is not awaited, so this method returns before the row is written.
        GlobalScope.launch(Dispatchers.IO) {
            database.installationStepsDao().insert(installationEnt)
        }
    }

    fun forceNewInstallation() {
        GlobalScope.launch(Dispatchers.IO) {
            // Removes the row stored under ID_INSTALLATION, then resets the model and requests a
            // new id, as the new-installation path does.
            database.installationStepsDao().deleteInstallation(
                LocalPreferences.ID_INSTALLATION
            )
            removeObjetDataInstallation()
            getIdInstallationandValidateFirst()
        }
    }
}
