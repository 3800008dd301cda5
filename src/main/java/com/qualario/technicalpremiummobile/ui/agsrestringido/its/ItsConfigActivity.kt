/*
 * Hosts a bottom navigation bar that switches between two navigation graphs in one fragment
 * container, and shows a blocking error dialog when the view model reports that the device
 * connection was lost. The bar is set up once per activity instance: in onCreate on first launch,
 * or in onRestoreInstanceState after recreation, once saved state is available. The LiveData of
 * the selected tab's NavController drives the action bar and up navigation.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its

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

class ItsConfigActivity : AppCompatActivity() {

    private var currentNavController: LiveData<NavController>? = null

    private lateinit var viewModel: ItsConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_its_ags_config)

        // On recreation this is skipped, because onRestoreInstanceState does the setup after the
        // saved state has been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        viewModel = ViewModelProvider(this).get(ItsConfigViewModel::class.java)

        supportActionBar?.hide()

        // The view model only ever posts true, so any emission shows the dialog.
        viewModel.disconnected.observe(this) {
            disconnected()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {

        val navGraphIds = listOf(
            R.navigation.its_device_ags,
            R.navigation.its_update_ags
        )

        val controller = findViewById<BottomNavigationView>(R.id.nav_view).setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_its_fragment,
            intent = intent
        )

        // This runs each time the selected tab changes, rebinding the action bar to that tab's
        // controller.
        controller.observe(this) { navController ->
            setupActionBarWithNavController(navController)
        }

        // Stored so that onSupportNavigateUp can reach the controller of the current tab.
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false before setup or while the LiveData has no controller yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    // Shows a non-cancelable alert; confirming closes the activity stack.
    private fun disconnected() {
        val sa = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        sa.setTitleText("Se ha perdido la conexión con el dispositivo")
        sa.setConfirmText("Cerrar")
        sa.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        // Back presses and outside taps do not close the dialog, so the confirm button is the only
        // way out.
        sa.setCancelable(false)
        sa.setConfirmClickListener {
            closeAllTo()
        }
        sa.show()
    }

}
