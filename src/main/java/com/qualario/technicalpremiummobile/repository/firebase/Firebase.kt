/*
 * Builds a firmware catalogue from the Firebase Realtime Database and hands it to the injected
 * RestRequester. Construction turns on disk persistence, registers value listeners, and schedules
 * the connection to go offline after two minutes. The listener on "firmwares" maps the node to
 * FirmwaresAtFirebase, flattens its named entries into one list, passes the list to RestRequester
 * and raises a flag. Listeners on "firmwaresags/<device>" turn each child map into a
 * FirmwareAtServer tagged "<device>_ags" and append it to a list shared by those listeners. The
 * callbacks fire after the constructor returns, so isDataReceived can only change later.
 */
package com.qualario.technicalpremiummobile.repository.firebase

import android.os.Handler
import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwareAtServer
import com.qualario.technicalpremiummobile.repository.firebase.model.FirmwaresAtFirebase
import com.qualario.technicalpremiummobile.utils.logger.Logger
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.koin.core.KoinComponent
import org.koin.core.inject

class Firebase : KoinComponent {
    /**
     * Kept internal rather than private so that it can be used from outside this class within the
     * module.
     */
    internal val logger: Logger by inject()
    private val restRequester: RestRequester by inject()

    /**
     * The three flags are volatile so that a flag written in a listener callback is seen by a
     * thread that calls isDataReceived.
     */
    @Volatile
    private var urlReceived: Boolean = false
    @Volatile
    private var firmwaresMetadataReceived: Boolean = false
    @Volatile
    private var manualsMetadataReceived: Boolean = false


    private var licenseApiUrl: String? = null

    init {
        // FirebaseDatabase rejects setPersistenceEnabled once the instance has been used, so the
        // call comes before manageRealTimeDb obtains any reference.
        val firebaseInstance = FirebaseDatabase.getInstance().apply {
            setPersistenceEnabled(true)
        }

        manageRealTimeDb(firebaseInstance)

    }



    private fun manageRealTimeDb(firebaseDatabase: FirebaseDatabase){
        val databaseReference = firebaseDatabase.reference

        acquireFirmwaresVersions(databaseReference)

        // The delay is 120_000 ms, or two minutes. After goOffline the listeners get no further
        // server updates, though persistence keeps the cached data.
        closeDbConnectionAfter(firebaseDatabase, 120_000)

        if (licenseApiUrl.isNullOrEmpty()) {
        }


    }

    /**
     * If "licenseServerUrl" is absent, getValue yields null, so licenseApiUrl becomes null while
     * urlReceived is still set to true.
     */
    private fun listenForLicenseApiUrl(databaseReference: DatabaseReference) {
        databaseReference.child("licenseServerUrl").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val result = dataSnapshot.getValue(String::class.java)
                licenseApiUrl = result
                urlReceived = true
            }

