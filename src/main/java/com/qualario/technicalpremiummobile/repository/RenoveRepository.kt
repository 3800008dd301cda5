/*
 * Contract for sending and validating Renove data as a RenoveRequestModel. Both calls answer
 * through onResponse with a data-less RepositoryResponse.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.config.RenoveRequestModel
import org.koin.core.KoinComponent

interface RenoveRepository : KoinComponent {
    fun renoveInfo(installationModel: RenoveRequestModel, onResponse: (RepositoryResponse<Void>) -> Unit)
    fun validateRenove(installationModel: RenoveRequestModel, onResponse: (RepositoryResponse<Void>) -> Unit)
}
