// Part of the unit stand-in (StandInUnit): what an iON or an MTi-S base keeps and reports for the
// data review (BasesDataActivity, BidireccionalReviewActivity), the restricted configuration
// (device and modem tabs of BasesConfigActivity), the new installation and the technical support:
// the one state of a base (BaseState), its configuration and its reports. Every answer is laid out from it.
package stubs.unit

import com.qualario.itslib.getShort2
import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/** A base's state (iON or MTi-S), which every screen's commands read and write. */
class BaseState {
    // Configuration (0x01 read, 0x10 write): RS232 port, contact input, clock, plate, cold input.
    var baud = 115200
    var dataBits = 8
    var parity = 0
    var stopBits = 1
    var protocol = 0
    var contactInput = 1
    var contactLevel = 1
    var clock = byteArrayOf(26, 12, 17, 10, 0, 0)
    @Volatile var plate = "1234ABC"
    /** The cold engine's digital input (numbered from 0: input 0 is "digital 1"), whether it is on, its time. */
    var coldInput: Byte = 1
    @Volatile var coldOn = false
    var coldTime: Byte = 5

    // iON's own settings (0x81 read, 0x90 write): auxiliary RS232 port, TPMS and EBS.
    var auxPort = 9600.toByteArray3() + byteArrayOf(8, 0, 1, 1)
    var tpmsType = 0
    var tpmsMask = 0
    var ebsType = 0

    /** Door alarm (0x0A read, 0x15 write): alarm on, input (from 0), level, delay, active, inactive; and the door now. */
    @Volatile var door = byteArrayOf(1, 0, 1, 10, 20, 30)
    val doorInput get() = door[1].toInt()
    @Volatile var doorOpen = false

    // Battery in hundredths of a volt, outputs 1-4 (bits), the power take-off on the third input.
    var battery = 1250
    @Volatile var outputs = 0
    @Volatile var ptoOn = false

    // The vehicle: contact, position (degrees), satellites, GSM level.
    @Volatile var contactOn = false
    var latitude = 40.416
    var longitude = -3.703
    var satellites = 8
    var gsm = 3

    // The CAN bus, when the vehicle has one: odometer (km) and fuel level (%); the tachograph's
    // first driver's card (none when null) and work state (0..3).
    var canBus = true
    var odometerKm = 123456.0
    var fuelLevel = 62
    var driverCard: String? = null
    var driverState = 0

    // The trailer's brakes (EBS) when it has them, and the tyres the TPMS reports.
    var ebs = false
    val tyres = mutableListOf<Tyre>()

    // The cooling unit (none when its setpoint is null): zone 1's setpoint, supply and return
    // temperatures (°C), its fuel (%) and battery (V).
    @Volatile var coolerSetpoint: Double? = -18.0
    var coolerSupply = -19.0
    var coolerReturn = -17.5
    var coolerFuel = 80
    var coolerBattery = 13.5

    // The ticket thermograph's (iCold) probes: alias (1..8) and temperature (°C).
    val ticketProbes = sortedMapOf<Int, Double>()

    /** The Termotel thermograph's number an MTi-S reads (0: none). */
    @Volatile var thermograph = 0

    /** Probes wired to the base, and the alias (1..24) each holds. */
    val probes = CopyOnWriteArrayList<Probe>()
    val aliases = java.util.Collections.synchronizedSortedMap(sortedMapOf<Int, Probe>())

    /** The peripherals (iTS, iCAN...) linked to the base, by kind and serial. */
    val linked = CopyOnWriteArrayList<Pair<DevicesTypeHex, Int>>()

    /** Modem settings (0x02 read, 0x11 write): each field's bytes under its mask bit. */
    val modem = TreeMap<Int, ByteArray>().apply {
        put(0x01, 0.toByteArray3())
        put(0x02, 6.toShort().toByteArray2())
        put(0x04, 30.toShort().toByteArray2())
        put(0x08, byteArrayOf(10, 0, 0, 1) + 5000.toShort().toByteArray2())
        put(0x10, byteArrayOf(10, 0, 0, 2) + 5001.toShort().toByteArray2())
        put(0x20, text("600000000"))
        put(0x40, text("internet.example") + text("usuario") + text("clave"))
        put(0x80, text("ftp.example") + text("ftpuser") + text("ftppass"))
        put(0x100, byteArrayOf(0))
        put(0x200, byteArrayOf(5))
        put(0x800, byteArrayOf(8, 8, 8, 8))
        put(0x4000, byteArrayOf(0))
        put(0x100000, byteArrayOf(20))
        put(0x400000, byteArrayOf(0))
    }

