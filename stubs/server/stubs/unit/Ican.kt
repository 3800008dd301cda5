// The iCAN's part of the unit stand-in: its online report (0x4E: the trailer's EBS, its tyres and the
// iCAN's own status) and its configuration (0x4B read, 0x43 write), laid out as ReporteOnlineResponseIcan
// and DeviceDataConfigurationResponseIcan read them (its firmware version, 0x4A, is Firmware.kt's).
package stubs.unit

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/** The trailer's EBS as the iCAN reads it off the CAN bus; pressures in bar. */
data class IcanEbs(
    val speed: Int = 0, val odometerMetres: Int = 0, val iso: Double = 0.0, val demand: Double = 0.0,
    val suspension: Double = 0.0, val reservoir: Double = 0.0, val delivery: Double = 0.0, val deliveryRight: Double = 0.0,
)

/** One tyre: axle (from 0), position on the axle (0x00, 0x10, 0x20 or 0x40), pressure in bar, temperature in ºC. */
data class IcanTyre(val axle: Int, val position: Int, val bar: Double, val celsius: Int, val trailer: Boolean = true)

class IcanState {
    /** null: no EBS on the bus, the report carries no EBS block. */
    var ebs: IcanEbs? = null
    val tyres = mutableListOf<IcanTyre>()
    var batteryState = 5
    var batteryPercent = 100

    // The configuration, block by block (DeviceDataConfigurationResponseIcan's mask bits).
    var serial = 0
    var bluetoothKey = ByteArray(0)
    var location = ""
    var tpmsType = 0
    var ebsType = 0
    var tpmsMask = 3
    var reportPeriod = 30
    var filters = 0x03
    var heartbeat = 60
    var auxTpmsType = 0
    var auxEbsType = 0
    var auxTpmsMask = 3
    val rs232 = SerialPort(9600, 8, 0, 0)
    val rs485 = SerialPort(9600, 8, 0, 0)
}

data class SerialPort(var baud: Int, var dataBits: Int, var parity: Int, var stopBits: Int)

/** The iCAN's state, its configuration holding the unit's serial and key. */
val StandInUnit.ican get() = part(IcanState::class) { IcanState().also { it.serial = serial; it.bluetoothKey = key } }

