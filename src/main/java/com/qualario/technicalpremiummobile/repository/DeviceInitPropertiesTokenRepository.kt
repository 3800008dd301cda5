/*
 * Contract that loads AgsMtiInfoTasks for one device, keyed by serialNumber and deviceType,
 * delivered through an onResponse callback.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.installation.AgsMtiInfoTasks
import org.koin.core.KoinComponent

interface DeviceInitPropertiesTokenRepository : KoinComponent {
    fun getDeviceProperties(
        serialNumber: Int,
        deviceType: Int,
        onResponse: (RepositoryResponse<AgsMtiInfoTasks>) -> Unit
    )
}
