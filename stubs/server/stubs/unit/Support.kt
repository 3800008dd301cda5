// Part of the unit stand-in: what the renewal (Plan Renove) and the technical support screens ask
// of a unit. An MTi-S tells its identity (firmware type, the Termotel thermograph it carries) and
// reports its wired probes by alias, and takes new aliases.
package stubs.unit

import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/** A probe wired to a unit: its kind (ST0 or iTS) and serial, and its temperature in hundredths. */
data class Probe(val type: DevicesTypeHex, val serial: Int, val temperature: Int = 450)

class SupportState {
    @Volatile
    var firmware = MtiFirmwareType.MTi_S_PRO
    /** The Termotel thermograph's number the MTi-S reads (0: none). */
    @Volatile
    var thermograph = 0
    /** The wired probes by alias (1..24). */
    val probes = TreeMap<Int, Probe>()
    /** The peripherals (iTS, iCAN...) linked to a base (iON or MTi-S), by kind and serial. */
    val linked = CopyOnWriteArrayList<Pair<DevicesTypeHex, Int>>()
    /** A base's configuration: its vehicle's plate and its clock (year from 2000, month, day, hour, minute, second). */
    @Volatile
    var plate = "1234ABC"
    @Volatile
    var clock = byteArrayOf(26, 12, 17, 10, 0, 0)
    /** The resets the unit took. */
    @Volatile
    var resets = 0
}

val StandInUnit.support get() = part(SupportState::class) { SupportState() }

fun StandInUnit.supportCommands() {
    linkCommands()
    configCommands()
    // IdentityRequestMTi: version, firmware type, bootloader/application/library versions in
    // hundredths, the thermograph's number and the unit's MAC.
    on(0x00, DevicesTypeHex.TYPE_MTIS) { request ->
        val data = byteArrayOf(1, support.firmware.ordinal.toByte()) + versions(100, 205, 310) +
            support.thermograph.toByteArray3() + mac.split(":").map { it.toInt(16).toByte() }.toByteArray()
        listOf(frame(0x00, data, request.seq))
    }
    // CurrentPositionRequest: an online report holding the wired temperature sensors' subframe
    // (type 23, two-byte length, frame count, alias mask, one record per alias).
    on(0x04, DevicesTypeHex.TYPE_MTIS) { request ->
        val probes = synchronized(support.probes) { TreeMap(support.probes) }
        var mask = 0
        var records = byteArrayOf()
        probes.forEach { (alias, probe) ->
            mask = mask or (1 shl (alias - 1))
            records += byteArrayOf(probe.type.num) + probe.serial.toByteArray3() + when (probe.type) {
                // Two bytes, then the temperature.
                DevicesTypeHex.TYPE_ST0 -> byteArrayOf(0, 0) + probe.temperature.toShort().toByteArray2()
                // RSSI, firmware, state (wired, powered), no optional blocks.
                else -> byteArrayOf(-60, 1, 0x03, 0)
            }
        }
        val payload = byteArrayOf(1) + mask.toByteArray3() + records
        listOf(frame(0x04, byteArrayOf(23) + payload.size.toShort().toByteArray2() + payload, request.seq))
    }
    // ConfigurationAliasRequestMTi: an alias mask, then type + serial for each alias set in it, in
    // the order of the mask's bits. The probes named keep their new alias; the others keep theirs.
    on(0x5C, DevicesTypeHex.TYPE_MTIS) { request ->
        val data = request.data
        val mask = ((data[0].toInt() and 0xFF) shl 16) or ((data[1].toInt() and 0xFF) shl 8) or (data[2].toInt() and 0xFF)
        val aliases = (0..23).filter { (mask shr it) and 1 == 1 }.map { it + 1 }
        synchronized(support.probes) {
            val named = aliases.mapIndexedNotNull { i, alias ->
                val at = 3 + i * 4
                if (at + 4 > data.size) return@mapIndexedNotNull null
                val serial = ((data[at + 1].toInt() and 0xFF) shl 16) or ((data[at + 2].toInt() and 0xFF) shl 8) or (data[at + 3].toInt() and 0xFF)
                val probe = support.probes.values.firstOrNull { it.serial == serial && it.type.num == data[at] } ?: return@mapIndexedNotNull null
                alias to probe
            }
            support.probes.values.removeAll(named.map { it.second }.toSet())
            val others = support.probes.toMap()
            support.probes.clear()
            named.forEach { (alias, probe) -> support.probes[alias] = probe }
            // A probe whose alias was taken moves to the first free one.
            others.forEach { (alias, probe) -> support.probes[if (alias in support.probes) (1..24).first { it !in support.probes } else alias] = probe }
        }
        listOf(ack(request))
    }
}

