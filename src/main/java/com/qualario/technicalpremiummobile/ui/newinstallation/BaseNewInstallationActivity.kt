/*
 * Base activity for the new-installation wizard screens. It wires the shared toolbar: the back
 * icon and a popup menu that shows the current installation ID, displays a phone value and offers
 * a reset. Both the reset item and the system back press open one confirmation dialog. Confirming
 * deletes the installation's stored steps on a background dispatcher, then opens
 * NewInstallationDevice and finishes this screen.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.TechnicalRoomDatabase
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseNewInstallationActivity : AppCompatActivity(), KoinComponent {

    lateinit var newInstallation: TextView
    lateinit var tvStatusValidation: TextView
    lateinit var imageStatus: ImageView
    /**
     * Resolved lazily through Koin on first access, so the lookup happens when the reset first
     * deletes data.
     */
    val database: TechnicalRoomDatabase by inject()

    /**
     * Call this only after the subclass has set a layout containing these ids. Until it runs,
     * reading tvStatusValidation or imageStatus throws UninitializedPropertyAccessException.
     */
    fun initButtonsCommons() {

        val toolbarBack: ImageView = findViewById(R.id.fab_back)
        val menuOptions: ImageView = findViewById(R.id.ivMenuOptionNewInstallation)

        tvStatusValidation = findViewById(R.id.tvStatusValidation)
        imageStatus = findViewById(R.id.imageStatusNewInstallation)

        menuOptions.setOnClickListener {
            openMenu(menuOptions)
        }

        toolbarBack.setOnClickListener {

            // Because onBackPressed is overridden below, the toolbar back icon shows the reset
            // dialog instead of closing the screen.
            onBackPressed()

        }
    }

    fun openMenu(btnMenuOption: ImageView) {

        val popupMenu = PopupMenu(this, btnMenuOption)
        popupMenu.menuInflater.inflate(R.menu.menu_new_installation, popupMenu.menu)
        // The title is rebuilt from ID_INSTALLATION each time the menu opens, so it reflects the
        // current value.
        popupMenu.menu.findItem(R.id.new_installation_id).setTitle("ID ${LocalPreferences.ID_INSTALLATION}")
        // Returning true marks an item as handled; unknown item ids return false.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {

                R.id.new_installation_id -> {

                    Toast.makeText(this.applicationContext, "ID de instalación actual", Toast.LENGTH_LONG).show()
                    return@setOnMenuItemClickListener true
                }

                R.id.new_installation_call -> {

                    Toast.makeText(this, LocalPreferences.TLF_AGS.toString(), Toast.LENGTH_SHORT).show()


                    return@setOnMenuItemClickListener true
                }

                R.id.new_installation_reset -> {

                    resetAssistance()

                    return@setOnMenuItemClickListener true
                }
                else ->{
                    return@setOnMenuItemClickListener false
                }

            }
        }

        popupMenu.show()
    }

    private fun resetAssistance() {
        val alertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).apply {
            setTitleText("Finalizar el asistente")
            setContentText("¿Desea finalizar el asistente y comenzar de nuevo?")
            setConfirmText("Si")
            setConfirmButtonBackgroundColor(context.resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(context.resources.getColor(R.color.gray9, null))
            setConfirmClickListener {
                it.dismiss()

                // The steps for ID_INSTALLATION are removed first. The back-press flag is then
                // cleared, and only after that does navigation and finish run, all inside this IO
                // coroutine.
                GlobalScope.launch(Dispatchers.IO) {
                    database.installationStepsDao().deleteInstallation(LocalPreferences.ID_INSTALLATION)
                    LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
                    this@BaseNewInstallationActivity.goToActivity(
                        Intent(this@apply.context, NewInstallationDevice::class.java)
                    )
                    this@BaseNewInstallationActivity.finish()
                }
            }
            // Continuar only dismisses the dialog, leaving the stored steps and the current screen
            // untouched.
            setCancelButton("Continuar") {
                it.dismissWithAnimation()
            }
        }
        alertDialog.show()
    }

    /**
     * Back never closes the activity directly; only the dialog's confirm path calls finish.
     */
    override fun onBackPressed() {
        resetAssistance()
    }

}
