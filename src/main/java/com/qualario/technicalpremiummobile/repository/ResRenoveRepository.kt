/*
 * Sends a RenoveRequestModel to one of two TechnicalApi endpoints and reports the result through
 * one shared callback builder, so both calls answer in the same three forms.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.config.RenoveRequestModel
import com.qualario.technicalpremiummobile.network.TechnicalApi
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Success has no payload: it is reported as the message "OK", any other answer as the back end's
 * message or "error <code>".
 */
class ResRenoveRepository : RenoveRepository, KoinComponent {

    private val technicalApi: TechnicalApi by inject()

    override fun renoveInfo(installationModel: RenoveRequestModel, onResponse: (RepositoryResponse<Void>) -> Unit) {
        technicalApi.renoveInfo(installationModel).enqueue(callback(onResponse))
    }

    override fun validateRenove(installationModel: RenoveRequestModel, onResponse: (RepositoryResponse<Void>) -> Unit) {
        technicalApi.validateRenove(installationModel).enqueue(callback(onResponse))
    }

    /**
     * Builds a fresh Callback for each call, capturing that call's onResponse.
     */
    private fun callback(onResponse: (RepositoryResponse<Void>) -> Unit) = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // isSuccessful covers any 2xx status, so 200 and 204 both give "OK".
            if (response.isSuccessful) {
                onResponse.invoke(RepositoryResponse("OK"))
            } else {
                // The error body is read as a string; if it is absent or blank, the text falls
                // back to the code, for example "error 409".
                onResponse.invoke(RepositoryResponse(response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "error ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            onResponse.invoke(RepositoryResponse("error conection ${t.message}"))
        }
    }
}
