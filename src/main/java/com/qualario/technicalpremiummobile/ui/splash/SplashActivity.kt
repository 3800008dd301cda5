/*
 * Runs the splash screen: it asks for permissions, starts the view model's init, then reacts to
 * two LiveData values by showing a status line and leaving for another screen. Each messageStatus
 * update shows the text in orange and, 5 seconds later, posts Invalid or Ok to licenseState
 * depending on needCheckLicense(). Each licenseState value recolours the text and, after a 3 or 4
 * second coroutine delay, opens the device or license activity and finishes this one.
 */
package com.qualario.technicalpremiummobile.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import com.qualario.technicalpremiummobile.ui.license.LicenseActivity
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import com.qualario.technicalpremiummobile.utils.extension.log
import com.github.florent37.runtimepermission.kotlin.askPermission
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any observer is registered, and reading it earlier throws.
     */
    lateinit var viewModel: SplashViewModel
    private var licenseEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        val messageStatus = findViewById<TextView>(R.id.messageStatus)
        messageStatus.setTextColor(resources.getColor(R.color.green_500))


        // Called on the main thread for each new message while the activity is started, and once
        // on subscribe if a value already exists.
        viewModel.messageStatus.observe(this, Observer{ message->

            messageStatus.setText(message.toString())
            messageStatus.setTextColor(resources.getColor(R.color.orange_600))
            // Handler() binds to this thread's looper, which is the main one here, so the delayed
            // blocks run on the UI thread.
            val handler = Handler()


            if (viewModel.needCheckLicense()){
                handler.postDelayed({
                    messageStatus.setText("No se ha podido comprobar la licencia debido a un error de conexión")

                    viewModel.licenseState.postValue(LicenseState.Invalid)
                }, 5000)
            }else{
                    handler.postDelayed({
                        viewModel.licenseState.postValue(LicenseState.Ok)
                        messageStatus.setTextColor(resources.getColor(R.color.green_600))

                    }, 5000)

            }
        })

        viewModel.licenseState.observe(this, Observer { state ->
            state?.let {
                // NeedCheck falls into the empty else and does nothing.
                when (it) {
                    LicenseState.NeedInput -> {
                        messageStatus.setTextColor(resources.getColor(R.color.green_500))

                        // lifecycleScope cancels the delay if the activity is destroyed, so no
                        // navigation happens after that.
                        lifecycleScope.launch {
                            delay(4000)
                            goToLicenseActivity()
                        }
                    }
                    LicenseState.Ok -> {

                        viewModel.messageStatus.value = "Licencia OK"

                        // setValue above calls the message observer synchronously, and that
                        // observer turns the text orange, so this line must come after it for the
                        // text to end up green.
                        messageStatus.setTextColor(resources.getColor(R.color.green_500))

                        lifecycleScope.launch {
                            delay(3000)
                            goToDevicesActivity()
                        }
                    }
                    LicenseState.Invalid -> {
                        messageStatus.setTextColor(resources.getColor(R.color.red_500))
                        lifecycleScope.launch {
                            delay(4000)
                            goToLicenseActivity()
                        }
                    }
                    // Handled like Invalid, with red text and then the license screen.
                    LicenseState.NetworkProblem -> {
                        messageStatus.setTextColor(resources.getColor(R.color.red_500))
                        lifecycleScope.launch {
                            delay(4000)
                            goToLicenseActivity()
                        }
                    }
                    else -> {}
                }
            }
        })

        // init runs only once permissions are granted, and if they are declined nothing further
        // starts and the splash stays on screen.
        askPermission() {
            Log.d("DevicesActivity", "Permisos OK")
            viewModel.init()
        }.onDeclined {
            Log.d("DevicesActivity", "Permisos NO OK")
        }
    }


    private fun changeLang(langCode: String) {
        log("ConsoleLogger changeLang langCode $langCode")

        val locale = Locale(langCode)
        val config = Configuration(resources.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        // Only resources resolved after this call use the new locale, and views already inflated
        // keep their text.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }



    // Lleva a activity de dispositivos
     internal fun goToDevicesActivity() {
        // Permissions are asked again here, and the device screen opens only when they are
        // granted.
        askPermission() {
            val intent = Intent(this, HomeSelectDevicesActivity::class.java)
            goToActivity(intent)
            finish()
        }.onDeclined {
            Log.d("DevicesActivity", "Permisos NO OK")
        }
    }


    // Lleva a activity de licencias
    internal fun goToLicenseActivity() {
        val intent = Intent(this, LicenseActivity::class.java)
        goToActivity(intent)
        // finish drops the splash from the back stack, so Back does not return to it.
        finish()
    }
}
