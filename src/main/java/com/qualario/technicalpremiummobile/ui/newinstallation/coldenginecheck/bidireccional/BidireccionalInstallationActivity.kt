/*
 * Screen for changing a set point during a new installation. It binds its views to
 * BidireccionalInstallationViewModel: the up, down and send controls call into the view model, and
 * observers show progress, temperature, zone and the result of the send as text colour and a
 * message. The continue button saves the installation data and moves to the cold-sensor check
 * step. Back returns to the cold data screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.dataCold.DataColdInstallationActivity
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class BidireccionalInstallationActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: BidireccionalInstallationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_bidireccional)
        viewModel = ViewModelProvider(this).get(BidireccionalInstallationViewModel::class.java)

        val tvTitle = this.findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val tvValue = this.findViewById<TextView>(R.id.textView96)
        val tvUpTemp = this.findViewById<ImageView>(R.id.imageView37)
        val tvDownTemp = this.findViewById<ImageView>(R.id.imageView38)
        val button = this.findViewById<Button>(R.id.button13)
        val tvZone = this.findViewById<TextView>(R.id.textView108)
        val buttonSend = this.findViewById<Button>(R.id.button14)

        initButtonsCommons()

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        // Null values are ignored; true shows the progress bar and false removes it from the
        // layout.
        viewModel.downloading.observe(this) {
            it?.let {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        }
        buttonSend.setOnClickListener {
            viewModel.sendTemperature()
        }

        tvTitle.text = "Cambio de consigna"

        // Colours the value by send status: red with a message that the wizard can continue on
        // ERROR, gray for ACTUAL, yellow for PENDING, and green on OK only if the temperature
        // moved.
        viewModel.status.observe(this) {
            when (it) {
                BidireccionalInstallationViewModel.StatusBidireccional.ERROR -> {
                    tvStatusValidation.text =
                        "No se ha podido cambiar la consigna, pero puede continuar el asistente"
                    tvValue.setTextColor(resources.getColor(R.color.red_700))

                }
                BidireccionalInstallationViewModel.StatusBidireccional.ACTUAL -> {
                    tvValue.setTextColor(resources.getColor(R.color.gray5))
                }
                BidireccionalInstallationViewModel.StatusBidireccional.PENDING -> {
                    tvValue.setTextColor(resources.getColor(R.color.yellow_700))
                }
                BidireccionalInstallationViewModel.StatusBidireccional.OK -> {
                    // An unchanged temperature means the set point was not applied
                    if (viewModel.temperature.value != viewModel.temperatureInicial.value) {
                        tvValue.setTextColor(resources.getColor(R.color.green_500))
                    } else {
                        // Setting ERROR inside this observer triggers it again with the ERROR
                        // branch. Example: initial 5 and current 5 turn OK into red plus the error
                        // message.
                        viewModel.status.value = BidireccionalInstallationViewModel.StatusBidireccional.ERROR
                    }

                }
            }
        }

        // After 3000 ms with no zone value yet, the screen shows the no-zone text; a zone value of
        // 0 shows the same text as soon as it arrives.
        Handler().postDelayed({
            if (viewModel.zoneNumber.value == null) {
                tvZone.text = "No hay ninguna zona disponible"
            }
        }, 3000)
        viewModel.temperature.observe(this) {
            tvValue.text = it.toString()
        }

        viewModel.zoneNumber.observe(this) {
            when (it) {

                0 -> {
                    tvZone.text = "No hay ninguna zona disponible"

                }
                // Only zones 1 to 3 get a label; any other value leaves the text as it was.
                3, 2, 1 -> tvZone.text = "Consigna de la zona ${it}"
            }
        }

        // Continue saves and advances to CHECK_SENSOR_EQUIPO_FRIO whatever the send status, and
        // finishes so this screen is not left on the back stack.
        button.setOnClickListener {
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO)
            finish()
        }

        tvUpTemp.setOnClickListener {
            viewModel.upTemp()
        }

        tvDownTemp.setOnClickListener {
            viewModel.downTemp()
        }
    }

    /**
     * Back opens DataColdInstallationActivity explicitly instead of relying on the back stack,
     * then closes this screen.
     */
    override fun onBackPressed() {
        goToActivity(this, Intent(this, DataColdInstallationActivity::class.java))
        finish()
    }
}
