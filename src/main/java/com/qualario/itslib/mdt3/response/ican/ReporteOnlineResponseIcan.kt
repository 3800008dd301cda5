/*
 * Decodes an online report frame into a NotificacionOnlineModel by walking its payload as a chain
 * of sub-frames, each a type byte, a length byte and that many bytes of body. TPMS, EBS and
 * iCANSTATUS sub-frames are cut out as hex strings, length byte included, and handed to their
 * model factories, while every other type is stepped over. subFrameCompleto, getSubFrame and
 * indiceSiguienteTrama all take the index of the length byte, so the type byte must be consumed
 * before they are called. fromRaw only builds the object for command 0x4E with at least two data
 * bytes.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.NotificacionOnlineModel
import com.qualario.itslib.mdt3.response.onlineReport.ebs.EbsInfo
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusInfoIcan
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TpmsInfo
import com.qualario.itslib.toHexString

class ReporteOnlineResponseIcan(frame40: Frame40) : Frame40Response(frame40) {
    private var INDEX_COMIENZO_PAYLOAD = 0
    /**
     * Holds only the sub-frames found in this payload: a type that never appears keeps whatever
     * the model's constructor set, and a repeated type is overwritten by its last occurrence.
     */
    protected var notificacionOnlineModel: NotificacionOnlineModel
    val dataTrama: Byte

    init {
        notificacionOnlineModel = NotificacionOnlineModel()
        val dataREPORTE = frame40.data.toHexString()
        println("Data ReporteOnlineIcan = $dataREPORTE")
        // The walk stops at whichever is smaller, the declared length minus 12 or the bytes
        // actually present, so a length field larger than the array cannot push type-byte reads
        // past its end.
        val nbytesPayload = minOf(frame40.length - 12, frame40.data.size)
        var actual_index = INDEX_COMIENZO_PAYLOAD
        // This is the same byte the loop reads next as the first sub-frame's type.
        dataTrama = frame40.data[0]
        // Each sub-frame is a type byte followed by a length-prefixed block
        tramas@ while (actual_index < nbytesPayload) {
            // A sub-frame of any other type, including the other TramaTipo codes, is skipped
            // whole using its length byte.
            when (frame40.data[actual_index++]) {
                TramaTipo.TPMS -> {
                    print("TPMS")
                    // A truncated sub-frame ends the walk, and everything decoded before it is
                    // kept.
                    if (!subFrameCompleto(actual_index)) break@tramas
                    setTPMSInfo(getSubFrame(actual_index))
                    actual_index = indiceSiguienteTrama(actual_index)
                }
                TramaTipo.EBS -> {
                    print("EBS")
                    if (!subFrameCompleto(actual_index)) break@tramas
                    setEbsInfo(getSubFrame(actual_index))
                    actual_index = indiceSiguienteTrama(actual_index)
                }
                TramaTipo.iCANSTATUS -> {
                    print("iCANSTATUS")
                    if (!subFrameCompleto(actual_index)) break@tramas
                    setStatusIcan(getSubFrame(actual_index))
                    actual_index = indiceSiguienteTrama(actual_index)
                }
                else -> {
                    if (!subFrameCompleto(actual_index)) break@tramas
                    actual_index = indiceSiguienteTrama(actual_index)
                }
            }
        }
    }

    /**
     * True when the length byte at indiceLongitud and the whole body it announces lie inside data;
     * with size 10, a length byte of 3 at index 5 ends at index 8, which fits.
     */
    private fun subFrameCompleto(indiceLongitud: Int): Boolean {
        if (indiceLongitud >= frame40.data.size) return false
        return indiceLongitud + integerSinSigno(frame40.data[indiceLongitud]) < frame40.data.size
    }

    /**
     * Index of the next type byte, past the length byte and its body; a length of 2 at index 1
     * gives 4.
     */
    private fun indiceSiguienteTrama(indiceLongitud: Int): Int {
        return indiceLongitud + integerSinSigno(frame40.data[indiceLongitud]) + 1
    }

    private fun setTPMSInfo(tpmsInfoFrame: String) {
        notificacionOnlineModel.tpmsModelInfo = TpmsInfo.crearTPMSInfoModel(tpmsInfoFrame)
    }

    private fun setEbsInfo(ebsInfoFrame: String) {
        notificacionOnlineModel.eBSModelInfo = EbsInfo.crearEbsInfoModel(ebsInfoFrame)
    }

    private fun setStatusIcan(statusInfoFrame: String) {
        notificacionOnlineModel.iCanStatusInfo =
            StatusInfoIcan.crearIcanStatusInfoModel(statusInfoFrame)
    }

    /**
     * Each byte is two hex characters, so a length of 2 at index 1 takes characters 2 to 7, which
     * are bytes 1 to 3: the length byte plus its body.
     */
    private fun getSubFrame(indiceLongitud: Int): String {
        val indiceSubFrame =
            indiceLongitud + integerSinSigno(frame40.data[indiceLongitud])
        val dataFrame = frame40.data.toHexString()
        val subFrame = dataFrame.substring(
            indiceLongitud * 2, indiceSubFrame * 2 + 2
        )
        return subFrame
    }

    /**
     * Reads the byte as 0 to 255, so a length byte of 0xC8 counts as 200 rather than -56.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xff
    }

    object TramaTipo {
        const val GPS_INFO: Byte = 0x00
        const val CAN_BUS_INFO: Byte = 0x01
        const val TERMOTEL_INFO: Byte = 0x02
        const val ICOLD_INFO: Byte = 0x03
        const val OBD_INFO: Byte = 0x04
        const val IO_STATUS_INFO: Byte = 0x05
        const val MTI_ID_INFO: Byte = 0x06
        const val LOGGER_ID_INFO: Byte = 0x07
        const val GSM_INFO: Byte = 0x08
        const val FREE_COMMAND_INFO: Byte = 0x09
        const val NOTIFY_EVENT_INFO: Byte = 0x0A
        const val COOLER_INFO: Byte = 0x0B
        const val MASTER_MTI_ID_INFO: Byte = 0x0C
        const val TPMS: Byte = 0x10
        const val EBS: Byte = 0x13
        const val iCANSTATUS: Byte = 0x16
    }

    companion object {
        const val CMD: Byte = 0x4E
        fun fromRaw(raw: ByteArray, decrypter: Decrypter): ReporteOnlineResponseIcan? {
            val frame: Frame40? = Frame40.fromRaw(raw)
            if (frame == null || frame.cmd != CMD || frame.data.size < 2) return null
            return ReporteOnlineResponseIcan(frame)
        }
    }
}
