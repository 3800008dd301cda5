/*
 * Hosts a two-tab bottom navigation screen backed by an activity-scoped IcanConfigViewModel, whose
 * disconnected LiveData triggers a blocking error dialog. Navigation wiring mirrors the bases
 * activity. On a fresh start onCreate sets up the bottom bar. After recreation
 * onRestoreInstanceState sets it up once the bar has restored its selected item, and the resulting
 * NavController LiveData feeds the action bar and onSupportNavigateUp.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.ican

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.ican.IcanConfigViewModel
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class IcanConfigSupportActivity : AppCompatActivity() {
    /**
     * Null until the bottom bar is set up; afterwards it emits the selected tab's controller.
     */
    private var currentNavController: LiveData<NavController>? = null
    private lateinit var viewModel: IcanConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ican_ags_config)

        // On recreation this is left to onRestoreInstanceState, which runs after the saved tab
        // selection is back.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        viewModel = ViewModelProvider(this).get(IcanConfigViewModel::class.java)
        supportActionBar?.hide()

        // Every emission, whatever its value, opens a new disconnect dialog.
        viewModel.disconnected.observe(this, Observer {
            disconnected()
        })


    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setupBottomNavigationBar()
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)
        val navGraphIds = listOf(
            R.navigation.ican_device_ags,
            R.navigation.ican_update_ags
        )
        // Setup the bottom navigation view with a list of navigation graphs

        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_ican_fragment,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this, Observer { navController ->
            setupActionBarWithNavController(navController)
        })

        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to false when no controller exists yet.
        return currentNavController?.value?.navigateUp() ?: false
    }


    //For Alert
    private fun disconnected() {

        // setCancelable(false) blocks back and outside taps, so the only exit is confirm, which
        // dismisses the dialog and then calls closeAllTo.
        val dialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)

        dialog.titleText = "Se ha perdido la conexión con el dispositivo"

        dialog.confirmText = "Cerrar"
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            it.dismiss()
            closeAllTo()

        }
        dialog.show()

    }
}
