/*
 * Runs the splash screen's license check and publishes the outcome through LiveData. On init it
 * loads the stored language and license data and either marks the license Invalid at once or
 * starts a server check. checkLicense builds a request from the device and app details on an IO
 * coroutine, posts it through the license API and handles the reply on the main thread. A 200
 * reply saves the returned credentials and sets Ok, while other codes set Invalid and fill
 * messageStatus. Nothing runs until init is called.
 */
package com.qualario.technicalpremiummobile.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualario.itslib.LicenseRequestTechnical
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.network.LicenseAPI
import com.qualario.technicalpremiummobile.network.model.LicenseResponse
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.utils.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class SplashViewModel : ViewModel(), KoinComponent {
    private val logger: Logger by inject()
    private val app: App by inject()
    private val licenseApi: LicenseAPI by inject()
    private val preferences: Preferences by inject()
    private val disposables = CompositeDisposable()

    val lang = MutableLiveData<String>()
    val messageStatus = MutableLiveData<String>()
    /**
     * Written with postValue, so updates arrive asynchronously on the main thread, after any
     * values set directly on lang or messageStatus.
     */
    val licenseState = MutableLiveData<LicenseState>()

    override fun onCleared() {
        logger.d("onCleared")
        super.onCleared()
        disposables.clear()
    }

    fun init() {
        logger.d("Preferences.lang              = ${preferences.lang}")
        logger.d("Preferences.deviceLicense     = ${preferences.deviceLicense}")
        logger.d("Preferences.deviceDescription = ${preferences.deviceDescription}")
        logger.d("Preferences.licenseOkDate     = ${preferences.licenseOkDate}")
        logger.d("Preferences.needInputLicense  = ${preferences.needInputLicense()}")
        logger.d("Preferences.needCheckLicense  = ${preferences.needCheckLicense()}")

        lang.value = preferences.lang
        // The server is skipped only when both license and description are missing; if either
        // exists the check runs, with missing values sent as empty strings.
        if (preferences.deviceLicense.isNullOrEmpty() && preferences.deviceDescription.isNullOrEmpty()) {
            licenseState.postValue(LicenseState.Invalid)
        } else {
            licenseState.postValue(LicenseState.NeedCheck)
            checkLicense(app.androidId, preferences.deviceLicense.orEmpty(), preferences.deviceDescription.orEmpty(), preferences.email.orEmpty())
        }
    }

    fun needCheckLicense(): Boolean {
        return preferences.needCheckLicense()
    }

    fun checkLicense(deviceId: String, license: String, description: String, mail: String) {
        // The package lookup runs off the main thread, and observeOn below brings callbacks back
        // to the main thread so messageStatus can be set directly.
        GlobalScope.launch(Dispatchers.IO) {
            val versionName: String = app.applicationContext.packageManager.getPackageInfo(app.applicationContext.packageName, 0).versionName.toString()
            val versionCode = Build.VERSION.SDK_INT
            // soVersion carries the SDK level, for example "29", and appVersion carries the app's
            // versionName.
            val data = LicenseRequestTechnical(deviceId, license, description, soVersion = versionCode.toString(), appVersion = versionName)

            licenseApi.postLicense(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // A 200 reply with no body changes nothing, so licenseState stays
                        // NeedCheck.
                        200 -> { response.body()?.let { licenseOKData(data, it) } }
                        403 -> {
                            licenseState.postValue(LicenseState.Invalid)
                            // The error body can only be read once
                            val errorBody = response.errorBody()?.string()
                            // Parsing and reading "message" only validate the body: non-JSON text
                            // or a missing key throws, and the raw body is shown instead.
                            try {
                                val login = JSONObject(errorBody)
                                login.get("message")
                                val error = errorBody?.split(":")
                                // For {"message":"Expired"} the part after the colon is
                                // "Expired"}, which becomes " Expired " once the brace is dropped
                                // and the quotes become spaces.
                                messageStatus.value = error?.get(1)?.replace("}", "")?.replace('"', ' ')
                            } catch (e: Exception) {
                                messageStatus.value = errorBody
                            }
                        }
                        else -> {
                            licenseState.postValue(LicenseState.Invalid)
                            messageStatus.value = response.errorBody()?.string()
                        }
                    }
                }, { e ->
                    logger.e(e.toString())
                    // On a connection failure licenseState is not changed and stays NeedCheck.
                    messageStatus.value = "Ha ocurrido un error con la conexión"
                })
        }
    }

    private fun licenseOKData(data: LicenseRequestTechnical, response: LicenseResponse) {
        // Saves the submitted license and description with the server's password and permissions;
        // it throws if the server leaves either of those fields out.
        preferences.update(data.license, data.description, response.password!!, "", "", response.permissions!!)

        licenseState.postValue(LicenseState.Ok)
    }
}
