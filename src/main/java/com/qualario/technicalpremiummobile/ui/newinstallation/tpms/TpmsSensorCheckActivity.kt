/*
 * Runs the TPMS check step of a new installation. The screen watches three LiveData values on its
 * view model and turns them into a status text, an icon and whether the Next button can be used.
 * Incoming sensor data sets the status to OK or PENDING, and the switch can overwrite that status
 * at any time. Next works only while the status is OK; pressing it saves the step and moves
 * forward, while back returns to the previous step.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tpms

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

class TpmsSensorCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: TpmsSensorCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_newinstallation_tpmsebssensor)

        viewModel = ViewModelProvider(this)[TpmsSensorCheckViewModel::class.java]

        val tvTitle = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val switchVerification = findViewById<SwitchCompat>(R.id.switch11)
        val btnNext = findViewById<Button>(R.id.buttonNext)
        val progress = findViewById<ProgressBar>(R.id.progressBar)

        initButtonsCommons()

        // Next starts disabled so the step cannot be passed until the status observer reports OK.
        btnNext.isEnabled = false
        btnNext.isClickable = false

        tvTitle.text = "Comprobar datos TPMS"


        // The switch works in reverse: checked forces PENDING (Next disabled) and unchecked forces
        // OK. Whichever of the switch or the sensor data writes last decides the status.
        switchVerification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.statusValidation.value = StatusValidation.PENDING
            } else {
                viewModel.statusValidation.value = StatusValidation.OK
            }
        }

        // A null value is ignored. When loading ends, the spinner is removed and the view model is
        // asked to validate.
        viewModel.downloading.observe(this) { download ->
            download?.let {
                if (download) {
                    progress.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.GONE
                    viewModel.checkForValidation()
                }
            }
        }

        // The flag is true only when the last online report carried a non-empty axle list, so any
        // sensor data at all is enough to allow moving on.
        viewModel.dataTpms.observe(this) { response ->
            if (response) {
                viewModel.statusValidation.value = StatusValidation.OK

            } else {
                viewModel.statusValidation.value = StatusValidation.PENDING
            }
        }

        // OK is the only status that enables Next; PENDING, ERROR and NEED_CHECK disable it. The
        // icon is updated for every status, including any that fall into the else branch.
        viewModel.statusValidation.observe(this) {
            when (it) {
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.ERROR -> {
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
                else -> { }
            }

            imageStatus.setImageResource(it.iconId)
        }


        // The step is saved before navigating. The insert runs in the background, so finish() does
        // not wait for it.
        btnNext.setOnClickListener {
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_TPMS)
            finish()
        }

    }

    /**
     * Back is replaced by navigation to the previous installation step, and this screen is closed
     * instead of staying on the stack.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_TPMS)
        finish()
    }

}
