/*
 * Downloads incidence records from the connected BLE peripheral for a chosen date range and turns
 * them into report data. update() clears earlier results and sends a range request; replies arrive
 * through the peripheral's frame subject, which init subscribes to. Each reply with a known record
 * type adds that record to a local buffer and to the adapter. A frame whose last flag is zero is
 * acknowledged; a nonzero flag moves the buffer into the stored list and builds the report. An ack
 * or nack for the request command also ends the downloading state, and onCleared disposes the
 * subscription.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.mdt3.request.its.AckRequest
import com.qualario.itslib.mdt3.request.its.IncidenceRecordsRequest
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.IncidenceRecordsResponse
import com.qualario.itslib.mdt3.response.its.NackResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.model.its.IncidenceRecord
import com.qualario.technicalpremiummobile.model.its.IncidenceReportData
import com.qualario.technicalpremiummobile.model.its.IncidenceType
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

class IncidencesViewModel : ViewModel(), KoinComponent {
    private val logger: Logger by inject()
    private val app: App by inject()
    private val stringHelper: StringHelper by inject()
    private var incidenceReportData: IncidenceReportData? = null
    val incidencesAdapter = IncidencesAdapter()
    /**
     * The default range covers today from 00:00:00 to 23:59:00, and update() uses the same values
     * when a LiveData holds null.
     */
    val startDate = MutableLiveData(Date().with(hour = 0, minute = 0, second = 0))
    val endDate = MutableLiveData(Date().with(hour = 23, minute = 59, second = 0))
    val downloading = MutableLiveData(false)
    private val incidencesRecords: MutableList<IncidenceRecord> = mutableListOf()
    private val disposables = CompositeDisposable()

    /**
     * Replies are only observed if a peripheral is present when the view model is created.
     */
    init {
        app.bleConnectionPeripheral?.let {
            responseSubscribe(it.responseSucriber)
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger.d("onCleared")
        disposables.clear()
    }

    fun update() {
        // Both the stored list and the adapter are emptied before a new request, so results from
        // different ranges never mix.
        incidencesRecords.clear()
        incidencesAdapter.clear()
        app.bleConnectionPeripheral?.let {
            val start = startDate.value ?: Date().with(hour = 0, minute = 0, second = 0)
            val end = endDate.value ?: Date().with(hour = 23, minute = 59, second = 0)
            logger.d("update start = $start end = $end")
            downloading.value = true
            it.send(IncidenceRecordsRequest(start.toSeconds2k(), end.toSeconds2k()))
        }
    }

    private fun responseSubscribe(frameSubject: PublishSubject<Frame40Response>) {
        // This buffer lives as long as the subscription and collects records across every frame of
        // one multi-frame download.
        var records = mutableListOf<IncidenceRecord>()
        val disposable = frameSubject.subscribe({ frame40Response ->
            frame40Response?.let {
                logger.d("frame40Response = $it")
                val incidenceRecordsResponse = it as? IncidenceRecordsResponse
                val nackResponse = it as? NackResponse
                incidenceRecordsResponse?.let {
                    logger.d("last=${it.last.toInt()}  records = ${it.records.size}")
                    it.records.forEach {
                        // Records whose type byte does not map to an IncidenceType are dropped
                        // from both the buffer and the adapter.
                        IncidenceType.fromByte(it.type)?.let { type ->
                            records.add(IncidenceRecord(it.date.seconds2kToDate(), type, it.data))
                            incidencesAdapter.add(IncidenceRecord(it.date.seconds2kToDate(), type, it.data))
                        }
                    }
                    // A zero last flag marks an intermediate frame, which is answered with an ack
                    // that echoes the frame's seq and cmd.
                    if (it.last == 0.toByte()) {
                        app.bleConnectionPeripheral?.send(
                            AckRequest(
                                it.frame40.seq,
                                it.frame40.cmd
                            )
                        )
                    }
                    else {
                        // addAll copies the elements, so clearing the buffer afterwards leaves the
                        // stored records intact.
                        incidencesRecords.addAll(records)
                        // Start the next download with an empty buffer
                        records.clear()
                        makeReportData()
                        downloading.value = false
                    }
                }
                val ack = it as? AckResponse
                if (ack?.requestCmd == IncidenceRecordsRequest.CMD)
                {
                    downloading.value = false
                }
                if (nackResponse?.requestCmd == IncidenceRecordsRequest.CMD)
                {
                    // A nack discards the partial buffer, but records already added to the adapter
                    // stay visible.
                    records.clear()
                    downloading.value = false
                }
            }

            Observable.just(records)
        }, {
            // Errors are only logged, and an error ends the Rx subscription, so later frames go
            // unhandled.
            logger.d("frameSubject error $it")
        })
        disposables.add(disposable)
    }

    /**
     * The report is only rebuilt when both dates and app.actualState are non-null; otherwise the
     * previous report is kept.
     */
    private fun makeReportData() {
        val start = startDate.value
        if (start != null) {
            val end = endDate.value
            if (end != null) {
                app.actualState?.let {
                    incidenceReportData = IncidenceReportData(
                        start, end, it, incidencesRecords.toTypedArray()
                    )
                }
            }
        }
    }

    /**
     * Returns null until the first download completes with a nonzero last flag.
     */
    fun getReportData() = incidenceReportData
}
