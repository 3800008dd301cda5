/*
 * Formats one time as HH:mm into LiveData that the list item's layout binding shows.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.Date

class TimeRangeItemViewModel : ViewModel() {

  companion object {
    private val timeFormat = SimpleDateFormat("HH:mm")
  }

  val time = MutableLiveData<String>()

  fun bind(time: Date) {
    // Setting value directly requires the main thread, where RecyclerView binding runs.
    this.time.value = timeFormat.format(time)
  }
}
