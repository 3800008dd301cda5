/*
 * Shows a list of scanned bases and takes the user from a chosen device to its connection screen.
 * onCreate picks the view model's device type from LocalPreferences.MTI_CONNECTED, binds it to the
 * layout and observes its LiveData. The observers for Bluetooth, location and the always-on BLE
 * scan setting open warning dialogs that link to system settings. onResume starts the scan and
 * reads the always-on BLE setting each time. A tap on the connect row or a long selection stops
 * the scan and opens the matching connection activity after one second.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.AGSDevice
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_ION
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_MTIS
import com.qualario.itslib.mdt3.response.DevicesTypeHex.TYPE_WIRELESS_HUB_SPI
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIonSearchDeviceBinding
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BaseDevicesViewModelFactory
import com.qualario.technicalpremiummobile.ui.connection.bases.connectionION.ConnectionActivityIon
import com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionActivityMti
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.log

class BasesSearchDevicesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIonSearchDeviceBinding
    /**
     * Assigned in onCreate, so onResume, back handling and the click listeners can rely on it.
     */
    private lateinit var viewModel: BaseDevicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ion_search_device)
        binding.devicesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.devicesList.itemAnimator = DefaultItemAnimator()
        // Only the MTi branch asks the view model to check Bluetooth; the ION branch does no
        // Bluetooth check here.
        if (LocalPreferences.MTI_CONNECTED) {
            viewModel = ViewModelProvider(this, BaseDevicesViewModelFactory(TYPE_MTIS)).get(BaseDevicesViewModel::class.java)
            viewModel.isBluetoothEnabled()
        } else {
            viewModel = ViewModelProvider(this, BaseDevicesViewModelFactory(TYPE_ION)).get(BaseDevicesViewModel::class.java)
        }
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings to viewModel would not update.
        binding.lifecycleOwner = this

        val ivStartScan = findViewById<ImageView>(R.id.ivStartScand)
        val llConnect = findViewById<LinearLayout>(R.id.ll_connect)
        ivStartScan.setOnClickListener {
            viewModel.startScan()
        }
        llConnect.setOnClickListener {
            // A tap on the connect row does nothing while no device has been selected.
            viewModel.deviceSelected.value?.let { it1 ->
                startConnectionActivity(it1)
            }
        }

        // The connect row is shown on the first selection, and this activity never hides it again.
        viewModel.deviceSelected.observe(this) {
            llConnect.visibility = View.VISIBLE
        }
        // A long selection goes straight to the connection screen without the connect row.
        viewModel.deviceLongSelected.observe(this, Observer { agsDevice ->
            agsDevice?.let {
                startConnectionActivity(it)
            }
        })

        // Only an explicit true opens the dialog; false and null are ignored.
        viewModel.bluetoothNotEnabled.observe(this, Observer { enabled ->
            if (enabled == true) {
                requestBluetoothEnabled()
            }
        })

        // Location is checked only once, in onCreate. The value is set before observing, so the
        // observer still gets it when the activity starts.
        val locationServicesEnabled = isLocationEnabled(this)
        viewModel.locationServicesNotEnabled.setValue(!locationServicesEnabled)
        viewModel.locationServicesNotEnabled.observe(this, Observer { notEnabled ->
            if (notEnabled == true) {
                requestLocationServices()
            }
        })

        // Only an explicit false stops the scan; true and null are ignored.
        viewModel.statusScan.observe(this) { statusScan ->
            statusScan?.let {
                if (it == false) {
                    viewModel.stopScan()
                }
            }
        }

        // checkBLEAlways sets this value on every onResume, so the warning can appear again each
        // time the screen returns while the setting is not 1.
        viewModel.permissionBLEAlways.observe(this) { res ->
            //Si el escaneo BLE siempre activo no está habilitado y la versión del sistema es P o superior, mostrar mensaje
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) &&
                ((res == null) || (res != 1))){
                SweetAlertDialog(this@BasesSearchDevicesActivity,
                        SweetAlertDialog.WARNING_TYPE).apply {
                    setTitleText(resources.getString(R.string.permisos_necesarios))
                    setContentText(resources.getString(R.string.permisos_mejorar_conexiones))
                    setConfirmText(getString(R.string.entendido))
                    setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                    setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                    setCancelable(false)
                    setConfirmClickListener {
                        it.dismissWithAnimation()
                        // Opens the system location scanning screen by its action string, then
                        // shows a toast with further instructions.
                        startActivity(Intent("android.settings.LOCATION_SCANNING_SETTINGS"))
                        Toast.makeText(context,
                                resources.getString(R.string.pantalla_ir_dispositivos),
                                Toast.LENGTH_LONG).show()
                    }
                    show()
                }
            }

        }


    }

    /**
     * On KitKat and later this reads LOCATION_MODE, and a missing setting counts as disabled.
     * Before KitKat it reads the allowed providers list, and a non-empty list counts as enabled.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        val locationProviders: String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)

            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }

            // Any mode other than OFF counts as on, for example battery saving or high accuracy.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF

        } else {
            locationProviders = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            // TextUtils.isEmpty also returns true for null, so a null providers value counts as
            // disabled.
            return !TextUtils.isEmpty(locationProviders)
        }

    }

    /**
     * Confirm opens the Bluetooth settings screen. Cancel only closes the dialog and leaves
     * Bluetooth off.
     */
    private fun requestBluetoothEnabled() {
        SweetAlertDialog(this@BasesSearchDevicesActivity, SweetAlertDialog.WARNING_TYPE).apply {
            setTitleText(getString(R.string.title_bluetooth_enabled))
            setContentText(getString(R.string.bluetooth_enabled_needed))
            setConfirmText(getString(R.string.enable))
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            setCancelable(false)
            setConfirmClickListener {
                // The dialog is dismissed without animation before navigating away.
                dismiss()
                goToActivity(this@BasesSearchDevicesActivity, Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            setCancelButton(getString(R.string.cancel)) {
                this@apply.dismissWithAnimation()
            }
            show()
        }
    }

    private fun requestLocationServices() {
        SweetAlertDialog(this@BasesSearchDevicesActivity, SweetAlertDialog.WARNING_TYPE).apply {
            setTitleText(getString(R.string.title_location_services))
            setContentText(getString(R.string.location_services_needed))
            setConfirmText(getString(R.string.enable))
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            setCancelable(false)
            setConfirmClickListener {
                dismiss()
                goToActivity(this@BasesSearchDevicesActivity, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            setCancelButton(getString(R.string.cancel)) {
                this@apply.dismissWithAnimation()
            }
            show()
        }
    }

    /**
     * Back press skips the default handling and leaves through finishActivityAnimated, which stops
     * the scan before going back.
     */
    override fun onBackPressed() {
        viewModelStore.clear()
        finishActivityAnimated()
    }

    private fun finishActivityAnimated() {
        viewModel.stopScan()
        goBack(this)
    }

    /**
     * Runs after onCreate and again on every return, including from the settings screens opened by
     * the dialogs, so scanning restarts each time.
     */
    override fun onResume() {
        super.onResume()
        log(this, "DevicesActivity.onResume")
        viewModel.startScan()
        checkBLEAlways()
    }

    /**
     * Reads the global "ble_scan_always_enabled" setting by name. If the read throws, for example
     * because the setting is absent, a toast is shown and permissionBLEAlways keeps its previous
     * value.
     */
    private fun checkBLEAlways() {
        try{
            val res = Settings.Global.getInt(applicationContext.contentResolver, "ble_scan_always_enabled")
            viewModel.permissionBLEAlways.value = res
        } catch (e: Throwable){
            Toast.makeText(this,
                resources.getString(R.string.update_this_device_to_better_connected)
                ,Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Closes any base connection held by App, if the application is an App, and stops the scan.
     * After 1000 ms it opens the screen for the device type. WIRELESS_HUB_SPI and MTIS share the
     * MTi screen, and any other type does nothing.
     */
    private fun startConnectionActivity(agsDevice: AGSDevice){
        (application as? App)?.bleConnectionBases?.close()
        viewModel.stopScan()
        // Handler() uses the looper of the calling thread, which here is the main thread of the
        // click or observer callback.
        Handler().postDelayed({
            when(agsDevice.deviceType){
                TYPE_WIRELESS_HUB_SPI,
                TYPE_MTIS -> goToActivity(this, Intent(this, ConnectionActivityMti::class.java))
                TYPE_ION -> goToActivity(this, Intent(this, ConnectionActivityIon::class.java))
                else -> {}
            }
        }, 1000)
    }



}
