/*
 * Waits for the ION connection attempt and routes the user according to its result. The activity
 * binds its layout to ConnectionIonViewModel and observes the connected LiveData. On true, it
 * opens either the link screen or the options menu, depending on LocalPreferences.LINK, and
 * finishes. On false, it removes the bond of the first paired device whose address contains
 * ionMac, then returns after three seconds.
 */
package com.qualario.technicalpremiummobile.ui.connection.bases.connectionION

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityIonConnectionBinding
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

import java.lang.reflect.Method


import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionActivityIon : AppCompatActivity() {

    private lateinit var viewModel: ConnectionIonViewModel

    private lateinit var binding: ActivityIonConnectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_ion_connection
        )

        viewModel = ViewModelProvider(this).get(ConnectionIonViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        binding.lifecycleOwner = this

        val connectedObserver = Observer<Boolean> {
            // A null value is ignored, so only an explicit true or false triggers navigation.
            if (it != null) {
                if (it) {
                    if (LocalPreferences.LINK) {
                        val connection = Intent(this, IonLinkActivity::class.java)
                        goToActivity(this, connection)
                    } else {
                        val connection = Intent(this, OptionsMenuDevicesActivity::class.java)
                        goToActivity(this, connection)
                    }
                    // Finishing drops this screen from the back stack, so pressing back from the
                    // next screen does not return here.
                    finish()
                } else {
                    val pairedDevices: Set<BluetoothDevice> = BluetoothAdapter.getDefaultAdapter().bondedDevices
                    for (device in pairedDevices) {
                        // This is a substring match, and the break stops after the first hit, so
                        // at most one device is unpaired.
                        if(device.address.contains(viewModel.ionMac)){
                            unpairDevice(device)
                            break
                        }
                    }
                    // The delay suspends without blocking the main thread. If the activity is
                    // destroyed before the 3000 ms pass, lifecycleScope cancels the coroutine and
                    // goBack is never called.
                    lifecycleScope.launch {
                        delay(3000)
                        // lifecycleScope runs on the main thread, where navigation must run.
                        goBack(this@ConnectionActivityIon)
                    }
                }
            }
        }
        viewModel.connected.observe(this, connectedObserver)
    }


    // removeBond is a hidden BluetoothDevice API, so it is reached via reflection
    private fun unpairDevice(device: BluetoothDevice) {
        try {
            // getMethod throws if the hidden method is absent; the catch below swallows that and
            // any invoke failure, so the delayed goBack still happens.
            val m: Method = device.javaClass.getMethod("removeBond")
            m.invoke(device)

        } catch (e: Exception) {
        }
    }
}
