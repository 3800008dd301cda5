/*
 * Bluetooth discovery and connection operations implemented by BlueManager; register and
 * unregister control the broadcast receiver that startScan and stopScan also manage.
 */
package com.qualario.technicalpremiummobile.handler.classic;

import android.app.Activity;

public interface IBlueManager {
    void setListener(BlueManagerListener listener);
    boolean isSupported();
    boolean isEnabled();
    void enable(Activity context);
    void startScan();
    void stopScan();
    void connect(String address, String uuid, Object userData, BlueConnectionReceiver blueConnectionReceiver);
    void disconnect();
    void register();
    void unregister();
}
