// Part of the unit stand-in (StandInUnit): what a base (iON or MTi-S) answers to the new installation's
// steps: its configuration (RS-232 ports, CAN types, door and cold inputs), the probes wired to it and
// their aliases, the devices linked to it, and a reset.
package stubs.unit

import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4

/** A probe wired to the base: its type, serial and temperature now. */
data class Probe(val type: DevicesTypeHex, val serial: Int, var temperature: Double)

/** A tyre the TPMS reports: axle (0..15), position on it (0..7), pressure (bar) and temperature (°C). */
data class Tyre(val axle: Int, val position: Int, val bar: Double, val celsius: Int)

/** The base's state that the installation reads and writes. */
class InstallState {
    // RS-232 port (port 1; the iON's port 2 keeps its own) and the CAN peripherals' types.
    var bitsPerSecond = 9600
    var dataBits: Byte = 8
    var parity: Byte = 0
    var stopBits: Byte = 1
    var protocol: Byte = 0
    var port2Protocol: Byte = 0
    var tpmsType: Byte = 0
    var tpmsMask: Byte = 0
    var ebsType: Byte = 0

    // The vehicle: contact, GPS fix, GSM level; the plate the base keeps.
    var contactOn = false
    var satellites = 8
    var gsmLevel = 3
    var latitude = 40.416
    var longitude = -3.703
    var plate = ""

    // The CAN bus, when the vehicle has one: odometer (km) and fuel level (%).
    var canBus = true
    var odometerKm = 123456.0
    var fuelLevel = 62

    // The tachograph on the CAN bus: the first driver's card (none when null) and work state (0..3).
    var driverCard: String? = null
    var driverState = 0

    // The trailer's brakes (EBS) when it has them, and the tyres the TPMS reports.
    var ebs = false
    val tyres = mutableListOf<Tyre>()

    // The cold engine's own data (none when its setpoint is null): zone 1's setpoint, supply and
    // return temperatures (°C), its fuel (%) and battery (V).
    var coolerSetpoint: Double? = null
    var coolerSupply = -19.0
    var coolerReturn = -17.5
    var coolerFuel = 80
    var coolerBattery = 13.5

    // The ticket thermograph's (iCold) probes: alias (1..8) and temperature (°C).
    val ticketProbes = sortedMapOf<Int, Double>()

    // The power take-off, on the third digital input.
    var ptoOn = false

    // The digital inputs (numbered from 0: input 0 is "digital 1") the door and the cold engine use.
    var doorInput: Byte = 0
    var doorOpen = false
    var coldInput: Byte = 1
    var coldOn = false
    var coldTime: Byte = 5

    /** Probes wired to the base, and the alias (1..24) each holds. */
    val probes = mutableListOf<Probe>()
    val aliases = sortedMapOf<Int, Probe>()

    /** Devices linked to the base: (type, serial). */
    val linked = mutableListOf<Pair<DevicesTypeHex, Int>>()
    var resets = 0

    /** Wires a probe; the first free alias takes it. */
    fun wire(probe: Probe) {
        probes.add(probe)
        aliases[(1..24).first { it !in aliases }] = probe
    }
}

