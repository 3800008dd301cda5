/*
 * Android screen that shows the details of the connected device and lets the user link or unlink
 * it. onCreate inflates the layout through data binding, gets IonLinkViewModel and then observes
 * its LiveData. The observers write clock, serial, registration, firmware and address values into
 * text views, and they switch the two link buttons through botonUI. The back button and the
 * disconnect icon both open a confirmation dialog that closes the BLE peripheral before leaving. A
 * disconnected event opens an error dialog that cannot be dismissed and whose only action leaves
 * the screen.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.bases

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIonLinkDataBinding
import com.qualario.technicalpremiummobile.utils.extension.goBack
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class IonLinkActivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate. Every later binding access depends on that, including the
     * RecyclerView setup.
     */
    private lateinit var binding: ActivityIonLinkDataBinding
    /**
     * Scoped to this activity by ViewModelProvider, so the same instance and its LiveData survive
     * configuration changes.
     */
    private lateinit var viewModel: IonLinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_ion_link_data
            )
        // The device list is a vertical, non-reversed RecyclerView with default add/remove
        // animations.
        binding.deviceListAdapter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.deviceListAdapter.itemAnimator = DefaultItemAnimator()

        viewModel = ViewModelProvider(this).get(IonLinkViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // ViewModel values change.
        binding.lifecycleOwner = this

        val tvSerial = findViewById<TextView>(R.id.tv_serial)
        val tvFirmware = findViewById<TextView>(R.id.tv_firmware)
        val tvAdjust = findViewById<TextView>(R.id.tv_adjust)
        val tvMatricula = findViewById<TextView>(R.id.tv_matricula)
        val tvDate = findViewById<TextView>(R.id.tv_date)

        val ivDisconnected = findViewById<ImageView>(R.id.iv_disconnect)

        // Pads the serial to at least five digits, for example 42 becomes "00042"; longer numbers
        // are printed in full.
        val numberDecimal = DecimalFormat("00000")

        ivDisconnected.setOnClickListener {
            disconnect()
        }

        // The status text switches to "linking" before the check. If deviceConnectedToLink is
        // null, nothing is sent and the text stays until an observer overwrites it.
        findViewById<Button>(R.id.btnEnlazarDispositivo)
            .setOnClickListener {
                findViewById<TextView>(R.id.tvIcanConectado).text =  this@IonLinkActivity.getString(R.string.linking_device)
                if(viewModel.deviceConnectedToLink.value != null) {
                    viewModel.linkedDevices()
                }
            }
        findViewById<Button>(R.id.btnUnlinkDispositivo)
            .setOnClickListener {
                findViewById<TextView>(R.id.tvIcanConectado).text = this@IonLinkActivity.getString(R.string.unlinking_device)
                if(viewModel.deviceConnectedToLink.value != null) {
                    viewModel.unLinkedDevices()
                }
            }

        // Both formatters use the device's default locale and time zone. The date field shows
        // day/month/year and the time joined by a space, or "-" when the clock value is null.
        val dateHour = SimpleDateFormat("dd/MM/yyyy")
        val hour = SimpleDateFormat("HH:mm:ss")
        viewModel.clock.observe(this) {
            if (it != null) {
                val date = dateHour.format(it)
                val hours = hour.format(it)
                tvDate.text = "$date $hours"
            } else {
                tvDate.text = "-"
            }
        }
        // icanConectado and itsConectado both drive botonUI, so whichever of the two emits last
        // decides the button state.
        viewModel.icanConectado.observe(this) {
            botonUI(it)
        }

        viewModel.flowmeterConectado.observe(this) {
        }

        viewModel.itsConectado.observe(this) {
            botonUI(it)
        }

        viewModel.nameDeviceConnected.observe(this){
            findViewById<TextView>(R.id.tv_name).text = it
        }

        // format is applied to the observed value directly, so a null serial is not handled here
        // the way the clock is.
        viewModel.serial.observe(this) {
            tvSerial.text = numberDecimal.format(it)
        }
        viewModel.matricula.observe(this) {
            tvMatricula.text = it
        }
        viewModel.firmware.observe(this) {
            tvFirmware.text = it
        }
        viewModel.ipPublica.observe(this) {
            tvAdjust.text = it
        }
        // The emitted value is ignored; any emission, true or false, opens the lost-connection
        // dialog.
        viewModel.disconnected.observe(this) {
            disconnected()
        }

        // A null item is ignored. ION, wireless CAN bridge and wireless probe items pass the item
        // itself to unLinkedDevices. The third-party flowmeter type uses the separate flowmeter
        // unlink, which takes no item. Any other type does nothing.
        viewModel.itemUnlink.observe(this){
            if(it != null){
                when(it.typeDevicesHex) {
                    DevicesTypeHex.TYPE_ION -> {
                        viewModel.unLinkedDevices(it)
                    }
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                        viewModel.unLinkedDevices(it)
                    }
                    DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                        viewModel.unLinkedDevices(it)
                    }
                    else -> {}
                }
                if(it.typeDevicesHex == DevicesTypeHex.TYPE_THIRD_CAUDALIMETRO){
                    viewModel.unLinkedDevicesFlowmeters()
                }
            }
        }

    }

    /**
     * true means linked: the link button is disabled on grey and the unlink button is enabled on
     * red. false and null both give the opposite state, with link enabled on green and unlink
     * disabled on grey. The status text and its color change with it.
     */
    private fun botonUI(it: Boolean?) {
        if (it == true){
            findViewById<TextView>(R.id.tvIcanConectado).text = this@IonLinkActivity.getString(R.string.this_device_is_linked)
            findViewById<TextView>(R.id.tvIcanConectado).setTextColor(ContextCompat.getColor(this@IonLinkActivity,R.color.green_600))
            findViewById<Button>(R.id.btnEnlazarDispositivo).isEnabled = false
            findViewById<Button>(R.id.btnEnlazarDispositivo).isClickable = false
            findViewById<Button>(R.id.btnEnlazarDispositivo).text = this@IonLinkActivity.getString(R.string.link)
            findViewById<Button>(R.id.btnEnlazarDispositivo).setTextColor(ContextCompat.getColor(this@IonLinkActivity,R.color.white))
            findViewById<Button>(R.id.btnEnlazarDispositivo)?.setBackgroundColor(ContextCompat.getColor(
                this@IonLinkActivity,R.color.graye8))

            findViewById<Button>(R.id.btnUnlinkDispositivo).isEnabled = true
            findViewById<Button>(R.id.btnUnlinkDispositivo).isClickable = true
            findViewById<Button>(R.id.btnUnlinkDispositivo).text = this@IonLinkActivity.getString(R.string.unlink)
            findViewById<Button>(R.id.btnUnlinkDispositivo)?.setBackgroundColor(ContextCompat.getColor(this@IonLinkActivity,R.color.red_400))
        } else {
            findViewById<TextView>(R.id.tvIcanConectado).text = this@IonLinkActivity.getString(R.string.this_device_not_linked)
            findViewById<TextView>(R.id.tvIcanConectado).setTextColor(ContextCompat.getColor(this@IonLinkActivity,R.color.orange_600))
            findViewById<Button>(R.id.btnEnlazarDispositivo).isEnabled = true
            findViewById<Button>(R.id.btnEnlazarDispositivo).isClickable = true
            findViewById<Button>(R.id.btnEnlazarDispositivo).text = this@IonLinkActivity.getString(R.string.link)
            findViewById<Button>(R.id.btnEnlazarDispositivo).setTextColor(ContextCompat.getColor(this@IonLinkActivity,R.color.white))
            findViewById<Button>(R.id.btnEnlazarDispositivo)?.setBackgroundColor(ContextCompat.getColor(
                this@IonLinkActivity,R.color.green_300))

            findViewById<Button>(R.id.btnUnlinkDispositivo).isEnabled = false
            findViewById<Button>(R.id.btnUnlinkDispositivo).isClickable = false
            findViewById<Button>(R.id.btnUnlinkDispositivo).text = this@IonLinkActivity.getString(R.string.unlink)
            findViewById<Button>(R.id.btnUnlinkDispositivo).setTextColor(ContextCompat.getColor(this@IonLinkActivity,R.color.white))
            findViewById<Button>(R.id.btnUnlinkDispositivo)?.setBackgroundColor(ContextCompat.getColor(this@IonLinkActivity,R.color.graye8))
        }
    }

    /**
     * super is not called, so back never closes the screen directly; leaving always goes through
     * the confirmation dialog.
     */
    override fun onBackPressed() {
        disconnect()
    }

    /**
     * On confirm, the BLE peripheral is closed before goBack. If viewModel.app is null, the
     * confirm click does nothing and the dialog stays open. Cancel only dismisses the dialog, with
     * animation.
     */
    private fun disconnect() {

        val sDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(getString(R.string.title_disconnect))
            .setContentText(getString(R.string.disconnect_confirmation))
            .setConfirmText(getString(R.string.title_disconnect))
            .setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            .setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            .setConfirmClickListener {
                val app = viewModel.app
                if (app != null) {
                    app.bleConnectionPeripheral?.close()
                    it.dismiss()
                    goBack()
                }
            }
            .setCancelButton(
                getString(R.string.cancel)
            ) {
                it.dismissWithAnimation()
            }
        sDialog.show()
    }

    /**
     * setCancelable(false) blocks the back key and outside taps, so the only way out is the
     * confirm button, which dismisses the dialog and leaves the screen. The peripheral is not
     * closed here, unlike in disconnect().
     */
    private fun disconnected() {
        val sDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
            .setTitleText("Se ha perdido la conexión con el dispositivo")
            .setConfirmText("Cerrar")
            .setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        sDialog.setCancelable(false)
        sDialog.setConfirmClickListener {
            it.dismiss()
            goBack()
        }

        sDialog.show()
    }
}
