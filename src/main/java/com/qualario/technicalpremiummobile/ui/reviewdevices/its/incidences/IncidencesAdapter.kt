/*
 * Feeds a RecyclerView a list made of one header row followed by incidence records. Each row is an
 * IncidencesAdapterItem, and its type code decides both the view type and which binding gets
 * inflated. Record rows get their record pushed into the holder's view model when bound. clear()
 * empties the list and puts one header back at position 0, and add() appends a record unless one
 * with the same date is already present.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.HeaderIncidenceRecordBinding
import com.qualario.technicalpremiummobile.databinding.ItemIncidenceRecordBinding
import com.qualario.technicalpremiummobile.model.its.IncidenceRecord

class IncidencesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<IncidencesAdapterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than Header's, which includes Record's, inflates the record layout.
        return if (viewType == IncidencesAdapterItemType.Header.int) {
            val dataBindingHeader = DataBindingUtil.inflate<HeaderIncidenceRecordBinding>(
                LayoutInflater.from(parent.context),
                R.layout.header_incidence_record,
                parent,
                false
            )
            HeaderViewHolder(dataBindingHeader)
        } else {
            val dataBinding = DataBindingUtil.inflate<ItemIncidenceRecordBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_incidence_record,
                parent,
                false
            )
            ItemViewHolder(dataBinding)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These ints are the codes that onCreateViewHolder compares against, so the enum values and
     * the layout choice must stay in step.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is IncidencesAdapter.HeaderViewHolder -> {

            }
            is IncidencesAdapter.ItemViewHolder -> {
                // Only Record rows carry a record; header rows need no binding data.
                item.record?.let { holder.bind(it) }
            }
        }
    }

    fun clear() {
        val itemCount = items.size
        items.clear()
        // The removal is announced before the header is added back, so positions stay consistent:
        // with 5 rows, range 0..4 is removed, then one row is inserted at 0.
        notifyItemRangeRemoved(0, itemCount)
        addHeader()
        notifyItemInserted(0)
    }

    fun add(record: IncidenceRecord) {
        var contains = false

        // Rows are treated as duplicates when their dates are equal, and no other field is
        // compared.
        items.forEach {
            if (it.record?.date == record.date) {
                contains = true
                // This only ends the current lambda call, so the scan goes on, but the flag stays
                // true.
                return@forEach
            }
        }

        if (!contains) {
            items.add(IncidencesAdapterItem(record))
            // The record is appended, so its position is the last index.
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Sends no change notice itself; clear() sends the insertion notice right after calling it.
     */
    fun addHeader() {
        items.add(IncidencesAdapterItem(IncidencesAdapterItemType.Header))
    }

    /**
     * The view model is created once per holder and attached to the binding, and each bind reuses
     * it for whatever record the recycled row now shows.
     */
    class ItemViewHolder(binding: ItemIncidenceRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewModel = IncidencesItemViewModel()
        init {
            binding.viewModel = viewModel
        }

        fun bind(record: IncidenceRecord) {
            viewModel.bind(record)
        }
    }

    class HeaderViewHolder(binding: HeaderIncidenceRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewModel = IncidencesHeaderViewModel()
        init {
            binding.viewModel = viewModel
        }
    }
}
