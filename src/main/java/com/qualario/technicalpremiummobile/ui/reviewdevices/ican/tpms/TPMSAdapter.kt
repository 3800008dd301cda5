/*
 * Recycler adapter that shows one row per axle. add groups flat tire records by the axle number in
 * their first element. Each row's map of records goes to that holder's own TPMSItemViewModel,
 * which the item layout binds to.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemTpmsBinding

class TPMSAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Key is the axle number and also the adapter position. Value maps each tire's order within
     * the axle (0, 1, ...) to its record's string fields.
     */
    private val ejes = mutableMapOf<Int, HashMap<Int, ArrayList<String>>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =  DataBindingUtil.inflate<ItemTpmsBinding>(layoutInflater, R.layout.item_tpms, parent,  false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ejes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no key here is skipped, so that holder keeps whatever it showed before.
        val ejesProperties = ejes[position]
        if (holder is ItemViewHolder && ejesProperties != null) {
            holder.bind(record = ejesProperties, position = position)
        }
    }

    /**
     * Each holder creates one item view model and attaches it to the binding once. Recycling only
     * pushes new values into it.
     */
    class ItemViewHolder(binding: ItemTpmsBinding) : RecyclerView.ViewHolder(binding.root) {

        val viewModel: TPMSItemViewModel = TPMSItemViewModel()

        init {
            binding.viewModel = viewModel
        }

        fun bind(record: HashMap<Int, ArrayList<String>>, position: Int) {
            viewModel.bind(ejesData = record, position = position)
        }
    }

    fun clear() {
        val size = ejes.size
        ejes.clear()
        // Uses the size taken before clearing, so the removed range covers every row.
        notifyItemRangeRemoved(0, size)
    }

    fun add(datos: HashMap<Int, ArrayList<String>>) {

        // First pass registers every distinct axle number, so ejes.size becomes the axle count. A
        // non-numeric first element makes toInt() throw.
        var data = HashMap<Int, ArrayList<String>>()
        for (item in datos) {
            ejes[item.value[0].toInt()] = data
        }

        // Second pass rebuilds keys 0 to size-1 in turn. Records go in as tires 0, 1, ... in the
        // order they come from datos. Example: axles "0","0","1" give ejes[0] = {0: r1, 1: r2} and
        // ejes[1] = {0: r3}.
        var number = 0
        for (item in ejes) {
            data = HashMap<Int, ArrayList<String>>()
            var neumatico = 0
            for(i in datos){
                if(i.value[0]==(number).toString()) {
                    data[neumatico] = i.value
                    neumatico += 1
                }
            }
            // Keys left from an earlier add are rebuilt from the new records too, and become empty
            // maps if no new record names them.
            ejes[number] = data
            number += 1
        }
        notifyDataSetChanged()
    }

    fun removeList(){
        ejes.clear()
        notifyDataSetChanged()
    }
}
