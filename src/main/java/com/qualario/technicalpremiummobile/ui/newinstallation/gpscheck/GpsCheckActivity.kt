/*
 * Runs the GPS/GPRS step of a new installation: it shows GPS and GSM signal readings and lets the
 * user move on only once the check passes. Each input writes to the view model's statusValidation
 * LiveData, whether it is the download flag, the GSM level, the combined GPS/GSM pair or the
 * switch. The statusValidation observer then sets the status text, colour and icon and enables or
 * disables the next button. Next saves the data and moves forward, and back moves to the previous
 * step. Both finish this activity.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

/**
 * The tvStatusValidation and imageStatus views and initButtonsCommons come from
 * BaseNewInstallationActivity, so initButtonsCommons must run before the observers below touch
 * those views.
 */
class GpsCheckActivity : BaseNewInstallationActivity() {

    private lateinit var viewModel: GpsCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newnistallation_gps)
        // The provider is scoped to this activity, so the view model and its LiveData outlive
        // configuration changes and are shared by every observer below.
        viewModel = ViewModelProvider(this).get(GpsCheckViewModel::class.java)
        val btnnext = findViewById<Button>(R.id.btnNextNewInstallation)
        val btnGPSswitch = findViewById<SwitchCompat>(R.id.switch2)
        val btnShowGPSdata = findViewById<Button>(R.id.button8)
        val clSignalGpsLayout = findViewById<ConstraintLayout>(R.id.clSignall)
        val tvSignalGPS = findViewById<TextView>(R.id.textView82)
        val tvSignalGSM = findViewById<TextView>(R.id.textView81)
        val imageSignalGPS = findViewById<ImageView>(R.id.imageView31)

        val title = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val imageSignalGSM = findViewById<ImageView>(R.id.imageView48)
        title.text = "GPS/GPRS"
        initButtonsCommons()
        viewModel.btnNextDisable(btnnext, resources)
        // postValue delivers on a later main-thread pass, after the observers below are
        // registered, so the status observer still receives this initial PENDING.
        viewModel.statusValidation.postValue(StatusValidation.PENDING)
        // The button is disabled directly here as well as through btnNextDisable, and it stays
        // disabled until an OK status reaches the observer.
        btnnext.isEnabled = false
        btnnext.isClickable = false

        val progress = findViewById<ProgressBar>(R.id.progressBar)

        // A null value is ignored. True shows the spinner, and false hides it after asking the
        // view model to run its validation.
        viewModel.downloading.observe(this) {
            if (it != null) {
                if (it) {
                    progress.visibility = View.VISIBLE
                } else {
                    viewModel.checkForValidation()
                    progress.visibility = View.GONE
                }
            }
        }

        // When checked, the GPS panel is hidden and OK is posted unless the GSM level is 0. If
        // gsmData has no value yet, null != 0 is true, so OK is still posted. Unchecking returns
        // to PENDING and re-runs checkSignal.
        btnGPSswitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                clSignalGpsLayout.visibility = View.GONE
                btnShowGPSdata.visibility = View.GONE
                if (viewModel.gsmData.value?.nivel != 0) {
                    viewModel.statusValidation.postValue(StatusValidation.OK)
                }
            } else {
                viewModel.statusValidation.postValue(StatusValidation.PENDING)
                btnShowGPSdata.visibility = View.VISIBLE
                clSignalGpsLayout.visibility = View.VISIBLE
                viewModel.checkSignal()
            }
        }
        // The GPS data request and the panel reveal happen together, so readings appear in the
        // panel once gpsSignal updates.
        btnShowGPSdata.setOnClickListener {
            viewModel.checkGPSdata()
            clSignalGpsLayout.visibility = View.VISIBLE
        }
        viewModel.gpsSignal.observe(this) { signal ->
            tvSignalGPS.text = signal.toString()
        }

        // Level 0 posts ERROR and shows the empty-signal icon. Levels 1 to 3 only change the icon,
        // and any other level leaves both the icon and the status unchanged.
        viewModel.gsmData.observe(this) { signalGSM ->
            when (signalGSM.nivel) {
                0 -> {
                    viewModel.statusValidation.postValue(StatusValidation.ERROR)
                    imageSignalGSM.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.signal_cellular_0
                        )
                    )
                }

                1 -> {
                    imageSignalGSM.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.signal_cellular_1
                        )
                    )
                }

                2 -> {
                    imageSignalGSM.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.signal_cellular_2
                        )
                    )
                }

                3 -> {
                    imageSignalGSM.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.signal_cellular_3
                        )
                    )
                }
            }
        }

        // insertData is called before navigating, and finish removes this step from the back stack
        // so returning goes through onBackPressed routing.
        btnnext.setOnClickListener {
            viewModel.insertData()
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_GPS_MODEM)
            finish()
        }

        // This observer only ever posts OK, and only when both values are nonzero. For example,
        // the pair (2, 0) leaves the status as it was, and (2, 1) posts OK.
        viewModel.combinedGPSandGSM.observe(this) {
            if (it != null) {
                if (it.first != 0 && it.second != 0) {
                    viewModel.statusValidation.postValue(StatusValidation.OK)
                }
            }
        }

        viewModel.statusValidation.observe(this) { status ->
            when (status) {
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = status.textToUser
                    viewModel.btnNextDisable(btnnext, resources)
                    tvStatusValidation.setTextColor(
                        resources.getColor(
                            R.color.black
                        )
                    )
                }

                StatusValidation.ERROR -> {
                    // The GPS value is tested first, so the pair (0, 0) reports the GPS message.
                    // If neither value is 0, for instance when ERROR came from a GSM level of 0
                    // before the pair updated, the text is not changed here.
                    if (viewModel.combinedGPSandGSM.value?.first == 0) {
                        tvStatusValidation.text = "Estado: ERROR no hay señal GPS"
                    } else if (viewModel.combinedGPSandGSM.value?.second == 0) {
                        tvStatusValidation.text = "Estado: ERROR no hay señal GSM"
                    }
                    viewModel.btnNextDisable(btnnext, resources)
                    tvStatusValidation.setTextColor(
                        resources.getColor(
                            R.color.red_500
                        )
                    )
                }

                StatusValidation.OK -> {
                    tvStatusValidation.text = "Estado: OK"
                    viewModel.btnNextEnable(btnnext, resources)
                    tvStatusValidation.setTextColor(
                        resources.getColor(
                            R.color.green_500
                        )
                    )
                }


                // NEED_CHECK shows its own message in black and keeps the next button disabled,
                // like PENDING.
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "Es necesario comprobar las conexiones"
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                    viewModel.btnNextDisable(btnnext, resources)
                }
                else -> {}
            }

            // This runs after whichever branch matched, so every status, including the else case,
            // sets its own icon.
            imageStatus.setImageResource(status.iconId)
        }
    }

    /**
     * Back routes explicitly to the step before CHECK_GPS_MODEM instead of relying on the activity
     * stack.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_GPS_MODEM)
        finish()
    }
}
