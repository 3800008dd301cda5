/*
 * Lists wired and wireless temperature probes with single selection. Each WiredDevices entry goes
 * through ViewHolder.bind, which chooses the icon, shows the raw alias or hides it, and picks a
 * battery image for battery probes. A tap clears the selected flag on the other entries, marks and
 * redraws the tapped one, and emits it on itemUnlink. The devices list is shared and changed in
 * place, and binding also rewrites deviceType.
 */
package com.qualario.technicalpremiummobile.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemProbesInstallationBinding
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel
import com.qualario.technicalpremiummobile.utils.StringHelper
import io.reactivex.subjects.PublishSubject
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProbesInstallationAdapter : RecyclerView.Adapter<ProbesInstallationAdapter.ViewHolder>(),
    KoinComponent {

    // region DECLARACIÓN DE VARIABLES
    val itemUnlink: PublishSubject<WiredDevices> = PublishSubject.create()
    // endregion


    // region INICIALIZACIÓN DE LA LISTA
    var devices: MutableList<WiredDevices> = ArrayList()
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
    class ViewHolder(val binding: ItemProbesInstallationBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {

        var deviceItem: WiredDevices? = null
        private val stringHelper: StringHelper by inject()

        fun bind(device: WiredDevices) {
            deviceItem = device
            binding.viewModel = DevicesTemperatureModel(device)
            // Reset to visible first, because the battery branch sets INVISIBLE and a recycled
            // holder would otherwise keep the alias hidden.
            binding.tvNumberAlias.visibility = View.VISIBLE
            if (device.deviceType.equals(DevicesTypeHex.TYPE_ST0)) {
                binding.tvNumberAlias.text = device.alias.toString()
                binding.imageView3.visibility = View.GONE
                binding.ivITS.setImageResource(R.drawable.ic_st03)
            } else {
                // For any device that is not TYPE_ST0, deviceType is overwritten with
                // TYPE_WIRELESS_PROBE on the model itself, so later reads of that entry see the
                // new type.
                device.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE
                if (device.cableada) {
                    binding.ivITS.setImageResource(R.drawable.ic_its_wired)
                    binding.tvNumberAlias.text = device.alias.toString()
                    binding.imageView3.visibility = View.GONE
                } else {
                    // Unlike GONE, INVISIBLE keeps the alias's space in the layout.
                    binding.tvNumberAlias.visibility = View.INVISIBLE
                    binding.ivITS.setImageResource(R.drawable.ic_its_battery)

                    // 70.0 and up shows high, a level between 20.0 and 70.0 shows medium, and
                    // anything else shows low, so a level of exactly 20.0 shows battery_low.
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

    }
    // endregion


    // region IMPLEMENTACIÓN DE LA LISTA
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemProbesInstallationBinding>(
            LayoutInflater.from(parent.context), R.layout.item_probes_installation,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceItem = devices[position]
        holder.bind(devices[position])

        // Clears the other selections before marking this entry, then rebinds the holder directly
        // so it redraws at once, and finally publishes the entry to itemUnlink subscribers.
        holder.itemView.setOnClickListener {
            unselectAll()
            deviceItem.selected = true
            holder.bind(deviceItem)
            itemUnlink.onNext(deviceItem)
        }
    }

    /**
     * Clears the list in place and redraws all rows.
     */
    fun removeList() {
        devices.clear()
        notifyDataSetChanged()
    }
    // endregion
}
