/*
 * Shows wired-sensor devices in a RecyclerView with single selection. onBindViewHolder hands each
 * WiredDevices entry to ViewHolder.bind, which picks the icon, alias label, unit text and battery
 * image from the device's type and flags. Tapping a row clears the selected flag on the other
 * entries, marks the tapped one, redraws it and emits it on itemUnlink. The adapter reads and
 * changes the shared devices list directly, so edits made elsewhere need their own notify call.
 */
package com.qualario.technicalpremiummobile.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemDevicesTempBinding
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel
import com.qualario.technicalpremiummobile.utils.StringHelper
import io.reactivex.subjects.PublishSubject
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices
import org.koin.core.KoinComponent
import org.koin.core.inject

class DevicesTempDataAdapter : RecyclerView.Adapter<DevicesTempDataAdapter.ViewHolder>(),
    KoinComponent {

    // region DECLARACIÓN DE VARIABLES
    val itemUnlink: PublishSubject<WiredDevices> = PublishSubject.create()
    // endregion


    // region INICIALIZACIÓN DE LA LISTA
    var devices: MutableList<WiredDevices> = ArrayList()
    /**
     * Clears the flag on each selected entry and notifies only those positions, so rows that were
     * not selected are not redrawn.
     */
    private fun unselectAll() {
        devices.forEachIndexed { index, device ->
            if (device.selected) {
                device.selected = false
                notifyItemChanged(index)
            }
        }
    }
    // endregion


    // region ViewHolder
    class ViewHolder(val binding: ItemDevicesTempBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {

        var deviceItem: WiredDevices? = null
        private val stringHelper: StringHelper by inject()

        /**
         * Every branch sets the visibility of imageView3 because holders are recycled and would
         * otherwise keep the state of a row bound earlier.
         */
        fun bind(device: WiredDevices) {
            deviceItem = device
            binding.viewModel = DevicesTemperatureModel(device)
            if (device.deviceType.equals(DevicesTypeHex.TYPE_ST0)) {
                binding.tvNumberAlias.text = stringHelper.getString(R.string.txt_alias) + " " +device.alias.toString()
                binding.imageView3.visibility = View.GONE

                if (device.typeProbeHumedad) {
                    binding.ivITS.setImageResource(R.drawable.sh_humedad_pegatina)
                    binding.textView6.text = "%"
                } else {
                    binding.ivITS.setImageResource(R.drawable.ic_st03)
                    binding.textView6.text = "\u00baC"
                }
            } else {
                // Any type other than TYPE_ST0 is written back into the device itself as
                // TYPE_WIRELESS_PROBE, so binding changes the shared model.
                device.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE
                if (device.cableada) {
                    binding.ivITS.setImageResource(R.drawable.ic_its_wired)
                    binding.tvNumberAlias.text = stringHelper.getString(R.string.txt_alias) + " " + device.alias.toString()
                    binding.imageView3.visibility = View.GONE
                } else {
                    // Example: alias 43 becomes "i3" through getAlias, while alias 12 stays "i12".
                    binding.tvNumberAlias.text = stringHelper.getString(R.string.txt_alias) + " i" + getAlias(device.alias)
                    binding.ivITS.setImageResource(R.drawable.ic_its_battery)

                    // 70.0 or more shows high, above 20.0 and below 70.0 shows medium, and
                    // anything else shows low, including exactly 20.0; for example, 45.0 shows
                    // medium.
                    if (device.levelBatery >= 70.0) {
                        binding.imageView3.setImageResource(R.drawable.battery_high)
                    } else if (device.levelBatery > 20.0 && device.levelBatery < 70.0) {
                        binding.imageView3.setImageResource(R.drawable.battery_medium)
                    } else {
                        binding.imageView3.setImageResource(R.drawable.battery_low)
                    }
                    binding.imageView3.visibility = View.VISIBLE
                }
            }
        }

        // Wireless aliases above 40 are shown relative to 40
        private fun getAlias(alias: Int): Int {
            return if (alias > 40) {
                alias - 40
            } else {
                alias
            }
        }
    }
    // endregion


    // region IMPLEMENTACIÓN DE LA LISTA
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDevicesTempBinding>(
            LayoutInflater.from(parent.context), R.layout.item_devices_temp,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is captured here, so the click listener acts on the entry bound at this
        // moment.
        val deviceItem = devices[position]
        holder.bind(devices[position])

        holder.itemView.setOnClickListener {
            // Clearing comes first so only the tapped entry stays selected. The tapped row is
            // rebound directly rather than notified, and the entry is then published.
            unselectAll()
            deviceItem.selected = true
            holder.bind(deviceItem)
            itemUnlink.onNext(deviceItem)
        }
    }

    fun removeList() {
        // Empties the same list the caller may hold and redraws every row. Assigning a new list to
        // devices does not notify on its own.
        devices.clear()
        notifyDataSetChanged()
    }
    // endregion
}
