/*
 * Builds the Retrofit client for TechnicalApi once, in the constructor, and hands it out through
 * getInstance. Every request gets the shared accessToken as a Bearer header. A 401 on a non-Login
 * path makes the authenticator fetch a token through the same TechnicalApi, store it, and resend
 * the request once. Gson converts Dates between local time and UTC.
 */
package com.qualario.technicalpremiummobile.network

import android.content.Context
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.DateHelper
import com.qualario.technicalpremiummobile.utils.extension.getAndroidId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TechnicalApiRetrofitFactory(context: Context) : KoinComponent {

    private var technicalApi: TechnicalApi? = null
    /**
     * Starts empty, so calls made before the first token fetch send "Bearer " and rely on the 401
     * path to obtain a token.
     */
    private var accessToken: String = ""

    companion object {
        /**
         * No zone or locale is set, so it parses in the device's default zone. It is shared by
         * every call, so read locks on it.
         */
        val ISO8601DateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    }

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl(LocalPreferences.URL_TECHNICAL)
            .addConverterFactory(GsonConverterFactory.create(customGsonHttpMessageConverter()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(
                OkHttpClient.Builder()
                    .callTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        chain.proceed(
                            chain.request().newBuilder()
                                .addHeader(
                                    "Authorization",
                                    "Bearer $accessToken"
                                ).build()
                        )
                    }
                    // On 401 fetch a new token and retry, except for login requests
                    .authenticator { _, response ->
                        if (response.request().url().pathSegments().contains("Login")) return@authenticator null
                        // Only one token fetch and retry per call.
                        if (response.priorResponse() != null) return@authenticator null
                        val androidId: String? = context.getAndroidId()
                        // blockingGet waits for the token call on the OkHttp thread. With no api
                        // or no token, accessToken keeps its old value, and the retry below
                        // carries it.
                        technicalApi?.getToken(androidId)?.blockingGet()?.let {
                            it.token?.let { token ->
                                accessToken = token
                            }
                        }
                        // header replaces the Authorization value. OkHttp does not rerun
                        // application interceptors for an authenticator retry, so the new token
                        // must be set here.
                        response.request().newBuilder()
                            .header("Authorization", "Bearer $accessToken")
                            .build()
                    }.build()
            )
            .build()
        // The authenticator reads technicalApi only when a 401 arrives, so assigning it after the
        // client is built is enough.
        technicalApi = retrofit.create(TechnicalApi::class.java)
    }

    fun getInstance() = technicalApi!!

    private fun customGsonHttpMessageConverter(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Date::class.java, object : TypeAdapter<Date?>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: Date?) {
                if (value != null) {
                    out.value(ISO8601Utils.format(DateHelper.instance()?.dateLocalToUTC(value)!!))
                } else {
                    // A null Date is written as the epoch, not as JSON null.
                    out.value(ISO8601Utils.format(Date(0)))
                }
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): Date {
                return try {
                    if (jsonReader.peek() === JsonToken.NULL) {
                        jsonReader.nextNull()
                        return Date(0)
                    }
                    val text = jsonReader.nextString()
                    // The pattern has no zone, and parse may stop before the end of the text, so
                    // any trailing fraction or zone suffix is ignored. The parsed value is then
                    // shifted from UTC to local.
                    DateHelper.instance()?.dateUTCToLocal(synchronized(ISO8601DateFormat) { ISO8601DateFormat.parse(text) })!!
                } catch (e: ParseException) {
                    Date(0)
                }
            }
        })

        return gsonBuilder.create()
    }

}
