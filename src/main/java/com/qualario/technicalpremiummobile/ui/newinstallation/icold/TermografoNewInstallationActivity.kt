/*
 * Screen for the thermograph step of a new installation. It binds
 * TermografoNewInstallationViewModel to a two-column device grid and reacts to three LiveData
 * streams: a reconnect dialog, a download progress bar and a validation status that turns the Next
 * button on or off. The refresh button and the end of a reconnect both reload data through
 * updateData. Next saves dataInstallation and moves forward from CHECK_ICOLD, while back returns
 * to the previous step; both close this screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.icold

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationIcoldBinding
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

class TermografoNewInstallationActivity : BaseNewInstallationActivity() {

    private lateinit var binding: ActivityNewinstallationIcoldBinding
    private lateinit var viewModel: TermografoNewInstallationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before the view model is created. The binding gets it and a
        // lifecycle owner so layout expressions can observe LiveData.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_newinstallation_icold)
        viewModel = ViewModelProvider(this).get(TermografoNewInstallationViewModel::class.java)

        // The device list shows two items per row.
        binding.deviceListAdapteriCold.layoutManager = GridLayoutManager(this, 2)
        binding.deviceListAdapteriCold.itemAnimator = DefaultItemAnimator()

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val tvTitleCategoryNewInstallation = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        val button = findViewById<Button>(R.id.button)
        tvTitleCategoryNewInstallation.text = "Termógrafo de Ticket"
        val btnNext = findViewById<Button>(R.id.btnNext)

        initButtonsCommons()

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        button.setOnClickListener {
            viewModel.updateData()
        }

        // One dialog is reused for every emission. The isShowing check stops a repeated true from
        // showing it twice.
        var pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        viewModel.showWindowsReconnecting.observe(this, {
            if (it) {
                if (!pDialog.isShowing) {
                    pDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
                    pDialog.titleText = "Re-Conectando ..."
                    pDialog.show()
                }
            } else {
                // A false value closes the dialog and reloads data, even when false is the first
                // value and no dialog was shown.
                pDialog.dismiss()
                viewModel.updateData()
            }
        })
        // A null value is ignored. GONE removes the bar from the layout instead of only hiding it.
        viewModel.downloading.observe(this, {
            it?.let {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        })
        // Only OK turns Next on. PENDING shows the status's own text, NEED_CHECK shows a fixed
        // message, and ERROR keeps whatever text was there and only changes the colour. Any other
        // value leaves the screen unchanged.
        viewModel.statusValidation.observe(this, {
            when (it) {
                StatusValidation.OK -> {
                    tvStatusValidation.text = "Estado: OK"
                    viewModel.btnNextEnable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.green_500))
                }
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                }
                StatusValidation.ERROR -> {
                    viewModel.btnNextDisable(btnNext, resources)
                    tvStatusValidation.setTextColor(resources.getColor(R.color.red_500))
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "No hay ninguna sonda disponible"
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }
        })

        // Data is saved before navigating, and finish keeps this screen off the back stack.
        btnNext.setOnClickListener {
            viewModel.insertData(viewModel.dataInstallation)
            goToNextStepInstallation(this, EnumStepInstallation.CHECK_ICOLD)
            finish()
        }
    }

    /**
     * Replaces the default back behaviour without calling super. It opens the step before
     * CHECK_ICOLD and closes this screen.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_ICOLD)
        finish()
    }
}
