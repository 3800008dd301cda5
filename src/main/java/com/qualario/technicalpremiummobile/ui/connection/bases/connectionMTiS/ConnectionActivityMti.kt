/*
 * Shows the connection screen for an MTi device by binding the layout to a ConnectionMtiViewModel
 * and watching its connected LiveData. A true value opens IonLinkActivity when
 * LocalPreferences.LINK is set, otherwise OptionsMenuDevicesActivity, and then finishes this
 * screen. A false value calls goBack after two seconds, and a null value does nothing.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityConnectionMtiBinding
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionActivityMti : AppCompatActivity() {

    private lateinit var viewModel: ConnectionMtiViewModel
    private lateinit var binding: ActivityConnectionMtiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_connection_mti)
        viewModel = ViewModelProvider(this).get(ConnectionMtiViewModel::class.java)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout's bindings to the view model's LiveData
        // refresh as their values change.
        binding.lifecycleOwner = this

        viewModel.connected.observe(this, {
            if (it != null) {
                if (it) {
                    if (LocalPreferences.LINK) goToActivity(this, Intent(this, IonLinkActivity::class.java))
                    else goToActivity(this, Intent(this, OptionsMenuDevicesActivity::class.java))
                    // Finishing here keeps this screen off the back stack once a connection has
                    // succeeded.
                    finish()
                } else
                    // Leave the screen shortly after a failed connection
                    lifecycleScope.launch {
                        delay(2000)
                        // lifecycleScope runs on the main thread, where goBack must run.
                        goBack(this@ConnectionActivityMti)
                    }
            }
        })
    }

    /**
     * Back uses the same goBack helper as the failed-connection path.
     */
    override fun onBackPressed() {
        goBack(this)
    }
}
