/*
 * Runs the installation step that checks the connected wired probes and orders their aliases. The
 * activity binds its layout to DevicesConnectedCheckViewModel and then reacts to that view model's
 * LiveData. The probe count starts validation and picks a trailer image. The validation status
 * sets the status text and the next button's state. A successful alias change or the end of a
 * reconnection reloads the probe list. A radio group chooses between automatic ordering, manual
 * editing by tapping a probe, and confirming the current order, and the next button carries out
 * the chosen action.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.probescheck

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationCheckprobesBinding
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.details.DeviceSelectDetails
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

class DevicesConnectedCheckActivity : BaseNewInstallationActivity() {

    private lateinit var binding: ActivityNewinstallationCheckprobesBinding
    private lateinit var viewModel: DevicesConnectedCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_newinstallation_checkprobes)
        // A span count of 1 lays the probes out in a single column.
        binding.rvProbes.layoutManager = GridLayoutManager(this, 1)
        binding.rvProbes.itemAnimator = DefaultItemAnimator()

        viewModel = ViewModelProvider(this).get(DevicesConnectedCheckViewModel::class.java)

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout's bindings to view model LiveData update
        // while the activity is active.
        binding.lifecycleOwner = this

        val btnNext: Button = findViewById(R.id.btn_nextNewInstallation)
        val tvTitle: TextView = findViewById(R.id.tvTitleCategoryNewInstallation)
        val imgView: ImageView = findViewById(R.id.imageStatusNewInstallation)
        val imgOrden: ImageView = findViewById(R.id.imageView34)

        val tvBtnCardOption = findViewById<TextView>(R.id.tvOrdenAlias)

        tvTitle.text = "Comprobar sondas"
        initButtonsCommons()

        val progressBarProbes: ProgressBar = findViewById(R.id.progressBar)
        val radioGroup: RadioGroup = findViewById(R.id.rgAliasOption)

        // Each alias option changes the visibility, text and state of the next button
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton? = findViewById(checkedId) as RadioButton?
            if (rb == findViewById<View>(R.id.radioButton)) {
                btnNext.visibility = View.VISIBLE
                // If validation is already OK, a toast explains that nothing will change and the
                // manual option is checked instead. Checking it fires this listener again, now
                // taking the radioButton3 branch.
                if (viewModel.statusValidation.value == StatusValidation.OK) {
                    Toast.makeText(
                        this,
                        "El actual no se verá modificado debido a que las sondas están correctamente asignadas",
                        Toast.LENGTH_LONG
                    ).show()
                    findViewById<RadioButton>(R.id.radioButton3).isChecked = true
                } else {
                    btnNext.text = "Ordenar alias automaticamente"
                    viewModel.btnNextEnable(btnNext, resources)
                }
            } else if (rb == findViewById<View>(R.id.radioButton3)) {
                // In manual mode the next button is hidden, and editing happens by tapping a
                // probe, which the itemUnlink observer handles.
                btnNext.visibility = View.GONE
                tvStatusValidation.text = "Pulsa en la sonda para modificar el alias"
                viewModel.btnNextModify(btnNext, resources)
            } else if (rb == findViewById<View>(R.id.radioButton4)) {
                btnNext.visibility = View.VISIBLE
                btnNext.text = "Confirmar orden actual"
                viewModel.btnNextEnable(btnNext, resources)
            }
        }

        viewModel.itemUnlink.observe(this) {
            // The detail screen opens only while the manual option is checked; null items and taps
            // in other modes are ignored.
            if (radioGroup.checkedRadioButtonId == R.id.radioButton3 && it != null) {
                val intent = Intent(this, DeviceSelectDetails::class.java).putExtra(
                    "INTENT_KEY_DEVICE_DETAIL",
                    viewModel.toParcelableObjetWirdDevices(it)
                )
                this.goToActivity(intent)
            }
        }

        viewModel.textAlias.observe(this, {
            tvBtnCardOption.text = it
            // Any text containing "incorrecta" turns red. The transient checking message keeps
            // whatever color was set before. Every other text turns green.
            if (it.contains("incorrecta")) {
                tvBtnCardOption.setTextColor(resources.getColor(R.color.red_500))
            } else if (it != "Comprobando la nueva configuración") {
                tvBtnCardOption.setTextColor(resources.getColor(R.color.green_500))
            }
        })

        // One dialog is reused across all reconnect emissions, and the isShowing check keeps
        // repeated true values from showing it again.
        val pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)

        viewModel.showWindowsReconnecting.observe(this) {
            if (it) {
                if (!pDialog.isShowing) {
                    pDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
                    pDialog.setTitleText("Re-Conectando ...")
                    pDialog.show()
                }
            } else {
                // When reconnection ends, the dialog is closed and the probe list is reloaded to
                // reflect the new connection.
                pDialog.dismiss()
                viewModel.updateProbesList()
            }
        }


        viewModel.changeAliasResponse.observe(this) {
            // Only a true response starts the recheck; false or null leaves the screen unchanged.
            if (it == true) {
                viewModel.textAlias.postValue("Comprobando la nueva configuración")
                viewModel.updateProbesList()
            }
        }

        viewModel.downloading.observe(this) {
            // A null value leaves the progress bar as it was.
            if (it != null) {
                if (it == true) {
                    progressBarProbes.visibility = View.VISIBLE
                } else {
                    progressBarProbes.visibility = View.GONE
                }
            }
        }

        // The trailer image depends on how many probes are connected
        viewModel.numberOfProbesConnected.observe(this, {

            // A count of 1 or 2 uses the two-probe image, and 3 or more uses the three-probe
            // image. Both ranges run validation and stop the progress bar. A count of 0 or below
            // does nothing here, so the progress bar keeps its current state.
            if (it in 1..2) {
                viewModel.checkForValidation()
                imgOrden.setImageDrawable(resources.getDrawable(R.drawable.semirremolque_2_sondas))
                viewModel.downloading.postValue(false)
            } else if (it >= 3) {
                viewModel.checkForValidation()
                imgOrden.setImageDrawable(resources.getDrawable(R.drawable.semirremolque_3_sondas))
                viewModel.downloading.postValue(false)
            }

        })

        viewModel.statusValidation.observe(this, {
            when (it) {
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                StatusValidation.ERROR -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.btnNextDisable(btnNext, resources)
                }
                // Checking radioButton3 runs the radio listener, which hides the button and calls
                // btnNextModify, before btnNextEnable is called below.
                StatusValidation.OK -> {
                    tvStatusValidation.text = it.textToUser
                    viewModel.textAlias.value =
                        "Las sondas están correctamente ordenadas en su alias correspondiente"
                    findViewById<RadioButton>(R.id.radioButton3).isChecked = true
                    tvStatusValidation.setTextColor(resources.getColor(R.color.black))
                    viewModel.btnNextEnable(btnNext, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "No hay ninguna sonda conectada"
                    viewModel.btnNextDisable(btnNext, resources)
                }
                // With wrong positions, the next button is enabled only while automatic ordering
                // is selected, so the user can still start the reordering.
                StatusValidation.SONDAS_BAD -> {
                    tvStatusValidation.text = "Posicion de las sondas incorrectas"
                    if(radioGroup.checkedRadioButtonId == R.id.radioButton){
                        viewModel.btnNextEnable(btnNext,resources)
                    }else{
                        viewModel.btnNextDisable(btnNext, resources)
                    }
                }
                else -> {}
            }
            // The icon is updated for every status, including those that fall into the empty else
            // branch.
            imgView.setImageResource(it.iconId)
        })
        btnNext.setOnClickListener {
            val rb: RadioButton? = findViewById(radioGroup.checkedRadioButtonId) as RadioButton?
            if (rb == findViewById<View>(R.id.radioButton)) {
                // Without alias text there is nothing to send, so the click does nothing.
                val aliasTextValue = viewModel.textAlias.value
                if (aliasTextValue != null) {
                    tvStatusValidation.text = "Ordenando sondas, espere un momento por favor"
                    tvStatusValidation.setTextColor(resources.getColor(R.color.orange_700))
                    // The argument is everything after the first "(". For example, "Orden (A B)"
                    // sends "A B)". Text with no "(" is sent unchanged.
                    viewModel.changeAliasProbes(aliasTextValue.substringAfter("("))
                }
            } else if (rb == findViewById<View>(R.id.radioButton3)) {
                // Manual mode only relabels the button here; the actual edits are made from the
                // probe detail screen.
                btnNext.text = "Pulsa en la sondas para cambiar el alias"
            } else if (rb == findViewById<View>(R.id.radioButton4)) {
                btnNext.text = "Confirmar orden actual"
                // The installation data is stored before moving to the next step, and finish
                // removes this screen from the back stack.
                viewModel.insertData(viewModel.dataInstallation)
                this.goToNextStepInstallation(EnumStepInstallation.CHECK_PROBES)
                finish()
            }
        }
    }

    /**
     * Back returns to the previous installation step instead of using the default back behavior,
     * then closes this screen.
     */
    override fun onBackPressed() {
        this.goToBackStepInstallation(EnumStepInstallation.CHECK_PROBES)
        finish()
    }

}
