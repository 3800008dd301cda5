/*
 * Lets the user pick a date range on a calendar and a time window, and keeps both in the startDate
 * and endDate LiveData of IncidencesViewModel. Calendar range selections write the dates into the
 * view model. Observers then render the start and end times, the month label and the year. Tapping
 * the time views opens TimeRangeActivity with request code 1, and onActivityResult copies the
 * returned hour and minute onto the stored dates. The update button calls the view model's update,
 * and its downloading flag drives the progress bar.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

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
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentItsIncidencesBinding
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

class IncidencesFragment : Fragment() {

    private lateinit var incidencesViewModel: IncidencesViewModel
    private lateinit var binding: FragmentItsIncidencesBinding
    /**
     * Filled by findViewById, so it stays null when the layout has no calendar, and every use goes
     * through a safe call.
     */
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
    ): View {
        incidencesViewModel = ViewModelProvider(this).get(IncidencesViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_its_incidences, container, false)
        val root = binding.root

        binding.recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.viewModel = incidencesViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // This local shadows the field, and the field is only assigned at the end of this block.
        val calendarView = root.findViewById<CalendarView>(R.id.calendarView)
        if (calendarView != null) {
            calendarView.setOnCalendarRangeSelectListener(
                CalendarRangeSelectHandler(calendarView) { startDate, endDate, day ->
                    startDate?.let { incidencesViewModel.startDate.value = it }
                    incidencesViewModel.endDate.value = endDate
                    // dayTextView is looked up further down, so it is only non-null for selections
                    // made after that lookup, such as the initial range set at the end of this
                    // method.
                    dayTextView?.text = day
                }
            )
        }
        this.calendarView = calendarView

        dayTextView = root.findViewById(R.id.tv_day)
        monthTextView = root.findViewById(R.id.tv_month)
        yearTextView = root.findViewById(R.id.tv_year)

        startTimeTextView = root.findViewById(R.id.tv_start_time)
        endTimeTextView = root.findViewById(R.id.tv_end_time)

        // Formats hours and minutes on a 24-hour clock, for example 14:05.
        val simpleTimeFormat = SimpleDateFormat("HH:mm")

        incidencesViewModel.startDate.observe(viewLifecycleOwner) { startDate ->
            startTimeTextView?.text = simpleTimeFormat.format(startDate)
        }

        // When the start and end month names match, the name is shown once. Otherwise they are
        // joined with a dash, so a missing start month yields "-" followed by the end month.
        incidencesViewModel.endDate.observe(viewLifecycleOwner) { endDate ->
            val startDateMonth = if (incidencesViewModel.startDate.value != null) {
                // The safe call allows monthStr to return null for the start date, and an empty
                // label is used in that case.
                monthStr(incidencesViewModel.startDate.value!!)?.capitalize() ?: ""
            } else {
                ""
            }
            val endDateMonth = monthStr(endDate).capitalize()

            if (startDateMonth == endDateMonth) {
                monthTextView?.text = endDateMonth
            } else {
                monthTextView?.text = "$startDateMonth-$endDateMonth"
            }

            // The year shown always comes from the end date, even when the range spans two years.
            yearTextView?.text = year(endDate).toString()
            endTimeTextView?.text = simpleTimeFormat.format(endDate)
        }

        val onTimeClickListener = View.OnClickListener {
            val today = incidencesViewModel.endDate.value

            val startDate = incidencesViewModel.startDate.value

            // True when either date is missing or both have the same day value. Year, month and day
            // are compared, so only the same calendar date counts.
            val filterHours = !(startDate != null && today != null) ||
                (year(startDate) == year(today) && month(startDate) == month(today) && day(startDate) == day(today))

            // The flag is passed as a boolean extra, and the chosen times come back through
            // onActivityResult.
            val timeRangeActivityIntent = Intent(requireContext(), TimeRangeActivity::class.java)
                .putExtra("INTENT_KEY_TIME_RANGE_FILTER_HOURS", filterHours)

            // Request code 1 must match the check in onActivityResult, or the result is ignored.
            goToActivityForResult(this, timeRangeActivityIntent, 1);
        }
        // The icon and both time labels share one listener, so tapping any of them opens the same
        // picker.
        root.findViewById<ImageView>(R.id.iv_time).setOnClickListener(onTimeClickListener)
        startTimeTextView?.setOnClickListener(onTimeClickListener)
        endTimeTextView?.setOnClickListener(onTimeClickListener)

        root.findViewById<ImageView>(R.id.update).setOnClickListener {
            incidencesViewModel.update()
        }

        val calendarLayout = root.findViewById<CalendarLayout>(R.id.calendarLayout)

        val progressBar = root.findViewById<ProgressBar>(R.id.progressBar)
        // The observer is registered only when the layout has a progress bar. A null downloading
        // value leaves the bar's visibility unchanged.
        if (progressBar != null) {
            incidencesViewModel.downloading.observe(viewLifecycleOwner) { downloading ->
                if (downloading != null) {
                    progressBar.visibility = if (downloading) View.VISIBLE else View.GONE
                }
            }
        }

        val now = Date()

        // Today's year, month and day are copied into the calendar library's own Calendar type.
        // Using it as both ends makes the initial selection a single-day range.
        val calendar = Calendar()
        calendar.year = year(now)
        calendar.month = month(now)
        calendar.day = day(now)
        // This runs last, after the text views and observers are in place.
        this.calendarView?.setSelectCalendarRange(calendar, calendar)

        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A cancelled or empty result carries no data and is ignored.
            data ?: return

            // Missing extras default to 0, and the check below rejects them, so both times must be
            // present.
            val startDate = data.getLongExtra("TIME_RANGE_REQUEST_START_DATE", 0)
            val endDate = data.getLongExtra("TIME_RANGE_REQUEST_END_DATE", 0)

            if (startDate > 0 && endDate > 0) {
                val start = Date(startDate)
                val end = Date(endDate)

                // Only the hour and minute are taken from the result, and the stored date keeps
                // its day. For example, a stored start of 00:00 with a returned 08:30 becomes
                // 08:30 on the same day. If no date is stored yet, nothing is set.
                incidencesViewModel.startDate.value?.let {
                    incidencesViewModel.startDate.value = it.with(hour = start.hour(), minute = start.minute())
                }

                incidencesViewModel.endDate.value?.let {
                    incidencesViewModel.endDate.value = it.with(hour = end.hour(), minute = end.minute())
                }
            }
        }
    }
}
