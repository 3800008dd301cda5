package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.ui.connection.bases.search.BaseDevicesViewModel

/**
 * Builds the base view model asked for, the scan list's BaseDevicesViewModel or the configuration
 * screens' BasesRestrictedViewModel, for the given kind of base (iON or MTi).
 */
class BaseDevicesViewModelFactory(private val deviceType: DevicesTypeHex) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(BaseDevicesViewModel::class.java) -> BaseDevicesViewModel(deviceType) as T
            modelClass.isAssignableFrom(BasesRestrictedViewModel::class.java) -> BasesRestrictedViewModel(deviceType) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
