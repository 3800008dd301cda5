/*
 * Talks to a remote update and licensing server through a single Ktor HttpClient per LicenseApi
 * instance, with kotlinx JSON serialization installed. The firmware methods send a GET under the
 * shared baseUrlUpdate and wrap the raw body bytes in a FirmwareResponse. The license methods POST
 * a LicenseRequest as JSON to the caller's urlLogin plus "Authenticate" and decode the reply into
 * LicenseResponse or LicenseResponseiTSPro. Every method is a suspend function that turns network
 * errors into a failure object instead of throwing, and none depends on another having been called
 * first.
 */
package com.qualario.itslib

import io.ktor.client.HttpClient
import io.ktor.client.call.typeInfo
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.defaultSerializer
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

class LicenseApi {

    companion object {
        /**
         * Read once from the system property when the class loads, but it is a mutable static, so
         * setting it changes the host for every later firmware call of all instances.
         */
        @JvmField var baseUrlUpdate: String = System.getProperty("technical.url.updates", "http://localhost:8080")
    }

    /**
     * Owned by this instance and reused by every request; the JSON feature both serializes POST
     * bodies and backs the typed decoding in the license checks.
     */
    private val client = HttpClient {
        install(JsonFeature) {
            serializer = KotlinxSerializer()
        }
    }

    /**
     * Each constant carries a fixed integer in numberLicense.
     */
    enum class AppNumberLicenses(val numberLicense:Int){
        TECHNICAL(8),
        ITS(10),
        ICONNECTED(11),
        ITS_PRO(12),
        AGS_ATP(13)
    }
    /////////////////////////////////////////////////////////////////////////////////////
    //      FIRMWARE
    ////////////////////////////////////////////////////////////////////////////////////

    suspend fun getFirmware(version:String): FirmwareResponse{

        // A blank version returns FirmwareResponse(false) without any network call, using the
        // constructor defaults for the other fields, while server errors and exceptions below pass
        // true as the second argument.
        if (version.isEmpty())
            return FirmwareResponse(false)

        return try {
            // With the default base and version 1.2, the request goes to localhost port 8080, path
            // /api/firmwares/1.2; version is appended unescaped, so it must already be path-safe.
            val url = "$baseUrlUpdate/api/firmwares/" + version
            val httpResponse = client.get<HttpResponse>(url)

            // The body is read completely before the status is checked
            val returnedStream = httpResponse.content.readRemaining()
            if (httpResponse.status == HttpStatusCode.OK){
                // Only a 200 status attaches the bytes; any other status, including other 2xx
                // codes, gives FirmwareResponse(false, true).
                FirmwareResponse(true, true, returnedStream.readBytes())
            }
            else{
                FirmwareResponse(false, true)
            }
        }
        catch (e:Exception){
            // Any failure, from connection errors to read errors, becomes the same result as a
            // non-OK status.
            return FirmwareResponse(false, true)
        }
    }


    suspend fun getFirmwareOficial(version:String): FirmwareResponse{

        if (version.isEmpty())
            return FirmwareResponse(false)

        return try {
            // Uses the same path and result handling as getFirmware.
            val url = "$baseUrlUpdate/api/firmwares/" + version
            val httpResponse = client.get<HttpResponse>(url)

            val returnedStream = httpResponse.content.readRemaining()
            if (httpResponse.status == HttpStatusCode.OK){
                FirmwareResponse(true, true, returnedStream.readBytes())
            }
            else{
                FirmwareResponse(false, true)
            }
        }
        catch (e:Exception){
            return FirmwareResponse(false, true)
        }
    }


    suspend fun getBinMTi(version:String): FirmwareResponse{

        if (version.isEmpty())
            return FirmwareResponse(false)

        return try {
            // Uses the same path and result handling as getFirmware.
            val url = "$baseUrlUpdate/api/firmwares/" + version
            val httpResponse = client.get<HttpResponse>(url)

            val returnedStream = httpResponse.content.readRemaining()
            if (httpResponse.status == HttpStatusCode.OK){
                FirmwareResponse(true, true, returnedStream.readBytes())
            }
            else{
                FirmwareResponse(false, true)
            }
        }
        catch (e:Exception){
            return FirmwareResponse(false, true)
        }
    }

    suspend fun getFirmwareAGSIon(version:String): FirmwareResponse{

        if (version.isEmpty())
            return FirmwareResponse(false)

        return try {
            // The only firmware method that uses the firmwaresags path instead of firmwares.
            val url = "$baseUrlUpdate/api/firmwaresags/" + version
            val httpResponse = client.get<HttpResponse>(url)

            val returnedStream = httpResponse.content.readRemaining()
            if (httpResponse.status == HttpStatusCode.OK){
                FirmwareResponse(true, true, returnedStream.readBytes())
            }
            else{
                FirmwareResponse(false, true)
            }
        }
        catch (e:Exception){
            return FirmwareResponse(false, true)
        }
    }



