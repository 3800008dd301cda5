// Stand-in for a telematics unit (iTS, iON, MTi-S or iCAN), a device that can't be had here. It reads
// the frames the app writes, answers each one from a small state of its own, laid out as the protocol
// lays frames out, and can send frames unasked. StandInBluetooth carries the bytes under Robolectric.
package stubs.unit

import com.qualario.itslib.crc16
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.FrameBuffer
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KClass

class StandInUnit(val kind: DevicesTypeHex, val serial: Int, val key: ByteArray) {

    /** What a scan shows: iON's name carries "iON", an MTi-S's "C+M", as the search screens filter them. */
    val name = when (kind) {
        DevicesTypeHex.TYPE_MTIS -> "C+M $serial"
        DevicesTypeHex.TYPE_ION -> "iON $serial"
        DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> "iCAN $serial"
        else -> "iTS $serial"
    }
    val mac = "CF:00:%02X:%02X:%02X:%02X".format(kind.num, (serial shr 16) and 0xFF, (serial shr 8) and 0xFF, serial and 0xFF)

    /** A unit that is off (or out of range for the login) reads frames and answers none. */
    @Volatile
    var answers = true
    @Volatile
    var loggedIn = false

    /** Every frame the app sent, in order. */
    val received = CopyOnWriteArrayList<Frame40>()

    /** Where the unit's frames go (set by the Bluetooth link). */
    @Volatile
    var output: (ByteArray) -> Unit = {}

    /** The answer to each command byte a kind of unit takes; the parts of the stand-in add theirs with on(). */
    private val commands = HashMap<Pair<Byte, Int>, (Frame40) -> List<ByteArray>>()

    private val parts = HashMap<KClass<*>, Any>()
    private val buffer = FrameBuffer()

    init {
        on(if (kind == DevicesTypeHex.TYPE_MTIS) LOGIN_MTI else LOGIN) { request ->
            loggedIn = request.data.contentEquals(key)
            listOf(if (loggedIn) ack(request) else nack(request))
        }
        // Each part of the stand-in adds the commands of its screens (one line each).
        icanCommands()
        installCommands()
        firmwareCommands()
        basesCommands()
        supportCommands()
        itsCommands()
        installLinkCommands()
    }

    /** Answers a command byte, for the kinds given (all kinds when none). */
    fun on(cmd: Int, vararg kinds: DevicesTypeHex, answer: (Frame40) -> List<ByteArray>) {
        if (kinds.isEmpty() || kind in kinds) commands[kind.num to cmd] = answer
    }

    /** A part's own state, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(type: KClass<T>, create: () -> T): T = synchronized(parts) { parts.getOrPut(type, create) as T }

    /** Takes bytes as the link delivers them and answers each whole frame. */
    fun receive(bytes: ByteArray) {
        buffer.add(bytes).forEach { raw ->
            val request = Frame40.fromRaw(raw) ?: return@forEach
            received.add(request)
            if (!answers) return@forEach
            // Only the login is answered before the login.
            val cmd = request.cmd.toInt() and 0xFF
            val command = commands[kind.num to cmd]
            if (command == null || (!loggedIn && cmd != LOGIN && cmd != LOGIN_MTI)) send(nack(request))
            else command(request).forEach(::send)
        }
    }

    fun send(frame: ByteArray) = output(frame)

    /** A frame from this unit to the app: its own type and serial, the app (Bluetooth, 1) as target. */
    fun frame(cmd: Int, data: ByteArray, seq: Byte = 0, sourceType: Byte = kind.num): ByteArray {
        val body = byteArrayOf(sourceType) + serial.toByteArray3() + byteArrayOf(DevicesTypeHex.TYPE_BLUETOOTH.num) +
            1.toByteArray3() + byteArrayOf(seq, cmd.toByte()) + data
        return byteArrayOf(Frame40.STX) + (body.size + 2).toShort().toByteArray2() + body + body.crc16().toShort().toByteArray2()
    }

    /** The acknowledgement of a request: its sequence and command. */
    fun ack(request: Frame40) = frame(0x45, byteArrayOf(request.seq, request.cmd), request.seq)

    /** The refusal of a request, under the command each kind refuses with: its sequence, command and error code (1 unless given), as the app's refusals read it. */
    fun nack(request: Frame40, code: Int = 1) = frame(if (kind == DevicesTypeHex.TYPE_WIRELESS_PROBE || kind == DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE) 0x46 else 0x31,
        byteArrayOf(request.seq, request.cmd, code.toByte()), request.seq)

    /** The advert a scan carries: type, id, flags (bit 2: company CRC follows), company CRC, checksum, encoded. */
    fun advert(): ByteArray {
        val plain = byteArrayOf(kind.num) + serial.toByteArray3() + byteArrayOf(0x06) + key.crc16().toShort().toByteArray2()
        val raw = plain + plain.sum().toByte()
        for (i in raw.indices) {
            val k = i + 1
            val x = ((raw[i].toInt() and 0xFF) xor (k % 255)) and 0xFF
            val step = k % 7
            raw[i] = ((x ushr step) or (x shl (8 - step))).toByte()
        }
        return raw
    }

    companion object {
        const val LOGIN = 0x0C
        const val LOGIN_MTI = 0x51

        /** The AES-128 key the units share with the app (JavaDecrypter). */
        private val AES = "6A0E0992DE6A6F0C0DBCBA78A045DCB7".hexToByteArray()

        /** Encrypts as the units do: AES/ECB, zero-padded to whole blocks. */
        fun encrypt(plain: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AES, "AES"))
            return cipher.doFinal(plain.copyOf((plain.size + 15) / 16 * 16))
        }

        /** The shuffling that Frame40Response.unshuffle reverses; the first byte picks the scheme. */
        fun shuffle(plain: ByteArray): ByteArray {
            if (plain.isEmpty()) return plain
            val n = plain.size
            val out = ByteArray(n)
            out[0] = plain[0]
            when ((plain[0].toInt() and 0xFF) % 3) {
                1 -> for (i in 1 until n) out[i] = if (i % 2 != 0) plain[n - i] else plain[n - i].toInt().inv().toByte()
                2 -> {
                    val half = if (n % 2 == 0) n / 2 else n / 2 + 1
                    if (n % 2 == 0) out[n - 1] = plain[n - 1].toInt().inv().toByte()
                    for (i in 1 until half) {
                        out[i * 2 - 1] = plain[i * 2 - 1].toInt().inv().toByte()
                        out[i * 2] = plain[i * 2]
                    }
                }
                else -> {
                    val half = if (n % 2 == 0) n / 2 else n / 2 + 1
                    if (n % 2 == 0) out[n - 1] = plain[n - 1]
                    for (i in 1 until half) {
                        out[i * 2] = plain[i * 2 - 1].toInt().inv().toByte()
                        out[i * 2 - 1] = plain[i * 2]
                    }
                }
            }
            return out
        }
    }
}
