/*
 * Room database holding only the InstallationStepsEnt table at schema version 3. It is exposed as
 * one process-wide instance through getDatabase. Double-checked locking ensures at most one
 * instance is built even when several threads call it.
 */
package com.qualario.technicalpremiummobile.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.qualario.technicalpremiummobile.database.newinstallation.InstallationStepsEnt

@Database(entities = [InstallationStepsEnt::class], version = 3, exportSchema = false)
abstract class TechnicalRoomDatabase : RoomDatabase() {

    abstract fun installationStepsDao(): InstallationStepsDAO

    companion object {
        /**
         * Volatile, so an instance written by one thread is seen by the others without locking.
         */
        @Volatile
        private var INSTANCE: TechnicalRoomDatabase? = null

        fun getDatabase(context: Context): TechnicalRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                 // The null check is repeated inside the lock, so a thread that waited does not
                 // build a second database. Destructive fallback drops and recreates the tables
                 // when the version changes without a migration, which loses stored steps.
                 val instance = INSTANCE ?: Room.databaseBuilder(context, TechnicalRoomDatabase::class.java, "techni_pre_db")
                     .fallbackToDestructiveMigration()
                     .build()
                 INSTANCE = instance
                 instance
            }
        }
    }
}