fun StandInUnit.icanCommands() {
    val state = this.ican
    val ican = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE

    on(0x4E, ican) { request ->
        val report = ByteArrayOutputStream()
        fun block(type: Int, content: ByteArray) {
            report.write(type); report.write(content.size); report.write(content)
        }
        // iCAN status: frame version, state, battery charge
        block(0x16, byteArrayOf(1, state.batteryState.toByte(), state.batteryPercent.toByte()))
        if (state.tyres.isNotEmpty()) {
            val records = state.tyres.flatMap { tyre ->
                val place = (tyre.axle and 0x0F) or (tyre.position and 0x70) or (if (tyre.trailer) 0x80 else 0)
                // place, pressure (tenths of bar), temperature (K), alarms (sensor correct)
                listOf(place.toByte(), (tyre.bar * 10).roundToInt().toByte()) + (tyre.celsius + 273).toShort().toByteArray2().toList() + 1.toByte()
            }
            block(0x10, byteArrayOf(0x00) + records.toByteArray())
        }
        state.ebs?.let { ebs ->
            fun bar(value: Double) = (value / 0.05).roundToInt().toByte()
            // definition, speed, odometer (m), voltage (0.2 V), axle load (2 kg), flags, two empty
            // brake blocks, the pressures present (bits 0-5) and the pressures in 0.05 bar
            val content = byteArrayOf(0, ebs.speed.toByte()) + ebs.odometerMetres.toByteArray4() + byteArrayOf(120) +
                3000.toShort().toByteArray2() + byteArrayOf(0) + 0.toByteArray4() + 0.toByteArray4() +
                byteArrayOf(0x3F, bar(ebs.iso), bar(ebs.demand), bar(ebs.suspension), bar(ebs.reservoir), bar(ebs.delivery), bar(ebs.deliveryRight))
            block(0x13, content)
        }
        // The request is acknowledged before the report: the review's view models take any frame
        // other than a report as the end of the last one and clear its EBS and tyres.
        listOf(ack(request), frame(0x4E, report.toByteArray(), request.seq))
    }

    /** Each configuration block: its mask bit, how it is laid out and how a new value is taken. */
    class Block(val bit: Int, val write: () -> ByteArray, val read: (ByteArray, Int) -> Int)
    fun text(bytes: ByteArray) = byteArrayOf(bytes.size.toByte()) + bytes
    fun serialPort(bit: Int, port: SerialPort) = Block(bit, {
        port.baud.toByteArray3() + byteArrayOf(port.dataBits.toByte(), port.parity.toByte(), port.stopBits.toByte())
    }) { data, at ->
        port.baud = (data[at].toInt() and 0xFF shl 16) or (data[at + 1].toInt() and 0xFF shl 8) or (data[at + 2].toInt() and 0xFF)
        port.dataBits = data[at + 3].toInt(); port.parity = data[at + 4].toInt(); port.stopBits = data[at + 5].toInt(); 6
    }
    val blocks = listOf(
        Block(0x0001, { state.serial.toByteArray3() }) { data, at ->
            state.serial = (data[at].toInt() and 0xFF shl 16) or (data[at + 1].toInt() and 0xFF shl 8) or (data[at + 2].toInt() and 0xFF); 3
        },
        Block(0x0002, { text(state.bluetoothKey) }) { data, at ->
            state.bluetoothKey = data.copyOfRange(at + 1, at + 1 + data[at]); 1 + data[at]
        },
        Block(0x0004, { text(state.location.toByteArray()) }) { data, at ->
            state.location = String(data, at + 1, data[at].toInt()); 1 + data[at]
        },
        Block(0x0008, { byteArrayOf(state.tpmsType.toByte(), state.ebsType.toByte(), state.tpmsMask.toByte()) }) { data, at ->
            state.tpmsType = data[at].toInt(); state.ebsType = data[at + 1].toInt(); state.tpmsMask = data[at + 2].toInt(); 3
        },
        Block(0x0010, { byteArrayOf(state.reportPeriod.toByte()) }) { data, at -> state.reportPeriod = data[at].toInt() and 0xFF; 1 },
        Block(0x0020, { byteArrayOf(state.filters.toByte()) }) { data, at -> state.filters = data[at].toInt() and 0xFF; 1 },
        Block(0x0040, { byteArrayOf(state.heartbeat.toByte()) }) { data, at -> state.heartbeat = data[at].toInt() and 0xFF; 1 },
        Block(0x0080, { byteArrayOf(state.auxTpmsType.toByte(), state.auxEbsType.toByte(), state.auxTpmsMask.toByte()) }) { data, at ->
            state.auxTpmsType = data[at].toInt(); state.auxEbsType = data[at + 1].toInt(); state.auxTpmsMask = data[at + 2].toInt(); 3
        },
        serialPort(0x0100, state.rs232),
        serialPort(0x0200, state.rs485),
    )
    fun mask(request: Frame40) = ((request.data[0].toInt() and 0xFF) shl 8) or (request.data[1].toInt() and 0xFF)

    // Read: the blocks the mask asks for, in bit order, after the mask of those given.
    on(0x4B, ican) { request ->
        val asked = blocks.filter { mask(request) and it.bit != 0 }
        val data = asked.fold(0) { m, b -> m or b.bit }.toShort().toByteArray2() + asked.fold(ByteArray(0)) { d, b -> d + b.write() }
        listOf(frame(0x4B, data, request.seq))
    }

    // Write: the blocks the mask names, in bit order, each kept; a block cut short is refused
    // (an iCAN's refusal carries an error code after the request's sequence and command).
    on(0x43, ican) { request ->
        try {
            var at = 2
            blocks.filter { mask(request) and it.bit != 0 }.forEach { at += it.read(request.data, at) }
            listOf(ack(request))
        } catch (e: IndexOutOfBoundsException) {
            listOf(nack(request, 1))
        }
    }
}
