/*
 * Shows the EBS sensor check step of a new installation: readings from the view model are shown
 * with their units, and the Next button is enabled only when the validation status is OK. Status
 * comes from the view model's dataElements result or from the switch, and a Timer asks the view
 * model to update every 20 seconds. Leaving the step goes to the next or previous step for
 * CHECK_EBS and finishes this screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.ebs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import java.util.Timer
import java.util.TimerTask

class EbsSensorCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: EbsSensorCheckViewModel
    /**
     * Created in onCreate and cancelled in onDestroy, so updates stop when the screen is
     * destroyed.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_ebs)
        viewModel = ViewModelProvider(this).get(EbsSensorCheckViewModel::class.java)

        val title = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val enableEbs = findViewById<SwitchCompat>(R.id.switch12)
        val btnNext = findViewById<Button>(R.id.button)
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        initButtonsCommons()


        //Inicialmente el boton next esta desabilitado
        btnNext.isEnabled = false
        btnNext.isClickable = false

        //Titulo especifico
        title.text = "Comprobar datos EBS"

        //Si se activa el elemento la comprobación pasa a PENDIENTE y se pone el mensaje,
        // si no se pondria OK y se habilitaria el boton siguiente
        enableEbs.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.statusValidation.postValue(if (isChecked) StatusValidation.PENDING else StatusValidation.OK)
        }

        // OK enables Next; ERROR, PENDING and NEED_CHECK show their text and disable it; any other
        // value only changes the icon.
        viewModel.statusValidation.observe(this@EbsSensorCheckActivity) {
            when (it) {
                StatusValidation.ERROR -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.OK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextEnable(btnNext, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }
            // Runs for every status, including those in the empty else branch.
            imageStatus.setImageResource(it.iconId)
        }

        //Boton siguiente presionado
        btnNext.setOnClickListener {
            // The data is saved before moving on, then finish removes this step from the back
            // stack.
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_EBS)
            finish()
        }

        //Observer de variable externa
        viewModel.dataElements.observe(this) {
            // Setting downloading to false first runs the downloading observer, which hides the
            // progress bar and calls checkForValidation. After that, dataElements true sets OK and
            // false sets PENDING.
            viewModel.downloading.value = false
            if (it) viewModel.statusValidation.value =
                StatusValidation.OK else viewModel.statusValidation.value =
                StatusValidation.PENDING
        }

        //========================== Data =====================================================

        viewModel.downloading.observe(this@EbsSensorCheckActivity) {
            // A null value is ignored, so the progress bar keeps its current visibility.
            it?.let {
                if (it) {
                    progress.visibility = View.VISIBLE
                } else {
                    viewModel.checkForValidation()
                    progress.visibility = View.GONE
                }
            }
        }

        viewModel.odometro.observe(this) {
            val odometroData = findViewById<TextView>(R.id.tvOdometroData)
            // Two decimals in the default locale, so 3.14159 shows as "3.14 Km", with a comma
            // separator in locales that use one.
            odometroData.text = String.format("%.2f", it) + " Km"
        }
        viewModel.velocidad.observe(this) {
            val velocidad = findViewById<TextView>(R.id.tvVelocidadData)
            // Speed is shown as given, without rounding.
            velocidad.text = "$it Km/h."
        }
        viewModel.tvIsoData.observe(this) {
            val isoData = findViewById<TextView>(R.id.tvIso_data)
            isoData.text = String.format("%.2f", it) + " V"
        }
        viewModel.tvEntregaData.observe(this) {
            val entregaData = findViewById<TextView>(R.id.tvEntrega_data)
            entregaData.text = String.format("%.2f", it) + " Bar."
        }
        viewModel.tvEntregaDerData.observe(this) {
            val entregaDerData = findViewById<TextView>(R.id.tvEntregaDer_data)
            entregaDerData.text = String.format("%.2f", it) + " Bar."
        }
        viewModel.tvCalderinData.observe(this) {
            val calderinData = findViewById<TextView>(R.id.tvCalderin_data)
            calderinData.text = String.format("%.2f", it) + " Bar."
        }
        viewModel.tvDemandaData.observe(this) {
            val demandaData = findViewById<TextView>(R.id.tvDemanda_data)
            demandaData.text = String.format("%.2f", it) + " Bar."
        }
        viewModel.tvSuspensionData.observe(this) {
            val suspensionData = findViewById<TextView>(R.id.tvSuspension_data)
            suspensionData.text = String.format("%.2f", it) + " Bar."
        }

        timer = Timer()
        // run executes on the Timer's own background thread, not on the main thread.
        timerTask = object : TimerTask() {
            override fun run() {
                viewModel.update()
            }
        }
        // The first update comes 20 seconds after creation, then one every 20 seconds.
        timer!!.schedule(timerTask, 20000, 20000)
    }

    /**
     * super is not called; the back key goes to the previous installation step for CHECK_EBS and
     * closes this one.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_EBS)
        finish()
    }

    override fun onDestroy() {
        // cancel stops any later runs of the task; the fields are then cleared so the task and its
        // view model reference are dropped.
        timer?.cancel()
        timer = null
        timerTask = null
        super.onDestroy()
    }
}
