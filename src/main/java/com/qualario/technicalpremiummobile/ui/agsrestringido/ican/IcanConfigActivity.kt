/*
 * Hosts the iCAN configuration screens behind a bottom navigation bar built from two navigation
 * graphs, and shuts down when the Bluetooth link drops. onCreate builds the bar only on a fresh
 * start, while onRestoreInstanceState rebuilds it after recreation. The view model's disconnected
 * LiveData drives a blocking error dialog whose confirm button calls closeAllTo.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.ican

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.setupWithNavController
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.google.android.material.bottomnavigation.BottomNavigationView

class IcanConfigActivity : AppCompatActivity() {

    private lateinit var viewModel: IcanConfigViewModel
    private var currentNavController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ican_ags_config)
        // On recreation the bar is built in onRestoreInstanceState instead; building it here as
        // well would set it up twice.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        viewModel = ViewModelProvider(this).get(IcanConfigViewModel::class.java)
        supportActionBar?.hide()
        // Any emission shows the dialog, because the posted value is ignored.
        viewModel.disconnected.observe(this) {
            disconnected()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun setupBottomNavigationBar() {
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        val navGraphIds = listOf(
            R.navigation.ican_device_ags,
            R.navigation.ican_update_ags
        )
        // Setup the bottom navigation view with a list of navigation graphs
        val controller = navView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_ican_fragment,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) { navController ->
           setupActionBarWithNavController(navController)
        }
        // Kept so that onSupportNavigateUp can reach the current tab's controller.
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the bar is not set up yet or no controller has been emitted.
        return currentNavController?.value?.navigateUp() ?: false
    }

    private fun disconnected() {
        SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).run {
            setTitleText(resources.getString(R.string.bt_disconnected_message))
            setConfirmText(resources.getString(R.string.close))
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            // Not cancelable, so the dialog can only be left through the confirm button.
            setCancelable(false)
            setConfirmClickListener {
                this@IcanConfigActivity.closeAllTo()
            }
            show()
        }
    }
}
