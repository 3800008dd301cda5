/*
 * RecyclerView adapter for the home screen module tiles. Each holder owns one HomeModuleViewModel,
 * which is tied to its layout when the holder is created. Binding pushes the module's values into
 * that view model. A tap publishes the module through selectedAppModule. add, update and removeAll
 * maintain the private list and send matching change notifications.
 */
package com.qualario.technicalpremiummobile.model.appmodule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemAppmoduleBinding
import com.qualario.technicalpremiummobile.model.AppModule

class AppModuleListAdapter : RecyclerView.Adapter<AppModuleListAdapter.ViewHolder>() {

    /**
     * The view model is created once per holder and attached in init. bind only refreshes its
     * LiveData, so a recycled holder keeps the same instance.
     */
    class ViewHolder(binding: ItemAppmoduleBinding) : RecyclerView.ViewHolder(binding.root) {

        val viewModel = HomeModuleViewModel()

        init {
            binding.viewModel = viewModel
        }

        fun bind(appModule: AppModule){
            viewModel.bind(appModule)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAppmoduleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_appmodule, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val module = appModuleList[position]
        holder.itemView.setOnClickListener {
            // Uses setValue, which must run on the main thread, where click callbacks arrive.
            selectedAppModule.value = module
        }
        holder.bind(module)
    }

    override fun getItemCount(): Int {
        return appModuleList.size
    }

    private val appModuleList = ArrayList<AppModule>()

    val selectedAppModule = MutableLiveData<AppModule>()

    /**
     * position must be between 0 and the current size inclusive, or ArrayList.add throws. Skipped
     * modules take no slot.
     */
    fun add(appModule: AppModule, position :Int) {

        // modules with permission -1 are not shown
        if (appModule.permission != -1){
            appModuleList.add(position, appModule)
            notifyItemInserted(position)

        }


    }

    fun update(appModule: AppModule) {

        // Matching uses AppModule's equals. Only the two counts are copied into the stored
        // instance, and an unknown module is ignored.
        val index = appModuleList.indexOf(appModule)
        if (index > -1) {
            val module = appModuleList[index]
            module.count = appModule.count
            module.deferredCount = appModule.deferredCount
            notifyItemChanged(index)
        }
    }

    fun removeAll(){
        appModuleList.removeAll(appModuleList)
        // postValue delivers the null to observers later on the main thread rather than
        // immediately.
        selectedAppModule.postValue(null)
        notifyDataSetChanged()
    }

}
