/*
 * Contract for sending a checked configuration, with the Int result or error text delivered
 * through a callback instead of returned.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.installation.InstallationStepsInfoModel
import org.koin.core.KoinComponent

interface ValidateFirstIntallationRepository: KoinComponent {
    fun sendConfigurationChecked(installationModel: InstallationStepsInfoModel, onResponse:(RepositoryResponse<Int>)->Unit)
}
