// Part of the unit stand-in: what the technical support screens ask of a base beyond its state's
// reports (Bases.kt, Install.kt) and its identity (Firmware.kt): the peripherals linked to it.
package stubs.unit

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.toByteArray3

/** A base's linked peripherals (0x57): no data lists them, "01" + type + serial (+ FF...) links one, "02" + type + serial unlinks it. */
fun StandInUnit.supportCommands() {
    on(0x57, DevicesTypeHex.TYPE_ION, DevicesTypeHex.TYPE_MTIS) { request ->
        val data = request.data
        if (data.isEmpty()) {
            // The count, then 15 bytes a peripheral: type, serial, associated hub's alias (FF: all), 10 more.
            val records = base.linked.flatMap { (type, serial) -> (byteArrayOf(type.num) + serial.toByteArray3() + byteArrayOf(-1) + ByteArray(10)).toList() }
            return@on listOf(frame(0x57, byteArrayOf(base.linked.size.toByte()) + records.toByteArray(), request.seq))
        }
        if (data.size < 5) return@on listOf(nack(request))
        val type = DevicesTypeHex.values().firstOrNull { it.num == data[1] } ?: return@on listOf(nack(request))
        val device = type to (((data[2].toInt() and 0xFF) shl 16) or ((data[3].toInt() and 0xFF) shl 8) or (data[4].toInt() and 0xFF))
        when (data[0].toInt()) {
            1 -> if (device !in base.linked) base.linked.add(device)
            2 -> if (!base.linked.remove(device)) return@on listOf(nack(request))
            else -> return@on listOf(nack(request))
        }
        listOf(ack(request))
    }
}
