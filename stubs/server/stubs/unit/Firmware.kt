// Part of the unit stand-in: its firmware versions and the firmware update over Bluetooth. A file is
// defined (0x31: id, size, crc16), sent block by block (0x32: id, offset, bytes; each answered by 0x40
// with the offset the unit expects next), validated (0x34: id, start, end, crc16: the unit checks the
// bytes it holds against the define) and applied (0x35: [type, serial,] [FF,] id, size, crc16 of each
// file: the unit checks them against what it validated). The version installed is the one the image's
// first line names ("QUALARIO FIRMWARE <name> <major>.<minor>", as the files the back end serves).
package stubs.unit

import com.qualario.itslib.crc16
import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import com.qualario.itslib.toByteArray4
import java.io.ByteArrayOutputStream

class FirmwareState(kind: DevicesTypeHex) {
    /** The application version the unit runs (major, minor): the files' versions by default. */
    @Volatile
    var version: Pair<Int, Int> = when (kind) {
        DevicesTypeHex.TYPE_ION -> 3 to 1
        DevicesTypeHex.TYPE_WIRELESS_PROBE -> 2 to 3
        DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> 1 to 4
        else -> 1 to 5
    }
    var library = 1 to 0
    /** The MTi-S firmware type its identity reports. */
    @Volatile
    var mtiFirmwareType = MtiFirmwareType.MTi_S_PRO

    /** The file being received: id, declared size and crc16; and its bytes so far. */
    var defined: Triple<Int, Int, Int>? = null
    val received = ByteArrayOutputStream()
    /** The files validated and not yet applied, by id: defining one of them again is refused with 12 (already held). */
    val validated = HashMap<Int, ByteArray>()
    /** The images applied, in order. */
    val installed = mutableListOf<ByteArray>()
}

fun StandInUnit.firmware() = part(FirmwareState::class) { FirmwareState(kind) }

fun StandInUnit.firmwareCommands() {
    val ion = DevicesTypeHex.TYPE_ION
    val mti = DevicesTypeHex.TYPE_MTIS
    val its = DevicesTypeHex.TYPE_WIRELESS_PROBE
    val ican = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
    val refuse = { request: Frame40, code: Int ->
        frame(if (kind == ican) 0x46 else 0x31, byteArrayOf(request.seq, request.cmd, code.toByte()), request.seq)
    }

    // iON and MTi-S (FirmwareVersionResponseION / MTi): type, version, bootloader, state, application, state, library, state.
    on(0x09, ion, mti) { request ->
        val state = firmware()
        listOf(frame(0x09, byteArrayOf(kind.num, 1, 1, 0, 0, state.version.first.toByte(), state.version.second.toByte(), 0,
            state.library.first.toByte(), state.library.second.toByte(), 0), request.seq))
    }
    // MTi-S identity: version, firmware type, bootloader, application and library (hundredths), the
    // Termotel thermograph's number the base reads, MAC.
    on(0x00, mti) { request ->
        val state = firmware()
        listOf(frame(0x00, byteArrayOf(1, state.mtiFirmwareType.ordinal.toByte()) + 100.toShort().toByteArray2() +
            (state.version.first * 100 + state.version.second).toShort().toByteArray2() +
            (state.library.first * 100 + state.library.second).toShort().toByteArray2() +
            base.thermograph.toByteArray3() + mac.split(":").map { it.toInt(16).toByte() }, request.seq))
    }
    // iTS (FirmwareVersionExtResponse) and iCAN (FirmwareVersionResponseIcan): type, hardware, bootloader,
    // its state, soft device a.b.c, its state, application, its state, library, its state.
    on(0x4A, its, ican) { request ->
        val state = firmware()
        val bootloader = if (kind == ican) 10.toShort().toByteArray2() else byteArrayOf(1, 0)
        listOf(frame(0x4A, byteArrayOf(1, 1) + bootloader + byteArrayOf(0, 7, 0, 0, 0, state.version.first.toByte(),
            state.version.second.toByte(), 0, state.library.first.toByte(), state.library.second.toByte(), 0), request.seq))
    }

    on(0x31, ion, mti, its, ican) { request ->
        val state = firmware()
        val d = request.data
        val file = Triple(d[0].toInt() and 0xFF, d.getInt4(1), d.getShort2(5).toInt() and 0xFFFF)
        val held = state.validated[file.first]?.let { it.size == file.second && it.crc16() == file.third } == true
        synchronized(state) {
            state.defined = if (held) null else file
            state.received.reset()
        }
        listOf(if (held) refuse(request, 12) else ack(request))
    }
    on(0x32, ion, mti, its, ican) { request ->
        val state = firmware()
        val d = request.data
        val next = synchronized(state) {
            val defined = state.defined
            // A block for another file, or not where the unit's copy ends, is not taken.
            if (defined != null && (d[0].toInt() and 0xFF) == defined.first && d.getInt4(1) == state.received.size() &&
                state.received.size() + d.size - 5 <= defined.second) state.received.write(d, 5, d.size - 5)
            state.received.size()
        }
        listOf(frame(0x40, next.toByteArray4(), request.seq))
    }
    on(0x34, ion, mti, its, ican) { request ->
        val state = firmware()
        val d = request.data
        val image = synchronized(state) { state.received.toByteArray() }
        val defined = state.defined
        val good = defined != null && (d[0].toInt() and 0xFF) == defined.first && d.getInt4(5) == defined.second &&
            image.size == defined.second && image.crc16() == defined.third && (d.getShort2(9).toInt() and 0xFFFF) == defined.third
        if (good) state.validated[defined!!.first] = image
        listOf(if (good) ack(request) else refuse(request, 8))
    }
    on(0x35, ion, mti, its, ican) { request ->
        val state = firmware()
        var d = request.data
        // iTS and iCAN name the unit first: its type and serial.
        if (kind == its || kind == ican) {
            if (d[0] != kind.num || d.getInt3(1) != serial) return@on listOf(refuse(request, 8))
            d = d.copyOfRange(4, d.size)
        }
        if (d.size % 7 == 1 && d[0] == 0xFF.toByte()) d = d.copyOfRange(1, d.size)
        val images = (0 until d.size / 7).map { i ->
            val at = i * 7
            state.validated[d[at].toInt() and 0xFF]?.takeIf { it.size == d.getInt4(at + 1) && it.crc16() == (d.getShort2(at + 5).toInt() and 0xFFFF) }
        }
        if (images.isEmpty() || images.any { it == null }) return@on listOf(refuse(request, 8))
        images.forEach { image ->
            state.installed.add(image!!)
            val header = String(image, 0, minOf(image.size, 64)).substringBefore("\n").split(" ")
            val version = header.last().split(".").map { it.toInt() }
            if (header.size == 4 && header[0] == "QUALARIO") state.version = version[0] to version[1]
        }
        state.validated.clear()
        listOf(ack(request))
    }
    // iTS and iCAN: validate and check the update after applying it.
    on(0x36, its, ican) { request -> listOf(ack(request)) }
}
