/*
 * Screen that lists nearby iCAN devices from IcanDevicesViewModel and lets the user open a
 * connection to one. The activity wires the data-bound layout to the view model, then reacts to
 * four of its LiveData values. A tap reveals the connect bar, while a long press or a click on
 * that bar opens ConnectionActivityIcan. The Bluetooth and location signals raise prompts that
 * lead to the system settings. Scanning starts on every resume and is stopped before the screen is
 * left, either through the connect path or through back.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.search

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIcanSearchDeviceBinding
import com.qualario.technicalpremiummobile.ui.connection.ican.connection.ConnectionActivityIcan
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.log

class IcanDeviceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIcanSearchDeviceBinding
    private lateinit var viewModel: IcanDevicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ican_search_device)
        binding.devicesList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.devicesList.itemAnimator = DefaultItemAnimator()

        viewModel = ViewModelProvider(this).get(IcanDevicesViewModel::class.java)
        binding.viewModel = viewModel
        // Needed so the layout's LiveData expressions update as the view model's values change.
        binding.lifecycleOwner = this

        val connectionLayout: LinearLayout = findViewById(R.id.ll_connect)
        // Acts only if a device has been selected; with no value the click does nothing.
        connectionLayout.setOnClickListener {
            viewModel.deviceSelected.value?.let { it1 -> startConnectionActivity(it1) }
        }
        // Any new value, including a repeat of the same device, shows the connect bar; nothing in
        // this activity hides it again.
        viewModel.deviceSelected.observe(this, Observer {
            connectionLayout.visibility = View.VISIBLE
        })
        // A null value is ignored; otherwise the device goes straight to the connection screen,
        // skipping the connect-bar step.
        viewModel.deviceLongSelected.observe(this, Observer {
            it?.let { device -> startConnectionActivity(device) }
        })
        viewModel.bluetoothNotEnabled.observe(this, Observer {
            requestBluetoothEnabled()
        })
        viewModel.locationServicesNotEnabled.observe(this, Observer {
            requestLocationServices()
        })
    }

    private fun requestBluetoothEnabled() {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        dialog.setTitleText(getString(R.string.title_bluetooth_enabled))
        dialog.setContentText(getString(R.string.bluetooth_enabled_needed))
        dialog.setConfirmText(getString(R.string.enable))
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        dialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            dialog.dismiss()
            // Opens the system Bluetooth settings screen; when the user comes back, onResume
            // starts the scan again.
            goToActivity(this, Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }.setCancelButton(getString(R.string.cancel)) {
            dialog.dismissWithAnimation()
        }
        dialog.show()
    }

    /**
     * Same prompt as requestBluetoothEnabled, but it opens the system location settings instead.
     */
    private fun requestLocationServices() {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        dialog.setTitleText(getString(R.string.title_location_services))
        dialog.setContentText(getString(R.string.location_services_needed))
        dialog.setConfirmText(getString(R.string.enable))
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        dialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            dialog.dismiss()
            goToActivity(this, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }.setCancelButton(getString(R.string.cancel)) {
            dialog.dismissWithAnimation()
        }
        dialog.show()
    }

    override fun onBackPressed() {
        finishActivityAnimated()
    }

    override fun onResume() {
        super.onResume()
        this.log("DevicesActivity.onResume")
        // Runs on first start and on every return, such as after the settings screens opened by
        // the prompts.
        viewModel.startScan()
    }

    private fun startConnectionActivity(deviceIcan: AGSDevice) {
        // Scanning stops before navigating, the same step finishActivityAnimated takes before
        // going back.
        viewModel.stopScan()
        goToActivity(this, Intent(this, ConnectionActivityIcan::class.java))
    }

    private fun finishActivityAnimated() {
        viewModel.stopScan()
        goBack(this)
    }

}
