/*
 * Lists iColdDataProbes entries in a RecyclerView. Each row is bound through ViewHolder.bind to a
 * DevicesiColdTemperatureModel and to an alias label made from the localized alias text plus the
 * probe's alias number. Rows have no click handling. The list is the public mutable devices field,
 * which callers fill and then notify; removeList empties it and refreshes all rows.
 */
package com.qualario.technicalpremiummobile.model.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.onlineReport.icold.IColdModel.iColdDataProbes
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemIcoldDevicesTempBinding
import com.qualario.technicalpremiummobile.model.mtis.DevicesiColdTemperatureModel
import com.qualario.technicalpremiummobile.utils.StringHelper
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class DevicesTempiColdDataAdapter: RecyclerView.Adapter<DevicesTempiColdDataAdapter.ViewHolder>(), KoinComponent {

    // region DECLARACIÓN DE VARIABLES
    val itemUnlink: PublishSubject<iColdDataProbes> = PublishSubject.create()
    // endregion

    // region INICIALIZACIÓN DE LA LISTA
    var devices: MutableList<iColdDataProbes> = ArrayList()
    // endregion

    // region ViewHolder
    class ViewHolder(val binding: ItemIcoldDevicesTempBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {

        var deviceItem: iColdDataProbes? = null
        private val stringHelper: StringHelper by inject()

        // Stores the probe in deviceItem and replaces the binding's viewModel on each call, so a
        // recycled holder shows only the latest probe.
        fun bind(device: iColdDataProbes) {
            deviceItem = device
            binding.viewModel = DevicesiColdTemperatureModel(device)
            binding.aliasHubAsociado.text = stringHelper.getString(R.string.txt_alias) + " " +device.alias.toString()
        }


    }
    // endregion

    // region IMPLEMENTACIÓN DE LA LISTA
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesTempiColdDataAdapter.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemIcoldDevicesTempBinding>(
            LayoutInflater.from(parent.context), R.layout.item_icold_devices_temp,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DevicesTempiColdDataAdapter.ViewHolder, position: Int) {
        holder.bind(devices[position])
    }

    /**
     * Empties the list in place and asks for a full redraw, since every position is gone.
     */
    fun removeList() {
        devices.clear()
        notifyDataSetChanged()
    }
    // endregion
}
