/*
 * Process-wide singleton sharing a parameter list and two LiveData values; reassigning a LiveData
 * var leaves observers registered on the old instance.
 */
package com.qualario.technicalpremiummobile.model.installation

import androidx.lifecycle.MutableLiveData

import com.qualario.technicalpremiummobile.model.config.ParametersValues

object ConfigurationDeviceModel {
    var parametersvar: MutableList<ParametersValues> = mutableListOf()
    var configuration: MutableLiveData<String> = MutableLiveData()
    var portRs232: MutableLiveData<Int> = MutableLiveData()
}
