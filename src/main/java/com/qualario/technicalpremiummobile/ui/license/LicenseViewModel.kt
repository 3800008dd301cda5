/*
 * Sends a license check to the backend and publishes the result through LiveData that the license
 * screen observes. checkLicense runs on the IO dispatcher, builds a LicenseRequestTechnicalMail
 * with the app version name and SDK level, posts it through TechnicalApi, and handles the reply on
 * the main thread. A 200 with a body stores the credentials in Preferences and posts Ok. Codes
 * 400, 404, 409 and 422 post the error body text, and any other code or stream error posts
 * Invalid.
 */
package com.qualario.technicalpremiummobile.ui.license

import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.itslib.LicenseRequestTechnicalMail
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.network.TechnicalApi
import com.qualario.technicalpremiummobile.network.model.LicenseResponse
import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.ui.splash.LicenseState
import com.qualario.technicalpremiummobile.utils.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class LicenseViewModel : ViewModel(), KoinComponent {

    private val logger: Logger by inject()
    private val app: App by inject()
    private val licenseApi: TechnicalApi by inject()
    private val preferences: Preferences by inject()

    /**
     * Cleared in onCleared when the view model is destroyed.
     */
    private val disposables = CompositeDisposable()

    val lang = MutableLiveData<String>()
    val licenseState = MutableLiveData<LicenseState>()
    val errorMessageLicense = MutableLiveData<String>()


    override fun onCleared() {
        super.onCleared()
        logger.d("onCleared")
        disposables.clear()
    }


    /**
     * description carries the alias that the activity passes in.
     */
    fun checkLicense(deviceId: String, license: String, description: String, email: String) {
        // Se calcula el app version

        GlobalScope.launch(Dispatchers.IO) {
            // Reads this app's own package info to get its versionName.
            val packageInfo = app.applicationContext.packageManager.getPackageInfo(
                app.applicationContext.packageName,
                0
            )
            val appVersion = packageInfo.versionName.toString()
            val androidVersion = Build.VERSION.SDK_INT.toString()
            val data = LicenseRequestTechnicalMail(deviceId, license, description, 0, androidVersion, appVersion, email)

            licenseApi.postLicenseMail(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()) {
                        200 -> {
                            // Acceder al body de la respuesta 200
                            val responseBody = response.body()
                            // A 200 with no body posts nothing, so the screen keeps showing its
                            // pending message.
                            responseBody?.let {
                                // Todo salió OK, se procede a la navegación
                                licenseOKData(data, responseBody)
                            }
                        }
                        400 -> {
                            // The raw error body text is posted for display; the activity shows it
                            // in red.
                            errorMessageLicense.postValue(response.errorBody()?.string())
                        }
                        404 -> {
                            errorMessageLicense.postValue(response.errorBody()?.string())
                        }
                        409 -> {
                            errorMessageLicense.postValue(response.errorBody()?.string())
                        }
                        422 -> {
                            errorMessageLicense.postValue(response.errorBody()?.string())
                        }
                        else -> {
                            // 500 u otros códigos que no se controlan
                            licenseState.postValue(LicenseState.Invalid)
                        }
                    }
                }, {
                    // Any stream error, including a failed connection, is reported as Invalid
                    // rather than NetworkProblem.
                    logger.e("${it}")
                    licenseState.postValue(LicenseState.Invalid)
                })
        }
    }


    private fun licenseOKData(data: LicenseRequestTechnicalMail, response: LicenseResponse) {
        val license = data.license
        val alias = data.description
        // The response password is stored as the client id; if it or the permissions are null, the
        // !! throws, RxJava routes the exception to the error callback, and the screen receives
        // Invalid.
        val clientId = response.password!!
        val permissions = response.permissions!!

        preferences.update(license, alias, clientId,"","", permissions, data.email)

        // Ok is posted only after the preferences are saved, so the next screen opened on Ok can
        // read them.
        licenseState.postValue(LicenseState.Ok)
    }
}
