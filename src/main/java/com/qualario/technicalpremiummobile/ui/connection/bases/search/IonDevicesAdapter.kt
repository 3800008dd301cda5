/*
 * Shows discovered AGSDevice entries, each wrapped in a DeviceItem that carries the selection
 * flag, keyed by MAC address so a device reported again updates its existing row instead of adding
 * a new one. addDevice inserts new devices at the end, or copies new values into the stored device
 * and refreshes the row only when a displayed field changed. A tap or long tap clears any earlier
 * selection, marks and rebinds the touched row, then emits the device on deviceSelected or
 * deviceLongSelected. Selection is kept in DeviceItem, not in the view, so it survives view
 * recycling.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemDeviceIonBinding
import io.reactivex.subjects.PublishSubject

class IonDevicesAdapter : RecyclerView.Adapter<IonDevicesAdapter.ViewHolder>() {

    /**
     * Subscribers get the device only after the selection flags and row views have been updated.
     */
    val deviceSelected = PublishSubject.create<AGSDevice>()!!
    val deviceLongSelected = PublishSubject.create<AGSDevice>()!!
    val items = mutableListOf<DeviceItem>()
    private var lastSelected: ViewHolder? = null

    /**
     * Empties the list and redraws everything, so any selection is dropped too.
     */
    fun remove(){
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDeviceIonBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_device_ion,
                parent,
                false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item)

        // Item click and long click listeners
        holder.itemView.setOnClickListener {
            // unselectAll only schedules redraws of old rows, so this holder is rebound at once to
            // show its new selected state.
            unselectAll()
            item.selected = true

            holder.bind(item)
            lastSelected = holder

            deviceSelected.onNext(item.device)
        }
        holder.itemView.setOnLongClickListener {
            unselectAll()
            item.selected = true

            holder.bind(item)
            lastSelected = holder

            deviceLongSelected.onNext(item.device)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
    }

    fun addDevice(device: AGSDevice) {

        // A device that is already listed is matched by MAC and its stored AGSDevice object is
        // changed in place, so code holding that object sees the new values.
        if (items.any { it.device.mac == device.mac }) {
            val item = items.first { it.device.mac == device.mac }
            val pos = items.indexOf(item)

            // Keep current values
            val level = item.device.level
            val mtiDevice1 = item.device.mtiDevice
            val ionDevice1 = item.device.ionDevice

            val mtiDevice2 = device.mtiDevice
            val ionDevice2 = device.ionDevice

            // Assign new values
            item.device.name = device.name
            item.device.level = device.level
            item.device.mtiDevice = device.mtiDevice
            item.device.ionDevice = device.ionDevice

            // Update view
            if (mtiDevice1 != null && mtiDevice2 != null) {
                val isVehicleLocation1 = mtiDevice1.isVehicleLocation
                val isVehicleLocation2 = mtiDevice2.isVehicleLocation
                if (mtiDevice1.id != mtiDevice2.id || isVehicleLocation1 != isVehicleLocation2 || mtiDevice1.isTabletConn != mtiDevice2.isTabletConn || level != device.level ||
                    !(mtiDevice1.vehicleLocation contentEquals mtiDevice2.vehicleLocation))
                    notifyItemChanged(pos)
            } else if (ionDevice1 != null && ionDevice2 != null) {
                val isVehicleLocation1 = ionDevice1.isVehicleLocation
                val isVehicleLocation2 = ionDevice2.isVehicleLocation
                if (ionDevice1.id != ionDevice2.id || isVehicleLocation1 != isVehicleLocation2 || ionDevice1.isTabletConn != ionDevice2.isTabletConn || level != device.level ||
                    !(ionDevice1.vehicleLocation contentEquals ionDevice2.vehicleLocation))
                    notifyItemChanged(pos)
            }
        } else {
            items.add(DeviceItem(device))
            // New devices are always appended at the end, so only the last position is inserted.
            notifyItemInserted(items.size - 1)
        }

    }

    /**
     * Only rows that were selected are notified, which keeps redraws to the previously selected
     * row.
     */
    private fun unselectAll() = items.forEachIndexed { index, item ->
        if (item.selected) {
            item.selected = false
            notifyItemChanged(index)
        }
    }

    class ViewHolder(binding: ItemDeviceIonBinding) : RecyclerView.ViewHolder(binding.root) {

        var deviceItem: DeviceItem? = null
        /**
         * Each holder keeps one view model for its whole life and rebinds it with each device it
         * shows.
         */
        val viewModel = IonDeviceItemViewModel()

        // Setup properties
        init {
            binding.viewModel = viewModel
        }

        // Methods
        fun bind(deviceItem: DeviceItem) {
            this.deviceItem = deviceItem
            viewModel.bind(deviceItem.device)
            // Both activated and selected are set, so layout drawables keyed to either state show
            // the selection.
            itemView.isActivated = deviceItem.selected
            itemView.isSelected = deviceItem.selected
        }

        fun unselect() {
            deviceItem?.selected = false
            itemView.isActivated = false
            itemView.isSelected = false
        }
    }

    class DeviceItem(val device: AGSDevice) {

        var selected = false
    }
}