/** A base's linked peripherals (0x57): no data lists them, "01" + type + serial (+ FF...) links one, "02" + type + serial unlinks it. */
fun StandInUnit.linkCommands() {
    on(0x57, DevicesTypeHex.TYPE_ION, DevicesTypeHex.TYPE_MTIS) { request ->
        val data = request.data
        if (data.isEmpty()) {
            // The count, then 15 bytes a peripheral: type, serial, associated hub's alias (FF: all), 10 more.
            val records = support.linked.flatMap { (type, serial) -> (byteArrayOf(type.num) + serial.toByteArray3() + byteArrayOf(-1) + ByteArray(10)).toList() }
            return@on listOf(frame(0x57, byteArrayOf(support.linked.size.toByte()) + records.toByteArray(), request.seq))
        }
        if (data.size < 5) return@on listOf(nack(request))
        val type = DevicesTypeHex.values().firstOrNull { it.num == data[1] } ?: return@on listOf(nack(request))
        val device = type to (((data[2].toInt() and 0xFF) shl 16) or ((data[3].toInt() and 0xFF) shl 8) or (data[4].toInt() and 0xFF))
        when (data[0].toInt()) {
            1 -> if (device !in support.linked) support.linked.add(device)
            2 -> if (!support.linked.remove(device)) return@on listOf(nack(request))
            else -> return@on listOf(nack(request))
        }
        listOf(ack(request))
    }
}

/** An iON's configuration: read (0x01), written (0x10: a three-byte mask, then the fields it names) and the reset (0x22). */
fun StandInUnit.configCommands() {
    on(0x01, DevicesTypeHex.TYPE_ION) { request ->
        // Mask: RS-232 (0x04), date and time (0x10), plate (0x20), cold equipment input (0x400).
        // The RS-232 port (9600 bits/s, 8 bits, no parity, 1 stop bit, no protocol); the input in
        // use and its state; the clock; the plate (length, text), one byte more; the cold input.
        val plate = support.plate.toByteArray()
        val data = 0x434.toByteArray3() + 9600.toByteArray3() + byteArrayOf(8, 0, 1, 0) + byteArrayOf(0, 0) + support.clock +
            byteArrayOf(plate.size.toByte()) + plate + byteArrayOf(0) + byteArrayOf(0, 0, 0)
        listOf(frame(0x01, data, request.seq))
    }
    on(0x10, DevicesTypeHex.TYPE_ION) { request ->
        val data = request.data
        if (data.size < 4) return@on listOf(nack(request))
        val mask = ((data[0].toInt() and 0xFF) shl 16) or ((data[1].toInt() and 0xFF) shl 8) or (data[2].toInt() and 0xFF)
        var p = 3
        if (mask and 0x10 != 0) {
            if (data.size < p + 6) return@on listOf(nack(request))
            support.clock = data.copyOfRange(p, p + 6); p += 6
        }
        if (mask and 0x20 != 0) {
            val length = data.getOrNull(p)?.toInt()?.and(0xFF) ?: return@on listOf(nack(request))
            if (length == 0 || data.size < p + 1 + length) return@on listOf(nack(request))
            support.plate = String(data, p + 1, length)
        }
        listOf(ack(request))
    }
    on(0x22, DevicesTypeHex.TYPE_ION) { request ->
        support.resets++
        listOf(ack(request))
    }
}

private fun versions(vararg hundredths: Int) = hundredths.flatMap { it.toShort().toByteArray2().toList() }.toByteArray()
