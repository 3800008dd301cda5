package com.qualario.technicalpremiummobile.handler.nordic.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log

import com.qualario.technicalpremiummobile.handler.nordic.data.callback.BlinkyButtonDataCallback

import io.reactivex.subjects.PublishSubject

import java.util.UUID

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.data.Data

/**
 * ND - Administro todos mis servicios y caracteristicas del dispositivo.
 *
 * ND - Dentro del [BlinkyBleManagerGattCallback] especifico los servicios a utilizar.
 */
class BlinkyManager @Suppress("unused") constructor(
    context: Context, recvPublisher: PublishSubject<ByteArray>,
    private val conectionPublisher: PublishSubject<Boolean>
) :
    BleManager(context) {
    /**
     * Characteristic the device sends notifications on.
     */
    private var characteristicNotification: BluetoothGattCharacteristic? = null
    /**
     * Characteristic the outgoing data is written to.
     */
    private var characteristicWriter: BluetoothGattCharacteristic? = null
    /**
     * Indicate support for this service.
     */
    private var supported = false

    /**
     * ND - Cuando obtengo el data lanzo el payload del dato al publisher recibido.
     */
    private val characteristicNotificationCallback: BlinkyButtonDataCallback =
        object : BlinkyButtonDataCallback(recvPublisher) {
            override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
                log(Log.WARN, "Invalid data received: $data")
            }
        }

    /**
     * Return the [BleManagerGattCallback] implementation.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return BlinkyBleManagerGattCallback()
    }

    /**
     * Prints log
     *
     * @param priority is the level of priority.
     * @param message is the message.
     */
    override fun log(priority: Int, message: String) {
        Log.println(priority, "BlinkyManager", message)
    }

    /**
     * Limpio la cache al desconectar si el servicio no es soportado.
     */
    override fun shouldClearCacheWhenDisconnected(): Boolean {
        return !supported
    }

    /**
     * ND - Contiene todo lo necesario para inicializar todos mis servicios y caracteristicas.
     */
    private inner class BlinkyBleManagerGattCallback : BleManagerGattCallback() {
        override fun initialize() {
            super.initialize()
            // The callback is registered before notifications are enabled, so the current value
            // and later notifications both reach the publisher.
            readCharacteristic(characteristicNotification).with(characteristicNotificationCallback).enqueue()
            setNotificationCallback(characteristicNotification).with(characteristicNotificationCallback)
            enableNotifications(characteristicNotification).enqueue()
        }

        public override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // ND - Descubrir mis servicios por medio de los UUID's definidos.
            val service = gatt.getService(LBS_UUID_SERVICE)
            // ND - Descubro mis caracteristicas por medio de los UUID's definidos dentro de este mismo servicio.
            characteristicNotification = service?.getCharacteristic(NOTIFICATION_CHARACTERISTIC)
            characteristicWriter = service?.getCharacteristic(WRITE_CHARACTERISTIC)
            // The service counts as supported only if both characteristics exist. Otherwise the
            // cache is cleared on disconnect.
            supported = characteristicNotification != null && characteristicWriter != null
            return supported
        }

        override fun onServicesInvalidated() {
            Log.e("BLINKYManager", "onServicesInvalidated -> CARACTERISTICA PERDIDA")
            characteristicNotification = null
            characteristicWriter = null

            // The error is signalled only once. A second onError on an already-errored subject
            // would go to the global RxJava error handler.
            if (!conectionPublisher.hasThrowable())
                conectionPublisher.onError(Throwable())
        }
    }

    /**
     * ND - Logica para envio de data, en trozos de 230 bytes si es necesario.
     */
    fun sendData(dataToSend : ByteArray){
        // This stays null until the required service is found, and again after services are
        // invalidated. In that case the data is dropped and only logged.
        if (characteristicWriter != null) {
            if(dataToSend.size > 230) {
                Log.d("BLINKYManager", "ENVIANDO POR TROZOS")
                // Rounds the chunk count up. 500 bytes gives 2.17, so three chunks of 230, 230 and
                // 40 bytes. 460 bytes gives exactly 2.0, so two chunks.
                val fraccionados = dataToSend.size / 230.0
                var cantidadFraccion: Int = fraccionados.toInt()
                if (fraccionados - cantidadFraccion > 0.0) cantidadFraccion += 1
                for (i in 1..cantidadFraccion) {
                    // The last chunk runs to the end of the array, so it takes the remainder,
                    // which may be shorter than 230 bytes.
                    if (i - 1 == cantidadFraccion - 1) {
                        val dataFracction = dataToSend.copyOfRange((i - 1) * 230 + 0, dataToSend.size)
                        // Writes are enqueued in loop order, so the chunks go out in sequence.
                        writeCharacteristic(characteristicWriter, dataFracction, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
                    }
                    else {
                        val dataFracction = dataToSend.copyOfRange((i - 1) * 230 + 0, (i) * 230)
                        writeCharacteristic(characteristicWriter, dataFracction, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
                    }
                }
            } else {
                // An array of 230 bytes or fewer, including an empty one, is sent as a single
                // write.
                Log.d("BLINKYManager", "ENVIANDO TRAMA")
                writeCharacteristic(characteristicWriter, dataToSend, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
            }
        } else {
            Log.e("BLINKYManager", "CARACTERISTICA PERDIDA")
        }
    }

    /**
     * UUID's del servicio y sus caracteristicas, accesibles desde fuera.
     */
    companion object {
        val LBS_UUID_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val NOTIFICATION_CHARACTERISTIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val WRITE_CHARACTERISTIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    }
}
