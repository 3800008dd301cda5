// Part of the unit stand-in: a base (iON or MTi-S) passes on the requests the app routes through it
// to a peripheral linked to it (BaseState.linked) and hands back the peripheral's answer. An iCAN's
// firmware version (0x4A) is answered as the linked iCAN would answer it; one the base has not linked
// is out of its reach and nothing comes back.
package stubs.unit

import com.qualario.itslib.crc16
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray2
import com.qualario.itslib.toByteArray3

/** The linked peripherals' own state: each iCAN's firmware, made on first use. */
class LinkState {
    val firmware = HashMap<Int, FirmwareState>()
}

fun StandInUnit.installLinkCommands() {
    if (kind != DevicesTypeHex.TYPE_ION && kind != DevicesTypeHex.TYPE_MTIS) return
    val ican = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
    val state = part(LinkState::class) { LinkState() }
    on(0x4A) { request ->
        if (request.targetType != ican.num || (ican to request.target) !in base.linked) return@on listOf()
        val firmware = synchronized(state) { state.firmware.getOrPut(request.target) { FirmwareState(ican) } }
        // FirmwareVersionResponseIcan: type, hardware, bootloader, its state, soft device, its state, application, its state, library, its state.
        listOf(from(ican, request.target, 0x4A, byteArrayOf(1, 1) + 10.toShort().toByteArray2() + byteArrayOf(0, 7, 0, 0, 0,
            firmware.version.first.toByte(), firmware.version.second.toByte(), 0, firmware.library.first.toByte(), firmware.library.second.toByte(), 0), request))
    }
}

/** A frame from a linked peripheral (its type and serial as source) to the app, through the base. */
private fun from(type: DevicesTypeHex, serial: Int, cmd: Int, data: ByteArray, request: Frame40): ByteArray {
    val body = byteArrayOf(type.num) + serial.toByteArray3() + byteArrayOf(DevicesTypeHex.TYPE_BLUETOOTH.num) +
        1.toByteArray3() + byteArrayOf(request.seq, cmd.toByte()) + data
    return byteArrayOf(Frame40.STX) + (body.size + 2).toShort().toByteArray2() + body + body.crc16().toShort().toByteArray2()
}
