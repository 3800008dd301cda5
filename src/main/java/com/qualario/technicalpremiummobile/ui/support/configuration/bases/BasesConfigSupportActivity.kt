/*
 * Hosts a three-tab bottom navigation screen and reacts to an activity-scoped
 * BasesConfigViewModel, which supplies the device name, disconnect events and a reconnecting flag.
 * The bottom bar is wired on a fresh start from onCreate. On recreation it is wired from
 * onRestoreInstanceState instead, after the view has restored its selected item. The NavController
 * LiveData from that setup drives the action bar and up navigation. A disconnect event shows a
 * blocking error dialog that leads to closeAllTo. Back presses clear the activity's ViewModels
 * before calling goBack.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.bases

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.BasesConfigViewModel
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class BasesConfigSupportActivity : AppCompatActivity() {
    /**
     * Null until setupBottomNavigationBar runs; its value follows the selected tab, so up
     * navigation always acts on the visible graph.
     */
    private var currentNavController: LiveData<NavController>? = null
    private lateinit var basesDataViewModel: BasesConfigViewModel
    /**
     * Kept as a field only so onDestroy can dismiss the progress dialog that the reconnect
     * observer owns.
     */
    private var reconnectDialog: SweetAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ion_ags_config)

        // Skipped on recreation because onRestoreInstanceState performs the setup once the bottom
        // bar's saved selection exists; doing both would wire the graphs twice.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        basesDataViewModel = ViewModelProvider(this).get(BasesConfigViewModel::class.java)
        val tv_name = findViewById<TextView>(R.id.tv_nombre_sensor)
        supportActionBar?.hide()

        basesDataViewModel.disconnected.observe(this, Observer {
            disconnected()
        })

        basesDataViewModel.name.observe(this, Observer {
            tv_name.text = it
        })
        // A single progress dialog is reused across emissions rather than built per true value.
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        reconnectDialog = sweetAlertDialog
        basesDataViewModel.showWindowsReconnecting.observe(this, Observer {
            if(it){
                // Repeated true emissions while the dialog is visible do nothing, so show is not
                // called twice.
                if(!sweetAlertDialog.isShowing) {
                    sweetAlertDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
                    sweetAlertDialog.titleText = "Re-Conectando ..."
                    sweetAlertDialog.show()
                }
            }
            else{
                sweetAlertDialog.dismiss()
            }
        })


    }


    override fun onDestroy() {
        // Dismissing before super avoids leaving the dialog's window attached to a destroyed
        // activity.
        reconnectDialog?.dismiss()
        super.onDestroy()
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
            R.navigation.ion_device_support,
            R.navigation.ion_modem_support,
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
        controller.observe(this, Observer { navController ->
            setupActionBarWithNavController(navController)
        })

        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when setup has not run yet or no controller has been emitted; otherwise
        // the selected tab's controller handles up.
        return currentNavController?.value?.navigateUp() ?: false
    }


    //For Alert
    private fun disconnected() {

        // Each disconnected emission builds and shows a new dialog; setCancelable(false) means
        // only the confirm button closes it, and that button dismisses it and then calls
        // closeAllTo.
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

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling; clear() calls onCleared on every ViewModel this
        // activity holds before goBack runs.
        viewModelStore.clear()
        goBack()
    }
}
