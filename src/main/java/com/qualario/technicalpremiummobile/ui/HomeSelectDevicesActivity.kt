/*
 * Lets the user pick one of four device families and opens that family's search screen, recording
 * the choice in four LocalPreferences flags. onCreate binds the layout to
 * HomeSelectDevicesViewModel, wires the card and menu clicks, checks the Bluetooth hardware and
 * observes two LiveData values from the view model. onResume resets the flags and the devices
 * stored in the view model's App each time the screen comes back to the front. Each card handler
 * sets its own flag and clears the others, so after a click exactly one family is marked.
 */
package com.qualario.technicalpremiummobile.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivitySelectTypeDevicesBinding
import com.qualario.technicalpremiummobile.ui.connection.bases.search.BasesSearchDevicesActivity
import com.qualario.technicalpremiummobile.ui.connection.ican.search.IcanDeviceActivity
import com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDeviceActivity
import com.qualario.technicalpremiummobile.ui.options.language.LanguageActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.getMacAddr
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class HomeSelectDevicesActivity : AppCompatActivity() {

    private lateinit var viewModelHome: HomeSelectDevicesViewModel
    private lateinit var binding: ActivitySelectTypeDevicesBinding

    /**
     * Negates hasSystemFeature so that it reads naturally inside the takeIf checks below.
     */
    private fun PackageManager.missingSystemFeature(name: String): Boolean = !hasSystemFeature(name)

    /**
     * This runs after onCreate, so viewModelHome is already initialized here. Clearing on every
     * return means that backing out of a device flow leaves no family selected and no device
     * stored.
     */
    override fun onResume() {
        super.onResume()
        LocalPreferences.MTI_CONNECTED = false
        LocalPreferences.ION_CONNECTED = false
        LocalPreferences.ITS_CONNECTED = false
        LocalPreferences.ICAN_CONNECTED = false
        viewModelHome.clearDevicesNames()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivitySelectTypeDevicesBinding>(
            this,
            R.layout.activity_select_type_devices
        )

        // A staggered grid with a span count of 1 and a vertical orientation lays out the module
        // list as a single column.
        binding.appModuleList.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // Needed so that LiveData referenced from the layout's binding expressions updates the
        // views while this activity is started.
        binding.lifecycleOwner = this

        // Initialize the view model
        viewModelHome = ViewModelProvider(this).get(HomeSelectDevicesViewModel::class.java)
        binding.viewModel = viewModelHome

        val linkFromMTiS = findViewById<CardView>(R.id.linkFromMTiS)
        val linkFromIOn = findViewById<CardView>(R.id.linkFromiON)
        val linkFromITS = findViewById<CardView>(R.id.linkFromiTS)
        val linkFromICAN = findViewById<CardView>(R.id.linkFromiCan)

        // MTiS and iON open the same search screen; only the flag set here tells them apart.
        linkFromMTiS.setOnClickListener {
            LocalPreferences.MTI_CONNECTED = true
            LocalPreferences.ION_CONNECTED = false
            LocalPreferences.ITS_CONNECTED = false
            LocalPreferences.ICAN_CONNECTED = false
            this.goToActivity(Intent(this, BasesSearchDevicesActivity::class.java))
        }

        linkFromIOn.setOnClickListener {
            LocalPreferences.MTI_CONNECTED = false
            LocalPreferences.ION_CONNECTED = true
            LocalPreferences.ITS_CONNECTED = false
            LocalPreferences.ICAN_CONNECTED = false
            this.goToActivity(Intent(this, BasesSearchDevicesActivity::class.java))
        }

        linkFromITS.setOnClickListener {
            LocalPreferences.MTI_CONNECTED = false
            LocalPreferences.ION_CONNECTED = false
            LocalPreferences.ITS_CONNECTED = true
            LocalPreferences.ICAN_CONNECTED = false
            this.goToActivity(Intent(this, ItsDeviceActivity::class.java))
        }

        linkFromICAN.setOnClickListener {
            LocalPreferences.MTI_CONNECTED = false
            LocalPreferences.ION_CONNECTED = false
            LocalPreferences.ITS_CONNECTED = false
            LocalPreferences.ICAN_CONNECTED = true
            this.goToActivity(Intent(this, IcanDeviceActivity::class.java))
        }

        //Validate Bluetooth services
        packageManager.takeIf { it.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH) }?.also {
            // Both checks always run: finish() does not return from onCreate, so the rest of the
            // setup still executes. A device lacking both features gets two toasts.
            Toast.makeText(
                this,
                "Hay un problema de acceso al Bluetooth de su dispositivo",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
        packageManager.takeIf { it.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) }
            ?.also {
                Toast.makeText(
                    this,
                    "Hay un problema de acceso al Bluetooth LE de su dispositivo",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }

        // The view model posts this value from its init block. LiveData re-delivers the latest
        // value to each new observer, so the prompt appears again whenever the activity is
        // recreated while the stored email is still empty.
        viewModelHome.email.observe(this) {
            if (it) {
                val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                sweetAlertDialog.titleText = "Email no encontrado"
                sweetAlertDialog.contentText =
                    "Hemos detectado que aún no has configurado un email para recibir las " +
                            "notificaciones o partes de finalización del proceso de nueva instalación. ¿Quieres configurarlo ahora?"
                sweetAlertDialog.setConfirmText("Sí")
                // Confirming opens LanguageActivity, the same screen the menu button opens, and
                // then closes the dialog.
                sweetAlertDialog.setConfirmClickListener {
                    this.goToActivity(Intent(this, LanguageActivity::class.java))
                    it.dismissWithAnimation()
                }
                sweetAlertDialog.setCancelText("Más tarde")
                sweetAlertDialog.setCancelClickListener {
                    it.dismissWithAnimation()
                }
                sweetAlertDialog.show()
            }
        }

        val btnMenu = findViewById<ImageButton>(R.id.btnMenuStart)
        btnMenu.setOnClickListener {
            this.goToActivity(Intent(this, LanguageActivity::class.java))
        }

        findViewById<TextView>(R.id.textView45).text = getMacAddr()

        // Any emitted value, true or false, closes this screen; the payload is not inspected.
        viewModelHome.onDriverVehicleUnlinked.observe(
            this
        ) {
            finish()
        }
    }

    /**
     * Closes this activity and the ones below it in the task that share its affinity, instead of
     * returning to a previous screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    /**
     * The suppressed lints cover the phone-state permission that deviceId needs and the use of a
     * hardware identifier.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceIMEI(): String {
        val deviceUniqueIdentifier: String
        val tm: TelephonyManager =
            this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val tmDevice = tm.deviceId
        // Fall back to the Android ID when no device id is available
        deviceUniqueIdentifier = if (tmDevice.isNullOrEmpty()) {
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else tmDevice
        return deviceUniqueIdentifier
    }
}