    var resets = 0

    /** Wires a probe; the first free alias takes it. */
    fun wire(probe: Probe) {
        probes.add(probe)
        aliases[(1..24).first { it !in aliases }] = probe
    }

    companion object {
        /** A string as the units lay it out: its length byte, then its bytes. */
        fun text(value: String) = value.toByteArray().let { byteArrayOf(it.size.toByte()) + it }
    }
}

val StandInUnit.base get() = part(BaseState::class) { BaseState() }

fun StandInUnit.basesCommands() {
    if (kind != DevicesTypeHex.TYPE_ION && kind != DevicesTypeHex.TYPE_MTIS) return
    val s = base
    val ion = kind == DevicesTypeHex.TYPE_ION
    on(0x01) { request -> listOf(frame(0x01, configuration(s, request.data.getInt3(0)), request.seq)) }
    // A write that runs short or names an empty plate is refused.
    on(0x10) { request -> listOf(if (runCatching { configure(s, request.data) }.isSuccess) ack(request) else nack(request)) }
    // Notifications on: acknowledged, then the base reports its wired probes and its state; the
    // current position is that report.
    on(0x04) { request -> listOf(onlineReport(s, 0x04, request.seq)) }
    on(0x48) { request -> listOf(ack(request), wiredDevices(s), onlineReport(s)) }
    on(0x0A) { request -> listOf(frame(0x0A, s.door, request.seq)) }
    on(0x15) { request ->
        if (request.data.size < 6) listOf(nack(request)) else {
            s.door = request.data.copyOf(6)
            listOf(ack(request))
        }
    }
    // Digital output: its number (1-4) and state.
    on(0x56) { request ->
        val output = request.data.getOrNull(0)?.toInt() ?: 0
        if (output !in 1..4 || request.data.size < 2) listOf(nack(request)) else {
            val bit = 1 shl (output - 1)
            s.outputs = if (request.data[1].toInt() != 0) s.outputs or bit else s.outputs and bit.inv()
            listOf(ack(request))
        }
    }
    // Command to the cooling unit: 02, zone 1, set point (hundredths of a degree plus 5000); refused
    // when the base has no cooling unit.
    on(0x42) { request ->
        val d = request.data
        if (s.coolerSetpoint == null || d.size < 4 || d[0].toInt() != 2 || d[1].toInt() != 1) listOf(nack(request)) else {
            s.coolerSetpoint = (d.getShort2(2).toInt() - 5000) / 100.0
            listOf(ack(request))
        }
    }
    on(0x02) { request ->
        val asked = request.data.getInt3(0)
        val held = s.modem.filterKeys { it and asked != 0 }
        listOf(frame(0x02, held.keys.sum().toByteArray3() + held.values.fold(ByteArray(0)) { a, b -> a + b }, request.seq))
    }
    on(0x11) { request -> listOf(if (setModem(s, request.data)) ack(request) else nack(request)) }
    on(0x22) { request ->
        s.resets++
        listOf(ack(request))
    }
    if (ion) {
        on(0x81) { request -> listOf(frame(0x81, especific(s, request.data.getInt3(0)), request.seq)) }
        on(0x90) { request ->
            configureEspecific(s, request.data)
            listOf(ack(request))
        }
        on(0x43) { request -> listOf(ack(request)) }
    } else {
        // Devices connected to an MTi-S: thermograph, modem, GPS present; their states; analog readings.
        on(0x53) { request ->
            listOf(frame(0x53, byteArrayOf(0x07) + 0x15.toByteArray4() + (1..9).fold(ByteArray(0)) { a, _ -> a + 330.toShort().toByteArray2() }, request.seq))
        }
    }
}

