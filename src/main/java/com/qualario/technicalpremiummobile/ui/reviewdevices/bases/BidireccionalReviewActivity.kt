/*
 * Lets the user view a bidirectional unit's temperature setpoint and zone, step it up or down and
 * send it, all through BidireccionalInstallationViewModel. onCreate wires the buttons to
 * view-model calls and observes its LiveData: downloading drives the progress bar, temperature and
 * zoneNumber fill their texts, and status colours the temperature and sets the result message. An
 * OK status is checked against the initial temperature and turned into an error when nothing
 * changed. A delayed check shows a no-zone message if no zone number has arrived after three
 * seconds.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.bases

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional.BidireccionalInstallationViewModel
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional.BidireccionalInstallationViewModel.StatusBidireccional

/**
 * Activity que permite revisar y cambiar la consigna de temperatura de un equipo bidireccional
 * @See [com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional.BidireccionalInstallationViewModel]
 * */
class BidireccionalReviewActivity : AppCompatActivity() {

    private lateinit var viewModel: BidireccionalInstallationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_bidireccional)
        // The view model is scoped to this activity, so every observer below reads the same
        // instance and its LiveData.
        viewModel = ViewModelProvider(this).get(BidireccionalInstallationViewModel::class.java)
        val temperatureTextView = findViewById<TextView>(R.id.textView96)
        findViewById<ImageView>(R.id.btnUpConsignaReview).setOnClickListener { viewModel.upTemp() }
        findViewById<ImageView>(R.id.btnDownConsignaReview).setOnClickListener { viewModel.downTemp() }
        val zoneTextView = findViewById<TextView>(R.id.textView108)
        val statusTextView = findViewById<TextView>(R.id.textView218)
        val changeConsigneBnt = findViewById<Button>(R.id.btnEstablecerNewConsignaReview)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar3)
        viewModel.downloading.observe(
            this@BidireccionalReviewActivity, {
                // A null value leaves the progress bar as it is; true shows it and false removes
                // it from the layout.
                it?.also {
                    if (it) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        progressBar.visibility = View.GONE
                    }
                }
            }
        )
        changeConsigneBnt.setOnClickListener {
            // Clearing the message first keeps the result of an earlier send from showing while
            // the new one is pending.
            statusTextView.text = ""
            viewModel.sendTemperature()
        }
        viewModel.status.observe(this, {
            when (it) {
                StatusBidireccional.PENDING -> {
                    temperatureTextView.setTextColor(resources.getColor(R.color.yellow_700))
                    statusTextView.text = "Cambiando consigna"
                }
                StatusBidireccional.ERROR -> {
                    statusTextView.text = "No se ha podido cambiar la consigna"
                    temperatureTextView.setTextColor(resources.getColor(R.color.red_700))
                }
                StatusBidireccional.OK -> {
                    val currentTemperature = viewModel.temperature.value
                    val initialTemperature = viewModel.temperatureInicial.value
                    // An OK whose current temperature equals temperatureInicial counts as failure:
                    // for example both 22 leads to writing ERROR back into status, which notifies
                    // this observer again and takes the ERROR branch, turning the text red.
                    if (currentTemperature == initialTemperature) {
                        viewModel.status.value = StatusBidireccional.ERROR
                        statusTextView.text = "No se ha podido cambiar la consigna"
                    } else {
                        temperatureTextView.setTextColor(resources.getColor(R.color.green_500))
                        statusTextView.text = "Se ha cambiado la consigna"
                    }
                }
                // ACTUAL resets the temperature colour to grey without touching the message.
                StatusBidireccional.ACTUAL -> {
                    temperatureTextView.setTextColor(resources.getColor(R.color.gray5))
                }
                else -> {}
            }
        })
        //Mostramos error si se ha sobrepasado el tiempo de espera
        Handler().postDelayed(
            {
                // Runs once, three seconds after onCreate; a zone number of 0 is not null, so this
                // message replaces the text only when no value has been posted at all.
                if (viewModel.zoneNumber.value == null) {
                    zoneTextView.text = "No hay ninguna zona disponible"
                }
            }, 3000
        )
        viewModel.temperature.observe(
            this,
            {
                temperatureTextView.text = "$it"
            }
        )
        viewModel.zoneNumber.observe(
            this,
            {
                // Zero means no zone; any other value is appended to the zone label, so 2 shows
                // the label followed by 2.
                if (it == 0) {
                    zoneTextView.text = getString(R.string.not_zone_avaliable)
                } else {
                    zoneTextView.text = getString(R.string.consigne_zone) + "$it"
                }
            }
        )
    }
}
