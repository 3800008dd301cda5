/*
 * Declares a Koin-aware contract for starting an official firmware update from an optional Android
 * context and a device type.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import android.content.Context

import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment

import org.koin.core.KoinComponent

interface iUpdateFileBLE: KoinComponent {
    fun updateFirmwareOficial(context: Context?, deviceType: CustomDialogFragment.TypeDevices)
}
