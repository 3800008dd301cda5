/*
 * Retrofit declarations for the technical backend: registration and email validation, renove
 * checks, JWT fetch and refresh keyed by Android id, installation info and validation, photo
 * upload and device configuration history. Single methods fit RxJava chains, while Call methods
 * must be executed or enqueued by the caller. Call<Void> results carry only the HTTP status.
 */
package com.qualario.technicalpremiummobile.network

import com.qualario.itslib.LicenseRequestTechnicalMail
import com.qualario.technicalpremiummobile.model.config.ConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.NewConfigurationDevice
import com.qualario.technicalpremiummobile.model.config.RenoveRequestModel
import com.qualario.technicalpremiummobile.model.installation.AgsMtiInfoTasks
import com.qualario.technicalpremiummobile.model.installation.InstallationStepsInfoModel
import com.qualario.technicalpremiummobile.network.auth.TokenJwt
import com.qualario.technicalpremiummobile.network.model.LicenseResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface TechnicalApi {
    // gets and posts from api
    @POST("/api/Registro")
    fun postLicenseMail(@Body license: LicenseRequestTechnicalMail): Single<Response<LicenseResponse>>

    /**
     * Shares the request body type with renoveInfo. Because the body is Void, success can only be
     * judged from the response status.
     */
    @POST("/api/Renove")
    fun validateRenove(@Body renoveRequestModel: RenoveRequestModel): Call<Void>

    @POST("/api/Renove/Info")
    fun renoveInfo(@Body renoveRequestModel: RenoveRequestModel): Call<Void>

    /**
     * The bare String is sent as the body, so its wire form depends on the converter of the
     * Retrofit instance that creates this interface.
     */
    @POST("/api/Registro/EnviarEmailValidacion")
    fun addEmailValidation(@Body email: String): Call<Void>

    /**
     * androidId is nullable; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("/api/Login")
    fun getToken(@Query("androidId") androidId: String? ): Single<TokenJwt>

    @GET("/api/Login/Refresh")
    fun getLoginRefresh(@Query("androidId") androidId: String): Single<TokenJwt>

    /**
     * idObtainPropertiesType is sent as tipoDispositivo and serialNumber as idDispositivo.
     */
    @GET("/api/Instalaciones/InfoByTipoDispositivo")
    fun getAgsMtiInfoTasks(@Query("tipoDispositivo") idObtainPropertiesType: Int, @Query("idDispositivo") serialNumber: Int): Call<AgsMtiInfoTasks>

    /**
     * Both installation PUTs send the same model type and return an Int, but they target different
     * endpoints.
     */
    @PUT("/api/Instalaciones/ValidarPrimeraInstalacionFinalizada")
    fun sendValidateInstallation(@Body installationModel: InstallationStepsInfoModel): Call<Int>

    @PUT("/api/Instalaciones/ValidarPrimeraInstalacion")
    fun sendConfigurationChecked(@Body installationModel: InstallationStepsInfoModel): Call<Int>


    @Multipart
    @POST("/api/Instalaciones/Foto")
    fun addPhoto(@Query("idInstalacion") idInstalacion: Int, @Part filePart : MultipartBody.Part ): Call<Void>

    /**
     * The same devId and devType pair identifies the device for both reading and adding history
     * entries.
     */
    @GET("/api/HistoDevices")
    fun getHistoDevicesByIdType(@Query("devId") deviceId : Int, @Query("devType") devType: Int): Call<List<ConfigurationDevice>>

    @POST("/api/HistoDevices")
    fun addHistoricByDeviceTypeAndId(@Query("devId") deviceId : Int, @Query("devType") devType: Int,  @Body installationModel: NewConfigurationDevice): Call<Void>
}
