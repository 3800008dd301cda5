/*
 * Runs the cold-unit step of the new-installation wizard. It shows whether the cold engine reads
 * on or off, turns each reading into a validation status, and lets the technician continue only
 * once the unit reads on. Readings arrive through the view model's statusColdEngine, whose
 * observer posts a status into statusValidation; a second observer maps that status to a message,
 * icon and the Next button's enabled state. An optional digital switch can hold the step in
 * PENDING. Next saves the view model's installation data, opens the check screen for the first
 * matching peripheral bit in the shared preferences, then closes this screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.canbus.CanbusCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.configuration.ColdEngineCheckInfoActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.dataCold.DataColdInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.contact.ContactCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck.DoorSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck.GpsCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tacografo.TacografoCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza.TomaDeFuerzaSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation

class ColdEngineSensorCheckActivity : BaseNewInstallationActivity() {

    /**
     * Assigned at the top of onCreate, before any observer or listener reads it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ColdEngineSensorCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_checkcoldengine)
        // The provider is scoped to this activity, so the view model and its LiveData survive
        // recreation and observers registered below receive the last stored values again.
        viewModel = ViewModelProvider(this).get(ColdEngineSensorCheckViewModel::class.java)

        val btnNext = findViewById<Button>(R.id.buttonNext)
        val buttonChange = findViewById<Button>(R.id.buttonChange)
        val tvColdEngineStatus = findViewById<TextView>(R.id.textView85)
        val tvDigitalConfig = findViewById<TextView>(R.id.textView77)
        val ivColdEngineStatus = findViewById<ImageView>(R.id.ivDriver1Tacografo)
        val title = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        title.text = "Motor de frio"


        initButtonsCommons()

        buttonChange.setOnClickListener {
            goToActivity(
                this,
                Intent(this,ColdEngineCheckInfoActivity::class.java)
            )
        }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // A null value is ignored and leaves the progress bar in whatever state it already had.
        viewModel.downloading.observe(this) {
            if (it != null) {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        }

        viewModel.firstChange.observe(this) {

        }

        // Rewritten each time the view model emits a new input identifier, so the text always
        // names the latest one.
        viewModel.identificadorEntradaCold.observe(this) {
            tvDigitalConfig.text = "Motor de frio configurado en digital $it."
        }

        val tvDigital = findViewById<TextView>(R.id.textView197)
        val tvStatusDigital = findViewById<TextView>(R.id.textView196)
        val swDigital = findViewById<SwitchCompat>(R.id.switch69)

        // Visibility is decided once at creation; a later change to the flag only shows after the
        // activity is created again.
        if(LocalPreferences.DIGITAL_MOTOR_DE_FRIO){
            tvDigital.visibility = View.VISIBLE
            tvStatusDigital.visibility = View.VISIBLE
            swDigital.visibility = View.VISIBLE
        }
        else{
            tvDigital.visibility = View.GONE
            tvStatusDigital.visibility = View.GONE
            swDigital.visibility = View.GONE
        }

        // Checking sets PENDING and disables Next. Unchecking sets OK with value, which runs the
        // statusValidation observer at once; the following lines then overwrite its message and
        // enable Next even when the engine reads 0.
        swDigital.setOnCheckedChangeListener{ _,isChecked ->
            if(isChecked){
                viewModel.statusValidation.value = StatusValidation.PENDING
                viewModel.btnNextDisable(btnNext,resources)
            }
            else{
                viewModel.statusValidation.value = StatusValidation.OK
                tvStatusValidation.text = "Puede continuar con la instalacion"
                viewModel.btnNextEnable(btnNext,resources)
            }
        }


        // Trace: first reading 0 gives NEED_CHECK and Next disabled. Next reading 1 posts ERROR
        // then OK, the OK wins and Next is enabled. A later 0 posts NEED_CHECK then OK, so only
        // the OK branch's "encender" message appears.
        viewModel.statusColdEngine.observe(this) {
            if (it == 0) {
                tvColdEngineStatus.text = "Apagado"
                ivColdEngineStatus.setColorFilter(resources.getColor(R.color.black))

                // Both values are posted from the main thread, so when firstChange is already true
                // the OK post replaces the earlier one before delivery. The first reading shows
                // NEED_CHECK or ERROR; any later reading is reported as OK, or as PENDING while
                // the digital switch is checked.
                viewModel.statusValidation.postValue(StatusValidation.NEED_CHECK)
                if (viewModel.firstChange.value == true) viewModel.statusValidation.postValue(
                    if (swDigital.isChecked) StatusValidation.PENDING else StatusValidation.OK
                )
            } else {
                tvColdEngineStatus.text = "Encendido"
                ivColdEngineStatus.setColorFilter(resources.getColor(R.color.blue_500))

                viewModel.statusValidation.postValue(StatusValidation.ERROR)
                if (viewModel.firstChange.value == true) viewModel.statusValidation.postValue(
                    if (swDigital.isChecked) StatusValidation.PENDING else StatusValidation.OK
                )
            }

            // Set after the posts above so that the very first reading still sees false and
            // reports NEED_CHECK or ERROR.
            viewModel.firstChange.value = true
        }
        // Only OK with a non-zero reading enables Next here; ERROR, PENDING and NEED_CHECK always
        // disable it.
        viewModel.statusValidation.observe(this, {
            when (it) {

                StatusValidation.ERROR -> {
                    tvStatusValidation.text =
                        "Es necesario apagar el equipo de frio para realizar la comprobación. "
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.OK -> {
                    // When the reading is 0 only the message changes; the button keeps whatever
                    // enabled state it had before.
                    if (viewModel.statusColdEngine.value != 0) {
                        tvStatusValidation.text = it.textToUser
                        viewModel.btnNextEnable(btnNext, resources)
                    } else {
                        tvStatusValidation.text =
                            "Es necesario encender el equipo de frio para realizar la siguiente comprobación. "
                    }
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text =
                        "Es necesario encender el equipo de frio para realizar la comprobación. "
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }
            // The icon follows every status, including values that fall into the empty else
            // branch.
            imageStatus.setImageResource(it.iconId)
        })

        btnNext.setOnClickListener {
            // Next can be enabled while the reading is 0, for instance after the switch is
            // unchecked, so the reading is checked again before anything is saved.
            if(viewModel.statusColdEngine.value != 0) {
                viewModel.insertData(viewModel.dataInstallation)
                // Bits are tested in this fixed order and the first set one wins. Example:
                // PERIPHERALS_CONNECTED 0x11 has bit 2 clear and bit 1 set, so the door check
                // opens even though 0x10 is also set.
                if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 2) != 0) {//motor de frio
                    goToActivity(
                        this, Intent(this, DataColdInstallationActivity::class.java)
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 1) != 0) {//Puerta
                    goToActivity(
                        this, Intent(
                            this,
                            DoorSensorCheckActivity::class.java
                        )
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CONTACT.dataBit) != 0) {//contacto
                    goToActivity(
                        this, Intent(
                            this,
                            ContactCheckActivity::class.java
                        )
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 8) != 0) {//canbus
                    goToActivity(
                        this, Intent(
                            this,
                            CanbusCheckActivity::class.java
                        )
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x10) != 0) {//tacografo
                    goToActivity(
                        this, Intent(
                            this,
                            TacografoCheckActivity::class.java
                        )
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x40) != 0) {//Toma de fuerza
                    goToActivity(
                        this, Intent(this, TomaDeFuerzaSensorCheckActivity::class.java)
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x200000) != 0) {//ebs
                    goToActivity(
                        this, Intent(this, EbsSensorCheckActivity::class.java)
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 4) != 0) {//tpms
                    goToActivity(
                        this, Intent(this, TpmsSensorCheckActivity::class.java)
                    )
                } else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x80) != 0) {//gps
                    goToActivity(
                        this, Intent(this, GpsCheckActivity::class.java)
                    )
                } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() == 0) { //no hay
                    Toast.makeText(this, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT)
                        .show()
                }
                // Runs after every branch above, including the toast branch, so this screen always
                // leaves the back stack once the reading is non-zero.
                finish()
            }
            else{
                Toast.makeText(this, "Es necesario arrancar el equipo de frio para continuar", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Back hands this step's enum value to goToBackStepInstallation and then closes this screen
     * instead of using the default back behaviour.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO)
        finish()
    }
}
