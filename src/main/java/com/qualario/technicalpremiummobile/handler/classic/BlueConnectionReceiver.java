/*
 * Callbacks a BlueConnection makes when it connects, for each chunk it reads, and when the link
 * drops, from its own thread or the caller's.
 */
package com.qualario.technicalpremiummobile.handler.classic;

public abstract class BlueConnectionReceiver {

    public abstract void onConnected(BlueConnection connection);
    public abstract void onConnectingError(BlueConnection connection);
    public abstract void onDisconnected(BlueConnection connection);
    public abstract void onReceive(BlueConnection connection, byte[] data);

}
