/*
 * Builds one LicenseAPI per factory instance, aimed at LocalPreferences.URL_LOGIN. Gson converts
 * dates through a custom adapter, RxJava2 calls subscribe on the io scheduler, and the OkHttp
 * client only accepts servers whose chain leads to the certificate in raw resource ls002.
 * simpleDateFormat is declared first so that it is set by the time the licenseApi initializer
 * builds the converter.
 */
package com.qualario.technicalpremiummobile.network

import android.annotation.SuppressLint
import android.content.Context

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.DateHelper
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LicenseApiRetrofitFactory(context: Context) {

    /**
     * No time zone is set, so it uses the device default; the shift between local time and UTC is
     * done by DateHelper around it.
     */
    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    /**
     * createWithScheduler(Schedulers.io()) makes every returned Single subscribe on the io
     * scheduler without callers adding subscribeOn.
     */
    private val licenseApi: LicenseAPI = Retrofit.Builder()
            .baseUrl(LocalPreferences.URL_LOGIN)
            .addConverterFactory(GsonConverterFactory.create(customGsonHttpMessageConverter()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(OkHttpClient.Builder()
                .sslSocketFactory(getSSLConfig(context).socketFactory)
                .build())
            .build()
            .create(LicenseAPI::class.java)

    /**
     * Returns the same client on every call; a new factory builds a new one.
     */
    fun getInstance(): LicenseAPI {
        return licenseApi
    }

    private fun customGsonHttpMessageConverter(): Gson {

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            Date::class.java,
            object : TypeAdapter<Date>() {

                @Throws(IOException::class)
                override fun write(out: JsonWriter, dateValue: Date?) {
                    // A non-null date is shifted from local time to UTC before it is formatted. A
                    // null date is written as the formatted Date(0), with no UTC shift.
                    if (dateValue != null) {
                        out.value(
                            simpleDateFormat.format(
                                DateHelper.instance()?.dateLocalToUTC(
                                    dateValue
                                )
                            )
                        )
                    } else {
                        out.value(simpleDateFormat.format(Date(0)))
                    }
                }

                @Throws(IOException::class)
                override fun read(jsonReader: JsonReader): Date {
                    try {
                        // The text is parsed in the pattern above and then shifted from UTC to
                        // local time. Text that does not match falls back to Date(0), while a null
                        // from DateHelper hits the !! and propagates, because only ParseException
                        // is caught.
                        return DateHelper.instance()?.dateUTCToLocal(
                            simpleDateFormat.parse(
                                jsonReader.nextString(
                                )
                            )
                        )!!
                    } catch (ex: ParseException) {
                    }
                    return Date(0)
                }
            }
        )
        return gsonBuilder.create()
    }

    @SuppressLint("ResourceType")
    private fun getSSLConfig(context: Context): SSLContext {
        //Certificate
        lateinit var cf: CertificateFactory
        lateinit var ca: Certificate
        cf = CertificateFactory.getInstance("X.509")
        // use closes the resource stream even if certificate parsing throws.
        ca = context.resources.openRawResource(R.raw.ls002).use {
            cf.generateCertificate(it)
        }


        //Create a KeyStore containing our trusted CAs
        var keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null, null) creates an empty keystore; setCertificateEntry would throw on a
        // keystore that was never loaded.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)


        //Create a TrustManager that trusts the CAs in our KeyStore
        var tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        var tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        // The trust managers now accept only chains anchored at this single certificate, so any
        // other server fails the TLS handshake.
        tmf.init(keyStore)

        //Create an SSLContext that uses our TrustManager
        var context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; a null random source selects
        // the default.
        context.init(null, tmf.trustManagers, null)

        return context


    }

}
