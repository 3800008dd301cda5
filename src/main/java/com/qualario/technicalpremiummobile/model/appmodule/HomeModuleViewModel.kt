/*
 * Holds one LiveData per field a module tile displays. bind copies a module's values into them and
 * derives the count strings and their visibility flags.
 */
package com.qualario.technicalpremiummobile.model.appmodule

import androidx.lifecycle.MutableLiveData
import com.qualario.technicalpremiummobile.model.AppModule

class HomeModuleViewModel {
    val appModuleName = MutableLiveData<String>()
    val appModuleDescripcion = MutableLiveData<String>()
    val appModuleIcon = MutableLiveData< Int >()
    val appModuleIconColor = MutableLiveData< Int >()
    val appModuleBackColor = MutableLiveData< Int >()
    val appModuleHeight = MutableLiveData< Int >()
    val appModuleCount = MutableLiveData<String>()
    val appModuleCountVisible = MutableLiveData<Boolean>()
    val deferredTaskCount = MutableLiveData<String>()
    val deferredTaskVisible = MutableLiveData<Boolean>()

    fun bind(appModule: AppModule){
        appModuleName.value = appModule.name
        appModuleDescripcion.value = appModule.description
        // Throws NullPointerException if the module has no icon.
        appModuleIcon.value = appModule.icon!!
        appModuleIconColor.value = appModule.color
        appModuleBackColor.value = appModule.backgroundColor
        appModuleHeight.value = appModule.height
        // A count of 0 hides the badge but still sets the text to "0". A count of 3 shows "3".
        appModuleCountVisible.value = appModule.count > 0
        appModuleCount.value = "${appModule.count}"

        deferredTaskCount.value = "${appModule.deferredCount}"
        // Deferred tasks follow the same rule, so the badge is visible only for counts above zero.
        deferredTaskVisible.value = appModule.deferredCount > 0
    }
}
