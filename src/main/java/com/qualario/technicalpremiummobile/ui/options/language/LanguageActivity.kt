/*
 * Runs a settings screen where the user picks an app language by tapping a flag, edits the email
 * used for new-installation reports, sees the device license, description and version, and can
 * restart the app. All data passes through LanguageViewModel. Flag taps call saveLang, and the
 * selectedLang observer then highlights the matching flag. The save button calls saveEmailUser,
 * and the resulting statusOperation shows a success or error dialog. The ViewModel must be
 * obtained before any listener or observer is set up, since they all use it.
 */
package com.qualario.technicalpremiummobile.ui.options.language

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.splash.SplashActivity
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.isOnline

import kotlin.system.exitProcess

class LanguageActivity : AppCompatActivity() {

    private lateinit var languageViewModel: LanguageViewModel
    /**
     * langs and langCodes are parallel by index, so code i is shown as name i; for example "fr" at
     * index 2 shows "Français".
     */
    private val langs = arrayOf("Español", "English", "Français", "Deutsch", "Português", "Català")
    private val langCodes = arrayOf("es", "en", "fr", "de", "pt", "ca")
    /**
     * Matches the first five langCodes by position once onCreate fills it; "ca" (index 5) has no
     * flag view.
     */
    private var flags: Array<ImageView> = emptyArray()
    private lateinit var langTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        title = getString(R.string.settings)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // ViewModelProvider returns the same instance across configuration changes, so the stored
        // values are loaded once per ViewModel rather than on every rotation.
        languageViewModel = ViewModelProvider(this).get(LanguageViewModel::class.java)

        val spFlag = findViewById<ImageView>(R.id.iv_sp_flag)
        val enFlag = findViewById<ImageView>(R.id.iv_en_flag)
        val frFlag = findViewById<ImageView>(R.id.iv_fr_flag)
        val geFlag = findViewById<ImageView>(R.id.iv_ge_flag)
        val poFlag = findViewById<ImageView>(R.id.iv_po_flag)
        val tvError = findViewById<TextView>(R.id.tv_error)
        val btnSaveMail = findViewById<Button>(R.id.btnSaveMail)

        langTextView = findViewById(R.id.tv_lang)
        val restart = findViewById<Button>(R.id.b_restart)

        // This order must follow langCodes, because each listener saves langCodes[index]; tapping
        // enFlag (index 1) saves "en".
        flags = arrayOf(spFlag, enFlag, frFlag, geFlag, poFlag)
        for ((index, flag) in flags.withIndex()) {
            flag.isClickable = true
            flag.setOnClickListener {
                languageViewModel.saveLang(langCodes[index])
            }
        }


        // Obtiene la versión (del manifest) a mostrar.
        val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 0)
        packageInfo?.let {
            val tvVersion = findViewById<TextView>(R.id.tv_version)

            // The connection state is read only once here and the label is not refreshed
            // afterwards.
            if (isOnline(this))
                tvVersion.text = "Versión ${packageInfo.versionName} | Estado conexión: OK"
            else
                tvVersion.text =
                    "Versión ${packageInfo.versionName} | Estado conexión: Sin conexíón"
        }

        // Observa los valores del viewmodel.
        languageViewModel.deviceLicense.observe(this) { license ->
            findViewById<TextView>(R.id.tv_license).text = license
        }

        // A false status opens a non-cancelable error dialog that closes only through its confirm
        // button.
        languageViewModel.statusOperation.observe(this) { status ->
            if (status) {
                SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("¡Datos actualizados!")
                    .setContentText("Los datos han sido actualizados correctamente")
                    .show()
            } else {
                val errorDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                errorDialog.titleText = "No se ha podido cambiar el mail"
                errorDialog.confirmText = "Cerrar"
                errorDialog.confirmButtonBackgroundColor =
                    resources.getColor(R.color.colorAccent, null)
                errorDialog.setCancelable(false)
                errorDialog.setConfirmClickListener {
                    errorDialog.dismissWithAnimation()
                }
                errorDialog.show()
            }
        }

        // An empty stored email shows the prompt; otherwise the field is filled and the prompt
        // hidden. Saving a new email does not update this LiveData, so the observer does not run
        // again.
        languageViewModel.deviceEmail.observe(this) { email ->
            if (email.isEmpty()) {
                tvError.visibility = View.VISIBLE
                tvError.text =
                    "Para recibir informes de nueva instalación es necesario introducir un email válido "
            } else {
                findViewById<EditText>(R.id.editTextTextEmailAddress).setText(email)
                tvError.visibility = View.GONE
            }
        }


        btnSaveMail.setOnClickListener {
            // The text is sent exactly as typed; no format check happens here.
            val editTextNewMail = findViewById<EditText>(R.id.editTextTextEmailAddress).text.toString()
            languageViewModel.saveEmailUser(editTextNewMail)
        }

        languageViewModel.deviceDescription.observe(this) { description ->
            findViewById<TextView>(R.id.tv_description).text = description
        }
        // This first fires with the stored language loaded by the ViewModel, then after each flag
        // tap.
        languageViewModel.selectedLang.observe(this) { lang ->
            selectFlag(lang)
        }
        restart.setOnClickListener {
            restartApp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                goBack()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Dims every flag except the one for lang. For example, "de" gives index 3: geFlag gets alpha
     * 1 and the others 0.4. An unknown code gives -1, so nothing changes.
     */
    private fun selectFlag(lang: String) {
        if (lang.isEmpty()) return
        val langIndex = langCodes.indexOf(lang)
        val flag = if (langIndex > -1) flags.getOrNull(langIndex) else null

        if (flag != null) {
            flags.forEach {
                if (it == flag) it.alpha = 1.0f
                else it.alpha = .4f
            }
        }

        // This runs even when no flag matched, so "ca" (index 5) changes only the label to
        // "Català".
        langs.getOrNull(langIndex)?.let { langTextView.text = it }
    }

    /**
     * Closes the BLE peripheral connection, schedules SplashActivity to start shortly, then kills
     * the process. If any step throws, the trace is printed and the app keeps running.
     */
    private fun restartApp() {
        try {
            (application as? App)?.bleConnectionPeripheral?.close()
            val mStartActivity = Intent(this, SplashActivity::class.java)
            val mPendingIntentId = 123456
            val mPendingIntent = PendingIntent.getActivity(
                this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Sets a one-shot RTC alarm 100 ms from now. The indexed assignment is
            // AlarmManager.set(type, time, intent).
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = mPendingIntent
            // The process ends here; the pending alarm then starts SplashActivity in a fresh
            // process.
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
