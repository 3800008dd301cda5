// Part of the unit stand-in (StandInUnit): the probes wired to a base (iON or MTi-S) and their aliases,
// and the base's reports (wired probes, online report) laid out from its state (BaseState).
package stubs.unit

import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4

/** A probe wired to the base: its type, serial and temperature now. */
data class Probe(val type: DevicesTypeHex, val serial: Int, var temperature: Double = 4.5)

/** A tyre the TPMS reports: axle (0..15), position on it (0..7), pressure (bar) and temperature (°C). */
data class Tyre(val axle: Int, val position: Int, val bar: Double, val celsius: Int)

fun StandInUnit.installCommands() {
    if (kind != DevicesTypeHex.TYPE_ION && kind != DevicesTypeHex.TYPE_MTIS) return
    val state = base
    // The aliases (AliasRequest): mask, then type and serial per alias.
    on(0x5B) { request ->
        val aliases = synchronized(state.aliases) { state.aliases.toMap() }
        var data = aliases.keys.fold(0) { mask, alias -> mask or (1 shl (alias - 1)) }.toByteArray3()
        aliases.values.forEach { data += byteArrayOf(it.type.num) + it.serial.toByteArray3() }
        listOf(frame(0x5B, data, request.seq))
    }
    // Alias configuration (ConfigurationAliasRequest*): each alias of the mask, in the order of its
    // bits, takes the probe named (FFFFFFFF frees it); a probe keeps one alias, and one whose alias
    // was taken moves to the first free one.
    on(0x5C) { request ->
        val mask = request.data.getInt3(0)
        var pos = 3
        synchronized(state.aliases) {
            val displaced = mutableListOf<Probe>()
            for (alias in 1..24) {
                if (mask shr (alias - 1) and 1 == 0 || pos + 4 > request.data.size) continue
                val type = request.data[pos]
                val serial = request.data.getInt3(pos + 1)
                pos += 4
                if (type == 0xFF.toByte()) { state.aliases.remove(alias); continue }
                val probe = state.probes.firstOrNull { it.type.num == type && it.serial == serial } ?: return@on listOf(nack(request))
                state.aliases.values.remove(probe)
                displaced.remove(probe)
                state.aliases.put(alias, probe)?.takeIf { it != probe }?.let(displaced::add)
            }
            displaced.forEach { state.aliases[(1..24).first { it !in state.aliases }] = it }
        }
        listOf(ack(request))
    }
}

/** The wired probes by alias (WiredDevicesResponse, and the online report's wired sensors): alias mask, then per alias its probe. */
private fun wired(state: BaseState): ByteArray {
    val aliases = synchronized(state.aliases) { state.aliases.toMap() }
    return aliases.keys.fold(0) { mask, alias -> mask or (1 shl (alias - 1)) }.toByteArray3() + aliases.values.fold(byteArrayOf()) { data, probe ->
        data + byteArrayOf(probe.type.num) + probe.serial.toByteArray3() + when (probe.type) {
            // An ST03: two bytes the app skips, the temperature in hundredths.
            DevicesTypeHex.TYPE_ST0 -> byteArrayOf(0, 0) + Math.round(probe.temperature * 100).toInt().toShort().toByteArray2()
            // An iTS: RSSI, firmware, state (wired, powered), no optional blocks.
            else -> byteArrayOf(-60, 1, 0x03, 0)
        }
    }
}

/** The wired probes report (0x61). */
fun StandInUnit.wiredDevices(state: BaseState) = frame(0x61, wired(state))

/**
 * An online report (0x20 unasked, 0x04 as the current position; ReporteOnlineResponse): GPS, GSM, I/O
 * status, CAN bus, TPMS, EBS, cooling unit, iCold and wired probes subframes, each led by its type (and length) as the parsers read them.
 */
fun StandInUnit.onlineReport(state: BaseState = base, cmd: Int = 0x20, seq: Byte = 0): ByteArray {
    val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
    // GPS (0): version 0, date and time, latitude and longitude in thousandths, heading, state
    // (satellites, contact), speed, odometer, altitude.
    val gps = byteArrayOf(0) + byteArrayOf((now.year % 100).toByte(), now.monthValue.toByte(), now.dayOfMonth.toByte(), now.hour.toByte(), now.minute.toByte(), now.second.toByte()) +
        Math.round(state.latitude * 1000).toInt().toByteArray4() + Math.round(state.longitude * 1000).toInt().toByteArray4() + 0.toShort().toByteArray2() +
        byteArrayOf(((state.satellites and 0x0F) or (if (state.contactOn) 16 else 0)).toByte(), 0) + 0.toByteArray4() + 650.toShort().toByteArray2()
    // I/O status (5), type 2: battery and supply in hundredths, the digital inputs 1-4 and outputs
    // 1-4, then contact, door closed and cold engine on.
    val inputs = (if (state.doorOpen) 1 shl state.doorInput else 0) or (if (state.coldOn) 1 shl state.coldInput.toInt() else 0) or
        (if (state.ptoOn) 4 else 0) or ((state.outputs and 0x0F) shl 4)
    val extended = (if (state.contactOn) 1 else 0) or (if (state.doorOpen) 0 else 2) or (if (state.coldOn) 4 else 0)
    val io = byteArrayOf(2) + state.battery.toShort().toByteArray2() + 2400.toShort().toByteArray2() + inputs.toShort().toByteArray2() + byteArrayOf(extended.toByte())
    var data = byteArrayOf(0, gps.size.toByte()) + gps + byteArrayOf(8, state.gsm.toByte()) + byteArrayOf(5, io.size.toByte()) + io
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
    // Wired temperature sensors (23), with a two-byte length: frame count, then the probes by alias.
    if (state.aliases.isNotEmpty()) {
        val probes = byteArrayOf(1) + wired(state)
        data += byteArrayOf(23) + probes.size.toShort().toByteArray2() + probes
    }
    return frame(cmd, data, seq)
}