fun StandInUnit.installCommands() {
    if (kind != DevicesTypeHex.TYPE_ION && kind != DevicesTypeHex.TYPE_MTIS) return
    val state = part(InstallState::class) { InstallState() }
    fun flag(value: Boolean): Byte = if (value) 1 else 0

    // Configuration (ConfigRequest / ConfigRequestMTi): the RS-232 block, the inputs and the cold input.
    on(0x01) { request ->
        val mask = request.data.getInt3(0) and (0x04 or 0x20 or 0x400)
        var data = mask.toByteArray3()
        if (mask and 0x04 != 0) data += state.bitsPerSecond.toByteArray3() + byteArrayOf(state.dataBits, state.parity, state.stopBits, state.protocol)
        data += byteArrayOf(state.doorInput, flag(state.doorOpen))
        // The plate (length and text) when asked, else the filler byte.
        data += if (mask and 0x20 != 0) byteArrayOf(state.plate.length.toByte()) + state.plate.toByteArray() else byteArrayOf(0)
        if (mask and 0x400 != 0) data += byteArrayOf(state.coldInput, flag(state.coldOn), state.coldTime)
        listOf(frame(0x01, data, request.seq))
    }
    // The iON's specific configuration (GetEspecificIonRequest): port 2 and the CAN TPMS/EBS types.
    on(0x81, DevicesTypeHex.TYPE_ION) { request ->
        val mask = request.data.getInt3(0) and 0x0F
        var data = mask.toByteArray3()
        if (mask and 0x01 != 0) data += state.bitsPerSecond.toByteArray3() + byteArrayOf(state.dataBits, state.parity, state.stopBits, state.port2Protocol)
        if (mask and 0x02 != 0) data += state.tpmsType
        if (mask and 0x04 != 0) data += state.tpmsMask
        if (mask and 0x08 != 0) data += state.ebsType
        listOf(frame(0x81, data, request.seq))
    }
    // The door input's state (CheckDigitalEntryDoorRequest / CheckConfigAlarmAndDoorMTiRequest).
    on(0x0A) { request ->
        listOf(frame(0x0A, byteArrayOf(1, state.doorInput, flag(state.doorOpen), 0, 0, 0), request.seq))
    }
    // Notifications on (ConfigNotification*): acknowledged, then the base reports its state and its
    // wired probes; the current position (ActualPositionRequest / CurrentPositionRequest) is that report.
    on(0x48) { request -> listOf(ack(request), wiredDevices(state), onlineReport(state)) }
    on(0x04) { request -> listOf(onlineReport(state, 0x04, request.seq)) }
    // The aliases (AliasRequest): mask, then type and serial per alias.
    on(0x5B) { request ->
        var data = state.aliases.keys.fold(0) { mask, alias -> mask or (1 shl (alias - 1)) }.toByteArray3()
        state.aliases.values.forEach { data += byteArrayOf(it.type.num) + it.serial.toByteArray3() }
        listOf(frame(0x5B, data, request.seq))
    }
    // Alias configuration (ConfigurationAliasRequest*): each alias of the mask takes the probe named
    // (FFFFFFFF frees it); a probe keeps one alias.
    on(0x5C) { request ->
        val mask = request.data.getInt3(0)
        var pos = 3
        for (alias in 1..24) {
            if (mask shr (alias - 1) and 1 == 0 || pos + 4 > request.data.size) continue
            val type = request.data[pos]
            val serial = request.data.getInt3(pos + 1)
            pos += 4
            if (type == 0xFF.toByte()) { state.aliases.remove(alias); continue }
            val probe = state.probes.firstOrNull { it.type.num == type && it.serial == serial } ?: return@on listOf(nack(request))
            state.aliases.values.remove(probe)
            state.aliases[alias] = probe
        }
        listOf(ack(request))
    }
    // Linked devices (LinkedDevicesRequest*): count, then type, serial, hub alias and 10 bytes each.
    on(0x57) { request ->
        var data = byteArrayOf(state.linked.size.toByte())
        state.linked.forEach { (type, serial) -> data += byteArrayOf(type.num) + serial.toByteArray3() + ByteArray(11) }
        listOf(frame(0x57, data, request.seq))
    }
    // Configuration writes (ConfigureIonRequest / ConfigureMTiRequest, the iON's specific one).
    on(0x10) { request ->
        val d = request.data
        val mask = d.getInt3(0)
        var pos = 3
        if (mask and 0x04 != 0 && d.size >= pos + 7) {
            state.bitsPerSecond = d.getInt3(pos); state.dataBits = d[pos + 3]; state.parity = d[pos + 4]; state.stopBits = d[pos + 5]; state.protocol = d[pos + 6]
            pos += 7
        }
        // The plate: its length, then its text.
        if (mask and 0x20 != 0 && d.size > pos) state.plate = String(d, pos + 1, minOf(d[pos].toInt() and 0xFF, d.size - pos - 1))
        listOf(ack(request))
    }
    on(0x90, DevicesTypeHex.TYPE_ION) { request ->
        val d = request.data
        val mask = d.getInt3(0)
        var pos = 3
        if (mask and 0x01 != 0 && d.size >= pos + 7) { state.port2Protocol = d[pos + 6]; pos += 7 }
        if (mask and 0x02 != 0 && d.size > pos) state.tpmsType = d[pos++]
        if (mask and 0x04 != 0 && d.size > pos) state.tpmsMask = d[pos++]
        if (mask and 0x08 != 0 && d.size > pos) state.ebsType = d[pos]
        listOf(ack(request))
    }
    // A command to the cold engine (CommandToColdEngine*): 02, the zone, the new setpoint (hundredths
    // plus 5000); refused when the base has no cold engine data.
    on(0x42) { request ->
        val d = request.data
        if (state.coolerSetpoint == null || d.size < 4 || d[0] != 2.toByte()) return@on listOf(nack(request))
        state.coolerSetpoint = ((((d[2].toInt() and 0xFF) shl 8) or (d[3].toInt() and 0xFF)) - 5000) / 100.0
        listOf(ack(request))
    }
    // Reset (ResetIonRequest / ResetMtiRequest).
    on(0x22) { request -> state.resets++; listOf(ack(request)) }
}

/** The wired probes report (0x61, WiredDevicesResponse): alias mask, then per alias its probe. */
fun StandInUnit.wiredDevices(state: InstallState): ByteArray {
    var data = state.aliases.keys.fold(0) { mask, alias -> mask or (1 shl (alias - 1)) }.toByteArray3()
    state.aliases.values.forEach { probe ->
        // An ST03: type, serial, two bytes the app skips, the temperature in hundredths.
        data += byteArrayOf(probe.type.num) + probe.serial.toByteArray3() + byteArrayOf(0, 0) +
            Math.round(probe.temperature * 100).toInt().toShort().toByteArray2()
    }
    return frame(0x61, data)
}

/**
 * An online report (0x20 unasked, 0x04 as the current position; ReporteOnlineResponse): GPS, GSM and
 * I/O status subframes, each led by its type (and length) as the parsers read them.
 */
