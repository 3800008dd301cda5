/*
 * Callbacks BlueManager delivers from its broadcast receiver for adapter on/off changes, found
 * devices, and discovery start and finish.
 */
package com.qualario.technicalpremiummobile.handler.classic;

import android.bluetooth.BluetoothDevice;

public interface BlueManagerListener {

    void onEnabled();
    void onDisabled();
    void onFound(BluetoothDevice device, int rssi);
    void onScanStarted();
    void onScanFinished();
    void onConnected(BlueConnection blueConnection);

}
