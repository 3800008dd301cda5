/*
 * RecyclerView adapter that shows a mutable list of DevicesLink rows and turns a confirmed tap
 * into an unlink request. Each bind stripes the row by position, fills it through ViewHolder.bind
 * and attaches a click listener that opens a warning dialog. Confirming moves the selection to the
 * tapped device and pushes it to itemUnlink, while cancelling only dismisses. Code that changes
 * devices directly must notify the adapter itself, as removeList does.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemDeviceLinkedIonBinding
import io.reactivex.subjects.PublishSubject

class DevicesLinkedAdapterIon :
    RecyclerView.Adapter<DevicesLinkedAdapterIon.ViewHolder>() {

    /**
     * A hot subject: only subscribers present at confirm time receive the device, and nothing is
     * replayed later.
     */
    val itemUnlink:PublishSubject<DevicesLink> = PublishSubject.create()

    var devices = mutableListOf<DevicesLink>()
    private var lastSelected: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesLinkedAdapterIon.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemDeviceLinkedIonBinding>(
            inflater, R.layout.item_device_linked_ion, parent, false
        )
        return ViewHolder( binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val devicesitem = devices[position]

        // Even positions get white and odd ones the tinted color, e.g. 0 white, 1 tinted, 2 white.
        // Both branches set a color, so a recycled view never keeps the previous row's stripe.
        if ((position % 2) == 0){
            holder.binding.clItemDevices.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {

            holder.binding.clItemDevices.setBackgroundColor(Color.parseColor("#CFD3E3"))
        }

        holder.bind(devicesitem)
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // holder never confirms a stale device.
        holder.itemView.setOnClickListener {

            val dialog1 = SweetAlertDialog(holder.binding.aliasHubAsociado.context, SweetAlertDialog.WARNING_TYPE)
            dialog1.setTitleText(devicesitem.typeDevices + " " + devicesitem.idDevice)
            dialog1.setContentText("¿Desea desenlazar el dispositivo ?")
            dialog1.setConfirmText("Sí, desenlazar")
            dialog1.setConfirmButtonBackgroundColor(
                holder.binding.aliasHubAsociado.context.resources.getColor(
                    R.color.colorAccent,
                    null
                )
            )
            dialog1.setCancelButtonBackgroundColor(
                holder.binding.aliasHubAsociado.context.resources.getColor(
                    R.color.gray9,
                    null
                )
            )
            dialog1.setConfirmClickListener {

                // Clearing first means that after a confirm only the tapped device carries the
                // selected flag.
                unselectAll()

                devicesitem.selected = true
                holder.bind(devicesitem)
                lastSelected = holder

                itemUnlink.onNext(devicesitem)

                dialog1.dismiss()
            }
            dialog1.setCancelButton(
                holder.binding.aliasHubAsociado.context.getString(R.string.cancel)
            ) {
                dialog1.dismissWithAnimation()
            }
            dialog1.show()

        }
    }

    class ViewHolder( val binding: ItemDeviceLinkedIonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var deviceItem: DevicesLink? = null

        fun bind(device: DevicesLink){

            deviceItem = device
            binding.viewModel = DeviceItemViewModelIon(device)
            // Both states follow the model's flag, so state-aware styling on the row can mark the
            // confirmed device.
            itemView.isActivated = device.selected
            itemView.isSelected = device.selected
        }
    }

    fun removeList(){
        devices.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebinds only rows whose flag changed, e.g. if just index 3 was selected, only row 3 is
     * notified. An empty list does nothing.
     */
    private fun unselectAll(){

        devices.forEachIndexed{index, item: DevicesLink ->
            if (item.selected){

                item.selected = false
                notifyItemChanged(index)
            }
        }
    }
}
