/*
 * Lets the user pick a start and an end time of day from two lists, then returns both as epoch
 * milliseconds in the result intent. Each list is a TimeRangeAdapter whose deviceSelected stream
 * feeds onSelectedStartTime or onSelectedEndTime, which store the choice and update the labels.
 * When filterHours is on, picking a start rebuilds the end list so it holds only later times, then
 * selects its last entry. A switch button toggles both lists between whole hours and five-minute
 * steps.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.extension.goBackResultCanceled
import com.qualario.technicalpremiummobile.utils.extension.goBackResultOk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date

class TimeRangeActivity : AppCompatActivity() {

  companion object {
    /**
     * This formatter is shared by all instances, and it is only used from main-thread callbacks.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")
  }

  private val startDateAdapter = TimeRangeAdapter()
  private val endDateAdapter = TimeRangeAdapter()

  private val disposables = CompositeDisposable()

  /**
   * Both times start at epoch zero; the first emissions from selectFirst and selectLast at the end
   * of onCreate replace them.
   */
  private var startTime = Date(0)
  private var endTime = Date(0)
  /**
   * This value is read from the intent and defaults to true; when it is false, the end list always
   * shows the full day.
   */
  private var filterHours = true

  private var showMinutes = false

  private lateinit var startTimeTextView: TextView
  private lateinit var endTimeTextView: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_time_range)

    filterHours = intent.getBooleanExtra("INTENT_KEY_TIME_RANGE_FILTER_HOURS", true)

    val startTimeRecyclerView = findViewById<RecyclerView>(R.id.rv_start_time)
    val endTimeRecyclerView = findViewById<RecyclerView>(R.id.rv_end_time)
    startTimeTextView = findViewById(R.id.tv_start_time)
    endTimeTextView = findViewById(R.id.tv_end_time)


    startTimeRecyclerView.adapter = startDateAdapter
    endTimeRecyclerView.adapter = endDateAdapter

    startTimeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    startTimeRecyclerView.itemAnimator = DefaultItemAnimator()

    endTimeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    endTimeRecyclerView.itemAnimator = DefaultItemAnimator()

    startDateAdapter.hours()
    // The end list gets an extra 23:59 entry so a range can reach the end of the day.
    endDateAdapter.hours(true)

    // Both subscriptions must exist before selectFirst and selectLast run, because a
    // PublishSubject drops emissions made while it has no subscriber.
    var disposable = startDateAdapter.deviceSelected
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onSelectedStartTime(it) }
    disposables.add(disposable)

    disposable = endDateAdapter.deviceSelected
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onSelectedEndTime(it) }
    disposables.add(disposable)

    findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
      val intent = Intent()
      // The date part is the adapter's fixed day, so only the hours and minutes of these values
      // carry the choice.
      intent.putExtra("TIME_RANGE_REQUEST_START_DATE", startTime.time)
      intent.putExtra("TIME_RANGE_REQUEST_END_DATE", endTime.time)
      setResult(RESULT_OK, intent)
      goBackResultOk(intent)
    }

    findViewById<ImageView>(R.id.iv_back).setOnClickListener {
      goBackResultCanceled()
    }

    findViewById<ImageView>(R.id.iv_switch_time).setOnClickListener {
      synchronized(this) {
        showMinutes = !showMinutes
        if (showMinutes) {
          startDateAdapter.hoursAndMinutes()
          // Rebuilding clears each adapter's selection without emitting anything, so startTime and
          // endTime keep their old values even if the new list lacks them.
          if (filterHours) endDateAdapter.hoursAndMinutesFrom(startTime) else endDateAdapter.hoursAndMinutes(true)
        }
        else {
          startDateAdapter.hours()
          if (filterHours) endDateAdapter.hoursFrom(startTime) else endDateAdapter.hours(true)
        }
      }
    }

    // The start list begins at 00:00 and the end list ends at 23:59, so the default range is the
    // whole day.
    startDateAdapter.selectFirst()
    endDateAdapter.selectLast()
  }

  private fun onSelectedStartTime(time: Date?) {
    time?.let {
      startTime = it
      startTimeTextView.text = timeFormat.format(it)
      if (filterHours) {
        if (showMinutes) {
          endDateAdapter.hoursAndMinutesFrom(it)
        }
        else {
          endDateAdapter.hoursFrom(it)
        }
        // selectLast emits 23:59, so endTime resets to the end of the day whenever the start
        // changes.
        endDateAdapter.selectLast()
      }
    }
  }

  private fun onSelectedEndTime(time: Date?) {
    time?.let {
      endTime = time
      endTimeTextView.text = timeFormat.format(time)
    }
  }
}
