/*
 * Hosts an ITS configuration screen whose bottom navigation bar switches between two navigation
 * graphs, device and update, inside one fragment container. The bar is built once per activity
 * instance, either on a fresh start or after state restore. The LiveData of the selected
 * NavController then drives both the action bar setup and up navigation. A disconnection signal
 * from the view model opens a blocking error dialog that leaves the flow.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.its

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.its.ItsConfigViewModel
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class ItsConfigSupportActivity: AppCompatActivity() {

    /**
     * Obtained in onCreate; its disconnected LiveData is the only thing this activity reads from
     * it.
     */
    private lateinit var viewModel: ItsConfigViewModel
    /**
     * Holds the selected tab's NavController; it stays null until setupBottomNavigationBar has
     * run, and up navigation then returns false.
     */
    private var currentNavController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_its_ags_config)
        // On a fresh start the bar is built here; after recreation it is built in
        // onRestoreInstanceState instead, so setup happens once per instance.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        viewModel = ViewModelProvider(this).get(ItsConfigViewModel::class.java)

        this.supportActionBar?.hide()

        // Any emission, whatever its value, opens the dialog; passing this activity as owner ties
        // the subscription to its lifecycle.
        viewModel.disconnected.observe(this) {
            disconnected()
        }
    }

    /**
     * Called only when there is saved state, which completes the setup that onCreate skipped.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)

        val navGraphIds = listOf(
            R.navigation.its_device_ags,
            R.navigation.its_update_ags
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_its_fragment,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) { navController->
            setupActionBarWithNavController(navController)
        }
        currentNavController = controller
    }



    /**
     * Delegates to the selected tab's controller; it returns false when no controller is set or
     * the LiveData has no value yet.
     */
    override fun onSupportNavigateUp(): Boolean {
        return currentNavController?.value?.navigateUp() ?: false
    }

    private fun disconnected(){
        val alert = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        alert.titleText = "Se ha perdido la conexión con el dispositivo"
        alert.setConfirmText("Cerrar")
        alert.confirmButtonBackgroundColor = resources.getColor(R.color.colorAccent,null)
        // The dialog cannot be cancelled, so the confirm button is the only way out; it dismisses
        // the dialog, then calls closeAllTo with this activity.
        alert.setCancelable(false)
        alert.setConfirmClickListener {
            it.dismiss()
            closeAllTo(this)
        }
        alert.show()
    }
}
