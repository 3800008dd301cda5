/*
 * Lets the user pick a date range on a calendar and a time range, then shows them. The picked
 * values go into HistoricViewModel's startDate and endDate LiveData, and observers fill the day,
 * month, year and time labels. Tapping the clock icon or either time label opens TimeRangeActivity
 * with request code 1. onActivityResult copies the hour and minute it returns into the dates
 * already set. The refresh icon calls update, the downloading flag shows or hides the progress
 * bar, and on creation today is selected as both ends of the range.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentItsHistoricBinding
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.TimeRangeActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.other.CalendarRangeSelectHandler
import com.qualario.technicalpremiummobile.utils.extension.day
import com.qualario.technicalpremiummobile.utils.extension.goToActivityForResult
import com.qualario.technicalpremiummobile.utils.extension.hour
import com.qualario.technicalpremiummobile.utils.extension.minute
import com.qualario.technicalpremiummobile.utils.extension.month
import com.qualario.technicalpremiummobile.utils.extension.monthStr
import com.qualario.technicalpremiummobile.utils.extension.year
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import khronos.with
import java.text.SimpleDateFormat
import java.util.Date

class HistoricFragment : Fragment() {

    private lateinit var historicViewModel: HistoricViewModel

    // Binding view
    private lateinit var binding: FragmentItsHistoricBinding
    private var calendarView: CalendarView? = null
    private var dayTextView: TextView? = null
    private var monthTextView: TextView? = null
    private var yearTextView: TextView? = null
    private var startTimeTextView: TextView? = null
    private var endTimeTextView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Get view model
        historicViewModel =
            ViewModelProvider(this).get(HistoricViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_its_historic,
            container,
            false
        )
        val root = binding.root

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()

        binding.viewModel = historicViewModel
        binding.lifecycleOwner = viewLifecycleOwner


        // Init calendar.
        calendarView = root.findViewById(R.id.calendarView)
        // The handler reports start, end and a display string. The start is written only when one
        // is supplied, so a null keeps the previous start, while the end is always overwritten.
        calendarView?.setOnCalendarRangeSelectListener(
            CalendarRangeSelectHandler(calendarView!!, { startDate, endDate, date ->
                startDate?.let { historicViewModel.startDate.value = it }
                historicViewModel.endDate.value = endDate
                dayTextView?.text = date
            })
        )

        // The calendar listener reads these fields only when it runs, so they must be set before
        // any selection callback, such as one from the initial selection at the end of this
        // method.
        dayTextView = root.findViewById(R.id.tv_day)
        monthTextView = root.findViewById(R.id.tv_month)
        yearTextView = root.findViewById(R.id.tv_year)
        startTimeTextView = root.findViewById(R.id.tv_start_time)
        endTimeTextView = root.findViewById(R.id.tv_end_time)
        // Time labels use a 24-hour hour:minute form, for example 14:05.
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        historicViewModel.startDate.observe(viewLifecycleOwner, {
            startTimeTextView?.text = simpleDateFormat.format(it)
        })
        // The month, year and end-time labels refresh only when endDate changes, so the month
        // label uses whatever startDate holds at that moment.
        historicViewModel.endDate.observe(viewLifecycleOwner, {
            // When start and end fall in the same month, one name is shown. Otherwise both are
            // joined by a dash: start month X and end month Y give "X-Y". If no start is set, the
            // label begins with the dash.
            var startDateMonth = ""
            historicViewModel.startDate.value?.let {
                startDateMonth = it.monthStr()?.capitalize() ?: ""
            }
            val month = it.monthStr().capitalize()
            if (startDateMonth == month) {
                monthTextView?.text = month
            } else {
                monthTextView?.text = "$startDateMonth-$month"
            }
            yearTextView?.text = it.year().toString()
            endTimeTextView?.text = simpleDateFormat.format(it)
        })

        // Hours are filtered unless both dates are set and fall on different days.
        val onClickTimeRangeListener = View.OnClickListener {
            val filterHours = historicViewModel.startDate.value?.let { startDate ->
                historicViewModel.endDate.value?.let { endDate ->
                    startDate.day() == endDate.day() && startDate.month() == endDate.month() && startDate.year() == endDate.year()
                }
            } ?: true

            // The extra key and request code 1 must match what TimeRangeActivity reads and what
            // onActivityResult checks.
            val intent = Intent(requireContext(), TimeRangeActivity::class.java).putExtra(
                "INTENT_KEY_TIME_RANGE_FILTER_HOURS",
                filterHours
            )
            goToActivityForResult(this, intent, 1)
        }

        root.findViewById<ImageView>(R.id.iv_time).setOnClickListener(onClickTimeRangeListener)
        startTimeTextView?.setOnClickListener(onClickTimeRangeListener)
        endTimeTextView?.setOnClickListener(onClickTimeRangeListener)


        val updateIv = root.findViewById<ImageView>(R.id.update)
        updateIv.setOnClickListener {
            historicViewModel.update()
        }

        val calendarLayout = root.findViewById<CalendarLayout>(R.id.calendarLayout)

        // Observing loading.
        val loading = root.findViewById<ProgressBar>(R.id.progressBar)
        // The loading indicator is wired only if the layout has the progress bar, and null
        // downloading values leave its visibility unchanged.
        loading?.let { progressBar ->
            historicViewModel.downloading.observe(viewLifecycleOwner, {
                it?.let { downloading ->
                    progressBar.visibility = if (downloading) View.VISIBLE else View.GONE
                }
            })
        }

        // Today goes in as both range ends, so the first selection covers a single day.
        val date = Date();
        val calendar = Calendar()
        calendar.year = date.year()
        calendar.month = date.month()
        calendar.day = date.day()
        calendarView?.setSelectCalendarRange(calendar, calendar);

        return root
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1, which the time-range listener uses, is handled, and only when the
        // result is OK and carries data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val startDateMilliseconds =
                data.getLongExtra("TIME_RANGE_REQUEST_START_DATE", 0)
            val endDateMilliseconds = data.getLongExtra("TIME_RANGE_REQUEST_END_DATE", 0)

            // A missing extra reads as 0, so both times must be present and positive before
            // anything changes.
            if (startDateMilliseconds > 0 && endDateMilliseconds > 0) {
                val startHour = Date(startDateMilliseconds)
                val endHour = Date(endDateMilliseconds)

                // Only the hour and minute are taken from the returned times, and the calendar
                // date stays. An end that has no date yet stays unset, and each assignment fires
                // that LiveData's observer, which refreshes the labels.
                historicViewModel.startDate.value?.let {
                    historicViewModel.startDate.value =
                        it.with(hour = startHour.hour(), minute = startHour.minute())
                }
                historicViewModel.endDate.value?.let {
                    historicViewModel.endDate.value =
                        it.with(hour = endHour.hour(), minute = endHour.minute())
                }
            }
        }
    }

}
