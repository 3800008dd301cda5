/*
 * Fetches device properties for a serial number and device type through TechnicalApi and hands the
 * outcome to a callback the caller supplies. The Retrofit call is enqueued, so the method returns
 * at once and the result arrives later. It arrives either as the decoded AgsMtiInfoTasks or as a
 * message text built from the HTTP code or the failure.
 */
package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.model.installation.AgsMtiInfoTasks
import com.qualario.technicalpremiummobile.network.TechnicalApi
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResDeviceInitPropertiesTokenRepository: DeviceInitPropertiesTokenRepository, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a missing TechnicalApi binding only fails when a
     * request is made.
     */
    private val technicalApi:TechnicalApi by inject()

    override fun getDeviceProperties(serialNumber: Int, deviceType: Int, onResponse: (RepositoryResponse<AgsMtiInfoTasks>) -> Unit) {
        // The deviceType argument is sent to the API as idObtainPropertiesType.
        val call= technicalApi.getAgsMtiInfoTasks(idObtainPropertiesType = deviceType,serialNumber = serialNumber)
        call.enqueue(object: Callback<AgsMtiInfoTasks>{
            override fun onResponse(call: Call<AgsMtiInfoTasks>, response: Response<AgsMtiInfoTasks>) {
                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // reported as text, for example "error 404".
                if (response.code()==200){
                    response.body()?.let {
                        onResponse.invoke(RepositoryResponse(it))
                    }
                }else{
                    onResponse.invoke(RepositoryResponse("error ${response.code()}"))
                }

            }

            override fun onFailure(call: Call<AgsMtiInfoTasks>, t: Throwable) {
                // Network and conversion failures end up here; the stack trace is printed before
                // the message reaches the callback.
                t.printStackTrace()
                onResponse.invoke(RepositoryResponse("error conection ${t.message}"))
            }

        })
    }

}
