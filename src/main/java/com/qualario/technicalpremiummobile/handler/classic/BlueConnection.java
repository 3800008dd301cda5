/*
 * Runs one classic Bluetooth RFCOMM connection to a single device and service UUID on its own
 * thread. run creates and connects the socket, retrying once with a fresh socket if the first
 * connect fails, then reports onConnected. It then loops, passing each chunk read to the receiver,
 * until a read fails, at which point it closes the socket and reports onDisconnected. send and
 * close are called from other threads and share the socket field with the reading loop. The
 * receiver field is volatile so that a receiver swapped from another thread is seen by the loop.
 */
package com.qualario.technicalpremiummobile.handler.classic;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class BlueConnection extends Thread {

    private final BluetoothDevice device;
    private BluetoothSocket socket;
    private UUID uuid;
    /**
     * Opaque value kept for the owner's use; the connection only stores and returns it.
     */
    private Object userData;

    /**
     * Volatile because BlueManager replaces it, including with null, from another thread while run
     * is using it.
     */
    private volatile BlueConnectionReceiver blueConnectionReceiver = null;

    public BlueConnection(BluetoothDevice device, UUID uuid) {
        this.device = device;
        this.uuid = uuid;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setReceiver(BlueConnectionReceiver blueConnectionReceiver) {
        this.blueConnectionReceiver = blueConnectionReceiver;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    @Override
    public void run() {
        // On failure createSocket has already reported onDisconnected and left socket null, so the
        // thread simply ends here.
        createSocket();
        if (socket == null) {
            return;
        }
        try {
            try {
                if (!socket.isConnected()) {
                    socket.connect();
                }
            } catch (IOException first) {
                Log.e("", "trying fallback...");
                socket.close();
                createSocket();
                socket.connect();
                Log.e("", "Connected");
            }
            if (blueConnectionReceiver != null) {
                blueConnectionReceiver.onConnected(this);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (true) {
                // Blocks until data arrives; a null result means the read threw, and turning it
                // into an exception sends it through the shared cleanup below.
                byte[] b = read();
                if (b != null) {
                    if (blueConnectionReceiver != null) {
                        blueConnectionReceiver.onReceive(this, b);
                    }
                } else {
                    throw new InterruptedException("Connection Lost");
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e("", "Couldn't establish Bluetooth connection!");
            try {
                socket.close();
            } catch (IOException e3) {
                Log.d("Bluetooth", "Close socket error " + e3);
            }
            informDisconnection();
        }
    }

    /**
     * Runs on the caller's thread and blocks it for at least one second before closing. Each
     * stream and the socket are closed in separate try blocks so one failure does not skip the
     * rest, and each failure reports onDisconnected, so a receiver may get that callback more than
     * once. Closing the socket makes a read blocked in run throw, which leads run to report the
     * disconnection as well.
     */
    public void close() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.d("Bluetooth", "Close socket error " + e);
            informDisconnection();
        }

        try {
            socket.getInputStream().close();
        } catch (Exception e) {
            Log.d("Bluetooth", "Close socket error " + e);
            informDisconnection();
        }

        try {
            socket.getOutputStream().close();
        } catch (Exception e) {
            Log.d("Bluetooth", "Close socket error " + e);
            informDisconnection();
        }

        try {
            socket.close();
            Log.d("Bluetooth", "BlueConnection close");
            // Clears the interrupt flag of the calling thread, not of the reading thread.
            Thread.interrupted();
        } catch (Exception e) {
            Log.d("Bluetooth", "Close socket error " + e);
            informDisconnection();
        }
    }

    /**
     * Writes on the caller's thread; the catch covers only IOException, so the socket must already
     * have been created by run.
     */
    public void send(byte[] bytes) {
        try {
            Log.d("Bluetooth", "BlueConnection.send " + array2Hex(bytes));
            socket.getOutputStream().write(bytes);
        } catch (IOException e) {
            Log.d("Bluetooth", "Send error " + e);
            informDisconnection();
        }
    }

    private void createSocket() {
        try {
            socket = device.createRfcommSocketToServiceRecord(uuid);
        } catch (IOException e) {
            Log.d("Bluetooth", "Create socket error " + e);
            informDisconnection();
        }
    }

    /**
     * Reads at most 1024 bytes per call and returns only the bytes actually filled, so 5 bytes
     * read gives a 5-byte array. Chunk boundaries follow the stream, so one logical message may
     * arrive split across calls or joined with another.
     */
    private byte[] read() {
        byte[] messageBytes = new byte[1024];
        try {
            int i = socket.getInputStream().read(messageBytes, 0, messageBytes.length);
            byte[] trimmedBytes = Arrays.copyOf(messageBytes, i);
            Log.d("Bluetooth", "BlueConnection.read " + array2Hex(trimmedBytes));
            return trimmedBytes;
        } catch (IOException e) {
            Log.e(e.getMessage(), e.toString());
        }
        return null;
    }

    private void informDisconnection() {
        if (blueConnectionReceiver != null) {
            blueConnectionReceiver.onDisconnected(this);
        }
    }

    private String array2Hex(byte[] array) {
        StringBuilder string = new StringBuilder();
        for (byte b : array) {
            // Masking with 0xFF stops sign extension, so byte -1 prints as ff rather than
            // ffffffff; for example the bytes 0x0A and 0xFF become "0aff".
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                // pad single-digit values to two hex digits
                string.append('0');
            }
            string.append(hex);
        }
        return string.toString();
    }
}
