package com.qualario.technicalpremiummobile.repository

import com.qualario.technicalpremiummobile.network.TechnicalApi
import okhttp3.MultipartBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The upload has no payload: the answer's status code comes back as the message ("201" when the
 * back end kept the photo).
 */
class ResAddPhotoRepository : AddPhotoRepository, KoinComponent {

    private val technicalApi: TechnicalApi by inject()

    override fun addPhoto(idInstalacion: Int, filePart: MultipartBody.Part, onResponse: (RepositoryResponse<Void>) -> Unit) {
        technicalApi.addPhoto(idInstalacion, filePart).enqueue(statusCodeCallback(onResponse))
    }
}

/**
 * For calls without a payload: the status code as the message; a failed connection gives the error text.
 */
fun statusCodeCallback(onResponse: (RepositoryResponse<Void>) -> Unit) = object : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        onResponse.invoke(RepositoryResponse("${response.code()}"))
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        onResponse.invoke(RepositoryResponse("${t.message ?: t}"))
    }
}
