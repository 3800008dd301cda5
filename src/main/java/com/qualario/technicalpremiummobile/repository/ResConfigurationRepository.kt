/*
 * Wraps three TechnicalApi calls, each enqueued asynchronously through Retrofit, and hands the
 * outcome to the caller's onResponse wrapped in RepositoryResponse. The history query delivers the
 * list on success, or an error string built from the status code or the failure message. The two
 * writes carry no payload and share statusCodeCallback, so their result is only the status code as
 * text, or the failure's message.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.network.TechnicalApi
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The configuration history of a unit and the installer's e-mail, on the back end.
 */
class ResConfigurationRepository : ConfigurationDevicesRepository, KoinComponent {

    /**
     * Resolved from Koin lazily on first use, so the Koin module that provides TechnicalApi must
     * be started before any call.
     */
    private val technicalApi: TechnicalApi by inject()

    override fun getHistoDevicesByIdType(
        serialNumber: Int,
        deviceType: Int,
        onResponse: (RepositoryResponse<List<ConfigurationDevice>>) -> Unit
    ) {
        technicalApi.getHistoDevicesByIdType(serialNumber, deviceType).enqueue(object : Callback<List<ConfigurationDevice>> {
            override fun onResponse(call: Call<List<ConfigurationDevice>>, response: Response<List<ConfigurationDevice>>) {
                // Only status 200 counts as success, as in the other repositories.
                if (response.code() == 200) {
                    response.body()?.let { onResponse.invoke(RepositoryResponse(it)) }
                } else {
                    // Any other status becomes text such as "error 500".
                    onResponse.invoke(RepositoryResponse("error ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<List<ConfigurationDevice>>, t: Throwable) {
                // No answer arrived at all: the message is "error conection" followed by the
                // exception's message.
                onResponse.invoke(RepositoryResponse("error conection ${t.message}"))
            }
        })
    }

    override fun addHistoricByDeviceTypeAndId(
        serialNumber: Int,
        deviceType: Int,
        installationModel: NewConfigurationDevice,
        onResponse: (RepositoryResponse<Void>) -> Unit
    ) {
        // Both outcomes arrive as a message: a status code such as "201" or "400", or the
        // failure's text.
        technicalApi.addHistoricByDeviceTypeAndId(serialNumber, deviceType, installationModel).enqueue(statusCodeCallback(onResponse))
    }

    /** The answer's status code comes back as the message: 204 when the e-mail was accepted. */
    override fun addEmailValidation(email: String, onResponse: (RepositoryResponse<Void>) -> Unit) {
        technicalApi.addEmailValidation(email).enqueue(statusCodeCallback(onResponse))
    }
}
