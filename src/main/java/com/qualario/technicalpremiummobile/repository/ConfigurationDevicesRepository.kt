/*
 * Repository contract for a device's configuration history, keyed by serialNumber and deviceType,
 * and for email validation. Results come back through onResponse callbacks, and a
 * RepositoryResponse<Void> carries no data on success.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import org.koin.core.KoinComponent

interface ConfigurationDevicesRepository : KoinComponent {
    fun getHistoDevicesByIdType(
        serialNumber: Int,
        deviceType: Int,
        onResponse: (RepositoryResponse<List<ConfigurationDevice>>) -> Unit
    )

    fun addHistoricByDeviceTypeAndId(
        serialNumber: Int,
        deviceType: Int,
        installationModel: NewConfigurationDevice,
        onResponse: (RepositoryResponse<Void>) -> Unit
    )

    fun addEmailValidation(email: String, onResponse: (RepositoryResponse<Void>) -> Unit)

}
