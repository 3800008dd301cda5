/*
 * Runs the CanBus check step of a new installation by showing the odometer and fuel level from the
 * view model and deciding whether the Next button is enabled. The view model's LiveData drives the
 * screen: when a download finishes, checkForValidation is run. Odometer and fuel values that are
 * present set the status to OK. The status observer then updates the status text, the icon and the
 * Next button. Next saves the installation data and moves on, while Back returns to an earlier
 * check chosen from the connected-peripherals bitmask.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.canbus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.ColdEngineSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.peripherals.PeripheralsActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.DevicesConnectedCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class CanbusCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: CanbusCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_canbus)

        // Because the provider is scoped to this activity, the same view model and its LiveData
        // survive configuration changes.
        viewModel = ViewModelProvider(this)[CanbusCheckViewModel::class.java]

        val btnNext: Button = findViewById(R.id.btnNext)

        val tvTitleCategoryNewInstallation: TextView =
            findViewById(R.id.tvTitleCategoryNewInstallation)

        val cvOdometro = findViewById<ConstraintLayout>(R.id.cvOdometroCanbus)

        // These seven views show, in order, the values getPositionOdometro returns for positions 0
        // to 6 of the odometer reading.
        val textViewNK1 = findViewById<TextView>(R.id.textView88)
        val textViewNK2 = findViewById<TextView>(R.id.textView94)
        val textViewNK3 = findViewById<TextView>(R.id.textView84)
        val textViewNK4 = findViewById<TextView>(R.id.textView95)
        val textViewNK5 = findViewById<TextView>(R.id.textView102)
        val textViewNK6 = findViewById<TextView>(R.id.textView104)
        val textViewNK7 = findViewById<TextView>(R.id.textView106)

        val textViewtitleNK = findViewById<TextView>(R.id.textView77)

        val tvFuelLevelUser: TextView = findViewById(R.id.textView160)
        val tvFuelName: TextView = findViewById(R.id.textView159)

        val switchDisable: SwitchCompat = findViewById(R.id.switch9)

        val btnReload: Button = findViewById(R.id.btnRecargar)

        tvTitleCategoryNewInstallation.text = "CanBus"

        // The odometer card stays hidden until the first odometro value arrives, and both branches
        // of that observer make it visible.
        cvOdometro.visibility = View.GONE

        val progressBar: ProgressBar = findViewById(R.id.progressBar)

        //configuramos boton siguiente
        initButtonsCommons()

        // A null value is ignored. True shows the spinner, and false runs checkForValidation
        // before hiding it, so validation runs each time a download ends.
        viewModel.downloading.observe(this){
            if (it != null) {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    viewModel.checkForValidation()
                    progressBar.visibility = View.GONE
                }
            }
        }

        //con el interruptor activado la validación queda pendiente
        switchDisable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                // Switching on forces PENDING, which the status observer turns into a disabled
                // Next. Switching off sets OK and enables Next even if no CanBus data arrived.
                viewModel.statusValidation.value = StatusValidation.PENDING
            else{
                viewModel.statusValidation.value = StatusValidation.OK
            }
        }

        btnReload.setOnClickListener {
            // A reload asks the view model for fresh CanBus data, and its downloading flag then
            // shows and hides the spinner.
            viewModel.updateDataCanbus()
        }

        viewModel.odometro.observe(this){
            // A reading of -1.0 marks the odometer as unavailable. It fills every digit with a
            // dash and leaves the validation status unchanged.
            if (it==-1.0){
                textViewtitleNK.text = "Datos del odometro no disponibles"
                cvOdometro.visibility = View.VISIBLE
                textViewNK1.text = "-"
                textViewNK2.text = "-"
                textViewNK3.text = "-"
                textViewNK4.text = "-"
                textViewNK5.text = "-"
                textViewNK6.text = "-"
                textViewNK7.text = "-"
            }else{
                textViewtitleNK.text = "Numero de Kilometros del vehiculo"
                cvOdometro.visibility = View.VISIBLE
                textViewNK1.text = viewModel.getPositionOdometro(it,0).toString()
                textViewNK2.text = viewModel.getPositionOdometro(it,1).toString()
                textViewNK3.text = viewModel.getPositionOdometro(it,2).toString()
                textViewNK4.text = viewModel.getPositionOdometro(it,3).toString()
                textViewNK5.text = viewModel.getPositionOdometro(it,4).toString()
                textViewNK6.text = viewModel.getPositionOdometro(it,5).toString()
                textViewNK7.text = viewModel.getPositionOdometro(it,6).toString()

                // Any reading other than -1.0 is enough to mark the step OK.
                viewModel.statusValidation.value = StatusValidation.OK
            }

        }

        viewModel.nivelCombustible.observe(this){

            // Only a value of exactly -1 takes the unavailable branch. For example, 45 shows " 45
            // %" and sets the status to OK.
            if (it != -1 || it == null){
                tvFuelLevelUser.text = " $it %"
                tvFuelName.text = "Nivel del deposito\nde gasolina"
                viewModel.statusValidation.value = StatusValidation.OK
            }else{
                // Missing fuel data does not change the status, so Next stays in whatever state
                // was last set.
                tvFuelLevelUser.text = "- %"
                tvFuelName.text = "Datos no\ndisponibles"
            }
        }

        //Botón deshabilitado inicialmente.
        viewModel.btnNextDisable(btnNext, resources)

        // Of the handled states, only OK enables Next, while PENDING, ERROR and NEED_CHECK all
        // keep it disabled.
        viewModel.statusValidation.observe(this){
            when(it){

                StatusValidation.PENDING   -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.ERROR     -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.OK        -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextEnable(btnNext, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }
            // The icon is applied for every status, including any value that falls into the empty
            // else branch.
            imageStatus.setImageResource(it.iconId)
        }


        btnNext.setOnClickListener {
            // The data is saved before navigating, and finish removes this screen so it is not
            // left on the back stack.
            viewModel.insertData(viewModel.dataInstallation)

            //Avanza a la siguiente activity
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_CANBUS)
            finish()
        }
    }

    override fun onBackPressed() {
        // Bits are checked in a fixed priority, 0x04, then 0x02, then 0x20. For example, a mask of
        // 0x06 matches 0x04 first and opens the TPMS check. When none of these bits is set, the
        // peripherals screen opens.
        if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x04) !=0){
            goToActivity(this, Intent(this, TpmsSensorCheckActivity::class.java))
        }else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x02) !=0){
            goToActivity(this, Intent(this, ColdEngineSensorCheckActivity::class.java))
        }else if ((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x20) !=0){
            goToActivity(this, Intent(this, DevicesConnectedCheckActivity::class.java))
        }else{
            goToActivity(this, Intent(this, PeripheralsActivity::class.java))
        }
        // The back press is handled here rather than by the default behaviour, and this screen is
        // closed after the previous step is started.
        finish()
    }
}
