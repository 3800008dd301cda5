/*
 * Posts an InstallationStepsInfoModel to the validate-installation endpoint and passes the
 * server's Int, or a message, to the callback once the enqueued request completes. It handles
 * responses the same way as the first-installation check and differs only in the failure text.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.installation.InstallationStepsInfoModel
import com.qualario.technicalpremiummobile.network.TechnicalApi
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResValidateInstallationRepository: ValidateInstallationRepository, KoinComponent {

    /**
     * Koin injects this lazily on first access.
     */
    private val technicalApi:TechnicalApi by inject()

    override fun sendValidateInstallation(installationModel: InstallationStepsInfoModel, onResponse: (RepositoryResponse<Int>) -> Unit) {
        val call= technicalApi.sendValidateInstallation(installationModel)
        call.enqueue(object: Callback<Int>{
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                // Only a 200 carries the Int forward; a 400, for example, is reported as "error
                // 400".
                if (response.code()==200){
                    response.body()?.let {
                        onResponse.invoke(RepositoryResponse(it))
                    }
                }else{
                    onResponse.invoke(RepositoryResponse("error ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                // The failure message is forwarded as it is; if the throwable has no message, the
                // text falls back to "error".
                onResponse.invoke(RepositoryResponse(t.message ?: "error"))
            }

        })
    }
}
