/*
 * Holds the firmware list last pushed by setFirmwaresMetadata and answers lookups against it. Each
 * lookup scans the whole list and returns a new list, which is empty when nothing matches or
 * before any metadata has arrived.
 */
package com.qualario.technicalpremiummobile.repository.firebase

import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwareAtServer
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment
import com.qualario.technicalpremiummobile.utils.logger.Logger
import org.koin.core.KoinComponent
import org.koin.core.inject

class RestRequester : KoinComponent {

    private val logger: Logger by inject()
    /**
     * Starts empty and is replaced as a whole on each push, never changed in place.
     */
    private var firmwaresAtServer: List<FirmwareAtServer> = listOf()

    /**
     * The setter stores "" in place of null and logs every assignment.
     */
    var rootUrl: String? = ""
        set(value) {
            logger.d("setRootUrl $value")
            field = value ?: ""
        }

    fun setFirmwaresMetadata(firmwaresMetadata: List<FirmwareAtServer>){
        firmwaresAtServer = firmwaresMetadata
    }

    /**
     * Matches on the lowercased enum constant name, so a constant named ITS matches entries whose
     * name is "its".
     */
    fun getFirmwaresAtServer(deviceType: CustomDialogFragment.TypeDevices): List<FirmwareAtServer> {

        val filteredList = mutableListOf<FirmwareAtServer>()
        for ( i in firmwaresAtServer){
            if (i.name == deviceType.name.lowercase()){
                filteredList.add(i)
            }
        }
        return filteredList
    }


    /**
     * Only the argument is lowercased, so "ION" and "ion" both match the name "ion", but a stored
     * name "Ion" matches neither.
     */
    fun getFirmwaresAtServer(deviceType: String): List<FirmwareAtServer> {

        val filteredList = mutableListOf<FirmwareAtServer>()
        for ( i in firmwaresAtServer){
            if (i.name == deviceType.lowercase()){
                filteredList.add(i)
            }
        }
        return filteredList
    }

    fun getSpecificFileAtServer(specificFileName: String): List<FirmwareAtServer> {

        val filteredList = mutableListOf<FirmwareAtServer>()
        for ( i in firmwaresAtServer){
            // Unlike the two lookups above, this match is exact and case-sensitive.
            if (i.name == specificFileName){
                filteredList.add(i)
            }
        }
        return filteredList
    }

    fun getFirmwareAtServer(deviceType: String,versionForUpdate: String): List<FirmwareAtServer>{
        val firmwareAtServer = mutableListOf<FirmwareAtServer>()
        for (i in firmwaresAtServer){
            // Both device and version must match exactly, so several entries can match if the same
            // pair appears more than once.
            if (i.device == deviceType && i.version == versionForUpdate){
                firmwareAtServer.add(i)
            }

        }
        return firmwareAtServer
    }
}
