package com.qualario.technicalpremiummobile.handler.nordic

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.core.location.LocationManagerCompat

/**
 * Bluetooth and Location checks for scanning.
 */
object Utils {
    private const val PREFS_NAME = "nordic_scanner"
    private const val PREFS_LOCATION_REQUIRED = "location_required"

    fun isBleEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    /**
     * Scanning needs the location permission from Android 6 up to Android 11. From Android 12 the
     * Bluetooth scan permission is asked instead.
     */
    fun isLocationPermissionRequired(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Whether Location must be on for scan results to arrive. It is assumed so where the location
     * permission is required, until a result arrives with Location off.
     */
    fun isLocationRequired(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREFS_LOCATION_REQUIRED, isLocationPermissionRequired())

    fun markLocationNotRequired(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(PREFS_LOCATION_REQUIRED, false).apply()
    }
}
