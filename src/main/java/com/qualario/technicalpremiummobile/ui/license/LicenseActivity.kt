/*
 * Collects a license key, alias and installer email, sends them with the device's Android ID to
 * LicenseViewModel, and updates the screen from the view model's LiveData. The license field
 * reformats itself while typing into upper-case groups of four joined by hyphens. Pressing the
 * button requires license and alias, shows a pending message, then calls checkLicense. A server
 * error message appears in red, licenseState Ok opens HomeSelectDevicesActivity and finishes this
 * screen, and Invalid or NetworkProblem show fixed messages.
 */
package com.qualario.technicalpremiummobile.ui.license

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import com.qualario.technicalpremiummobile.ui.splash.LicenseState
import com.qualario.technicalpremiummobile.utils.extension.androidId
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.hideKeyboard
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LicenseActivity : AppCompatActivity() {

    private lateinit var viewModel: LicenseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license)

        // ViewModelProvider keeps the same view model across configuration changes, so a check in
        // progress still reaches the observers below.
        viewModel = ViewModelProvider(this).get(LicenseViewModel::class.java)

        val btnLicencia = findViewById<FloatingActionButton>(R.id.floatingActionButton)
        val etLicencia = findViewById<EditText>(R.id.etLicencia)
        val etAlias = findViewById<EditText>(R.id.etAlias)
        val etEmailInstalador = findViewById<EditText>(R.id.etEmailInstalador)
        val messageError = findViewById<TextView>(R.id.messageError)

        etLicencia.inputType = 524288  // InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        etLicencia.addTextChangedListener(createTextWatcherLicense())

        // Shows the same Android ID that is sent with the license check.
        findViewById<TextView>(R.id.textView70).text = this.androidId

        btnLicencia.setOnClickListener {
            hideKeyboard()
            // The installer email is not required; an empty field is sent as an empty string.
            if (etLicencia.text.isEmpty() || etAlias.text.isEmpty()) {
                Toast.makeText(this, "Debe de completar todos los campos", Toast.LENGTH_SHORT).show()
            } else {
                messageError.text = "Comprobando licencia..."
                // Resets the colour to black because the error observer turns this view red, and
                // the red would otherwise remain from an earlier failure.
                messageError.setTextColor(resources.getColor(R.color.black))
                viewModel.checkLicense(this.androidId, etLicencia.text.toString(), etAlias.text.toString(), etEmailInstalador.text.toString())
            }
        }

        viewModel.errorMessageLicense.observe(this) {
            messageError.text = it.toString()
            messageError.setTextColor(resources.getColor(R.color.red_500))
            messageError.visibility = View.VISIBLE
        }

        // A null state is ignored, and the else branch ignores any state not handled here.
        viewModel.licenseState.observe(this) { licenseState ->
            licenseState?.let {
                when (it) {
                    LicenseState.Ok -> {
                        goToActivity(Intent(this, HomeSelectDevicesActivity::class.java))
                        finish()
                    }
                    LicenseState.Invalid -> {
                        messageError.text = "Licencia no válida"
                        messageError.visibility = View.VISIBLE
                    }
                    LicenseState.NetworkProblem -> {
                        messageError.text = "Compruebe su conexión a internet"
                        messageError.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun createTextWatcherLicense(): TextWatcher {
        return object : TextWatcher {
            /**
             * Holds the last masked string the watcher wrote; the setText call below fires
             * onTextChanged again with this same string, and the comparison stops that second pass
             * from reformatting again.
             */
            private var text = ""

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (text.compareTo(charSequence.toString()) != 0) {
                    // Example: typing "abcd efgo12-34" strips spaces and hyphens to
                    // "abcdefgo1234", upper-cases it to "ABCDEFGO1234", and turns the letter O
                    // into zero, giving "ABCDEFG01234".
                    var input = charSequence.toString().replace(" ", "").replace("-", "").uppercase().replace(
                        "O", "0")
                    // Limits the key to 12 characters before the hyphens are added.
                    if (input.length > 12)
                        input = input.substring(0, 12)
                    // agrega /-/ a la cadena cada cuatro letras
                    var maskedText = ""
                    for (i in input.indices) {
                        // Adds a hyphen before indices 4 and 8, so "ABCDEFG01234" becomes
                        // "ABCD-EFG0-1234", at most 14 characters.
                        if (i > 0 && i % 4 == 0) { maskedText = "$maskedText-" }
                        maskedText = "$maskedText${input[i]}"
                    }
                    text = maskedText
                    findViewById<EditText>(R.id.etLicencia).setText(text)
                    // setText moves the cursor to the start, so it is placed back at the end to
                    // let typing continue.
                    findViewById<EditText>(R.id.etLicencia).setSelection(text.length)
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        }
    }
}
