/*
 * Adapter, permission and scan states emitted through the handler's stateChanges stream.
 */
package com.qualario.technicalpremiummobile.handler

enum class BLEState {
    Ready,
    BluetoothNotAvailable,
    LocationPermissionNotGranted,
    BluetoothNotEnabled,
    LocationServicesNotEnabled,
    ScanStart,
    ScanStop
}
