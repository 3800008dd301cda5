/*
 * Shows the ITS devices found by a Bluetooth scan and opens the connection screen for the one the
 * user picks. onCreate binds the view model to the layout and observes its LiveData. A tap reveals
 * a connect bar, while a long press goes straight to the connection screen. Bluetooth-off and
 * location-off signals raise dialogs that link to system settings. onResume restarts the scan and
 * republishes the "BLE scan always" setting, whose observer warns on Android P and later. Both
 * ways out, connecting and going back, stop the scan and close the app-wide peripheral before
 * navigating.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.search

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityItsSearchDeviceBinding
import com.qualario.technicalpremiummobile.ui.connection.its.connection.ConnectionActivity
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.log

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Implements KoinComponent so that the App instance can be injected without constructor
 * parameters.
 */
class ItsDeviceActivity : AppCompatActivity(), KoinComponent {
    private lateinit var viewModel: ItsDevicesViewModel
    private lateinit var binding: ActivityItsSearchDeviceBinding
    /**
     * Resolved lazily from Koin, and used only for its shared bleConnectionPeripheral, which is
     * closed before this screen is left.
     */
    private val app: App by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the view model and its scan state survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[ItsDevicesViewModel::class.java]
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_its_search_device)

        val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.devicesList.layoutManager = llm

        val animator = DefaultItemAnimator()
        binding.devicesList.itemAnimator = animator
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        val llConnect = findViewById<LinearLayout>(R.id.ll_connect)
        // Reads the current selection at click time, so a tap does nothing until a device has been
        // selected.
        llConnect.setOnClickListener {
            viewModel.deviceSelected.value?.let {
                startConnectionActivity(it)
            }
        }

        // Every emission reveals the bar, and this observer never hides it again.
        viewModel.deviceSelected.observe(this) {
            llConnect.visibility = View.VISIBLE
        }

        // A long press skips the connect bar, and null emissions are ignored.
        viewModel.deviceLongSelected.observe(this) {
            it?.let {
                startConnectionActivity(it)
            }
        }
        viewModel.permissionBLEAlways.observe(this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // The global setting is 1 when enabled, so null, 0 or any other value shows the
                // warning.
                if (it == null || it != 1) {
                    val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    dialog.setTitleText(resources.getString(R.string.permisos_necesarios))
                    dialog.setContentText(
                        resources.getString(R.string.permisos_mejorar_conexiones)
                    )
                    dialog.setConfirmText(getString(R.string.entendido))
                    dialog.setConfirmButtonBackgroundColor(
                        resources.getColor(
                            R.color.colorAccent,
                            null
                        )
                    )
                    dialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                    // Not cancelable, so the only way out is the confirm button, which sends the
                    // user to the location scanning settings.
                    dialog.setCancelable(false)
                    dialog.setConfirmClickListener {
                        it.dismissWithAnimation()
                        startActivity(Intent("android.settings.LOCATION_SCANNING_SETTINGS"))
                        Toast.makeText(
                            it.context,
                            resources.getString(R.string.pantalla_ir_dispositivos),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    dialog.show()
                }
        }
        // Values set during init still reach the observers below, since LiveData delivers its
        // latest value to a newly active observer.
        viewModel.init()
        viewModel.bluetoothNotEnabled.observe(this) {
            requestBluetoothEnabled()
        }
        viewModel.locationServicesNotEnabled.observe(this) {
            requestLocationServices()
        }
    }

    private fun requestBluetoothEnabled() {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).apply {
            setTitleText(getString(R.string.title_bluetooth_enabled))
            setContentText(getString(R.string.bluetooth_enabled_needed))
            setConfirmText(getString(R.string.enable))
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            setCancelable(false)
            // Dismisses the dialog before leaving for the Bluetooth settings, and the scan
            // restarts in onResume on return.
            setConfirmClickListener {
                this.dismiss()
                goToActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            setCancelButton(getString(R.string.cancel)) {
                this.dismissWithAnimation()
            }
        }
        dialog.show()
    }

    private fun requestLocationServices() {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).apply {
            setTitleText(getString(R.string.title_location_services))
            setContentText(getString(R.string.location_services_needed))
            setConfirmText(getString(R.string.enable))
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            setCancelable(false)
            setConfirmClickListener {
                this.dismiss()
                goToActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            setCancelButton(getString(R.string.cancel)) {
                this.dismissWithAnimation()
            }
        }
        dialog.show()
    }

    override fun onBackPressed() {
        finishActivityAnimated()
    }

    /**
     * Runs on every return to the foreground, including from the settings screens, so the scan and
     * the BLE setting are both refreshed.
     */
    override fun onResume() {
        super.onResume()
        log("DevicesActivity.onResume")
        viewModel.startScan()
        checkBLEAlways()
    }

    // Reads the system "BLE scan always enabled" setting and publishes it to the view model
    private fun checkBLEAlways() {
        // getInt without a default throws when the key is absent; the catch then shows a toast and
        // leaves permissionBLEAlways unchanged, so no dialog appears.
        try {
            val bleAlwaysScan =
                Settings.Global.getInt(
                    applicationContext.contentResolver,
                    "ble_scan_always_enabled"
                )
            viewModel.permissionBLEAlways.value = bleAlwaysScan
        } catch (e: Throwable) {
            Toast.makeText(
                this,
                resources.getString(R.string.update_this_device_to_better_connected),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun startConnectionActivity(deviceIts: AGSDevice) {
        // Stops scanning and releases the shared peripheral before the connection screen starts.
        viewModel.stopScan()
        app.bleConnectionPeripheral?.close()
        goToActivity(Intent(this, ConnectionActivity::class.java))
    }

    private fun finishActivityAnimated() {
        // Does the same cleanup as the connect path before returning to the previous screen.
        app.bleConnectionPeripheral?.close()
        viewModel.stopScan()
        goBack()
    }

}
