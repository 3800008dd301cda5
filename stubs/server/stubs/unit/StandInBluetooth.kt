// Stand-in for the units' radio link under Robolectric, which has no Bluetooth of its own: shadows of
// BluetoothAdapter, BluetoothDevice and BluetoothGatt that carry the app's frames to a StandInUnit and
// its answers back. iTS, iON and iCAN advertise to the LE scanner and serve the Nordic UART service
// (BlinkyManager's UUIDs) over GATT; an MTi-S is found by classic discovery and talks over an RFCOMM
// socket. Tests register the shadows with @Config(shadows = [...]).
package stubs.unit

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothSocket
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.handler.nordic.data.BlinkyManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowBluetoothSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object StandInBluetooth {
    val units = ConcurrentHashMap<String, StandInUnit>()

    /** The first thread id of each unit's time in range: threads of earlier runs (an app's old links) don't reach it. */
    private val since = ConcurrentHashMap<String, Long>()
    private val main = Handler(Looper.getMainLooper())

    /** Switches Bluetooth on and puts the unit in range: LE units advertise, an MTi-S answers discovery. */
    fun add(unit: StandInUnit) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        since[unit.mac] = Thread().id
        units[unit.mac] = unit
        val device = adapter.getRemoteDevice(unit.mac)
        Shadow.extract<ShadowBluetoothDevice>(device).setName(unit.name)
        if (unit.kind == DevicesTypeHex.TYPE_MTIS) return
        Shadow.extract<ShadowBluetoothDevice>(device).setGattConnectionInterceptor { gatt -> serve(gatt, unit) }
        // One manufacturer-specific AD structure under company id 89 (0x0059) holding the advert.
        val advert = unit.advert()
        val record = byteArrayOf((3 + advert.size).toByte(), 0xFF.toByte(), 0x59, 0x00) + advert
        val result = ScanResult(device, 0x11, 1, 0, 0xFF, 127, -50, 0, ScanRecord.parseFromBytes(record), SystemClock.elapsedRealtimeNanos())
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        // A unit keeps advertising while it is in range: each running scan hears it again.
        main.postDelayed(object : Runnable {
            override fun run() {
                if (units[unit.mac] !== unit) return
                scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
                main.postDelayed(this, 300)
            }
        }, 300)
    }

    fun clear() = units.clear()

    /** The GATT side of a unit: the UART service, then the link comes up as a unit accepts it. */
    private fun serve(gatt: BluetoothGatt, unit: StandInUnit) {
        val service = BluetoothGattService(BlinkyManager.LBS_UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(BlinkyManager.NOTIFICATION_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        notify.value = byteArrayOf()
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(BlinkyManager.WRITE_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        unit.output = { frame ->
            main.post {
                notify.value = frame
                shadow.gattCallback?.onCharacteristicChanged(gatt, notify)
            }
        }
        main.post { gatt.connect() }
    }

    /** The written bytes of a GATT link reach its unit. */
    @Implements(BluetoothGatt::class)
    class UnitGatt : ShadowBluetoothGatt() {
        @RealObject
        lateinit var gatt: BluetoothGatt

        @Implementation
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
            val result = super.writeCharacteristic(characteristic, value, writeType)
            units[gatt.device.address]?.receive(value.copyOf())
            return result
        }

        @Implementation
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
            val value = characteristic.value?.copyOf()
            val result = super.writeCharacteristic(characteristic)
            value?.let { units[gatt.device.address]?.receive(it) }
            return result
        }
    }

    /** An MTi-S's socket: the unit reads what the app writes and writes its answers back. */
    @Implements(BluetoothDevice::class)
    class UnitDevice : ShadowBluetoothDevice() {
        @RealObject
        lateinit var device: BluetoothDevice

        @Implementation
        override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
            val socket = super.createRfcommSocketToServiceRecord(uuid)
            val unit = units[device.address]?.takeIf { Thread.currentThread().id >= since[device.address]!! } ?: return socket
            val shadow = Shadow.extract<ShadowBluetoothSocket>(socket)
            // An RFCOMM link takes a while to come up, as a unit's does (about a second).
            shadow.blockConnect()
            Thread({ Thread.sleep(1000); shadow.unblockConnect() }, "unit-${unit.serial}-link").apply { isDaemon = true }.start()
            val toApp = shadow.inputStreamFeeder
            val fromApp = shadow.outputStreamSink
            // One thread writes to the app's stream for the socket's life (a piped stream fails
            // once its writer thread is gone); another reads what the app writes.
            val writer = Executors.newSingleThreadExecutor { Thread(it, "unit-${unit.serial}-out").apply { isDaemon = true } }
            unit.output = { frame -> writer.execute { runCatching { toApp.write(frame); toApp.flush() } } }
            Thread({
                val buffer = ByteArray(1024)
                while (true) {
                    val n = runCatching { fromApp.read(buffer) }.getOrDefault(-1)
                    if (n < 0) break
                    unit.receive(buffer.copyOf(n))
                }
            }, "unit-${unit.serial}-in").apply { isDaemon = true }.start()
            return socket
        }
    }

    /** Classic discovery finds the MTi-S units in range. */
    @Implements(BluetoothAdapter::class)
    class UnitAdapter : ShadowBluetoothAdapter() {
        @Implementation
        override fun startDiscovery(): Boolean {
            val started = super.startDiscovery()
            val adapter = BluetoothAdapter.getDefaultAdapter()
            main.post {
                units.values.filter { it.kind == DevicesTypeHex.TYPE_MTIS }.forEach { unit ->
                    RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(unit.mac))
                        .putExtra(BluetoothDevice.EXTRA_RSSI, (-50).toShort()))
                }
            }
            return started
        }
    }
}
