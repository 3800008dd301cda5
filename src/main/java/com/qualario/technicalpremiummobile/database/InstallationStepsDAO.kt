/*
 * Room data-access interface for the trip_installation table of InstallationStepsEnt rows. It
 * covers insert-or-replace, Flow-based reads that emit again when the table changes, and deletion
 * of one row by id or of all rows.
 */
package com.qualario.technicalpremiummobile.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt
import kotlinx.coroutines.flow.Flow

@Dao
interface InstallationStepsDAO {

    /**
     * A row whose key already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companie: InstallationStepsEnt)

    @Query("SELECT * FROM trip_installation")
    fun getInstallations(): Flow<List<InstallationStepsEnt>>

    /**
     * Selects the row matching both the device type and the device identifier.
     */
    @Query("SELECT * FROM trip_installation WHERE typeDevice = :tipoDispositivo AND identifier = :idDispositivo")
    fun getInstallation(tipoDispositivo: Int, idDispositivo: Int): Flow<InstallationStepsEnt>

    @Query("DELETE FROM trip_installation WHERE id = :idInstallation")
    suspend fun deleteInstallation(idInstallation: Int)

    @Query("DELETE FROM trip_installation")
    suspend fun deleteAll()
}
