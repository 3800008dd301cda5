/*
 * Hosts the device data screens behind a bottom navigation bar with three navigation graphs, and
 * reacts to loss of the device connection. The navigation setup yields a LiveData of the selected
 * NavController, which is kept for Up navigation and tied to the action bar. IcanDataViewModel's
 * disconnected LiveData triggers a blocking error dialog whose only button calls closeAllTo.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican

import android.os.Bundle
import android.os.Handler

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

import java.util.Timer

class IcanDataActivity : AppCompatActivity() {

    private var currentNavController: LiveData<NavController>? = null
    private lateinit var icanDataViewModel: IcanDataViewModel
    val handler: Handler = Handler()
    val timer: Timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ican_data)

        // On a fresh start the bar is built here; on recreation it is built in
        // onRestoreInstanceState instead, after saved state is restored, so setup runs once either
        // way.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        icanDataViewModel = ViewModelProvider(this).get(IcanDataViewModel::class.java)
        supportActionBar?.hide()
        // Every emission shows the dialog, whatever its value.
        icanDataViewModel.disconnected.observe(this) {
            disconnected()
        }
    }

    /**
     * Called when restoring state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    private fun setupBottomNavigationBar() {
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navGraphIds = listOf(
            R.navigation.tpms,
            R.navigation.ebs,
            R.navigation.notification
        )
        val controller = navView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment,
            intent = intent
        )
        controller.observe(
            this, {
                // Each newly selected NavController is linked to the action bar so its title and
                // Up button follow the current graph.
                setupActionBarWithNavController(it)
            }
        )
        currentNavController = controller
    }

    fun setNotificationsBottomBar(navView: BottomNavigationView) {
        // Hides the notifications badge and clears its count; when no badge exists the call does
        // nothing.
        val badge = navView.getBadge(R.id.navigation_notifications)
        badge?.apply {
            isVisible = false
            clearNumber()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to false when no controller has been set or emitted yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    private fun disconnected() {
        val dialog: SweetAlertDialog = SweetAlertDialog(this@IcanDataActivity, SweetAlertDialog.ERROR_TYPE)
        dialog.setTitleText("Se ha perdido la conexión con el dispositivo")
        dialog.setConfirmText("Cerrar")
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        // Not cancelable, so back presses or outside taps cannot dismiss it; confirming is the
        // only way out.
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            this@IcanDataActivity.closeAllTo()
        }
        dialog.show()
    }
}
