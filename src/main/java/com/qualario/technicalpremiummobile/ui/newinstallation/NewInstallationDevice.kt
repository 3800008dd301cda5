/*
 * Lets a technician choose the vehicle or trailer kind for an installation, then, depending on the
 * saved status and step, either resumes an unfinished installation, resets a finished one, or
 * registers a new one and opens the peripherals screen. The activity observes the view model's
 * disconnection, server category, name, status and installation-number LiveData. The category,
 * together with the CRM type kept in LocalPreferences, picks a highlighted suggested option and
 * hides one regular card. Each regular card tap goes through initInstallation, which writes the
 * chosen type and peripherals value to LocalPreferences before it checks the status and saved
 * step. Registration needs a nonzero ID_INSTALLATION, which the installation-number observer
 * stores.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.peripherals.PeripheralsActivity
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.utils.DevicesFromCRM
import com.qualario.technicalpremiummobile.utils.DevicesFromServer
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo

/**
 * Apart from the view model it keeps no fields. The chosen type, peripherals value, installation
 * id and back flag are written to LocalPreferences, and status and step are read from the view
 * model.
 */
class NewInstallationDevice : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this activity and survives
     * configuration changes. It is assigned at the start of onCreate, and every observer and click
     * handler reads it after that point.
     */
    private lateinit var viewModel: NewInstallationDeviceViewModel

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the peripherals value goes back to the NONE
        // type's configurationInit, truncated to Int, and DIGITAL_MOTOR_DE_FRIO is cleared. The
        // next selection writes both again.
        LocalPreferences.PERIPHERALS_CONNECTED = DevicesTypeInstallation.NONE.configurationInit.toInt()
        LocalPreferences.DIGITAL_MOTOR_DE_FRIO = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_new_install)
        viewModel = ViewModelProvider(this).get(NewInstallationDeviceViewModel::class.java)
        //buttons
        val cvCamionVS = findViewById<CardView>(R.id.cvCamionVS)
        val cvTurismoS = findViewById<CardView>(R.id.cvTurismoS)
        val cvFurgonetaS = findViewById<CardView>(R.id.cvFurgonetaS)
        val cBtnCamion = findViewById<CardView>(R.id.cBtnCamion)
        val cvBtnSemiremolque = findViewById<CardView>(R.id.cvBtnSemiremolque)
        val cvLonaS = findViewById<CardView>(R.id.cvLonaS)
        val cvDolly = findViewById<CardView>(R.id.cvDolly)
        val cvGruaS = findViewById<CardView>(R.id.cvGruaS)
        val tvName = findViewById<TextView>(R.id.tvName)
        val cvBtnFurgonNevera = findViewById<CardView>(R.id.cvBtnFurgonNevera)
        val clSemirremolque = findViewById<ConstraintLayout>(R.id.clSemirremolque)
        val cvVerOthers = findViewById<ConstraintLayout>(R.id.cvVerOthers)


        val constraintLayout39 = findViewById<ConstraintLayout>(R.id.constraintLayout39)
        val tvDeviceTypeDefault = findViewById<TextView>(R.id.tvDeviceTypeDefault)
        val imageView18d = findViewById<ImageView>(R.id.imageView18d)
        val cvcvBtnDefault = findViewById<CardView>(R.id.cvcvBtnDefault)
        val buttonShowMoreVehicules = findViewById<ImageView>(R.id.buttonShowMoreVehicules)
        // Every type card starts white and the suggestion panel starts hidden. The category
        // observer below may then show the panel and hide one card.
        clSemirremolque.setBackgroundColor((resources.getColor(R.color.white)))
        cBtnCamion.setBackgroundColor((resources.getColor(R.color.white)))
        cvBtnFurgonNevera.setBackgroundColor((resources.getColor(R.color.white)))
        cvCamionVS.setBackgroundColor((resources.getColor(R.color.white)))
        cvTurismoS.setBackgroundColor((resources.getColor(R.color.white)))
        cvFurgonetaS.setBackgroundColor((resources.getColor(R.color.white)))
        cvLonaS.setBackgroundColor((resources.getColor(R.color.white)))
        cvDolly.setBackgroundColor((resources.getColor(R.color.white)))
        cvGruaS.setBackgroundColor((resources.getColor(R.color.white)))
        constraintLayout39.visibility = View.GONE




        // Only a true value opens the dialog. False is ignored.
        viewModel.disconnected.observe(this) {
            if (it) disconnected()
        }

        // Toggles the extra vehicle list. The chevron is set to down while the list is open and to
        // up while it is closed.
        buttonShowMoreVehicules.setOnClickListener {
            if (cvVerOthers.visibility == View.GONE){
                cvVerOthers.visibility = View.VISIBLE
                buttonShowMoreVehicules.setImageDrawable(resources.getDrawable(R.drawable.chevron_down))
            }else {
                cvVerOthers.visibility = View.GONE
                buttonShowMoreVehicules.setImageDrawable(resources.getDrawable(R.drawable.chevron_up))
            }
        }

        // Chooses the suggestion from two inputs: the category string delivered by the view model
        // and the CRM type stored in LocalPreferences.TYPE_DEVICE_FROM_SERVER. For example,
        // category SEMIREMOLQUE with stored SEMI_LONA shows the green panel with the tarp text and
        // hides cvLonaS, the card that starts NEW_LONA just as the default button does for that
        // type. This observer makes cards GONE but never VISIBLE again.
        viewModel.typeDeviceConfiguration.observe(this){
            if (it == DevicesFromServer.SEMIREMOLQUE.nameMap){
                // Only this category collapses the extra list. The other categories leave it as
                // the toggle last set it.
                cvVerOthers.visibility = View.GONE
                if(LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.SEMI_REMOLQUE.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de semirremolque")
                    cvBtnSemiremolque.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.SEMI_DOLLY.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de dolly/plataforna")
                    cvDolly.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.SEMI_LONA.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de lona")
                    cvLonaS.visibility = View.GONE
                }

                else{
                    // Any other stored type in this category falls back to the semitrailer
                    // suggestion and hides its card.
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de semirremolque")
                    cvBtnSemiremolque.visibility = View.GONE
                }
            }
            else if (it == DevicesFromServer.RIGIDOS.nameMap){
                // In the rigid category each branch shows the panel with its own text and hides
                // one card: cvBtnFurgonNevera for RIG_FRIGO, cvCamionVS for RIG_FURGON_NEVERAS,
                // and cBtnCamion for anything else.
                if(LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.RIG_FRIGO.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la instalación de camion/furgon")
                    cvBtnFurgonNevera.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.RIG_FURGON_NEVERAS.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la instalación en furgon con neveras")
                    cvCamionVS.visibility = View.GONE
                }
                else{
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de error")
                    cBtnCamion.visibility = View.GONE
                }
            }
            else if (it == DevicesFromServer.VEHICULO.nameMap){
                // This chain has no final else. A stored type that matches none of the four leaves
                // the panel and cards as earlier emissions left them.
                if(LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.VEH_CAMION.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la instalación de camion")
                    cvBtnFurgonNevera.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.VEH_TURISMO.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la instalación en vehiculo")
                    cvCamionVS.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.VEH_FURGON.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de error")
                    cBtnCamion.visibility = View.GONE
                }
                else if (LocalPreferences.TYPE_DEVICE_FROM_SERVER == DevicesFromCRM.VEH_GRUA.nameMap){
                    constraintLayout39.visibility = View.VISIBLE
                    cvcvBtnDefault.setBackgroundColor((resources.getColor(R.color.green_50)))
                    tvDeviceTypeDefault.setText("Comenzar con la opción de grua")
                    cBtnCamion.visibility = View.GONE
                }
            }
            else if (it == "ERROR"){
                // Hides the panel and repaints the cards white, as in onCreate. Cards hidden by an
                // earlier emission stay hidden, and the green on cvcvBtnDefault is not repainted.
                constraintLayout39.visibility = View.GONE
                clSemirremolque.setBackgroundColor((resources.getColor(R.color.white)))
                cBtnCamion.setBackgroundColor((resources.getColor(R.color.white)))
                cvBtnFurgonNevera.setBackgroundColor((resources.getColor(R.color.white)))
                cvCamionVS.setBackgroundColor((resources.getColor(R.color.white)))
                cvTurismoS.setBackgroundColor((resources.getColor(R.color.white)))
                cvFurgonetaS.setBackgroundColor((resources.getColor(R.color.white)))
                cvLonaS.setBackgroundColor((resources.getColor(R.color.white)))
                cvDolly.setBackgroundColor((resources.getColor(R.color.white)))
                cvGruaS.setBackgroundColor((resources.getColor(R.color.white)))
            }
        }

        viewModel.name.observe(this) {
            tvName.text = it
        }

        viewModel.installationStatus.observe(this) {
            // CONTINUE_LAST_DATA replays the last selection from LocalPreferences through
            // initInstallation. That call takes the resume path because the status is neither null
            // nor NEW.
            if (it == StatusInstallation.CONTINUE_LAST_DATA) {
                initInstallation(LocalPreferences.PERIPHERALS_CONNECTED.toDouble(), LocalPreferences.DEVICE_INSTALLATION)
            }
        }

        viewModel.numberInstallation.observe(this) {
            // Zero means there is no installation number yet, so nothing changes.
            if (it != null && it == 0) {
                return@observe
            }
            // A nonzero number is stored for registration and copied into the view model's
            // installation data. Setting the status to NEW means the next card tap registers
            // directly instead of resuming.
            LocalPreferences.ID_INSTALLATION = it!!
            viewModel.dataInstallation.installationId.postValue(it)
            viewModel.installationStatus.value = StatusInstallation.NEW
        }

        // Reads the category when the button is tapped, not when the panel was shown. Only a value
        // equal to NEW_SEMIRREMOLQUE.configurationName starts anything. The Rigido, Vehiculo and
        // ERROR cases, and any unmatched value, do nothing.
        cvcvBtnDefault.setOnClickListener {
            when(viewModel.typeDeviceConfiguration.value){
                DevicesTypeInstallation.NEW_SEMIRREMOLQUE.configurationName -> {
                    // Passes a fixed peripherals value of 1952.0, not
                    // NEW_SEMIRREMOLQUE.configurationInit as the semitrailer card below does.
                    // A stored dolly or tarp type starts that type instead.
                    when (LocalPreferences.TYPE_DEVICE_FROM_SERVER) {
                        DevicesFromCRM.SEMI_DOLLY.nameMap -> initInstallation(DevicesTypeInstallation.NEW_DOLLY.configurationInit, DevicesTypeInstallation.NEW_DOLLY)
                        DevicesFromCRM.SEMI_LONA.nameMap -> initInstallation(DevicesTypeInstallation.NEW_LONA.configurationInit, DevicesTypeInstallation.NEW_LONA)
                        else -> initInstallation(1952.0, DevicesTypeInstallation.NEW_SEMIRREMOLQUE)
                    }
                }
                "Rigido" -> {

                }
                "Vehiculo" ->{

                }
                "ERROR" ->{

                }
            }
        }

        // Each regular card passes its own type's configurationInit and enum value. Tapping
        // cvLonaS therefore starts the same type as the default button does when the stored type
        // is SEMI_LONA.
        cvBtnSemiremolque.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_SEMIRREMOLQUE.configurationInit, DevicesTypeInstallation.NEW_SEMIRREMOLQUE)
        }
        cBtnCamion.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_CAMION_FRIGO.configurationInit, DevicesTypeInstallation.NEW_CAMION_FRIGO)
        }
        cvBtnFurgonNevera.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_FURGON_NEVER.configurationInit, DevicesTypeInstallation.NEW_FURGON_NEVER)
        }
        cvCamionVS.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_CAMION.configurationInit, DevicesTypeInstallation.NEW_CAMION)
        }
        cvTurismoS.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_TURISMO.configurationInit, DevicesTypeInstallation.NEW_TURISMO)
        }
        cvFurgonetaS.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_FURGON.configurationInit, DevicesTypeInstallation.NEW_FURGON)
        }
        cvLonaS.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_LONA.configurationInit, DevicesTypeInstallation.NEW_LONA)
        }
        cvDolly.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_DOLLY.configurationInit, DevicesTypeInstallation.NEW_DOLLY)
        }
        cvGruaS.setOnClickListener {
            initInstallation(DevicesTypeInstallation.NEW_GRUA.configurationInit, DevicesTypeInstallation.NEW_GRUA)
        }
    }

    /**
     * Stores the selection first, so even paths that return early leave DEVICE_INSTALLATION and
     * PERIPHERALS_CONNECTED set to it. The status picks the route: NEW goes straight to
     * registration, any other non-null status tries to resume at the view model's saved step, and
     * null also goes to registration.
     */
    private fun initInstallation(peripheralsConnected: Double, tipeDevice: DevicesTypeInstallation) {
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
        LocalPreferences.DEVICE_INSTALLATION = tipeDevice
        // Truncates toward zero; for example, 1952.0 is stored as 1952.
        LocalPreferences.PERIPHERALS_CONNECTED = peripheralsConnected.toInt()
        when {
            // Status NEW, set by the installation-number observer or by an earlier call here,
            // skips resuming.
            viewModel.installationStatus.value == StatusInstallation.NEW -> {
            }
            viewModel.installationStatus.value != null -> {
                // With a non-null status other than NEW, both the NONE type and a missing step
                // return here. At that point only the preferences written above have changed.
                if (tipeDevice == DevicesTypeInstallation.NONE) return
                val stepVal = viewModel.stepInstallation.value ?: return
                // Each of the twelve listed steps, NEW through CHECK_FOTO, passes the saved step
                // to goToNextStepInstallation and closes this screen, so no new record is
                // registered. Steps not listed fall out of the when and continue to registration.
                when (stepVal) {
                    EnumStepInstallation.NEW -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_GPS_MODEM -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_SENSOR_PUERTA -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_EBS -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_CANBUS -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_ICOLD -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_TACOGRAFO -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_TOMAFUERFA -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_CONTACT -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.CHECK_FOTO -> {
                        goToNextStepInstallation(this, stepVal)
                        finish()
                        return
                    }
                    EnumStepInstallation.FINISH -> {
                        // A finished installation is reset through the view model and its step is
                        // posted back to NEW. postValue is applied later on the main thread. This
                        // call returns without registering or leaving, so the user has to pick a
                        // card again.
                        viewModel.forceNewInstallation()
                        viewModel.stepInstallation.postValue(EnumStepInstallation.NEW)
                        Toast.makeText(
                            this,
                            "Instalación ya realizada en este dispositivo, será forzada nuevamente",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    else -> {}
                }
            }
        }
        // Set before the id check, so even after the error toast below, a later tap takes the NEW
        // branch and skips resuming. The installationStatus observer ignores NEW, so this
        // assignment does not call back into this method.
        viewModel.installationStatus.value = StatusInstallation.NEW
        when {
            // An id of zero only shows a toast, records nothing and keeps the user on this screen.
            LocalPreferences.ID_INSTALLATION == 0 -> {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                // The record starts at step NEW with the chosen type and the stored id.
                viewModel.registerNewInstallationInBD(
                    EnumStepInstallation.NEW,
                    tipeDevice,
                    LocalPreferences.ID_INSTALLATION
                )
            }
        }
        // Registration ends here. finish() removes this screen from the back stack.
        goToActivity(this, Intent(this, PeripheralsActivity::class.java))
        finish()
    }

    /**
     * Builds a new error dialog on each call. Because setCancelable(false) is set, back and
     * outside taps do not dismiss it, and its confirm button hands off to closeAllTo with this
     * activity.
     */
    private fun disconnected() {
        val pDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        pDialog.setTitleText(resources.getString(R.string.conection_lost_device))
        pDialog.setConfirmText(resources.getString(R.string.close))
        pDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        pDialog.setCancelable(false)
        pDialog.setConfirmClickListener { closeAllTo(this) }
        pDialog.show()
    }

    /**
     * super is not called, so the default back handling is replaced. The method sets the back flag
     * that initInstallation clears, opens the devices options menu and closes this screen.
     */
    override fun onBackPressed() {
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = true
        goToActivity(this, Intent(this, OptionsMenuDevicesActivity::class.java))
        finish()
    }
}