            override fun onCancelled(databaseError: DatabaseError) {
                logger.e("databaseError $databaseError")
            }
        })
    }

    private fun acquireFirmwaresVersions(databaseReference: DatabaseReference) {

        val listAllFirmware = arrayListOf<FirmwareAtServer>()

        // Each call registers its own listener, and all three append to the same listAllFirmware.
        getFirmwareAGSDebug(databaseReference, listAllFirmware, "ican")
        getFirmwareAGSDebug(databaseReference, listAllFirmware, "its")
        getFirmwareAGSDebug(databaseReference, listAllFirmware, "ion")

        databaseReference.child("firmwares").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // getValue is null when the "firmwares" node is missing, and then nothing is
                // published or flagged.
                val values = dataSnapshot.getValue(FirmwaresAtFirebase::class.java)

                // Check if the values object is null
                values?.let {

                    // The order of these adds fixes the list order, and absent entries are
                    // skipped. Each change to the node replaces RestRequester's whole list with a
                    // fresh one.
                    val listFirmwareTemp: ArrayList<FirmwareAtServer> = arrayListOf()

                    values.basico?.let { listFirmwareTemp.add(it) }
                    values.bluetooth?.let { listFirmwareTemp.add(it) }
                    values.camara?.let { listFirmwareTemp.add(it) }
                    values.lib?.let { listFirmwareTemp.add(it) }
                    values.pro?.let { listFirmwareTemp.add(it) }
                    values.libproits?.let { listFirmwareTemp.add(it) }
                    values.mtiproits?.let { listFirmwareTemp.add(it) }
                    values.mtipro?.let { listFirmwareTemp.add(it) }
                    values.libpro?.let { listFirmwareTemp.add(it) }
                    values.mtiHubBoot?.let { listFirmwareTemp.add(it) }
                    values.mtiHubApp?.let { listFirmwareTemp.add(it) }
                    values.ion?.let { listFirmwareTemp.add(it) }
                    values.ion_lib?.let { listFirmwareTemp.add(it) }
                    values.ion_hub_app?.let { listFirmwareTemp.add(it) }
                    values.ion_hub_bootloader?.let { listFirmwareTemp.add(it) }
                    values.ican?.let { listFirmwareTemp.add(it) }
                    values.its?.let { listFirmwareTemp.add(it) }
                    values.its_bootloader?.let { listFirmwareTemp.add(it) }

                    restRequester.setFirmwaresMetadata(listFirmwareTemp)
                    firmwaresMetadataReceived = true

                }

            }

            override fun onCancelled(databaseError: DatabaseError) {
                logger.e("databaseError $databaseError")
            }
        })


    }

    private fun getFirmwareAGSDebug(
        databaseReference: DatabaseReference,
        listAllFirmware: ArrayList<FirmwareAtServer>,
        nameDevice: String
    ) {

        // For example, "ican" gives the path "firmwaresags/ican".
        databaseReference.child("firmwaresags/"+nameDevice).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                for (child in dataSnapshot.children) {

                    // listOf(child) holds one element, so each child yields exactly one
                    // FirmwareAtServer.
                    for (children in listOf(child)){
                        val firmwareTemp = FirmwareAtServer()
                        // The cast throws ClassCastException if a child's value is not a map, such
                        // as a bare string.
                        val valuesMessages : HashMap<*,*> = children.value as HashMap<*, *>

                        // Keys other than these four are ignored, and their fields keep the
                        // defaults of FirmwareAtServer.
                        valuesMessages.forEach { key, value ->
                            when(key){
                                "crc" ->{
                                    // The database returns whole numbers as Long. toInt keeps the
                                    // low 32 bits, so 4294967295 becomes -1. A non-numeric value
                                    // throws NumberFormatException.
                                    firmwareTemp.crc = value.toString().toLong().toInt()
                                }
                                "id" -> {
                                    firmwareTemp.id = value.toString()
                                }
                                "name"-> {
                                    firmwareTemp.name = value.toString()
                                }
                                "version"-> {
                                    firmwareTemp.version = value.toString()
                                }
                            }
                        }
                        // For example, nameDevice "its" gives device "its_ags".
                        firmwareTemp.device = nameDevice+"_ags"
                        listAllFirmware.add(firmwareTemp)

                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                logger.e("databaseError $databaseError")
            }
        })

    }

    /**
     * Keeps the first entry for each crc and preserves the order. For crcs [5, 7, 5] it returns
     * the first two entries.
     */
    private fun checkElements(firmware: ArrayList<FirmwareAtServer>): MutableList<FirmwareAtServer> {

        val seen = HashSet<Int>()
        val uniqueList = mutableListOf<FirmwareAtServer>()

        for ( i in firmware){
            if (seen.add(i.crc)){
                uniqueList.add(i)
            }
        }
        return uniqueList
    }



    /**
     * True only after all three flags have been set by their listeners.
     */
    fun isDataReceived(): Boolean {
        return urlReceived && firmwaresMetadataReceived && manualsMetadataReceived
    }

    private fun closeDbConnectionAfter(firebaseDatabase: FirebaseDatabase, delayMillis: Int) {
        // The no-argument Handler binds to the Looper of the calling thread, so the constructor
        // must run on a thread that has one.
        Handler().postDelayed({
            firebaseDatabase.goOffline()
        }, delayMillis.toLong())
    }


}
