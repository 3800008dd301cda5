/*
 * Declares what a unit connection offers: connect, send Frame40Request messages in several ways,
 * close, and read the device's type, MAC and serial number. Replies and connection state come out
 * as RxJava PublishSubjects.
 */
package com.qualario.technicalpremiummobile.handler;

import androidx.annotation.NonNull;

import com.qualario.itslib.mdt3.request.Frame40Request;
import com.qualario.itslib.mdt3.response.DevicesTypeHex;
import com.qualario.itslib.mdt3.response.Frame40Response;

import io.reactivex.subjects.PublishSubject;

public interface IBleConnection {
    void connect(  );
    void send(Frame40Request sppMessage);
    void sendRoutedQuery(Frame40Request sppMessage, byte destinoDeviceType, int destinoDeviceID);
    void sendMtiQuery(Frame40Request sppMessage );
    void sendIonQuery(Frame40Request sppMessage );
    void close();
    @NonNull DevicesTypeHex getDeviceType();
    @NonNull String getDeviceMac();
    int getSerialNumber();
    /**
     * A PublishSubject replays nothing, so a caller must subscribe before sending or it can miss
     * the reply.
     */
    @NonNull PublishSubject<Frame40Response> getResponseSucriber();
    @NonNull PublishSubject<BLEConnectionState> getStateSubjectAGS();
}
