/*
 * Backs a list of times of day on a fixed date and publishes the chosen time on deviceSelected,
 * whether the user tapped it or selectFirst or selectLast picked it. Every fill method clears
 * first, which drops the selection. It then adds entries at whole hours, single minutes or
 * five-minute steps; the From variants keep only entries after a given time. The selection is
 * tracked both as a Date, used to highlight the item on rebind, and as the last holder, used to
 * unhighlight it directly.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemTimeRangeBinding
import com.qualario.technicalpremiummobile.utils.extension.addHours
import com.qualario.technicalpremiummobile.utils.extension.addMinutes

import io.reactivex.subjects.PublishSubject

import java.util.Date

import khronos.with

class TimeRangeAdapter : RecyclerView.Adapter<TimeRangeAdapter.ViewHolder>() {
  companion object {
    /**
     * Every entry is an offset from midnight of this date, so entries from one adapter compare
     * correctly with each other.
     */
    private val initDate = Date(0).with(2020, 0, 1, 0, 0, 0)
  }

  private val items = mutableListOf<Date>()

  private var lastSelected : ViewHolder? = null
  private var selectedItem : Date? = null
  val deviceSelected = PublishSubject.create<Date>()

  fun hours(includeLast: Boolean = false) {
    clear()
    for (i in 0..23) {
      add(initDate.addHours(i))
    }
    if (includeLast) {
      // The 23:59 entry comes after 23:00, giving 25 entries.
      add(initDate.addHours(23).addMinutes(59))
    }
  }

  fun minutes() {
    clear()
    for (i in 0..59) {
      add(initDate.addMinutes(i))
    }
  }

  fun hoursAndMinutes(includeLast: Boolean = false) {
    clear()
    // i runs from 0 to 286, giving 287 entries from 00:00 to 23:50 in five-minute steps; 23:55 is
    // never listed.
    for (i in 0..286) {
      add(initDate.addMinutes(i * 5))
    }
    if (includeLast) {
      add(initDate.addHours(23).addMinutes(59))
    }
  }

  @Synchronized
  fun hoursAndMinutesFrom(fromTime: Date) {
    clear()
    for (i in 0..286) {
      val it = initDate.addMinutes(i * 5)
      Log.d("ConsoleLogger", "TimeRangeAdapter it = $it fromTime = $fromTime diff = ${it.time - fromTime.time}")
      // Only times strictly after fromTime are kept; with a fromTime of 10:00, the list starts at
      // 10:05.
      if (it > fromTime) {
        // items.add skips the per-item notification; notifyDataSetChanged below refreshes the
        // whole list instead.
        items.add(it)
      }
    }
    // The 23:59 entry is always appended, so the list is never empty, even when fromTime is 23:50
    // or later.
    add(initDate.addHours(23).addMinutes(59))
    notifyDataSetChanged()
  }

  @Synchronized
  fun hoursFrom(fromTime: Date) {
    clear()
    for (i in 0..23) {
      val it = initDate.addHours(i)
      Log.d("ConsoleLogger", "TimeRangeAdapter it = $it fromTime = $fromTime diff = ${it.time - fromTime.time}")
      if (it > fromTime) {
        items.add(it)
      }
    }
    // With a fromTime of 23:00, no hour passes the filter and the list holds only 23:59.
    add(initDate.addHours(23).addMinutes(59))
    notifyDataSetChanged()
  }

  //<editor-fold desc="RecyclerView Adapter implementation">
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    val isSelected = item == selectedItem
    holder.bind(item, isSelected)
    if (isSelected) {
      // The holder showing the selection is remembered so that a later tap or selectFirst can
      // unhighlight it without a rebind.
      lastSelected = holder
    }
    // The listener captures item, so a tap reports the date bound when this holder was last bound.
    holder.itemView.setOnClickListener { it ->
      lastSelected?.unselect()
      holder.bind(item, true)
      lastSelected = holder
      selectedItem = item
      deviceSelected.onNext(item)
    }
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_time_range, parent, false)!!)
  }
  //</editor-fold>

  fun clear() {
    val initSize = items.size
    items.clear()
    // Removal is notified before callers add new items, whose positions restart at 0.
    notifyItemRangeRemoved(0, initSize)
    lastSelected = null
    selectedItem = null
  }

  fun add(time: Date) {
    items.add(time)
    notifyItemInserted(items.size - 1)
  }

  fun selectFirst() {
    // first and last throw NoSuchElementException when the list is empty.
    val time = items.first()
    lastSelected?.unselect()
    selectedItem = time
    // Notifying only this position triggers a rebind, which highlights the item and records its
    // holder as lastSelected.
    notifyItemChanged(0)
    deviceSelected.onNext(time)
  }

  fun selectLast() {
    val time = items.last()
    lastSelected?.unselect()
    selectedItem = time
    notifyItemChanged(items.size - 1)
    deviceSelected.onNext(time)
  }

  //<editor-fold desc="Item View Holder class">
  class ViewHolder(binding: ItemTimeRangeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder owns one item view model, set on the binding once; later binds only change its
     * time.
     */
    val viewModel = TimeRangeItemViewModel()

    init {
      binding.setViewModel(viewModel)
    }

    fun bind(item: Date, isSelected: Boolean = false) {
      viewModel.bind(item)
      // Both activated and selected are set together, and unselect clears both.
      itemView.isActivated = isSelected
      itemView.isSelected = isSelected
    }

    fun unselect() {
      itemView.isActivated = false
      itemView.isSelected = false
    }
  }
  //</editor-fold>
}
