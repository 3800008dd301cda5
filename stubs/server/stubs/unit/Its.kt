// The iTS part of the unit stand-in: its clock, state, firmware, location and adjust parameters, the
// temperature records and incidences it keeps (sent in acknowledged blocks), and its configuration
// and online report. Frames are laid out as the its response parsers read them.
package stubs.unit

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4

class ItsState {
    /** Seconds since 2000 (UTC) when set at [clockSetAt]; null while the clock was never set. */
    @Volatile var clock: Int? = null
    @Volatile var clockSetAt = 0L
    /** ActualStateResponse.ExtState bits (0 low battery, 1 lab mode, 3 CRC params, 4..7 memory). */
    @Volatile var state = 0
    /** Hundredths of a degree. */
    @Volatile var temperature = 452
    var version = 3
    var subversion = 7
    var crcFirmware = 0x1A2B
    var crcParams = 0x3C4D
    @Volatile var location = "Camara 2"
    var legalLocation = "Muelle norte"
    /** Offset and slope scaled by 10^5. */
    var offset = 12_500
    var slope = 100_000

    class Temperature(val date: Int, val state: Int, val temperature: Int)
    /** An incidence: its type and its fields laid out as IncidenceRecordsResponse reads them. */
    class Incidence(val date: Int, val type: Int, val fields: ByteArray = byteArrayOf())

    val temperatures = java.util.concurrent.CopyOnWriteArrayList<Temperature>()
    val incidences = java.util.concurrent.CopyOnWriteArrayList<Incidence>()

    // Configuration (GetConfigurationItsResponse fields).
    var businessKey = "EMPRESA-7"
    var synchronizeThermograph = 1
    var accelerometer = byteArrayOf(3, 20, 5, 1, 40, 10)
    var communicationFilter = 0x01 or 0x10
    var heartbeatTimeout = 30
    var errorLogFilter = 0x0F
    var eventLogFilter = 0xF0
    var gateway = 1
    var automaticPowerOff = 0

    /** The blocks of the download under way, sent one at a time as the app acknowledges each. */
    internal val pending = ArrayDeque<ByteArray>()
    internal var pendingSeq: Byte = 0
    internal var seq = 0

    fun now(): Int? = clock?.let { it + ((System.currentTimeMillis() - clockSetAt) / 1000).toInt() }
}

val StandInUnit.its get() = part(ItsState::class) { ItsState() }

fun StandInUnit.itsCommands() {
    if (kind != DevicesTypeHex.TYPE_WIRELESS_PROBE) return
    on(0x01) { request ->
        val now = its.now()
        // A unit whose clock was never set refuses the read (error code 1).
        listOf(if (now == null) nack(request, 1)
        else frame(0x01, byteArrayOf(request.seq) + now.toByteArray4(), request.seq))
    }
    on(0x0B) { request ->
        val old = its.now() ?: 0
        its.clock = request.data.getInt4(0)
        its.clockSetAt = System.currentTimeMillis()
        its.incidences.add(ItsState.Incidence(its.clock!!, 0x05, old.toByteArray4()))
        listOf(ack(request))
    }
    on(0x07) { request ->
        val plain = byteArrayOf(request.seq, its.state.toByte()) + (its.now() ?: 1).toByteArray4() + its.temperature.toShort().toByteArray2()
        listOf(frame(0x07, encrypted(plain), request.seq))
    }
    on(0x09) { request ->
        listOf(frame(0x09, byteArrayOf(request.seq, its.version.toByte(), its.subversion.toByte()) +
            its.crcFirmware.toShort().toByteArray2() + its.crcParams.toShort().toByteArray2(), request.seq))
    }
    on(0x03) { request -> listOf(frame(0x03, byteArrayOf(request.seq) + text(its.location), request.seq)) }
    on(0x08) { request -> listOf(frame(0x08, byteArrayOf(request.seq) + its.offset.toByteArray4() + its.slope.toByteArray4(), request.seq)) }
    on(0x04) { request ->
        val (start, end) = request.data.getInt4(2) to request.data.getInt4(6)
        download(0x04, its.temperatures.filter { it.date in start..end }.sortedBy { it.date }.map { t ->
            val record = t.date.toByteArray4() + byteArrayOf(t.state.toByte()) + t.temperature.toShort().toByteArray2()
            record + record.crc16().toShort().toByteArray2()
        })
    }
    on(0x05) { request ->
        val (start, end) = request.data.getInt4(2) to request.data.getInt4(6)
        download(0x05, its.incidences.filter { it.date in start..end }.sortedBy { it.date }.map { i ->
            i.date.toByteArray4() + byteArrayOf(i.type.toByte()) + i.fields
        })
    }
    // The app acknowledges each block but the last; the acknowledgement of the block sent asks for the next.
    on(0x45) { request ->
        synchronized(its) {
            if (request.data[0] != its.pendingSeq || its.pending.isEmpty()) emptyList() else listOf(nextBlock())
        }
    }
    on(0x4B) { request ->
        val mask = request.data.getShort2(0).toInt()
        val fields = listOf(
            serial.toByteArray3(), byteArrayOf(its.synchronizeThermograph.toByte()), text(its.businessKey), text(its.location),
            its.accelerometer, byteArrayOf(its.communicationFilter.toByte()), byteArrayOf(its.heartbeatTimeout.toByte()),
            its.errorLogFilter.toByteArray4() + its.eventLogFilter.toByteArray4(), byteArrayOf(its.gateway.toByte()),
            byteArrayOf(its.automaticPowerOff.toByte()))
        val body = fields.withIndex().filter { (bit, _) -> mask and (1 shl bit) != 0 }.fold(byteArrayOf()) { all, f -> all + f.value }
        listOf(frame(0x4B, mask.toShort().toByteArray2() + body, request.seq))
    }
    on(0x4E) { request ->
        // States: powered (bit 1); content: base (legal location) and coordinates (state, position, location).
        listOf(frame(0x4E, byteArrayOf(request.seq, 0, 0x02, 0x05) + text(its.legalLocation) +
            byteArrayOf(0) + 0.toByteArray3() + text(its.location), request.seq))
    }
}

private fun text(value: String): ByteArray = value.toByteArray().let { byteArrayOf(it.size.toByte()) + it }

/** Encrypted content as the its parsers read it: the clear header, AES of the shuffled plain text
 * closed by its CRC, and a CRC of the cipher text. */
private fun encrypted(plain: ByteArray): ByteArray {
    val closed = plain + plain.crc16().toShort().toByteArray2()
    val cipher = StandInUnit.encrypt(StandInUnit.shuffle(closed))
    return closed.size.toShort().toByteArray2() + cipher + cipher.crc16().toShort().toByteArray2()
}

/** Records go two to a block; each block is "last" flag, length, encrypted(seq + records + CRC). */
private fun StandInUnit.download(cmd: Int, records: List<ByteArray>): List<ByteArray> = synchronized(its) {
    its.pending.clear()
    val chunks = records.chunked(2).ifEmpty { listOf(emptyList()) }
    chunks.forEachIndexed { i, chunk ->
        val seq = (++its.seq).toByte()
        val plain = byteArrayOf(seq) + chunk.fold(byteArrayOf()) { all, r -> all + r }
        val last = if (i == chunks.lastIndex) 1 else 0
        its.pending.addLast(frame(cmd, byteArrayOf(last.toByte()) + encrypted(plain), seq))
    }
    listOf(nextBlock())
}

private fun StandInUnit.nextBlock(): ByteArray {
    val block = its.pending.removeFirst()
    its.pendingSeq = Frame40.fromRaw(block)!!.seq
    return block
}