/** ConfigVersionResponse's layout: mask (of the fields asked), RS232 port, contact input, clock, plate (or a filler), cold input. */
private fun configuration(s: BaseState, asked: Int): ByteArray {
    val mask = asked and 0x000434
    var out = mask.toByteArray3()
    if (mask and 0x04 != 0) out += s.baud.toByteArray3() + byteArrayOf(s.dataBits.toByte(), s.parity.toByte(), s.stopBits.toByte(), s.protocol.toByte())
    out += byteArrayOf(s.contactInput.toByte(), s.contactLevel.toByte())
    if (mask and 0x10 != 0) out += s.clock
    out += if (mask and 0x20 != 0) BaseState.text(s.plate) else byteArrayOf(0)
    if (mask and 0x400 != 0) out += byteArrayOf(s.coldInput, if (s.coldOn) 1 else 0, s.coldTime)
    return out
}

/** A configuration write: the fields under the mask, in the order the unit reads them. */
private fun configure(s: BaseState, d: ByteArray) {
    val mask = d.getInt3(0)
    var p = 3
    if (mask and 0x04 != 0) {
        s.baud = d.getInt3(p); s.dataBits = d[p + 3].toInt(); s.parity = d[p + 4].toInt(); s.stopBits = d[p + 5].toInt(); s.protocol = d[p + 6].toInt()
        p += 7
    }
    if (mask and 0x08 != 0) {
        s.contactInput = d[p].toInt(); s.contactLevel = d[p + 1].toInt()
        p += 2
    }
    if (mask and 0x10 != 0) {
        s.clock = d.copyOfRange(p, p + 6)
        p += 6
    }
    if (mask and 0x20 != 0) {
        val length = d[p].toInt() and 0xFF
        require(length > 0 && d.size >= p + 1 + length)
        s.plate = String(d, p + 1, length)
        p += length + 1
    }
    if (mask and 0x400 != 0) { s.coldInput = d[p]; s.coldTime = d[p + 2] }
}

private fun especific(s: BaseState, asked: Int): ByteArray {
    val mask = asked and 0x0F
    var out = mask.toByteArray3()
    if (mask and 0x01 != 0) out += s.auxPort
    if (mask and 0x02 != 0) out += s.tpmsType.toByte()
    if (mask and 0x04 != 0) out += s.tpmsMask.toByte()
    if (mask and 0x08 != 0) out += s.ebsType.toByte()
    return out
}

private fun configureEspecific(s: BaseState, d: ByteArray) {
    val mask = d.getInt3(0)
    var p = 3
    if (mask and 0x01 != 0) { s.auxPort = d.copyOfRange(p, p + 7); p += 7 }
    if (mask and 0x02 != 0) s.tpmsType = d[p++].toInt()
    if (mask and 0x04 != 0) s.tpmsMask = d[p++].toInt()
    if (mask and 0x08 != 0) s.ebsType = d[p].toInt()
}

/** A modem write: each field under the mask, in ascending bit order, kept as the unit reports it. */
private fun setModem(s: BaseState, d: ByteArray): Boolean {
    val mask = d.getInt3(0)
    var p = 3
    fun strings(n: Int): Int {
        var q = p
        repeat(n) { q += 1 + (d[q].toInt() and 0xFF) }
        return q - p
    }
    for (bit in (0 until 23).map { 1 shl it }.filter { mask and it != 0 }) {
        val width = when (bit) {
            0x01 -> 3
            0x02, 0x04, 0x400, 0x2000, 0x8000 -> 2
            0x08, 0x10, 0x200000 -> 6
            0x20, 0x1000 -> strings(1)
            0x40, 0x80 -> if (d[p].toInt() == 0) 1 else strings(3)
            0x20000 -> if (d[p].toInt() == 0) 1 else strings(3) + 1
            0x800 -> 4
            0x10000, 0x80000 -> 8
            0x40000 -> 5
            else -> 1
        }
        if (p + width > d.size) return false
        s.modem[bit] = d.copyOfRange(p, p + width)
        p += width
    }
    return true
}
