/*
 * Runs the new-installation step where the user enters a licence plate, has it changed through the
 * view model, and then moves on. Progress lives in the view model's statusValidation LiveData. The
 * activity seeds it with PENDING. A successful change asks for the installation id, and a non-zero
 * installation number switches it to OK. One observer redraws the status text, icon and next
 * button from that value, and the click handler reads the same value to choose between submitting
 * the plate and advancing. Typed text is rewritten as the user types: spaces and hyphens are
 * stripped, letters are upper-cased, and hyphens are added where digits meet letters.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.setplate

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation
import com.qualario.technicalpremiummobile.utils.toInstallationInstallationStepsEnt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetPlateActivity : BaseNewInstallationActivity() {

    lateinit var viewModel: SetPlateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newlocation_check)


        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so its LiveData state survives rotation.
        viewModel = ViewModelProvider(this).get(SetPlateViewModel::class.java)

        val matriculaTV = findViewById<TextView>(R.id.autoCompleteTextView)
        findViewById<TextView>(R.id.tvTitleCategoryNewInstallation).text = "Establecer matrícula"

        val nextButton = findViewById<Button>(R.id.btNext)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        initButtonsCommons()

        // Seeding PENDING gives the button the "Comprobar matricula" label, so the first click
        // submits the plate.
        viewModel.statusValidation.postValue(StatusValidation.PENDING)

        // ================== OBSERVE LIVE DATA ================== //
        viewModel.downloading.observe(this) {
            // A null value leaves the progress bar as it is.
            if (it != null) {
                if (it) progressBar.visibility = View.VISIBLE
                else progressBar.visibility = View.GONE
            }
        }

        // True shows the progress bar and requests the installation id. False falls back to
        // PENDING so the user can submit again.
        viewModel.sucessfull.observe(this) {
            if (it) {
                viewModel.downloading.value = true
                viewModel.getIdInstallationandValidateFirst()
            } else {
                viewModel.statusValidation.postValue(StatusValidation.PENDING)
            }
        }

        viewModel.numberInstallation.observe(this) { installationNumber ->
            if (installationNumber != 0) {
                viewModel.statusValidation.postValue(StatusValidation.OK)
            }
        }

        viewModel.statusValidation.observe(this) { state ->

            when (state) {
                // PENDING and OK enable the button, and ERROR, NEED_CHECK, CHANGING_PLATE and
                // CHANGED_PLATE disable it. SONDAS_BAD changes neither the text nor the button.
                StatusValidation.PENDING -> {
                    tvStatusValidation.text = "Estado: Inserta una matrícula"
                    nextButton.text = "Comprobar matricula"
                    viewModel.btnNextEnable(nextButton, resources)
                }
                StatusValidation.ERROR -> {
                    tvStatusValidation.text = "Estado: No se ha podido cambiar la matricula "
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.OK -> {
                    tvStatusValidation.text = "Estado: OK"
                    nextButton.text = "Siguiente paso"
                    viewModel.btnNextEnable(nextButton, resources)
                }
                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.text = "Es necesario comprobar las conexiones"
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.CHANGING_PLATE -> {
                    tvStatusValidation.text = state.textToUser
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.CHANGED_PLATE -> {
                    tvStatusValidation.text = state.textToUser
                    viewModel.btnNextDisable(nextButton, resources)
                }
                StatusValidation.SONDAS_BAD -> {}
            }

            // The icon is updated for every state, SONDAS_BAD included.
            imageStatus.setImageResource(state.iconId)
        }

        nextButton.setOnClickListener {
            // Only PENDING and OK do anything. Every other state, and null, ignores the click even
            // if the button is enabled.
            when (viewModel.statusValidation.value) {
                StatusValidation.ERROR -> {}
                StatusValidation.PENDING -> {
                    checkMatricula(matriculaTV.text.toString())
                }
                StatusValidation.OK -> {
                    // The step is set before the conversion so the saved entity carries
                    // CHECK_MATRICULA_DEFINITIVA.
                    viewModel.dataInstallation.stepInstallation.value = EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA
                    val installationStepsEnt = viewModel.dataInstallation.toInstallationInstallationStepsEnt()
                    // GlobalScope is not tied to the activity's lifecycle, so the insert keeps
                    // running after finish(). Navigation does not wait for it to complete.
                    GlobalScope.launch(Dispatchers.IO) {
                        val database = viewModel.database.installationStepsDao()
                        database.insert(installationStepsEnt)
                        System.out.print("insert correcto")
                    }
                    goToNextStepInstallation(this@SetPlateActivity, EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA)
                    finish()
                }
                StatusValidation.CHANGING_PLATE -> {}
                StatusValidation.CHANGED_PLATE -> {}
                StatusValidation.NEED_CHECK -> {}
                null -> {}
                StatusValidation.SONDAS_BAD -> {}
            }
        }

        // Input is capped at 20 characters and forced to upper case.
        matriculaTV.filters = arrayOf(
            InputFilter.LengthFilter(20),
            InputFilter.AllCaps()
        )
        matriculaTV.addTextChangedListener(createTextWatcherPlate())
    }

    /**
     * An empty plate only shows a toast. Otherwise the plate is stored as matriculaDefinitiva, and
     * the view model is asked to apply it, which later drives sucessfull.
     */
    private fun checkMatricula(location: String) {
        if (location.isEmpty()) {
            Toast.makeText(this, "Es necesario introducir una matricula", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.dataInstallation.matriculaDefinitiva.postValue(location)
        viewModel.changeLocation(location)
    }

    /**
     * Acts only when the view is checked. The other radio button is unchecked, its section is
     * hidden and the clicked option's section is shown. Unchecking changes nothing.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            // Is the button now checked?
            val checked = view.isChecked

            // Check which radio button was clicked
            when (view.getId()) {
                R.id.rbBastidor -> if (checked) {
                    findViewById<RadioButton>(R.id.radioButton2).isChecked = false
                    findViewById<ConstraintLayout>(R.id.clSetBastidor).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.clSetPlate).visibility = View.GONE
                }
                R.id.radioButton2 -> if (checked) {
                    findViewById<RadioButton>(R.id.rbBastidor).isChecked = false
                    findViewById<ConstraintLayout>(R.id.clSetBastidor).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.clSetPlate).visibility = View.VISIBLE
                }
            }
        }
    }


    private fun createTextWatcherPlate(): TextWatcher {
        return object : TextWatcher {
            /**
             * Holds the last formatted string written back into the field. It is used to recognise
             * the callback triggered by that setText.
             */
            private var text: String = ""
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A change that differs from text is reformatted and written back, and setText
                // fires this callback again. On that second pass the text matches, so PENDING is
                // posted, which means any edit resets validation. For example, typing "1234ab"
                // gives "1234AB", then "1234-AB". The re-entrant call sees "1234-AB" equal to text
                // and posts PENDING.
                if (text.compareTo(charSequence.toString()) != 0) {
                    // Eliminar espacios y guiones existentes en la matrícula de entrada
                    val value = charSequence.toString().replace(" ", "").replace("-", "").uppercase()

                    // Agregar guiones cada vez que cambia a una letra y viceversa
                    val matriculaFormateada = formatPlateWithHyphen(value)

                    text = matriculaFormateada
                    findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText(matriculaFormateada)
                    // After setText the cursor is moved to the end of the formatted plate.
                    findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setSelection(text.length)
                } else {
                    viewModel.statusValidation.postValue(StatusValidation.PENDING)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 20) {
                }
            }
        }
    }
    /**
     * Appends each character and adds a hyphen wherever the next character switches between digit
     * and non-digit. "1234ABC" becomes "1234-ABC", and "AB12CD" becomes "AB-12-CD". The index
     * bound keeps plate[index + 1] in range, and an empty input returns an empty string.
     */
    private fun formatPlateWithHyphen(plate: String): String {
        val value = StringBuilder()

        for ((index, char) in plate.withIndex()) {
            value.append(char)
            if (index < plate.length - 1 && (plate[index].isDigit() != plate[index + 1].isDigit()))  {
                value.append("-")
            }
        }

        return value.toString()
    }


        /**
         * Back navigates explicitly to the CHECK_CANBUS step and closes this screen instead of
         * using the default back behaviour.
         */
        override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_CANBUS)
        finish()
    }
}
