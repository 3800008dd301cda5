/*
 * RecyclerView adapter for the scanned iCAN device list that keeps one selection and reports taps
 * as Rx events. Scan results enter through addDevice, which merges them by MAC into the item list
 * and notifies only the rows that need redrawing. Each row's ViewHolder feeds its device into its
 * own IcanDeviceItemViewModel, and the selected flag on DeviceItem drives the row's activated and
 * selected states. Taps clear the previous selection, mark the tapped item and push the device to
 * deviceSelected; long presses push it to deviceLongSelected as well.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemDeviceIcanBinding
import io.reactivex.subjects.PublishSubject

class IcanDevicesAdapter : RecyclerView.Adapter<IcanDevicesAdapter.ViewHolder>() {

    /**
     * PublishSubject hands each event only to observers subscribed at that moment; earlier taps
     * are not replayed.
     */
    val deviceSelected: PublishSubject<AGSDevice> = PublishSubject.create()
    val deviceLongSelected: PublishSubject<AGSDevice> = PublishSubject.create()

    private val items = ArrayList<DeviceItem>()
    private var lastSelected: ViewHolder? = null

    class DeviceItem(val deviceIcan: AGSDevice) {

        /**
         * Selection lives on the item rather than the holder, so it survives view recycling and
         * rebinding.
         */
        var selected = false

    }

    class ViewHolder(binding: ItemDeviceIcanBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one item view model, attached to its binding once and refilled on every
         * bind.
         */
        val viewModel = IcanDeviceItemViewModel()

        var deviceItem: DeviceItem? = null

        init {
            binding.viewModel = viewModel
        }

        fun bind(deviceItem: DeviceItem) {
            this.deviceItem = deviceItem
            viewModel.bind(deviceItem.deviceIcan)
            itemView.isActivated = deviceItem.selected
            itemView.isSelected = deviceItem.selected
        }

        fun unselect() {
            deviceItem?.selected = false
            itemView.isActivated = false
            itemView.isSelected = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemDeviceIcanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_device_ican,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: DeviceItem = items[position]
        holder.bind(item)
        // Listeners are set again on every bind so they act on the item now at this position, not
        // on one from a recycled row.
        holder.itemView.setOnClickListener {
            unselectAll()
            item.selected = true
            // Rebinding applies the new selected flag to the row's activated and selected states.
            holder.bind(item)
            lastSelected = holder
            deviceSelected.onNext(item.deviceIcan)
        }
        holder.itemView.setOnLongClickListener {
            unselectAll()
            item.selected = true
            holder.bind(item)
            lastSelected = holder
            deviceSelected.onNext(item.deviceIcan)
            deviceLongSelected.onNext(item.deviceIcan)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    // Updates a known device (matched by MAC) in place, or appends a new one
    fun addDevice(device: AGSDevice) {
        // Matching uses the first item with the same MAC; the stored AGSDevice is then updated in
        // place rather than replaced.
        if (items.any { it.deviceIcan.mac == device.mac }) {
            val findItem = items.first { it.deviceIcan.mac == device.mac }
            val index = items.indexOf(findItem)
            val oldLevel = findItem.deviceIcan.level
            val old = findItem.deviceIcan.icanDevice
            val new = device.icanDevice
            findItem.deviceIcan.name = device.name
            findItem.deviceIcan.level = device.level
            findItem.deviceIcan.icanDevice = device.icanDevice
            // The row is redrawn only when both icanDevice values are non-null and the id, wired
            // flag, tablet flag, location or level changed. Other changes are stored but not redrawn.
            if (old != null && new != null) {
                val oldWired = old.isVehicleLocation
                val newWired = new.isVehicleLocation
                if (old.id != new.id || oldWired != newWired || old.isTabletConn != new.isTabletConn ||
                    !(old.vehicleLocation contentEquals new.vehicleLocation)) {
                    notifyItemChanged(index)
                } else if (oldLevel != device.level) {
                    notifyItemChanged(index)
                }
            }
        } else {
            items.add(DeviceItem(device))
            // A new device is always appended at the end, so existing rows keep their positions.
            notifyItemInserted(items.size - 1)
        }
    }

    private fun unselectAll() {
        items.forEachIndexed { index, item ->
            if (item.selected) {
                item.selected = false
                notifyItemChanged(index)
            }
        }
    }

}
