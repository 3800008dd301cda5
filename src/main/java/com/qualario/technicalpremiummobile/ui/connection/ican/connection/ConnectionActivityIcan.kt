/*
 * Binds ConnectionIcanViewModel to the layout and reacts to its connected LiveData. True opens
 * IonLinkActivity when LocalPreferences.LINK is set, otherwise OptionsMenuDevicesActivity, and
 * then finishes this screen. False waits three seconds and then goes back, and null is ignored.
 * Back presses are swallowed, so the observer is the only way off this screen.
 */
package com.qualario.technicalpremiummobile.ui.connection.ican.connection

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIcanConnectionBinding
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionActivityIcan : AppCompatActivity() {

    private lateinit var binding: ActivityIcanConnectionBinding
    private lateinit var viewModel: ConnectionIcanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ican_connection)
        viewModel = ViewModelProvider(this).get(ConnectionIcanViewModel::class.java)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // Observers
        viewModel.connected.observe(this) {
            // Null means no result has arrived yet, so nothing happens.
            if (it != null) {
                if (it) {
                    if (LocalPreferences.LINK) goToActivity(this, Intent(this, IonLinkActivity::class.java))
                    else goToActivity(this, Intent(this, OptionsMenuDevicesActivity::class.java))

                    // Finishing removes this screen from the back stack, so leaving the next
                    // screen does not come back here.
                    finish()
                } else {
                    // Go back
                    lifecycleScope.launch {
                        delay(3000)
                        goBack(this@ConnectionActivityIcan)
                    }
                }
            }
        }
    }

    /**
     * Empty override: the system back action does nothing here.
     */
    override fun onBackPressed() {
        // Do not allow back
    }
}
