/*
 * Screen that shows a vertical device list bound to an IonLinkViewModel and offers two ways to
 * link devices plus unlinking of existing ones. onCreate first inflates the data-bound layout,
 * then attaches the view model so bound views follow its LiveData. It wires one button to
 * ActivityEscanear and another to ConfirmQrCodeToLink with a fixed "value" extra. Each non-null
 * device from itemUnlink is routed by type to one of two unlink calls on the same view model, and
 * nameDeviceConnected fills tv_name.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.bidiscan

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIonDataScanBinding
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel
import com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner.ActivityEscanear
import com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner.ConfirmQrCodeToLink
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class IonDataScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIonDataScanBinding
    private lateinit var viewModel: IonLinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding's views, such as the deviceListAdapter RecyclerView, exist only after this
        // call, so the list setup must follow it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ion_data_scan)
        binding.deviceListAdapter.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.deviceListAdapter.itemAnimator = DefaultItemAnimator()

        viewModel = ViewModelProvider(this).get(IonLinkViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // values change.
        binding.lifecycleOwner = this


        findViewById<Button>(R.id.btnScanQr).setOnClickListener {

            goToActivity(this, Intent(this, ActivityEscanear::class.java))
        }

        findViewById<Button>(R.id.btnAddSN).setOnClickListener {

            startActivity(Intent(this, ConfirmQrCodeToLink::class.java).putExtra("value", "XX¿?!"))
        }

        viewModel.itemUnlink.observe(this,Observer{
            if(it != null){

                // Wireless CAN bridges, wireless probes and ION devices all take the same
                // unLinkedDevices path, and any other type does nothing here.
                when(it.typeDevicesHex) {
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                        viewModel.unLinkedDevices(it)
                    }
                    DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                        viewModel.unLinkedDevices(it)
                    }
                    DevicesTypeHex.TYPE_ION -> {
                        viewModel.unLinkedDevices(it)
                    }
                    else -> {}
                }

                // TYPE_THIRD_CAUDALIMETRO hits the empty else above and is unlinked only by this
                // separate check, through a call that takes no device argument.
                if (it.typeDevicesHex == DevicesTypeHex.TYPE_THIRD_CAUDALIMETRO) {
                    viewModel.unLinkedDevicesFlowmeters()
                }

            }
        })

        viewModel.nameDeviceConnected.observe(this, Observer{
            findViewById<TextView>(R.id.tv_name).text = it
        })
    }

    override fun onBackPressed() {
        goBack(this)
    }
}
