/*
 * Shows temperature records in a RecyclerView behind one header row. Rows sit in an internal list
 * of HistoricAdapterItem, each tagged Header or Record; getItemViewType turns the tag into its
 * int, onCreateViewHolder inflates the matching data-bound layout, and onBindViewHolder passes the
 * record to that row's view model. The list starts empty, and only clear adds the header, so clear
 * has to run before the first add for the header to sit at position 0. add ignores a record whose
 * date is already in the list.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.HeaderTemperatureRecordBinding
import com.qualario.technicalpremiummobile.databinding.ItemTemperatureRecordBinding
import com.qualario.technicalpremiummobile.model.its.TemperatureRecord

class HistoricAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<HistoricAdapterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the Header int gets the record layout, including Record's 1.
        return if (viewType == HistoricAdapterItemType.Header.int) {
            val binding = DataBindingUtil.inflate<HeaderTemperatureRecordBinding>(
                LayoutInflater.from(parent.context),
                R.layout.header_temperature_record,
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemTemperatureRecordBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_temperature_record,
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type.int
    }

    /**
     * Header rows carry a null record and their view model has nothing to show, so only record
     * rows get data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterItem = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                // Bind nothing
            }
            is ItemViewHolder -> {
                adapterItem.record?.let { record ->
                    holder.bind(record)
                }
            }
        }
    }

    /**
     * The old rows are reported as removed before the header is re-added, so the counts
     * RecyclerView sees stay consistent. For example, with 5 rows it hears of 5 removals from 0,
     * then one insert at 0, leaving 1 row.
     */
    fun clear() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
        addHeader()
        notifyItemInserted(0)
    }

    fun add(record: TemperatureRecord) {
        // Duplicates are found by a linear scan comparing dates. A second record with the same
        // date is dropped even if its other values differ.
        if (items.any { it.record?.date == record.date }) {
            return
        }

        items.add(HistoricAdapterItem(record))
        // The new row is always appended, so its position is the last index.
        notifyItemInserted(items.size - 1)
    }

    private fun addHeader() {
        items.add(HistoricAdapterItem(HistoricAdapterItemType.Header))
    }

    class ItemViewHolder(binding: ItemTemperatureRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates one view model and hands it to the binding once. Later binds only
         * push a new record into that same view model.
         */
        val viewModel = HistoricItemViewModel()

        init {
            binding.viewModel = viewModel
        }

        fun bind(record: TemperatureRecord) {
            viewModel.bind(record)
        }

    }

    class HeaderViewHolder(binding: HeaderTemperatureRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        val viewModel = HistoricHeaderViewModel()

        init {
            binding.viewModel = viewModel
        }

    }

}
