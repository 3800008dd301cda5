// Part of the unit stand-in (StandInUnit): what an iON or an MTi-S base keeps and reports for the
// data review (BasesDataActivity, BidireccionalReviewActivity) and the restricted configuration
// (device and modem tabs of BasesConfigActivity). Every answer is laid out from BaseState.
package stubs.unit

import com.qualario.itslib.getShort2
import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4
import java.util.TreeMap

/** A base's state: its configuration, its modem settings, its inputs and outputs and what it measures. */
class BaseState {
    // Firmware (0x09): version, bootloader, application and library versions.
    var version = 4
    var application = 200 to 3

    // Configuration (0x01 read, 0x10 write): RS232 port, contact input, clock, plate, cold input.
    var baud = 115200
    var dataBits = 8
    var parity = 0
    var stopBits = 1
    var protocol = 0
    var contactInput = 1
    var contactLevel = 1
    var clock = byteArrayOf(26, 12, 17, 10, 0, 0)
    @Volatile var plate = "1234BCD"
    var coldInput = byteArrayOf(2, 1, 5)

    // iON's own settings (0x81 read, 0x90 write): auxiliary RS232 port, TPMS and EBS.
    var auxPort = 9600.toByteArray3() + byteArrayOf(8, 0, 1, 1)
    var tpmsType = 0
    var tpmsMask = 0
    var ebsType = 0

    // Door input and alarm (0x0A read, 0x15 write): alarm on, input, level, delay, active, inactive.
    @Volatile var door = byteArrayOf(1, 2, 1, 10, 20, 30)

    // Inputs and outputs: battery in hundredths of a volt, digital inputs 1-4, outputs 1-4 (bits).
    var battery = 1250
    var inputs = 0b0101
    @Volatile var outputs = 0

    // Position in thousandths of a degree, satellites, GSM level.
    var latitude = 40416
    var longitude = -3703
    var satellites = 7
    var gsm = 3

    /** Wired probes (ST03): serial to temperature in hundredths of a degree. */
    val probes = linkedMapOf(0x012345 to -1850, 0x012346 to 425)

    // The cooling unit's zone 1: set point and return temperature in hundredths of a degree.
    @Volatile var setPoint = -1800
    var returnTemp = -1750

    /** Whether online reports were configured (0x48). */
    @Volatile var notifying = false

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

    companion object {
        /** A string as the units lay it out: its length byte, then its bytes. */
        fun text(value: String) = value.toByteArray().let { byteArrayOf(it.size.toByte()) + it }
    }
}

fun StandInUnit.basesCommands() {
    if (kind != DevicesTypeHex.TYPE_ION && kind != DevicesTypeHex.TYPE_MTIS) return
    val s = part(BaseState::class) { BaseState() }
    val ion = kind == DevicesTypeHex.TYPE_ION
    val firmware = 0x09
    on(firmware) { request ->
        listOf(frame(firmware, byteArrayOf(kind.num, s.version.toByte(), 1, 2, 0, s.application.first.toByte(),
            s.application.second.toByte(), 0, 1, 0, 0), request.seq))
    }
    on(0x01) { request -> listOf(frame(0x01, configuration(s), request.seq)) }
    on(0x10) { request ->
        configure(s, request.data)
        listOf(ack(request))
    }
    // The position comes as an online report; once notifications are configured the unit sends one.
    on(0x04) { request -> listOf(frame(0x04, report(s), request.seq)) }
    on(0x48) { request ->
        s.notifying = true
        listOf(ack(request), frame(0x20, report(s)))
    }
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
    // Command to the cooling unit: 02, zone, set point (hundredths of a degree plus 5000).
    on(0x42) { request ->
        val d = request.data
        if (d.size < 4 || d[0].toInt() != 2 || d[1].toInt() != 1) listOf(nack(request)) else {
            s.setPoint = d.getShort2(2).toInt() - 5000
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

/** ConfigVersionResponse's layout: mask, RS232 port, contact input, clock, plate, cold input. */
private fun configuration(s: BaseState): ByteArray {
    val plate = BaseState.text(s.plate)
    return 0x000434.toByteArray3() + s.baud.toByteArray3() + byteArrayOf(s.dataBits.toByte(), s.parity.toByte(),
        s.stopBits.toByte(), s.protocol.toByte(), s.contactInput.toByte(), s.contactLevel.toByte()) + s.clock + plate + s.coldInput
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
        s.plate = String(d, p + 1, length)
        p += length + 1
    }
    if (mask and 0x400 != 0) s.coldInput = d.copyOfRange(p, p + 3)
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

/** An online report (ReporteOnlineResponse): GPS, inputs and outputs, GSM, cooling unit, wired probes. */
private fun report(s: BaseState): ByteArray {
    fun sub(type: Int, body: ByteArray) = byteArrayOf(type.toByte(), body.size.toByte()) + body
    val gps = byteArrayOf(1) + s.latitude.toByteArray4() + s.longitude.toByteArray4() + 0.toShort().toByteArray2() +
        byteArrayOf((s.satellites and 0x0F or 0x10).toByte(), 0) + 0.toByteArray4() + 650.toShort().toByteArray2()
    val io = byteArrayOf(2) + s.battery.toShort().toByteArray2() + 1200.toShort().toByteArray2() +
        ((s.inputs and 0x0F) or ((s.outputs and 0x0F) shl 4)).toShort().toByteArray2() + byteArrayOf(0x01)
    val zone = byteArrayOf(0xA0.toByte()) + (s.returnTemp + 5000).toShort().toByteArray2() + (s.setPoint + 5000).toShort().toByteArray2()
    val probes = byteArrayOf(1) + ((1 shl s.probes.size) - 1).toByteArray3() + s.probes.entries.fold(ByteArray(0)) { a, (serial, temp) ->
        a + byteArrayOf(DevicesTypeHex.TYPE_ST0.num) + serial.toByteArray3() + byteArrayOf(0, 0) + temp.toShort().toByteArray2()
    }
    return sub(0, gps) + sub(5, io) + byteArrayOf(8, s.gsm.toByte()) + sub(11, byteArrayOf(0x04) + zone) +
        byteArrayOf(23) + probes.size.toShort().toByteArray2() + probes
}
