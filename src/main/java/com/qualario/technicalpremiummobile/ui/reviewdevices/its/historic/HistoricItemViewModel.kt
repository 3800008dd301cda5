/*
 * Formats one temperature record for a list row. The temperature is shown with two decimals, and
 * the timestamp is shown as the full date only at exactly midnight, otherwise as the time. bind
 * must run for each record before the row reads date, temp and isHour.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.technicalpremiummobile.model.its.TemperatureRecord
import com.qualario.technicalpremiummobile.utils.extension.hour
import com.qualario.technicalpremiummobile.utils.extension.minute
import com.qualario.technicalpremiummobile.utils.extension.second

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class HistoricItemViewModel : ViewModel() {

	companion object {
		private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
		private val timeFormat = SimpleDateFormat("HH:mm:ss")
		private val tempFormat = DecimalFormat("0.00")
	}

	val date = MutableLiveData<String>()

	val temp = MutableLiveData<String>()

	var isHour = MutableLiveData<Boolean>()

	fun bind(record: TemperatureRecord) {
		temp.value = tempFormat.format(record.temperature)
		// Midnight records show the full date, the rest only the time
		date.value = if (record.date.hour() == 0 && record.date.minute() == 0 && record.date.second() == 0) {
			dateFormat.format(record.date)
		} else {
			timeFormat.format(record.date)
		}
		// Only the minute is tested, so 14:00:30 still sets isHour to true, while 14:01:00 sets it
		// to false.
		isHour.value = record.date.minute() == 0
	}

}
