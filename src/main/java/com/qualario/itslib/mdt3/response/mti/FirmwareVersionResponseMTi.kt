/*
 * Decodes a firmware-version reply of at least 11 payload bytes. A device type and a layout
 * version come first. Then come bootloader, application and library, each as a major byte, a minor
 * byte and an update-state byte. The two version bytes of each are joined into a "major.minor"
 * string.
 */
package com.qualario.itslib.mdt3.response.mti

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class FirmwareVersionResponseMTi(frame: Frame40) : Frame40Response(frame) {
    val deviceType: Byte
    val version: Byte
    val versionBootloader: String
    val stateUpdateBootloader: Byte
    val versionApp: String
    val stateUpdateVersionApp: Byte
    val versionLibrary: String
    val stateUpdateVersionLibrary: Byte

    /**
     * Masking with 0xff undoes sign extension, so every byte maps into 0 to 255.
     */
    private fun integerSinSigno(byteNumber : Byte): Int {
        return (byteNumber.toInt() and 0xff)
    }

    companion object {
        const val CMD : Byte = 0x9

        fun fromRaw(raw: ByteArray) : FirmwareVersionResponseMTi? {
            val p = Frame40.fromRaw(raw)
            when {
                (p == null || p.cmd != CMD || p.data.size < 11) -> return null
                else -> return FirmwareVersionResponseMTi(p!!)
            }
        }
    }

    init {
        /* Imprimir por pantalla los datos en hexadecimal */
        println("resultado salida peticion consulta firmware = " + toHexString(frame.data))

        deviceType = frame.data[0]
        version = frame.data[1]

        // Every version part is read unsigned, so
        // 0x81 prints as 129.
        versionBootloader = "${integerSinSigno(frame.data[2])}.${integerSinSigno(frame.data[3])}"

        stateUpdateBootloader = frame.data[4]

        // Offsets advance by three per component: versions start at 2, 5 and 8, and states sit at
        // 4, 7 and 10.
        versionApp = "${integerSinSigno(frame.data[5])}.${integerSinSigno(frame.data[6])}"

        stateUpdateVersionApp = frame.data[7]

        versionLibrary = "${integerSinSigno(frame.data[8])}.${integerSinSigno(frame.data[9])}"

        stateUpdateVersionLibrary = frame.data[10]
    }
}