    suspend fun checkLicense(deviceId:String, license:String, description:String, versionApp:String, versionSDK:String, urlLogin:String): LicenseResponse{

        // Only these three values are checked for emptiness; an empty version or urlLogin is still
        // sent.
        if (deviceId.isEmpty() || license.isEmpty() || description.isEmpty())
            return LicenseResponse(false)

        return try {
            // This is a plain concatenation, so urlLogin must end with its own separator: a value
            // ending in /api/ gives /api/Authenticate.
            val url = urlLogin + "Authenticate"
            val httpResponse = client.post<HttpResponse>(url){
                // Marks the body as JSON so the installed JsonFeature serializes the
                // LicenseRequest.
                contentType(ContentType.Application.Json)
                // The application id is left at its default value
                body = LicenseRequest(deviceId, license, description, soVersion = versionSDK, appVersion = versionApp)
            }
            val responseLicense: LicenseResponse
            val returnedStream = httpResponse.content.readRemaining()
            responseLicense = if (httpResponse.status == HttpStatusCode.OK) {
                // The decoded object gets ok forced to true, so a 200 always reports success
                // whatever the body held.
                val licenseResponse = defaultSerializer().read(typeInfo<LicenseResponse>(), returnedStream) as LicenseResponse
                licenseResponse.ok = true
                licenseResponse
            }
            else if (httpResponse.status == HttpStatusCode.Unauthorized) {
                // A 401 skips decoding and returns a fixed result whose second argument is false,
                // unlike the true used for exceptions.
                LicenseResponse(false, false)
            }
            else{
                // For other statuses the body is still decoded, and ok keeps whatever the decoded
                // value or default gives; a body that cannot be parsed as LicenseResponse falls
                // into the catch.
                defaultSerializer().read(typeInfo<LicenseResponse>(), returnedStream) as LicenseResponse
            }
            responseLicense
        } catch(e: Exception){
            // Network errors, serializer failures and a failed cast all end up here.
            return LicenseResponse(false, true)
        }
    }

    /**
     * The standard HTTP header name and scheme prefix for bearer authentication.
     */
    private val AUTH_HEADER = "Authorization"
    private val TOKEN_PREFIX = "Bearer "

    fun getSSL(){
    }


    /**
     * Follows the same status handling as checkLicense, but passes idVersionApp into the request
     * and decodes into LicenseResponseiTSPro.
     */
    suspend fun checkLicenseiTSPro(deviceId:String, license:String, description:String, idVersionApp:Int, versionApp:String, versionSDK:String, urlLogin:String): LicenseResponseiTSPro{

        if (deviceId.isEmpty() || license.isEmpty() || description.isEmpty())
            return LicenseResponseiTSPro(false)

        return try {
            val url = urlLogin + "Authenticate"
            val httpResponse = client.post<HttpResponse>(url){
                contentType(ContentType.Application.Json)
                body = LicenseRequest(deviceId, license, description, idVersionApp, versionSDK, versionApp)
            }
            val responseLicense: LicenseResponseiTSPro
            val returnedStream = httpResponse.content.readRemaining()
            responseLicense = if (httpResponse.status == HttpStatusCode.OK) {
                val licenseResponse = defaultSerializer().read(typeInfo<LicenseResponseiTSPro>(), returnedStream) as LicenseResponseiTSPro
                licenseResponse.ok = true
                licenseResponse
            }
            else if (httpResponse.status == HttpStatusCode.Unauthorized) {
                LicenseResponseiTSPro(false, false)
            }
            else{
                defaultSerializer().read(typeInfo<LicenseResponseiTSPro>(), returnedStream) as LicenseResponseiTSPro
            }
            responseLicense
        } catch(e: Exception){
            return LicenseResponseiTSPro(false, true)
        }
    }

    @Throws()
    suspend fun checkLicense(deviceId:String, license:String, description:String, versionApp:String, versionSDK:String, idVersionApp:Int, urlLogin:String): LicenseResponse{

        if (deviceId.isEmpty() || license.isEmpty() || description.isEmpty())
            return LicenseResponse(false)

        return try {
            val url = urlLogin + "Authenticate"
            val httpResponse = client.post<HttpResponse>(url){
                contentType(ContentType.Application.Json)
                body = LicenseRequest(deviceId, license, description, idVersionApp, versionSDK, versionApp)
            }
            val responseLicense: LicenseResponse
            val returnedStream = httpResponse.content.readRemaining()
            // Status handling matches the first checkLicense: a 200 is decoded with ok forced
            // true, a 401 gives LicenseResponse(false, false), and any other status is decoded as
            // it stands.
            responseLicense = if (httpResponse.status == HttpStatusCode.OK) {
                val licenseResponse = defaultSerializer().read(typeInfo<LicenseResponse>(), returnedStream) as LicenseResponse
                licenseResponse.ok = true
                licenseResponse
            }
            else if (httpResponse.status == HttpStatusCode.Unauthorized) {
                LicenseResponse(false, false)
            }
            else{
                defaultSerializer().read(typeInfo<LicenseResponse>(), returnedStream) as LicenseResponse
            }
            responseLicense
        } catch(e: Exception){
            return LicenseResponse(false, true)
        }
    }



}
