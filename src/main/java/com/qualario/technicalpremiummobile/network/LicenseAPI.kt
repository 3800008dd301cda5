/*
 * Retrofit declarations for the license server: posting a license request, and downloading a file
 * or a firmware by id.
 */
package com.qualario.technicalpremiummobile.network

import com.qualario.itslib.LicenseRequestTechnical
import com.qualario.technicalpremiummobile.network.model.LicenseResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * postLicense wraps its result in Response so callers can check the HTTP status alongside the
 * parsed body.
 */
interface LicenseAPI {

    // gets and posts from api
    @POST("/api/Licenses")
    fun postLicense(@Body license: LicenseRequestTechnical): Single<Response<LicenseResponse>>

    /**
     * Returns the raw body, so the caller reads and closes the stream itself.
     */
    @GET("/api/files/{id}")
    fun getFile(@Path("id") id: String): Single<ResponseBody>

    @GET("/api/firmwares/{id}")
    fun getFirmware(@Path("id") id: String): Single<ResponseBody>

}
