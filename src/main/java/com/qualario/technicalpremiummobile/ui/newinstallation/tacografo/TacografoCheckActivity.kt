/*
 * Shows the tachograph driver-card readings reported by the device over BLE and decides whether
 * the installer may continue. The view model sends its requests when it is created, and again when
 * Reload is tapped. Its downloading LiveData drives the progress bar. Each canBusData emission
 * fills the six driver fields and sets statusValidation, and the observer of that value sets the
 * message, its colour and whether Next is enabled. Next records the step and advances, Back
 * returns to the previous step, and both finish this screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tacografo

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
import com.qualario.technicalpremiummobile.utils.extension.checkValue
import com.qualario.technicalpremiummobile.utils.getStadoConductor

class TacografoCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: TacografoCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_tacografo)
        // The view model's init subscribes to the connection, sends the first requests and sets
        // downloading to true, so the observers attached below receive that state.
        viewModel = ViewModelProvider(this).get(TacografoCheckViewModel::class.java)

        val btnNext = findViewById<Button>(R.id.btnNextStep)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val tvTitle = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val tvNumCardDriver1 = findViewById<TextView>(R.id.tvNumCardTacografoDriver1)
        val tvStatusDriver1 = findViewById<TextView>(R.id.tvStateTacografoDriver1)
        val tvTimeDriver1 = findViewById<TextView>(R.id.tvTimeTacografoDriver1)
        val tvNumCardDriver2 = findViewById<TextView>(R.id.tvNumCardTacografoDriver2)
        val tvStatusDriver2 = findViewById<TextView>(R.id.tvStateTacografoDriver2)
        val tvTimeDriver2 = findViewById<TextView>(R.id.tvTimeTacografoDriver2)
        val btnRecargar = findViewById<Button>(R.id.btnRecargar)
        val switchFormatted = findViewById<SwitchCompat>(R.id.switch10)

        tvTitle.text = "Tacografo"

        initButtonsCommons()

        btnRecargar.setOnClickListener {
            // Sends the same device-type specific requests again, and the results arrive through
            // canBusData like the first load. The downloading value is not set again here.
            viewModel.updateDataTacografo()
        }

        viewModel.downloading.observe(this) {
            // A null downloading value leaves the progress bar as it is.
            when (it) {
                true -> progressBar.visibility = View.VISIBLE
                false -> progressBar.visibility = View.GONE
                else -> {
                }
            }
        }

        // Checking the switch blocks Next with PENDING. Unchecking applies the same driver card
        // rule as canBusData, and any later canBusData emission overwrites either state.
        switchFormatted.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.statusValidation.value = StatusValidation.PENDING
            } else if (tvStatusDriver1.text.isNotBlank() || tvStatusDriver2.text.isNotBlank()) {
                viewModel.statusValidation.value = StatusValidation.OK
            } else {
                viewModel.statusValidation.value = StatusValidation.NEED_CHECK
            }
        }

        viewModel.canBusData.observe(this) {
            tvNumCardDriver1.text = checkValue(it.idConductor1, "")
            // getStadoConductor turns the work state into text, and blank text means no card state
            // for that driver. For example, if driver 1 is blank and driver 2 reads a state, the
            // check below gives OK.
            tvStatusDriver1.text = getStadoConductor(it.estadoTrabajoConductor1)
            tvTimeDriver1.text = checkValue(it.tiemposConductor1, "")
            tvNumCardDriver2.text = checkValue(it.idConductor2, "")
            tvStatusDriver2.text = getStadoConductor(it.estadoTrabajoConductor2)
            tvTimeDriver2.text = checkValue(it.tiemposConductor2, "")

            // At least one driver card must report a state
            if (tvStatusDriver1.text.isNotBlank() || tvStatusDriver2.text.isNotBlank()) {
                viewModel.statusValidation.value = StatusValidation.OK
            } else {
                viewModel.statusValidation.value = StatusValidation.NEED_CHECK
            }


        }

        viewModel.statusValidation.observe(this) {
            when (it) {
                StatusValidation.PENDING -> {
                    // PENDING and OK show the enum's own textToUser, while NEED_CHECK replaces it
                    // with a fixed message.
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "Es necesario que alguna de las tarjetas esté presente"
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.OK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextEnable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.green_500))

                }
                // ERROR keeps whatever message text was shown before, only colouring it red and
                // disabling Next.
                StatusValidation.ERROR -> {
                    viewModel.btnNextDisable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.red_500))
                }
                else -> {}
            }
        }



        btnNext.setOnClickListener {
            // insertData marks the step in the shared installation data and starts the database
            // write on a background coroutine. Navigation and finish run straight after, without
            // waiting for the write.
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_TACOGRAFO)
            finish()
        }
    }

    override fun onBackPressed() {
        // Navigates to the step before CHECK_TACOGRAFO, and finish keeps this screen out of the
        // back stack.
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_TACOGRAFO)
        finish()
    }
}
