/*
 * Screen for choosing how to renew the connected MTi device, showing the device's main firmware
 * version once the view model delivers it. One card always opens the Termotel renewal screen. The
 * other opens the MTi-S screen, or, when the reported firmware type is Termotel, asks for
 * confirmation and starts a firmware update through the shared view model. A disconnection
 * reported by the view model raises a blocking error dialog. The firmware request is sent after
 * the observers are registered, and the view model is then passed to the inherited
 * updatingProcess.
 */
package com.qualario.technicalpremiummobile.ui.renove

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.isTermotel
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesViewModel
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateActivity
import com.qualario.technicalpremiummobile.ui.renove.mti.s.RenoveMTiSActivity
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class RenoveMTiActivity: BaseUpdateActivity() {

    /**
     * Shared by the click listeners and the confirmation dialog. It is assigned in onCreate before
     * any listener is attached, so every click finds it set.
     */
    private lateinit var viewModel: OptionsMenuDevicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_type_renove)

        viewModel = ViewModelProvider(this).get(OptionsMenuDevicesViewModel::class.java)
        val cvMtisWithSt03 = findViewById<CardView>(R.id.cvRenoveMtisWithST03)
        val cvWithIts = findViewById<CardView>(R.id.cvRenoveWithITS)
        val tvVersionFirmware = findViewById<TextView>(R.id.textView204)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar5)
        val tv = findViewById<TextView>(R.id.tvTitleMtiRenove)
        // The title joins a fixed prefix with the last connected device stored in
        // LocalPreferences.
        tv.text = "MTi ${LocalPreferences.LAST_DEVICE_CONNECTED}"

        cvMtisWithSt03.setOnClickListener {
            goToActivity(Intent(this, RenoveTermotelActivity::class.java))
            // Finishing removes this chooser from the back stack, so returning from the next
            // screen skips it.
            finish()
        }

        cvWithIts.setOnClickListener {
            // The comparison with true treats a firmware type that has not arrived yet (null) as
            // not Termotel, so that case opens the MTi-S screen.
            if(viewModel.firmwareTypeMTI.value?.isTermotel() == true ){
                // The device type is switched to MTi-S before the warning is shown, whether or not
                // the user confirms.
                viewModel.deviceTypeDeviceConnected.postValue(DevicesTypeHex.TYPE_MTIS)
                updateShowAlert()
            }else {
                goToActivity(Intent(this, RenoveMTiSActivity::class.java))
                finish()
            }
        }

        viewModel.disconnected.observe(this) {
            if(it) disconnected()
        }

        viewModel.versionFirmwarePrincipallyText.observe(this) {
            tvVersionFirmware.text = it
            // The spinner is hidden on the first version text and stays hidden afterwards.
            progressBar.visibility = View.GONE
        }
        viewModel.sendRequestFirmware()

        updatingProcess(viewModel)
    }

    /**
     * Muestra un aviso antes de un renove que deshabilita el módulo TERMOTEL del dispositivo.
     */
    private fun updateShowAlert() {
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog.titleText = "Actualización Obligatoria"
        sweetAlertDialog.contentText =
            "Va a realizar un renove que implicará la deshabilitación del modulo TERMOTEL de su dispositivo ¿Está seguro de querer continuar?"
        sweetAlertDialog.confirmText = "Comenzar"
        sweetAlertDialog.setCancelText("Cancelar")
        sweetAlertDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        sweetAlertDialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        sweetAlertDialog.setConfirmClickListener {
            // On confirm, the firmware type is set to MTi_S_PRO. The update starts only if
            // typeDevices holds a value. If it is null, nothing starts and the dialog stays open.
            viewModel.firmwareTypeMTI.postValue(MtiFirmwareType.MTi_S_PRO)
            viewModel.typeDevices.value?.let { dev ->
                viewModel.updateFirmware(sweetAlertDialog.context, true, dev, true)
                sweetAlertDialog.dismissWithAnimation()
            }
        }

        // This replaces the cancel label set above with the string resource. Cancelling only
        // dismisses the dialog.
        sweetAlertDialog.setCancelButton(getString(R.string.cancel)
        ) { sweetAlertDialog.dismissWithAnimation() }
        sweetAlertDialog.show()

    }


    private fun disconnected() {
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog.titleText = resources.getString(R.string.bt_disconnected_message)
        sweetAlertDialog.confirmText = resources.getString(R.string.close)
        sweetAlertDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        // The dialog can't be dismissed by back or an outside tap. Its only exit is the confirm
        // button, which calls closeAllTo.
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.setConfirmClickListener { closeAllTo() }
        sweetAlertDialog.show()
    }
}
