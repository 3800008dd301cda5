/*
 * Tracks whether an iCAN bridge can be reached through the BLE base currently held by App (MTi S
 * or iON), and whether the base has any iCAN linked. On creation it subscribes to the base's
 * connection-state stream and to its frame stream, sets the display name, and stores the device
 * type and id in LocalPreferences. sendCommandPingIcan routes a firmware-version request and arms
 * a 5 second timeout. A FirmwareVersionResponseIcan from the frame stream sets pingAnswered and
 * marks the iCAN online; otherwise the timeout marks it offline. All subscriptions share one
 * CompositeDisposable, cleared in onCleared.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.linkican

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.IonDevice
import com.qualario.itslib.mdt3.request.ican.FirmwareVersionRequest
import com.qualario.itslib.mdt3.request.ion.IonRequest
import com.qualario.itslib.mdt3.request.mti.MTiRequest
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.FirmwareVersionResponseIcan
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesResponse
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.BLEConnectionState
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class LinkIcanViewModel : ViewModel(), KoinComponent {
    val logger: Logger by inject()
    val app: App by inject()
    val disposables = CompositeDisposable()
    var disconnected: MutableLiveData<Boolean> = MutableLiveData()
    val name = MutableLiveData<String>()
    val deviceType = MutableLiveData<String>()
    val statusIcan = MutableLiveData<String>()
    val showLinkDevicesButton = MutableLiveData(false)
    val icanOnline = MutableLiveData<Boolean>()

    init {
        // With no base connection nothing is subscribed, and name and the stored preferences stay
        // unchanged.
        app.bleConnectionBases?.run {

            disposables.add(
                stateSubjectAGS
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.let {
                            // Only Disconnect and ConnectErr raise disconnected; every other state
                            // is ignored.
                            when (it) {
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
                        }
                    }, {
                        logger.d("stateSubject error $it")
                    })
            )

            // Inside run, an unqualified deviceType resolves to the connection's own member if it
            // declares one, ahead of this ViewModel's LiveData of the same name.
            val currentDeviceType = deviceType
            LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = deviceType

            if (currentDeviceType == DevicesTypeHex.TYPE_MTIS) {
                // The name is split on spaces and slashes and its second token is shown, so "A
                // B/C" becomes ["A", "B", "C"] and displays "MTi S B".
                val names = app.deviceMti?.name?.split(" ", "/")
                val protocolType = app.deviceMti?.mtiDevice
                try {
                    // get(1) throws when there are fewer than two tokens or names is null, which
                    // falls back to "MTi S ".
                    name.postValue("MTi S ${names?.get(1)}")
                } catch (e: Throwable) {
                    name.postValue("MTi S ")
                }
                // A missing token gives null, which is stored as the text "null".
                LocalPreferences.LAST_DEVICE_CONNECTED = names?.getOrNull(1).toString()
            } else {
                val ionDevice: IonDevice? = app.deviceIon?.ionDevice
                name.postValue("iON ${ionDevice?.id}")
                // A missing iON device likewise stores the text "null".
                LocalPreferences.LAST_DEVICE_CONNECTED = ionDevice?.id.toString()
            }

            responseSubscribe(responseSucriber)
        }
    }

    fun send(bleConnectionIon: IBleConnection, request: IonRequest) {
        bleConnectionIon.sendIonQuery(request)
    }

    fun send(blConnection: IBleConnection, request: MTiRequest) {
        blConnection.sendMtiQuery(request)
    }

    private var pingAnswered = false

    fun sendCommandPingIcan(serialNumberIcan: Int) {
        statusIcan.postValue("Estado desconocido")
        pingAnswered = false
        app.bleConnectionBases?.run {
            // The request is addressed by the wireless CAN bridge type number plus the iCAN
            // serial, not sent directly to the base.
            sendRoutedQuery(FirmwareVersionRequest(), DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num, serialNumberIcan)
            // Mark the iCAN as offline if no firmware response arrived in time
            Handler().postDelayed({
                // Each ping clears pingAnswered, so any ping can time out to offline.
                if (!pingAnswered) {
                    // Handler() uses the Looper of the calling thread, so the timeout runs on
                    // whichever thread called this method.
                    icanOnline.value = false
                    statusIcan.postValue("No está conectado")
                }
            }, 5000)
        }
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        disposables.add(
            frameSubject.subscribe({
                it?.let {
                    logger.d("frame40Response = $it")
                    if (it is FirmwareVersionResponseIcan) {
                        // A response that arrives after the 5 second timeout has already fired
                        // still sets the status back to online.
                        pingAnswered = true
                        icanOnline.value = true
                        statusIcan.postValue("Conectado")
                    }
                    (it as? LinkedDevicesResponse)?.let { it1 ->
                        checkIcanConnected(it1)
                    }
                    (it as? NackResponseIon)?.let {

                    }
                    (it as? NackResponse)?.let {

                    }
                }
            }, {
                logger.d("frameSubject error ${it}")
            })
        )
    }

    private fun checkIcanConnected(response: LinkedDevicesResponse) {
        // A count below one means nothing is linked, so the link button is offered.
        if (response.numDevices < 1) {
            statusIcan.value = "No hay ningun dispositivo enlazado"
            showLinkDevicesButton.value = true
            return
        }
        statusIcan.value = "Hay dispositivos enlazados, comprobando si es un iCAN"
        var connected = false
        response.listDevices.forEach {
            // Every entry is checked with a case-insensitive substring match on "ica". If several
            // entries match, the status shows the last one.
            if (it.typeDevices.lowercase().contains("ica")) {
                statusIcan.value = "Se ha encontrado el ${it.typeDevices} ${it.idDevice}"
                showLinkDevicesButton.value = false
                connected = true
            }
        }
        // The button is shown again only when no entry matched.
        if (!connected) {
            statusIcan.value = "No hay ningun iCAN enlazado"
            showLinkDevicesButton.value = true
        }
    }

    override fun onCleared() {
        // Clearing the disposables stops both subscriptions, so no LiveData updates arrive after
        // the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

}
