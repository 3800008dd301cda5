/*
 * Shows connection progress through the data-bound layout and reacts to ConnectionViewModel's
 * connected result. onCreate builds the binding, gets the view model and observes connected. True
 * opens the next screen and closes this one. False waits three seconds and then goes back. The
 * back button takes the same goBack path.
 */
package com.qualario.technicalpremiummobile.ui.connection.its.connection

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityItsConnectionBinding
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityItsConnectionBinding
    private lateinit var viewModel: ConnectionViewModel
    private var failureJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_its_connection)
        viewModel = ViewModelProvider(this).get(ConnectionViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's bindings to the view model's LiveData fields
        // would not update on screen.
        binding.lifecycleOwner = this

        viewModel.connected.observe(this) {
            // The observer only runs once the view model sets connected, and null values are
            // ignored.
            it?.let {
                if (it) {
                    // LocalPreferences.LINK chooses which screen follows a successful login.
                    // finish() is called in either case, so this screen is not left behind the new
                    // one.
                    if (LocalPreferences.LINK) {
                        goToActivity(Intent(this, IonLinkActivity::class.java))
                    } else {
                        goToActivity(Intent(this, OptionsMenuDevicesActivity::class.java))
                    }
                    finish()
                } else {
                    // Leave the screen a few seconds after a failed connection
                    failureJob?.cancel()
                    // The earlier job is cancelled first, so repeated false values restart the
                    // 3000 ms wait instead of queuing several goBack calls. lifecycleScope also
                    // drops the job if the activity is destroyed before the wait ends.
                    failureJob = lifecycleScope.launch {
                        delay(3000)
                        goBack()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        goBack()
    }
}