fun StandInUnit.onlineReport(state: InstallState, cmd: Int = 0x20, seq: Byte = 0): ByteArray {
    val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
    // GPS (0): version 0, date and time, latitude and longitude in thousandths, heading, state
    // (satellites, contact), speed, odometer, altitude.
    val gps = byteArrayOf(0) + byteArrayOf((now.year % 100).toByte(), now.monthValue.toByte(), now.dayOfMonth.toByte(), now.hour.toByte(), now.minute.toByte(), now.second.toByte()) +
        Math.round(state.latitude * 1000).toInt().toByteArray4() + Math.round(state.longitude * 1000).toInt().toByteArray4() + 0.toShort().toByteArray2() +
        byteArrayOf(((state.satellites and 0x0F) or (if (state.contactOn) 16 else 0)).toByte(), 0) + 0.toByteArray4() + 650.toShort().toByteArray2()
    // I/O status (5), type 1: battery and supply in hundredths, the digital inputs, then contact,
    // door closed and cold engine on, two analogue inputs.
    val inputs = (if (state.doorOpen) 1 shl state.doorInput.toInt() else 0) or (if (state.coldOn) 1 shl state.coldInput.toInt() else 0) or
        (if (state.ptoOn) 4 else 0)
    val extended = (if (state.contactOn) 1 else 0) or (if (state.doorOpen) 0 else 2) or (if (state.coldOn) 4 else 0)
    val io = byteArrayOf(1) + 410.toShort().toByteArray2() + 2400.toShort().toByteArray2() + byteArrayOf(inputs.toByte(), extended.toByte()) + ByteArray(4)
    var data = byteArrayOf(0, gps.size.toByte()) + gps + byteArrayOf(8, state.gsmLevel.toByte()) + byteArrayOf(5, io.size.toByte()) + io
    // CAN bus (1), version 0: the first driver's state and the contact, the card present, odometer
    // in metres, speed, fuel used in tenths of a litre, fuel level, the card's number, movement.
    if (state.canBus) {
        val card = state.driverCard?.toByteArray()
        val can = byteArrayOf(0, ((state.driverState shl 2) or (if (state.contactOn) 0x10 else 0)).toByte(), (if (card != null) 0x80 else 0).toByte()) +
            Math.round(state.odometerKm * 1000).toInt().toByteArray4() + byteArrayOf(0) + 0.toByteArray4() + byteArrayOf(state.fuelLevel.toByte()) +
            (if (card != null) byteArrayOf(card.size.toByte()) + card else byteArrayOf()) + byteArrayOf(0)
        data += byteArrayOf(1, can.size.toByte()) + can
    }
    // TPMS (16), records of 5 bytes: axle and position, pressure in tenths of a bar, temperature
    // in kelvin, sensor state; the length counts the records' type byte.
    if (state.tyres.isNotEmpty()) {
        var tpms = byteArrayOf(0)
        state.tyres.forEach { tpms += byteArrayOf(((it.position shl 4) or it.axle).toByte(), Math.round(it.bar * 10).toInt().toByte()) + (it.celsius + 273).toShort().toByteArray2() + byteArrayOf(0) }
        data += byteArrayOf(16, tpms.size.toByte()) + tpms
    }
    // EBS (19): speed, odometer in metres, voltage in fifths of a volt, axle load in 2 kg steps,
    // no packages, no wear or warnings.
    if (state.ebs) {
        val ebs = byteArrayOf(0, 0) + Math.round(state.odometerKm * 1000).toInt().toByteArray4() + byteArrayOf(120) + 4000.toShort().toByteArray2() +
            byteArrayOf(0) + 0.toByteArray4() + 0.toByteArray4() + byteArrayOf(0)
        data += byteArrayOf(19, ebs.size.toByte()) + ebs
    }
    // Cooler (11): fuel in half percents, battery in quarter volts, zone 1 with its return, supply
    // and setpoint temperatures (hundredths plus 5000).
    state.coolerSetpoint?.let { setpoint ->
        fun temperature(celsius: Double) = (Math.round(celsius * 100).toInt() + 5000).toShort().toByteArray2()
        val cooler = byteArrayOf(0x07, (state.coolerFuel * 2).toByte(), Math.round(state.coolerBattery / 0.25).toInt().toByte(), 0xE0.toByte()) +
            temperature(state.coolerReturn) + temperature(state.coolerSupply) + temperature(setpoint)
        data += byteArrayOf(11, cooler.size.toByte()) + cooler
    }
    // iCold (3), with a two-byte length: version, alias mask, each alias's temperature in hundredths.
    if (state.ticketProbes.isNotEmpty()) {
        var icold = byteArrayOf(0, state.ticketProbes.keys.fold(0) { mask, alias -> mask or (1 shl (alias - 1)) }.toByte())
        state.ticketProbes.values.forEach { icold += Math.round(it * 100).toInt().toShort().toByteArray2() }
        data += byteArrayOf(3) + icold.size.toShort().toByteArray2() + icold
    }
    return frame(cmd, data, seq)
}
