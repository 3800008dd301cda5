/*
 * Runs the ignition-contact step of the installation wizard. It shows the vehicle's contact state
 * and waits for a change of that state before it enables Next. Readings arrive through the view
 * model's contactoOn LiveData. Each one is compared with the previous reading kept in firstChange,
 * and when the state flips the code sets statusChange and sets statusValidation to OK. The
 * statusValidation observer turns each status into an enabled or disabled Next button. Pressing
 * Next saves the step and opens the following one.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.contact

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

class ContactCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: ContactCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_checkcontact)
        viewModel = ViewModelProvider(this).get(ContactCheckViewModel::class.java)

        val tvStatus = findViewById<TextView>(R.id.tvStatusContacto)
        val tvText = findViewById<TextView>(R.id.tvTextAplication)
        val ivContact = findViewById<ImageView>(R.id.ivContact)
        val btnNext = findViewById<Button>(R.id.btnNext)
        val swOmitirContact = findViewById<SwitchCompat>(R.id.swOmitirContact)

        findViewById<TextView>(R.id.tvTitleCategoryNewInstallation).text = "Contacto"
        initButtonsCommons()

        // Next starts locked. Among these observers, only an OK from statusValidation turns it
        // back on.
        btnNext.isEnabled = false
        btnNext.isClickable = false

        tvText.setTextColor(resources.getColor(R.color.black))
        tvText.text =  "Comprobando el contacto..."

        // A lost connection to the device opens a blocking dialog instead of leaving the user on a
        // screen that no longer updates.
        viewModel.disconnected.observe(this) {
            disconnected()
        }

        // Checking the switch sets PENDING, which disables Next. Unchecking it sets OK, which
        // enables Next, so the user can continue without any detected change of state.
        swOmitirContact.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                viewModel.statusValidation.value = StatusValidation.PENDING
            }else{
                viewModel.statusValidation.value = StatusValidation.OK
            }
        }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        viewModel.downloading.observe(this) {
            it?.let {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                }
                else {
                    progressBar.visibility = View.GONE
                }
            }
        }

        viewModel.contactoOn.observe(this) {

            // A null reading is handled like a non-zero one. For example, contactoOn 1 shows ON, 0
            // shows OFF, and null shows ON.
            if(it == null || it != 0){
                tvText.text = "El vehiculo está encendido.\nPor favor, apague el vehiculo para continuar el asistente"
                tvText.setTextColor(resources.getColor(R.color.red_500))
                tvStatus.text = "Contacto: ON"
                ivContact.setImageDrawable(resources.getDrawable(R.drawable.car_key))
                ivContact.setColorFilter(resources.getColor(R.color.green_300))
                // firstChange holds the previous reading: true is ON, false is OFF, and null means
                // no frame has arrived yet. Only a change from OFF to ON counts here. The first
                // frame never counts, because null equals neither false nor true.
                if (viewModel.firstChange.value == false) {
                    viewModel.statusChange.postValue(true)
                    viewModel.statusValidation.value = StatusValidation.OK
                }
                // postValue applies the value on a later main-thread pass. A reading that arrives
                // before then still compares against the older value.
                viewModel.firstChange.postValue(true)
            }else{
                tvText.text = "El vehiculo está actualmente apagado.\nPor favor, enciende el vehiculo para continuar el asistente"
                tvText.setTextColor(resources.getColor(R.color.red_500))
                ivContact.setImageDrawable(resources.getDrawable(R.drawable.car))
                ivContact.setColorFilter(resources.getColor(R.color.red_200))
                tvStatus.text = "Contacto: OFF"
                // This is the mirror case: only a change from ON to OFF marks a change of state.
                if (viewModel.firstChange.value == true) {
                    viewModel.statusChange.postValue(true)
                    viewModel.statusValidation.value = StatusValidation.OK
                }
                viewModel.firstChange.postValue(false)
            }
        }

        // statusChange is posted, so this observer runs after the contactoOn observer. The success
        // text therefore replaces the warning written for the same reading. A later reading
        // without a flip writes the warning again, while Next stays enabled.
        viewModel.statusChange.observe(this) {
            if (it == true) {
                tvText.text = "Se ha detectado el cambio de estado del vehiculo, puede continuar"
                tvText.setTextColor(resources.getColor(R.color.green_200))
                if (viewModel.contactoOn.value == null || viewModel.contactoOn.value != 0) {
                    ivContact.setImageDrawable(resources.getDrawable(R.drawable.car))
                } else {
                    ivContact.setImageDrawable(resources.getDrawable(R.drawable.car_key))
                }
            }
        }

        // PENDING, ERROR and NEED_CHECK disable Next, and OK enables it. The status label and icon
        // come from the enum entry itself.
        viewModel.statusValidation.observe(this){
            when(it){
                StatusValidation.PENDING -> viewModel.btnNextDisable(btnNext, resources)
                StatusValidation.ERROR -> viewModel.btnNextDisable(btnNext, resources)
                StatusValidation.OK -> viewModel.btnNextEnable(btnNext, resources)
                StatusValidation.NEED_CHECK -> viewModel.btnNextDisable(btnNext, resources)
                else -> {}
            }
            tvStatusValidation.text = it.textToUser
            imageStatus.setImageResource(it.iconId)
       }

        // Saves the step together with the switch state, then opens the next step and closes this
        // one. The save runs in the background and nothing waits for it to finish.
        btnNext.setOnClickListener {
            viewModel.insertData(viewModel.dataInstallation, swOmitirContact.isChecked)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_CONTACT)
            finish()
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so its only exit is the confirm
     * button, which calls closeAllTo.
     */
    private fun disconnected(){
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog.titleText = "Se ha perdido la conexión con el dispositivo"
        sweetAlertDialog.confirmText = "Cerrar"
        sweetAlertDialog.confirmButtonBackgroundColor = resources.getColor(R.color.colorAccent, null)
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.setConfirmClickListener{
            closeAllTo(this)
        }
        sweetAlertDialog.show()
    }

    /**
     * Back goes to the previous wizard step through goToBackStepInstallation instead of only
     * closing this screen.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_CONTACT)
        finish()
    }
}
