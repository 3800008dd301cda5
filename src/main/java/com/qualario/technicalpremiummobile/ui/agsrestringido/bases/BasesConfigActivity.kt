/*
 * Hosts a screen with bottom navigation over three navigation graphs and reacts to connection
 * state published by BasesConfigViewModel. The view model's name fills the title text view. Its
 * disconnected stream opens a blocking error dialog. Its showWindowsReconnecting stream shows or
 * hides a single reused progress dialog. Bottom navigation is built once per creation path, either
 * in onCreate or in onRestoreInstanceState, and the resulting controller is kept for up
 * navigation.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class BasesConfigActivity : AppCompatActivity() {

    private lateinit var viewModel: BasesConfigViewModel
    private var currentNavController: LiveData<NavController>? = null
    private var reconnectDialog: SweetAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ion_ags_config)
        // Skipped on restore because onRestoreInstanceState rebuilds the navigation, so it is set
        // up exactly once on either path.
        if (savedInstanceState == null) setupBottomNavigationBar()
        viewModel = ViewModelProvider(this).get(BasesConfigViewModel::class.java)

        val titulo = findViewById<TextView>(R.id.title)
        // The title is shown in the layout's own text view, not in the action bar.
        supportActionBar?.hide()

        // The emitted value is ignored, so any emission, true or false, opens the error dialog.
        viewModel.disconnected.observe(this) { disconnected() }
        viewModel.name.observe(this) {
            titulo.text = it
        }
        // One progress dialog per activity, reused for every reconnect emission; kept in a field
        // so onDestroy can dismiss it.
        val pDialogReconect = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        reconnectDialog = pDialogReconect

        viewModel.showWindowsReconnecting.observe(this) {
            if (it) {
                // Disconnect and TryingAgain can both emit true in a row, and this guard keeps the
                // dialog from being shown again while it is already up.
                if (!pDialogReconect.isShowing) {
                    pDialogReconect.progressHelper.barColor = Color.parseColor("#A5DC86")
                    pDialogReconect.titleText = "Re-Conectando ..."
                    pDialogReconect.show()
                }
            } else
                pDialogReconect.dismiss()
        }
    }


    // Rebuilds the bottom navigation when the state is restored.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onDestroy() {
        // Dismissing before destruction keeps a showing dialog from outliving its window.
        reconnectDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)

        val navGraphIds = listOf(
            R.navigation.ion_device_ags,
            R.navigation.ion_modem_ags,
            R.navigation.ion_update_ags
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_ion_fragment,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) {
            setupActionBarWithNavController(it)
        }

        // Stays null until setup runs; onSupportNavigateUp relies on it.
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no controller has been set up or selected yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    private fun disconnected() {
        val pDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        pDialog.titleText = resources.getString(R.string.bt_disconnected_message)
        pDialog.confirmText = resources.getString(R.string.close)
        pDialog.setConfirmButtonBackgroundColor(
            resources.getColor(
                R.color.colorAccent,
                null
            )
        )
        // The dialog is not cancelable, so the confirm button is its only exit.
        pDialog.setCancelable(false)
        pDialog.setConfirmClickListener { closeAllTo() }
        pDialog.show()
    }
}
