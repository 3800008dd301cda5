/*
 * Base ViewModel for the new-installation screens. When it is created it watches the app's shared
 * BLE connection state, turns link drops into either a reconnecting window or a disconnect flag,
 * seeds the installation data, and publishes a display name for the connected MTi S or iON device.
 * Subclasses share the injected database, logger and app, along with the disposables bag, which
 * onCleared empties so that subscriptions end with the ViewModel. It also offers helpers that
 * style the Next button and send overloads that pass requests on as Frame40Request.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation

import android.content.res.Resources
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.TechnicalRoomDatabase
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.model.installation.InstallationDataModel
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusInstallation
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseNewInstallationViewModel : ViewModel(), KoinComponent {

    val database: TechnicalRoomDatabase by inject()
    private val preferences: Preferences by inject()
    val logger: Logger by inject()
    val app: App by inject()
    val disposables = CompositeDisposable()

    val numberInstallation = MutableLiveData<Int>()
    var disconnected = MutableLiveData<Boolean>()

    val name = MutableLiveData<String>()

    val downloading = MutableLiveData(false)
    val statusValidation = MutableLiveData<StatusValidation>()
    val error = MutableLiveData(false)

    var initConfig = MutableLiveData<Int>()
    var dataInstallation = InstallationDataModel

    val stepInstallation = MutableLiveData<EnumStepInstallation>()

    val installationStatus = MutableLiveData<StatusInstallation>()

    val showWindowsReconnecting = MutableLiveData<Boolean>()

    /**
     * Everything in this block depends on app.bleConnectionBases being non-null. When it is null,
     * no state is observed, the device name is never set and the installation data is not seeded.
     */
    init {
        app.bleConnectionBases?.let {

            val disposable = it.stateSubjectAGS
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    state?.let {
                        // ConnectErr, Disconnect and TryingAgain all go through reconnectedDevice,
                        // LoginOk hides the reconnecting window, and every other state is ignored.
                        when (it) {
                            BLEConnectionState.ConnectErr -> {
                                logger.d("Disconnect")
                                reconnectedDevice()
                            }
                            BLEConnectionState.Disconnect -> {
                                logger.d("Disconnect")
                                reconnectedDevice()
                            }

                            BLEConnectionState.TryingAgain -> {
                                logger.d("TryingAgain")
                                reconnectedDevice()
                            }

                            BLEConnectionState.LoginOk -> {
                                // Setting value directly works here because observeOn delivers
                                // each state on the main thread.
                                showWindowsReconnecting.value = false
                            }
                            else -> {}
                        }
                    }
                }, { error ->
                    logger.d("stateSubject error $error")
                })

            disposables.add(disposable)

            // This call runs before LAST_DEVICE_TYPE_CONNECTED is assigned on the next lines, so
            // tipoDispositivo receives whatever type was stored before this ViewModel was created.
            getInitConfig()

            val deviceType = it.deviceType

            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = it.deviceType

            if (deviceType == DevicesTypeHex.TYPE_MTIS) {
                // The name is split on spaces and slashes, and index 1 is the second token. For
                // example, "A B" gives ["A", "B"], so the posted name is "MTi S B". If deviceMti
                // is null, nameMti is null too.
                val nameMti = app.deviceMti?.name?.split(" ", "/")
                app.deviceMti?.mtiDevice

                try {
                    // A name with no separator yields a single token, so get(1) throws and the
                    // catch block posts "MTi S " instead. A null nameMti produces "MTi S null".
                    name.postValue("MTi S ${nameMti?.get(1)}")
                }
                catch (nfe: Throwable)
                {
                    name.postValue("MTi S ")
                }

                // getOrNull does not throw, so a missing second token is stored as the string
                // "null".
                LocalPreferences.LAST_DEVICE_CONNECTED = nameMti?.getOrNull(1) .toString()

            } else {
                val device = app.deviceIon?.ionDevice
                name.postValue("iON ${device?.id}")
                // When deviceIon or ionDevice is null, both the posted name and the stored value
                // contain "null".
                LocalPreferences.LAST_DEVICE_CONNECTED = device?.id.toString()
            }
        }
    }

    /**
     * A true commandResetSend makes the drop appear as a reconnecting window. A false or null
     * value posts disconnected instead. The value assignment expects the main thread, which the
     * init observer provides.
     */
    fun reconnectedDevice() {
        if (app.commandResetSend == true) {
            showWindowsReconnecting.value = true
        } else {
            disconnected.postValue(true)
        }
    }

    private fun getInitConfig() {

        // initConfig is set synchronously, while the two installation fields below are posted and
        // arrive later on the main thread.
        initConfig.value = 0

        dataInstallation.idDispositivo.postValue(LocalPreferences.SERIAL_NUMBER_DEVICE)
        // The device type's num field is converted to Int before it is posted.
        dataInstallation.tipoDispositivo.postValue(LocalPreferences.LAST_DEVICE_TYPE_CONNECTED.num.toInt())
    }

    /**
     * Greys out the button so that it can neither be enabled nor clicked.
     */
    fun btnNextDisable(btnNext: Button, resources: Resources) {
        btnNext.isEnabled = false
        btnNext.isClickable = false
        btnNext.setTextColor(resources.getColor(R.color.gray6))
        btnNext.setBackgroundColor(resources.getColor(R.color.grayd))

    }

    fun btnNextEnable(btnNext: Button, resources: Resources) {
        btnNext.isEnabled = true
        btnNext.isClickable = true
        btnNext.setTextColor(resources.getColor(R.color.white))
        btnNext.setBackground(resources.getDrawable(R.drawable.button_drawable_installation))

    }

    /**
     * Unlike btnNextDisable, this leaves the button disabled but shows it with black text on a
     * transparent drawable.
     */
    fun btnNextModify(btnNext: Button, resources: Resources) {
        btnNext.isEnabled = false
        btnNext.isClickable = false
        btnNext.setTextColor(resources.getColor(R.color.black))
        btnNext.setBackground(resources.getDrawable(R.drawable.btn_transparent))

    }

    fun send(bleConnectionIon: IBleConnection, request: IonRequest) {
        // The cast throws ClassCastException if the request is not a Frame40Request. The same
        // holds for the MTi overload.
        bleConnectionIon.sendIonQuery(request as Frame40Request)
    }

    fun send(blConnection: IBleConnection, request: MTiRequest) {
        blConnection.sendMtiQuery(request as Frame40Request)
    }

    // Recibir respuesta de la conexión por segunda vez.
    private fun stateConnectionAgain(bleConnection: IBleConnection) {
        // This observer only logs each state and, unlike the one in init, triggers no reconnect
        // handling. Its subscription is added to the same disposables bag.
        val disposable = bleConnection.stateSubjectAGS
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                state?.let {
                    when (it) {
                        BLEConnectionState.ConnectOk -> {
                            logger.d("ConnectOk Again")
                        }
                        BLEConnectionState.ConnectErr -> {
                            logger.d("ConnectErr Again: ${it.description}")
                        }
                        BLEConnectionState.LoginOk -> {
                            logger.d("LoginOk Again")
                        }
                        BLEConnectionState.LoginErr -> {
                            logger.d("LoginErr Again")
                        }
                        BLEConnectionState.Disconnect -> {
                            logger.d("Disconnect Again")
                        }
                        else -> {}
                    }
                }
            }, { error ->
                logger.d("stateSubject error $error  Again")
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("ConnectionViewModel onCleared")
        // clear disposes every subscription but keeps the bag usable, so clearing it again does
        // nothing.
        disposables.clear()
    }

    fun clearViewModel() {
        // Calls onCleared directly, which drops all subscriptions while the ViewModel stays alive.
        // The framework's later onCleared then clears an empty bag.
        this.onCleared()
    }
}
