/*
 * Wraps the device's default Bluetooth adapter for classic discovery and a single active
 * connection. startScan registers a broadcast receiver and starts discovery, and that receiver
 * turns found-device, discovery and adapter-state broadcasts into BlueManagerListener calls.
 * connect stops any scan, which also unregisters the receiver, closes the previous BlueConnection
 * and starts a new connection thread, whose events go to the BlueConnectionReceiver passed in.
 * Methods that use the adapter do nothing when the device has none.
 */
package com.qualario.technicalpremiummobile.handler.classic;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.UUID;

public class BlueManager implements IBlueManager {

    private final Context context;
    private final BluetoothAdapter bluetoothAdapter;
    private BlueConnection blueConnection = null;
    private BlueManagerListener blueManagerListener = null;
    /**
     * Guards the receiver registration so that register and unregister can be called repeatedly;
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;

    public BlueManager(Context context) {
        this.context = context;
        // Null on devices without Bluetooth, which is what isSupported reports.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            Log.d("", "El dispositivo no tiene Bluetooth");
        } else {
            Log.d("", "El dispositivo tiene Bluetooth");
        }
    }

    public void setListener(BlueManagerListener blueManagerListener) {
        this.blueManagerListener = blueManagerListener;
    }

    @Override
    public boolean isSupported() {
        return this.bluetoothAdapter != null;
    }

    @Override
    public boolean isEnabled() {
        return this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled();
    }

    /**
     * Only asks the user to enable Bluetooth; the result goes to the activity with request code 0,
     * and the actual switch-on reaches the listener as onEnabled only while the receiver is
     * registered.
     */
    public void enable(Activity activity) {
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // Mostrar un diálogo del sistema para que el usuario habilite bluetooth
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, 0);
        }
    }

    public void startScan() {
        // The receiver is registered before discovery starts, so the discovery-started broadcast
        // can reach the listener.
        register();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.startDiscovery();
        }
    }

    public void stopScan() {
        try {
            if (bluetoothAdapter != null) {
                // Retries cancelDiscovery up to 10 times, sleeping 100 ms after each failure, so
                // the caller can block for about one second (10 × 100 ms) before giving up.
                for (int n = 10; n > 0; --n) {
                    if (bluetoothAdapter.cancelDiscovery()) {
                        break;
                    }
                    Thread.sleep(100);
                }
            }
            unregister();
        } catch (final InterruptedException e) {
            Log.e(e.getMessage(), String.valueOf(e));
        }
    }

    /**
     * The address must be a valid Bluetooth address and uuid a valid UUID string; otherwise
     * getRemoteDevice or UUID.fromString throws IllegalArgumentException.
     */
    public void connect(String address, String uuid, Object userData, BlueConnectionReceiver blueConnectionReceiver) {

        if (bluetoothAdapter != null) {
            stopScan();
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
            Log.d("", "bluetoothDevice = " + bluetoothDevice);
            if (bluetoothDevice != null) {
                // Any earlier connection is closed first, without reporting to the new attempt, so
                // only the latest connection is kept.
                if (blueConnection != null) {
                    blueConnection.setReceiver(null);
                    // close sleeps for a second before closing, so connect blocks its caller for
                    // at least that long whenever a previous connection exists.
                    blueConnection.close();
                }
                blueConnection = new BlueConnection(bluetoothDevice, UUID.fromString(uuid));
                blueConnection.setUserData(userData);
                blueConnection.setReceiver(blueConnectionReceiver);
                // Connecting happens on the new thread; success, data and failure are reported to
                // blueConnectionReceiver, not to BlueManagerListener.
                blueConnection.start();
            } else {
                Log.d("", "Dispositivo con direcci\u00f3n " + address + " no encontrado");
            }
        }
    }

    /**
     * Closes the connection but keeps the reference; its receiver is still set, so it gets
     * onDisconnected, and a later connect will close it again.
     */
    public void disconnect() {

        if (blueConnection != null) {
            blueConnection.close();
        }
    }

    public void register() {
        final IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Locking on the receiver object makes the check and the change of receiverRegistered a
        // single step for callers on different threads.
        synchronized (broadcastReceiver) {
            if (!receiverRegistered) {
                context.registerReceiver(broadcastReceiver, intentFilter);
                receiverRegistered = true;
            }
        }
    }

    public void unregister() {
        try {
            synchronized (broadcastReceiver) {
                if (receiverRegistered) {
                    context.unregisterReceiver(broadcastReceiver);
                    receiverRegistered = false;
                }
            }
        } catch (final Exception ex) {
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE is the fallback when the broadcast carries no RSSI; the value is
                // widened to int for onFound.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                if (blueManagerListener != null) {
                    blueManagerListener.onFound(bluetoothDevice, rssi);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                if (blueManagerListener != null) {
                    blueManagerListener.onScanStarted();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (blueManagerListener != null) {
                    blueManagerListener.onScanFinished();
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        if (blueManagerListener != null) {
                            blueManagerListener.onEnabled();
                        }
                        break;
                    // Both TURNING_OFF and OFF report onDisabled, so one switch-off can reach the
                    // listener twice; TURNING_ON and other states are ignored.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        if (blueManagerListener != null) {
                            blueManagerListener.onDisabled();
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        if (blueManagerListener != null) {
                            blueManagerListener.onDisabled();
                        }
                        break;
                }
            }
        }
    };
}
