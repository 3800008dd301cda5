/*
 * Holds the settings-screen state as LiveData, loading stored values from Preferences once at
 * creation. saveLang writes the preference and selectedLang together. saveEmailUser validates
 * through the repository and reports the result through statusOperation.
 */
package com.qualario.technicalpremiummobile.ui.options.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualario.technicalpremiummobile.preferences.Preferences
import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class LanguageViewModel : ViewModel(), KoinComponent {

    private val configurationDevices: ConfigurationDevicesRepository by inject()
    private val preferences: Preferences by inject()
    val deviceLicense = MutableLiveData<String>()
    val deviceDescription = MutableLiveData<String>()
    val deviceEmail = MutableLiveData<String>()
    val selectedLang = MutableLiveData<String>()
    val statusOperation = MutableLiveData<Boolean>()

    /**
     * postValue delivers these on the main thread later, so observers the activity registers
     * afterwards still receive them.
     */
    init {
        deviceLicense.postValue(preferences.deviceLicense)
        deviceDescription.postValue(preferences.deviceDescription)
        selectedLang.postValue(preferences.lang)
        deviceEmail.postValue(preferences.email)
    }

    fun saveLang(lang: String) {
        preferences.lang = lang
        // Assigning value directly requires the main thread; the activity's click listener runs
        // there.
        selectedLang.value = lang
    }

    fun saveEmailUser(email: String){
        configurationDevices.addEmailValidation(email) { response ->
            response.error?.let {
                // Code 204 stores the email and reports success, and any other code reports
                // failure. A null error posts nothing, so no dialog appears.
                if(it.toInt() == 204) {
                    preferences.updateEmail(email)
                    statusOperation.postValue(true)
                }else {
                    statusOperation.postValue(false)
                }
            }
        }
    }


}
