/*
 * Runs the power take-off check step: the technician toggles digital input 3 and the step passes
 * once a change of state is seen. The ViewModel posts each I/O status report into ioStatus. This
 * screen updates the icon and label for each report and sets statusValidation to OK when the state
 * flips after the first report. The statusValidation observer then enables the next button, and
 * pressing it saves the step and opens the next one.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfoModel
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

class TomaDeFuerzaSensorCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: TomaDeFuerzaSensorCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_tomadefuerza)

        viewModel = ViewModelProvider(this).get(TomaDeFuerzaSensorCheckViewModel::class.java)
        val tittle = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val label = findViewById<TextView>(R.id.tvEstadoDigital3)

        tittle.text = "Comprobación Toma de Fuerza"
        initButtonsCommons()

        val nextButton = findViewById<Button>(R.id.btnNext)
        val pb = findViewById<ProgressBar>(R.id.progressBar)

        // While downloading is true the progress bar shows. When it turns false,
        // checkForValidation runs before the bar is hidden.
        viewModel.downloading.observe(this, Observer {
            it?.let {
                if (it) {
                    pb.visibility = View.VISIBLE
                } else {
                    viewModel.checkForValidation()
                    pb.visibility = View.GONE
                }
            }
        })

        // The first report only asks the user to toggle the input. Because firstChange is posted
        // after the checks, a later report sees it true and marks the step OK when its state
        // differs from the previous report.
        var previousOn: Boolean? = null
        // entradaDigital3 equal to 0 counts as off and any other value as on. Example: a report
        // with 1 sets previousOn to true and posts firstChange. A later report with 0 finds
        // firstChange true and previousOn true, so the step becomes OK.
        viewModel.ioStatus.observe(this, Observer { ioStatusInfoModel: IOStatusInfoModel ->
            if (ioStatusInfoModel.entradaDigital3 == 0) {
                findViewById<ImageView>(R.id.ivDigital3).setImageResource(R.drawable.circle_error)
                label.text = "Toma de fuerza desconectada.Por favor, cambie el estado de la entrada"
                // Both conditions are needed. Repeated reports of 0 keep previousOn false, so
                // staying in one state never passes the check.
                if (viewModel.firstChange.value == true && previousOn == true) {
                    viewModel.statusChange.postValue(true)
                    viewModel.statusValidation.value = StatusValidation.OK
                    label.text = "Toma de fuerza desconectada"
                }
            } else {
                findViewById<ImageView>(R.id.ivDigital3).setImageResource(R.drawable.circle_online)
                label.text = "Toma de fuerza encendida. Por favor, cambie el estado de la entrada"
                if (viewModel.firstChange.value == true && previousOn == false) {
                    viewModel.statusChange.postValue(true)
                    viewModel.statusValidation.value = StatusValidation.OK
                    label.text = "Toma de fuerza conectada."
                }
            }
            viewModel.firstChange.postValue(true)
            // Stores this report's state so the next report can compare against it. It is written
            // last so the checks above still see the previous state.
            previousOn = ioStatusInfoModel.entradaDigital3 != 0
        })

        // Only OK enables the button, while PENDING, ERROR and NEED_CHECK disable it. Any other
        // value leaves the button as it is, but the text and icon are still updated for every
        // value.
        viewModel.statusValidation.observe(this, Observer {
            tvStatusValidation.text = it.textToUser
            when (it) {
                StatusValidation.PENDING -> {
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.ERROR -> {
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.OK -> {
                    viewModel.btnNextEnable(nextButton, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    viewModel.btnNextDisable(nextButton, resources)
                }
                else -> {}
            }
            imageStatus.setImageResource(it.iconId)
        })

        // insertData starts the database write on a background coroutine, so navigation and finish
        // do not wait for the insert to complete.
        nextButton.setOnClickListener {
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(EnumStepInstallation.CHECK_TOMAFUERFA)
            finish()
        }
    }

    /**
     * Back goes to the step before this one, using the same step value, and closes this screen.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(EnumStepInstallation.CHECK_TOMAFUERFA)
        finish()
    }
}
