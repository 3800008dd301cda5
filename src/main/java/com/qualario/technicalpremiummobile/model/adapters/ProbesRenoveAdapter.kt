/*
 * RecyclerView adapter that lists wired and wireless temperature devices and lets the user pick
 * one at a time. Each ViewHolder takes its values from a DevicesTemperatureModel, and the device
 * type chooses the icon and whether the alias is shown. A tap clears every other selection, marks
 * the tapped device as selected and redraws its row. It then emits that device through itemUnlink.
 * The adapter reads the shared devices list directly, and selection state lives in each device's
 * selected flag, not in the adapter.
 */
package com.qualario.technicalpremiummobile.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemProbesRenoveBinding
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel
import com.qualario.technicalpremiummobile.utils.StringHelper
import io.reactivex.subjects.PublishSubject
import mdt3.response.onlineReport.wiredtempsensor.WiredDevices
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProbesRenoveAdapter : RecyclerView.Adapter<ProbesRenoveAdapter.ViewHolder>(), KoinComponent{

    /**
     * getItemCount and onBindViewHolder read this list directly, so callers that change it other
     * than through removeList must notify the adapter themselves.
     */
    var devices: MutableList<WiredDevices> = mutableListOf()
    /**
     * Emits each tapped device after its selection has been updated. A PublishSubject only
     * delivers to observers subscribed at that moment.
     */
    val itemUnlink: PublishSubject<WiredDevices> = PublishSubject.create()

    class ViewHolder(val binding: ItemProbesRenoveBinding): RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val stringHelper: StringHelper by inject()

        var deviceItem: WiredDevices? = null

        fun bind(device: WiredDevices) {
            this.deviceItem = device
            binding.viewModel = DevicesTemperatureModel(device)

            // ST0 units and wired probes show their alias. Battery probes hide it with INVISIBLE,
            // so the row keeps its layout space.
            if (device.deviceType == DevicesTypeHex.TYPE_ST0) {
                binding.tvNumberAlias.visibility = View.VISIBLE
                binding.tvNumberAlias.text = device.alias.toString()
                binding.ivITS.setImageResource(R.drawable.ic_st03)
            } else {
                device.deviceType = DevicesTypeHex.TYPE_WIRELESS_PROBE
                if (device.cableada){
                    binding.ivITS.setImageResource(R.drawable.ic_its_wired)
                    binding.tvNumberAlias.visibility = View.VISIBLE
                    binding.tvNumberAlias.text = device.alias.toString()
                } else {
                    binding.tvNumberAlias.visibility = View.INVISIBLE
                    binding.ivITS.setImageResource(R.drawable.ic_its_battery)
                }

            }
        }
    }

    /**
     * Only rows whose flag actually changes are notified. For example, if device 0 is selected and
     * device 2 is tapped, only position 0 is refreshed here.
     */
    private fun unselectAll() {
        devices.forEachIndexed {i, device ->
            if (device.selected) {
                device.selected = false
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemProbesRenoveBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_probes_renove , parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceItem = devices[position]
        holder.bind(deviceItem)
        // The listener is set again on every bind, so a recycled holder always acts on the device
        // currently bound to it, not an earlier one.
        holder.itemView.setOnClickListener {
            unselectAll()
            deviceItem.selected = true
            // Rebinding here redraws the tapped row at once. The other rows were refreshed through
            // notifyItemChanged in unselectAll.
            holder.bind(deviceItem)
            itemUnlink.onNext(deviceItem)
        }
    }

    /**
     * Empties the shared list in place and redraws everything, so a list passed in from outside is
     * cleared too.
     */
    fun removeList(){
        devices.clear()
        notifyDataSetChanged()
    }
}
