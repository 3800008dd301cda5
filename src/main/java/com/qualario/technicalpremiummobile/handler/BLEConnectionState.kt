/*
 * Connection stages of the device link, each carrying one shared, settable description.
 */
package com.qualario.technicalpremiummobile.handler

enum class BLEConnectionState {
    Disconnect,
    Connecting,
    ConnectOk,
    LoginOk,
    LoginErr,
    ConnectErr,
    TryingAgain,
    NotPermited;

    var description : String=""
}
