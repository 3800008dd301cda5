/*
 * Downloads temperature records for a date range over the BLE connection held by App. init
 * subscribes to that connection's responses, and update clears earlier results and sends the
 * request. Incoming blocks go straight into historicAdapter and into a buffer. The last block
 * moves the buffer into temperatureRecords and builds the report that getReportData returns. An
 * Ack or Nack for the request also ends the download, and onCleared disposes the subscription.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.mdt3.request.its.AckRequest
import com.qualario.itslib.mdt3.request.its.TemperatureRecordsRequest
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.NackResponse
import com.qualario.itslib.mdt3.response.its.TemperatureRecordsResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.model.its.TemperatureRecord
import com.qualario.technicalpremiummobile.model.its.TemperatureReportData
import com.qualario.technicalpremiummobile.utils.StringHelper
import com.qualario.technicalpremiummobile.utils.extension.seconds2kToDate
import com.qualario.technicalpremiummobile.utils.extension.toSeconds2k
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Date

import khronos.with

import org.koin.core.KoinComponent
import org.koin.core.inject

class HistoricViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app by inject<App>()
    private val stringHelper by inject<StringHelper>()

    val historicAdapter = HistoricAdapter()

    /**
     * Default range is today from 00:00:00 to 23:59:00, and update falls back to the same range
     * when a value is null.
     */
    val startDate = MutableLiveData<Date>(Date().with(hour = 0, minute = 0, second = 0))

    val endDate = MutableLiveData<Date>(Date().with(hour = 23, minute = 59, second = 0))

    val downloading = MutableLiveData<Boolean>(false)

    /**
     * Stays null until a last block arrives and makeReportData succeeds. update does not reset it,
     * so the previous report stays readable during a new download.
     */
    private var temperatureReportData: TemperatureReportData? = null

    private val temperatureRecords = mutableListOf<TemperatureRecord>()

    private val disposables = CompositeDisposable()


    /**
     * Without a connection at construction, nothing is subscribed and later responses are never
     * seen.
     */
    init {
        app.bleConnectionPeripheral?.let { bleConnection ->
            responseSubscribe(bleConnection.responseSucriber)
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("onCleared")
        disposables.clear()
    }

    fun update() {
        temperatureRecords.clear()
        historicAdapter.clear()
        // Clearing runs before this check, so with no connection the list is emptied and
        // downloading stays false.
        val connection = app.bleConnectionPeripheral ?: return
        val start = startDate.value ?: Date().with(hour = 0, minute = 0, second = 0)
        val end = endDate.value ?: Date().with(hour = 23, minute = 59, second = 0)
        logger.d("update start = $start end = $end")
        downloading.value = true
        connection.send(TemperatureRecordsRequest(start.toSeconds2k(), end.toSeconds2k()))
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        // Captured by the subscriber, this buffer outlives single update calls. It is emptied only
        // by a last block or a Nack.
        val records = mutableListOf<TemperatureRecord>()
        val disposable = frameSubject.subscribe({ frame40Response ->
            if (frame40Response != null) {
                logger.d("frame40Response = $frame40Response")
                val temperatureRecordsResponse = frame40Response as? TemperatureRecordsResponse
                if (temperatureRecordsResponse != null) {
                    logger.d("last=${temperatureRecordsResponse.last.toInt()}  records = ${temperatureRecordsResponse.records.size}")
                    temperatureRecordsResponse.records.forEach {
                        records.add(TemperatureRecord(seconds2kToDate(it.date), it.instantTemp)) // para los datos del informe
                        historicAdapter.add(TemperatureRecord(seconds2kToDate(it.date), it.instantTemp)) // para los datos de la lista
                    }

                    // Acknowledge each block until the last one arrives
                    if (temperatureRecordsResponse.last == 0.toByte()) {
                        app.bleConnectionPeripheral?.send(AckRequest(temperatureRecordsResponse.frame40.seq, temperatureRecordsResponse.frame40.cmd))
                    } else {
                        temperatureRecords.addAll(records)
                        records.clear()
                        makeReportData()
                        downloading.value = false
                    }

                }
                // A frame of another type casts to null, so the comparison is false and the state
                // is unchanged.
                val ackResponse = frame40Response as? AckResponse
                if (ackResponse?.requestCmd == TemperatureRecordsRequest.CMD) {
                    // This ends the download without building report data.
                    downloading.value = false
                }
                val nAckResponse = frame40Response as? NackResponse
                if (nAckResponse?.requestCmd == TemperatureRecordsRequest.CMD) {
                    // Rows already added to historicAdapter stay visible, and only the report
                    // buffer is dropped.
                    records.clear()
                    downloading.value = false
                }
            }
            Observable.just(records)
        }, {
            // With RxJava, an error ends this subscription, so no later frames are handled.
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    /**
     * Leaves temperatureReportData unchanged if the start, the end or app.actualState is null.
     * Otherwise it snapshots temperatureRecords as an array.
     */
    private fun makeReportData() {
        val start = startDate.value ?: return
        val end = endDate.value ?: return
        val actualState = app.actualState ?: return

        temperatureReportData = TemperatureReportData(start, end, actualState, temperatureRecords.toTypedArray())
    }

    fun getReportData(): TemperatureReportData? = temperatureReportData
}
