/*
 * Shows discovered devices as a single-select list in a RecyclerView, where each row's ViewHolder
 * pushes its device into an ItsDeviceItemViewModel bound to the row layout. Selection state lives
 * in DeviceItem wrappers inside the adapter, so recycled rows show the right state when rebound.
 * Taps and long presses update that state and publish the chosen device through two
 * PublishSubjects. addDevice merges incoming scan results by MAC, appending new devices or
 * updating known ones.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.AGSDevice
import com.qualario.itslib.ItsDevice
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemDeviceItsBinding
import io.reactivex.subjects.PublishSubject

class ItsDevicesAdapter : RecyclerView.Adapter<ItsDevicesAdapter.ViewHolder>() {

    /**
     * Emits on every tap and long press; since PublishSubject does not replay, subscribers only
     * see events after they subscribe.
     */
    val deviceSelected = PublishSubject.create<AGSDevice>()
    /**
     * Emits only on long press, right after deviceSelected has received the same device.
     */
    val deviceLongSelected = PublishSubject.create<AGSDevice>()
    /**
     * Kept in insertion order, so a row's adapter position equals its index here.
     */
    private val items = mutableListOf<DeviceItem>()

    class DeviceItem(val deviceIts: AGSDevice) {
        var selected: Boolean = false
    }

    private var lastSelected: ViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDeviceItsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_device_its, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // Clearing every flag before setting this one leaves a single selected item; old rows are
        // redrawn through notifyItemChanged, while this holder is rebound at once.
        holder.itemView.setOnClickListener {
            unselectAll()
            item.selected = true
            holder.bind(item)
            lastSelected = holder
            deviceSelected.onNext(item.deviceIts)
        }
        holder.itemView.setOnLongClickListener {
            unselectAll()
            item.selected = true
            holder.bind(item)
            lastSelected = holder
            deviceSelected.onNext(item.deviceIts)
            deviceLongSelected.onNext(item.deviceIts)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
    }

    private fun unselectAll() {
        // Only rows that were selected are redrawn; for example, with row 3 selected, tapping row
        // 5 redraws row 3 here and row 5 by direct rebind.
        items.forEachIndexed { i, item ->
            if (item.selected) {
                item.selected = false
                notifyItemChanged(i)
            }
        }
    }

    class ViewHolder(binding: ItemDeviceItsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps one view model for its whole life; bind only feeds it a new device.
         */
        val viewModel = ItsDeviceItemViewModel()
        var deviceItem: DeviceItem? = null

        init {
            binding.viewModel = viewModel
        }

        fun bind(deviceItem: DeviceItem) {
            this.deviceItem = deviceItem
            viewModel.bind(deviceItem.deviceIts)
            // Both activated and selected mirror the flag, so the row's drawables can react to
            // either state.
            itemView.isActivated = deviceItem.selected
            itemView.isSelected = deviceItem.selected
        }

        fun unselect() {
            deviceItem?.selected = false
            itemView.isActivated = false
            itemView.isSelected = false
        }
    }

    // Devices are matched by MAC; a known device is updated in place and only redrawn when a shown value changed
    fun addDevice(deviceIts: AGSDevice) {
        val exist = items.any { it.deviceIts.mac == deviceIts.mac }
        if (exist) {
            val item = items.first { it.deviceIts.mac == deviceIts.mac }
            val indexOf = items.indexOf(item)
            val oldLevel = item.deviceIts.level
            val oldItsDevice: ItsDevice? = item.deviceIts.itsDevice
            val newItsDevice: ItsDevice? = deviceIts.itsDevice
            item.deviceIts.name = deviceIts.name
            item.deviceIts.level = deviceIts.level
            item.deviceIts.itsDevice = deviceIts.itsDevice
            // Redraw only when both old and new itsDevice exist and id, isVehicleLocation,
            // certificate, deviceLocation, isTabletConnFree, wired or level differs. If either is
            // null, the fields are still copied but no redraw is requested.
            if (oldItsDevice != null && newItsDevice != null) {
                val oldIsTest = oldItsDevice.isVehicleLocation
                val newIsTest = newItsDevice.isVehicleLocation
                // contentEquals compares deviceLocation element by element, so a new array with
                // equal values does not cause a redraw.
                if (oldItsDevice.id != newItsDevice.id ||
                    oldIsTest != newIsTest ||
                    oldItsDevice.certificate != newItsDevice.certificate ||
                    !(oldItsDevice.deviceLocation contentEquals newItsDevice.deviceLocation) ||
                    oldItsDevice.isTabletConnFree != newItsDevice.isTabletConnFree ||
                    oldItsDevice.wired != newItsDevice.wired ||
                    oldLevel != deviceIts.level
                ) {
                    notifyItemChanged(indexOf)
                }
            }
        } else {
            items.add(DeviceItem(deviceIts))
            // New devices go at the end; with 4 items present, the new one is inserted at index 4.
            notifyItemInserted(items.size - 1)
        }
    }

}
