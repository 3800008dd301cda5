/*
 * Holds the home screen's state. It checks once, at creation, whether an installer email is stored
 * and exposes the result as LiveData, and it clears the selected devices held by the injected App
 * when the activity asks.
 */
package com.qualario.technicalpremiummobile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter
import com.qualario.technicalpremiummobile.preferences.Preferences
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeSelectDevicesViewModel : ViewModel(), KoinComponent {

    /**
     * Both are resolved lazily through Koin on first access.
     */
    private val preferences: Preferences by inject()
    private val app: App by inject()

    val email: MutableLiveData<Boolean> = MutableLiveData()

    //Recycler
    val appModuleListAdapter: AppModuleListAdapter = AppModuleListAdapter()

    init {
        checkIfEmailInstallerExist()
    }

    /**
     * postValue hands the value over to the main thread, so it can be called from init. Both null
     * and empty count as a missing email.
     */
    private fun checkIfEmailInstallerExist() {
        if (preferences.email.isNullOrEmpty()) {
            email.postValue(true)
        } else {
            email.postValue(false)
        }
    }

    fun clearDevicesNames() {
        app.deviceIcan = null
        app.deviceIts = null
        app.deviceMti = null
        app.deviceIon = null
        app.deviceFlowmeter = null
    }

    val onDriverVehicleUnlinked = MutableLiveData<Boolean>()
}
