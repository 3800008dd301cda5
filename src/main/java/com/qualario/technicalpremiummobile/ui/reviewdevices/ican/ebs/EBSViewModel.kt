/*
 * Shows an EBS report from an iCAN device over a BLE connection. Creating the model, or calling
 * update, subscribes to the connection's response stream and then sends a ReporteOnlineRequest.
 * Each ReporteOnlineResponseIcan that arrives makes the subscriber copy values from the EBSModel
 * singleton, not from the response itself, into LiveData fields for the view. Other frames reset
 * EBSModel.longitud. All subscriptions are collected in one CompositeDisposable and cleared in
 * onCleared.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.ican.IcanRequest
import com.qualario.itslib.mdt3.request.ican.ReporteOnlineRequest
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.ican.ReporteOnlineResponseIcan
import com.qualario.itslib.mdt3.response.ican.ebs.EBSModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.toHexString
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class EBSViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    val preferences: Preferences by inject()

    /**
     * Holds every subscription made by responseSubscribe, so onCleared can dispose all of them at
     * once.
     */
    private val disposables = CompositeDisposable()

    val name: MutableLiveData<String> = MutableLiveData()
    val titleIcan: MutableLiveData<String> = MutableLiveData()

    val odometro: MutableLiveData<Double> = MutableLiveData()
    val velocidad: MutableLiveData<Int> = MutableLiveData()

    val tvIsoData: MutableLiveData<Double> = MutableLiveData()

    val tvCalderinData: MutableLiveData<Double> = MutableLiveData()

    val tvDemandaData: MutableLiveData<Double> = MutableLiveData()

    val tvSuspensionData: MutableLiveData<Double> = MutableLiveData()

    val tvEntregaData: MutableLiveData<Double> = MutableLiveData()

    val tvEntregaDerData: MutableLiveData<Double> = MutableLiveData()


    /**
     * True once a report with a positive EBSModel.longitud has been copied. False when a report
     * arrives with longitud zero or below.
     */
    val dataElements = MutableLiveData<Boolean>()

    val freno: MutableLiveData<String> = MutableLiveData()
    val potenciaAplicadaLuzStop: MutableLiveData<String> = MutableLiveData()
    val luzAvisoRojoRemolque: MutableLiveData<String> = MutableLiveData()
    val luzAvisoAmbar: MutableLiveData<String> = MutableLiveData()
    val peticionServicio: MutableLiveData<String> = MutableLiveData()
    val luzAvisoAmbarRemolque: MutableLiveData<String> = MutableLiveData()
    val potenciaAplicadaLuz: MutableLiveData<String> = MutableLiveData()

    val special: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * The title is set only when both deviceIcan and its icanDevice are non-null. Without a BLE
     * peripheral, nothing is subscribed or requested.
     */
    init {
        app.deviceIcan?.let {
            it.icanDevice?.let { device ->
                titleIcan.value = device.id.toString()
            }
        }

        app.bleConnectionPeripheral?.let {
            // Subscribing comes before sending because a PublishSubject does not replay values. A
            // response that arrived before the subscription would be lost.
            responseSubscribe(it.responseSucriber)
            sendRequest(it)
        }
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        frameSubject.subscribe({
            it?.let { frame40Response ->
                logger.d("frame40Response = $frame40Response")

                (frame40Response as? ReporteOnlineResponseIcan)?.let { responseIcan ->

                    logger.d("\nDatos reporte online iCAN EBS:" + responseIcan.dataTrama.toHexString())



                    // EBSModel.longitud is used as the signal that the singleton holds data. Zero
                    // or a negative value leaves the field LiveData untouched and only sets
                    // dataElements.
                    if (EBSModel.longitud <= 0) {
                        dataElements.value = false
                    } else {

                        dataElements.value = true

                        //Se setean los datos del EBS desde el objeto singleton EBSModel
                        odometro.value = EBSModel.odometro
                        velocidad.value = EBSModel.velocidad
                        tvIsoData.value = EBSModel.isoStatus
                        tvCalderinData.value = EBSModel.tvCalderin_data
                        tvDemandaData.value = EBSModel.tvDemanda_data
                        tvSuspensionData.value = EBSModel.tvSuspension_data
                        tvEntregaData.value = EBSModel.tvEntrega_data
                        tvEntregaDerData.value = EBSModel.tvEntregaDer_data
                        // Status values go through checkData, so 0 or a negative value shows as
                        // "-". Measurements such as odometro are copied as they are.
                        freno.value = checkData(dato = EBSModel.freno)
                        potenciaAplicadaLuzStop.value = checkData(dato = EBSModel.potenciaAplicadaLuzStop)
                        luzAvisoRojoRemolque.value = checkData(dato = EBSModel.luzAvisoRojoRemolque)
                        luzAvisoAmbar.value = checkData(dato = EBSModel.luzAvisoAmbar)
                        peticionServicio.value = checkData(dato = EBSModel.peticionServicio)
                        luzAvisoAmbarRemolque.value = checkData(dato = EBSModel.luzAvisoAmbarRemolque)
                        potenciaAplicadaLuz.value = checkData(dato = EBSModel.potenciaAplicadaLuz)

                    }

                } ?: kotlin.run {
                    //reiniciar valores
                    EBSModel.let { reporteOnlineResponseIcanEBS ->
                        reporteOnlineResponseIcanEBS.longitud = 0
                    }

                }
            }
        }, {
            // After onError the Rx subscription ends, so no later frames reach this subscriber.
            logger.d("frameSubject error $it")
        }).apply {
            disposables.add(this)
        }
    }

    private fun sendRequest(bleConnection: IBleConnection) {
        val requestReporteOnline = ReporteOnlineRequest()
        send(bleConnection, requestReporteOnline)
    }


    /**
     * Maps the value to display text: dato 0 gives "-", -3 gives "-", and 5 gives "5".
     */
    private fun checkData(dato: Int): String {

        return if (dato <= 0)
            "-"
        else
            dato.toString()
    }

    private fun send(bleConnection: IBleConnection, request: IcanRequest) {
        // The IcanRequest is cast to Frame40Request, the type passed to the connection's send.
        bleConnection.send(request as Frame40Request)
    }

    override fun onCleared() {
        // clear disposes the subscriptions but keeps the container usable. Nothing in this class
        // subscribes after onCleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Repeats the init steps. Each call adds another subscription to the same subject alongside
     * the earlier ones, and all of them stay active until onCleared.
     */
    fun update(){

        app.bleConnectionPeripheral?.let {
            responseSubscribe(it.responseSucriber)
            sendRequest(it)
        }
    }
}
