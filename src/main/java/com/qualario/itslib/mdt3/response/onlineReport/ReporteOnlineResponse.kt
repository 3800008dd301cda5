/*
 * Decodes the payload of a Frame40 online report into a NotificacionOnlineModel. Construction does
 * all the work: the init block walks frame40.data from index 0 as a chain of subframes, and each
 * subframe opens with a type byte from TramaTipo. Most subframes then carry a one- or two-byte
 * length. The getSubFrame helpers use that length to cut the subframe out as a hex string, and the
 * indiceSiguienteTrama helpers use it to jump to the next type byte. Recognised subframes pass
 * through a set method to their parser, and the result is stored on notificacionOnlineModel.
 * fromRaw filters raw bytes by command and size before constructing.
 */
package com.qualario.itslib.mdt3.response.onlineReport

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.mdt3.response.onlineReport.canbus.CANBus
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.CoolerInfo
import com.qualario.itslib.mdt3.response.onlineReport.ebs.EbsInfo
import com.qualario.itslib.mdt3.response.onlineReport.gps.GpsInfo
import com.qualario.itslib.mdt3.response.onlineReport.gsm.GsmInfo
import com.qualario.itslib.mdt3.response.onlineReport.icold.IcoldInfo
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfo
import com.qualario.itslib.mdt3.response.onlineReport.notifyEvent.NotifyEventInfo
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusInfoIcan
import com.qualario.itslib.mdt3.response.onlineReport.termotel.TermotelInfo
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TpmsInfo
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorInfo
import com.qualario.itslib.toHexString

/**
 * The decrypter is held only to pass on to the Termotel and wired temperature sensor parsers.
 */
class ReporteOnlineResponse(frame40: Frame40, private val decrypter: Decrypter) : Frame40Response(frame40) {

    /**
     * Holds the first payload byte, which is the type byte of the first subframe. It is not the
     * type of every subframe that follows.
     */
    val dataTrama: Byte
    /**
     * Filled in as the init block runs. A model field stays at its default unless a subframe of
     * its type appears. If the same type appears twice, the later subframe overwrites the earlier
     * one.
     */
    var notificacionOnlineModel: NotificacionOnlineModel = NotificacionOnlineModel()
    /**
     * Start offset of the scan. It must be initialised before init runs, which its declaration
     * order above the init block ensures.
     */
    private var INDEX_COMIENZO_PAYLOAD = 0

    object TramaTipo {
        const val GPS_INFO: Byte = 0
        const val CAN_BUS_INFO: Byte = 1
        const val TERMOTEL_INFO: Byte = 2
        const val ICOLD_INFO: Byte = 3
        const val OBD_INFO: Byte = 4
        const val IO_STATUS_INFO: Byte = 5
        const val MTI_ID_INFO: Byte = 6
        const val LOGGER_ID_INFO: Byte = 7
        const val GSM_INFO: Byte = 8
        const val FREE_COMMAND_INFO: Byte = 9
        const val NOTIFY_EVENT_INFO: Byte = 10
        const val COOLER_INFO: Byte = 11
        const val MASTER_MTI_ID_INFO: Byte = 12
        const val TPMS: Byte = 16
        const val EBS: Byte = 19
        const val iCANSTATUS: Byte = 22
        const val WIRED_TEMPERATURE_SENSOR_ONLINE: Byte = 23
        const val SET_DEVICE_SUBFRAME: Byte = 24
        const val FLOWMETER: Byte = 32
        const val BLUETOOTH_BEACON: Byte = 33
        const val DATE_AND_HOURS_NOTIFICATION: Byte = 17
        const val HUB_WIRELESS_STATUS: Byte = 20
        const val WIRELESS_SENSOR_DATA: Byte = 15
        const val WIRED_TEMPERATURE_SENSOR_BACKUP: Byte = 25
        const val WIRELESS_SENSOR_REPORT_BACK: Byte = 18
    }

    init {
        val frameString = toHexString(frame40.data)
        // Bounds the scan by the frame's declared length less 12. The loop also checks data.size,
        // so a declared length larger than the array cannot index past the end.
        val lengthFrame = frame40.length - 12
        var indiceLongitud = INDEX_COMIENZO_PAYLOAD
        println("Longitud trama: $lengthFrame | Resultado salida peticion online = $frameString")
        dataTrama = frame40.data[0]
        // Each subframe starts with its type byte; unknown types just skip that byte
        while (indiceLongitud < lengthFrame && indiceLongitud < frame40.data.size) {
            // The post-increment consumes the type byte. Each branch therefore receives the index
            // of the byte right after it, which is usually the length field.
            when (frame40.data[indiceLongitud++]) {
                TramaTipo.GPS_INFO -> {
                    print("GPS_INFO\n")
                    // For example, with a type byte at 0, the length byte at 1 holding 3:
                    // getSubFrame(1) returns the hex of bytes 1 to 4, meaning the length byte plus
                    // three payload bytes. indiceSiguienteTrama(1) returns 1+3+1 = 5, the next
                    // type byte.
                    setGPSInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.CAN_BUS_INFO -> {
                    print("Can BUS INFO \n")
                    setCanBusInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.TERMOTEL_INFO -> {
                    print("Termotel Info\n")
                    setTermotelInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.ICOLD_INFO -> {
                    print("iCOLD INFO\n")
                    // This type has a two-byte length. The hex passed on includes both length
                    // bytes and the payload, and the index moves past all of them.
                    setIcoldInfo(getSubFrameShort(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama2Bites(indiceLongitud)
                }
                TramaTipo.OBD_INFO -> {
                    print("OBD_INFO\n")
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.IO_STATUS_INFO -> {
                    print("IO_STATUS_INFO\n")
                    setIoStatusnfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.GSM_INFO -> {
                    print("GSM_INFO\n")
                    // GSM has no length field: exactly one byte is taken as hex and skipped.
                    setGSMInfo(getSubFrame1(indiceLongitud))
                    indiceLongitud += 1
                }
                TramaTipo.MTI_ID_INFO -> {
                    print("MTI_ID_INFO\n")
                    // These ID subframes have a fixed size of three bytes and are stepped over
                    // without parsing.
                    indiceLongitud += 3
                }
                TramaTipo.MASTER_MTI_ID_INFO -> {
                    print("MASTER_MTI_ID_INFO\n")
                    indiceLongitud += 3
                }
                TramaTipo.LOGGER_ID_INFO -> {
                    print("LOGGER_ID_INFO\n")
                    indiceLongitud += 3
                }
                TramaTipo.NOTIFY_EVENT_INFO -> {
                    print("NOTIFY_EVENT_INFO\n")
                    // The notification decoder reports how many bytes after the type byte it used.
                    // A return of 0 leaves the index on the event code byte.
                    indiceLongitud += getSubFrameNotification(indiceLongitud)
                }
                TramaTipo.FREE_COMMAND_INFO -> {
                    print("FREE_COMMAND_INFO\n")
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.COOLER_INFO -> {
                    print("COOLER_INFO\n")
                    setCoolerInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.EBS -> {
                    print("EBS\n")
                    setEbsInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.TPMS -> {
                    print("TPMS\n")
                    setTPMSInfo(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.iCANSTATUS -> {
                    print("iCANSTATUS\n")
                    setStatusIcan(getSubFrame(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.WIRED_TEMPERATURE_SENSOR_ONLINE -> {
                    print("WIRED_TEMPERATURE_SENSOR_ONLINE\n")
                    setWiredTemperatureSensor(getSubFrameShort(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama2Bites(indiceLongitud)
                }
                TramaTipo.SET_DEVICE_SUBFRAME -> {
                    print("SET_DEVICE_SUBFRAME\n")
                    // Four fixed bytes precede the two-byte length field of this subframe.
                    indiceLongitud += 4
                    setDeviceSubframe(getSubFrameShort(indiceLongitud))
                    indiceLongitud = indiceSiguienteTrama2Bites(indiceLongitud)
                }
                TramaTipo.HUB_WIRELESS_STATUS -> {
                    print("HUB_WIRELESS_STATUS\n")
                    getSubFrame(indiceLongitud)
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.WIRED_TEMPERATURE_SENSOR_BACKUP -> {
                    print("WIRED_TEMPERATURE_SENSOR_BACKUP_REPORTE_ONLINE\n")
                    // Skipped using its two-byte length without parsing.
                    indiceLongitud = indiceSiguienteTrama2Bites(indiceLongitud)
                }
                TramaTipo.FLOWMETER -> {
                    print("FLOWMETER_REPORTE_ONLINE\n")
                    indiceLongitud = indiceSiguienteTrama(indiceLongitud)
                }
                TramaTipo.BLUETOOTH_BEACON -> {
                    print("BLUETOOTH_BEACON_REPORTE_ONLINE\n")
                    // Fixed-size subframes: 5 bytes for a beacon and 6 for date and hours, skipped
                    // without parsing.
                    indiceLongitud += 5
                }
                TramaTipo.DATE_AND_HOURS_NOTIFICATION -> {
                    print("DATE_AND_HOURS_NOTIFICATION\n")
                    indiceLongitud += 6
                }
                // No branch advances the index here, so only the type byte is consumed. The same
                // holds for TramaTipo values with no branch, such as WIRELESS_SENSOR_REPORT_BACK.
                TramaTipo.WIRELESS_SENSOR_DATA -> {
                    print("WIRELESS_SENSOR_DATA\n")
                }
            }
        }
    }

    /**
     * Reads the event code byte at indiceLongitud and returns how many bytes, counted from that
     * code byte, the event occupies. getOrNull turns an index past the end into null, which
     * reaches the final return 0. For codes that are parsed, the hex string handed to
     * NotifyEventInfo is always four characters: the code byte and the byte after it.
     */
    private fun getSubFrameNotification(indiceLongitud: Int): Int {
        when (frame40.data.getOrNull(indiceLongitud)) {
            0.toByte() -> {
                // Example: the type byte sits at 5 and code 0 at 6. The model receives the hex of
                // bytes 6 and 7, and the caller moves from 6 to 14.
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 8
            }
            1.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            2.toByte() -> {
                // Codes 2, 8, 11, 14, 19 and any unlisted code build no model and consume no
                // bytes.
                return 0
            }
            3.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            4.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            5.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            6.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            7.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            8.toByte() -> {
                return 0
            }
            9.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            10.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            11.toByte() -> {
                return 0
            }
            12.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 2
            }
            13.toByte() -> {
                // The codes routed through hexEntre have their string clamped to the data's end
                // instead of using a raw substring.
                setNotifyEvent(hexEntre(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 1
            }
            14.toByte() -> {
                return 0
            }
            15.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 3
            }
            16.toByte() -> {
                setNotifyEvent(hexEntre(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 1
            }
            17.toByte() -> {
                setNotifyEvent(hexEntre(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 1
            }
            18.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 6
            }
            19.toByte() -> {
                return 0
            }
            20.toByte() -> {
                setNotifyEvent(toHexString(frame40.data).substring(indiceLongitud * 2, indiceLongitud * 2 + 4))
                return 4
            }
        }
        return 0
    }

    /**
     * Offset of the next type byte after a one-byte length field: the length byte, then that many
     * payload bytes. An out-of-range index gives length 0, so the result is indiceLongitud+1.
     */
    private fun indiceSiguienteTrama(indiceLongitud: Int): Int {
        return indiceLongitud + longitudByte(indiceLongitud) + 1
    }

    /**
     * Same as the one-byte form, but with a two-byte length field. For example, a length of 10 at
     * index 3 gives 3+10+2 = 15.
     */
    private fun indiceSiguienteTrama2Bites(indiceLongitud: Int): Int {
        return indiceLongitud + longitudShort(indiceLongitud) + 2
    }

    /**
     * Treats the length byte as unsigned (0 to 255). Returns 0 when the index is outside the data.
     */
    private fun longitudByte(indice: Int): Int {
        return if (indice in frame40.data.indices) integerSinSigno(frame40.data[indice]) else 0
    }

    private fun longitudShort(indice: Int): Int {
        // Needs two readable bytes from indice. The mask keeps the value in 0 to 65535 so a high
        // bit cannot make the length negative.
        return if (indice >= 0 && indice + 1 < frame40.data.size) frame40.data.getShort2(indice).toInt() and 0xFFFF else 0
    }

    /**
     * Hex substring between character positions, clamped so that it never throws. The start is
     * limited to the string length, and the end to at least the start. For example, with 3 bytes
     * (6 hex chars), hexEntre(4, 10) returns chars 4 to 6, and hexEntre(8, 12) returns an empty
     * string.
     */
    private fun hexEntre(desde: Int, hasta: Int): String {
        val hex = toHexString(frame40.data)
        val inicio = desde.coerceIn(0, hex.length)
        return hex.substring(inicio, hasta.coerceIn(inicio, hex.length))
    }

    /**
     * Every setter below follows the same pattern. It replaces one field of
     * notificacionOnlineModel with whatever the parser object builds from the subframe hex.
     */
    private fun setCoolerInfo(tpmsInfoFrame: String) {
        notificacionOnlineModel.coolerModelData = CoolerInfo.crearCoolerInfoModel(tpmsInfoFrame)
    }

    private fun setIcoldInfo(iColdFrame: String) {
        notificacionOnlineModel.iColdModelData = IcoldInfo.crearIcoldInfo(iColdFrame)
    }

    private fun setIoStatusnfo(ioStatusInfo: String) {
        notificacionOnlineModel.ioStatusData = IOStatusInfo.crearIOStatusInfoModel(ioStatusInfo)
    }

    private fun setNotifyEvent(notifyEvent: String) {
        notificacionOnlineModel.notifyEventData = NotifyEventInfo.crearNotifyInfoModel(notifyEvent)
    }

    private fun setTPMSInfo(tpmsInfoFrame: String) {
        notificacionOnlineModel.tpmsModelInfo = TpmsInfo.crearTPMSInfoModel(tpmsInfoFrame)
    }

    private fun setGPSInfo(gpsInfoFrame: String) {
        notificacionOnlineModel.gpsModelInfo = GpsInfo.crearGpsInfoModel(gpsInfoFrame)
    }

    private fun setTermotelInfo(termotelInfoFrame: String) {
        // Termotel parsing is one of the two parsers that receive the decrypter.
        notificacionOnlineModel.termotelInfoModel = TermotelInfo.crearTermotelInfoModel(termotelInfoFrame, decrypter)
    }

    private fun setGSMInfo(gsmInfoFrame: String) {
        notificacionOnlineModel.gsmModelInfo = GsmInfo.crearGSMInfoModel(gsmInfoFrame)
    }

    private fun setEbsInfo(ebsInfoFrame: String) {
        notificacionOnlineModel.eBSModelInfo = EbsInfo.crearEbsInfoModel(ebsInfoFrame)
    }

    private fun setStatusIcan(statusInfoFrame: String) {
        notificacionOnlineModel.iCanStatusInfo = StatusInfoIcan.crearIcanStatusInfoModel(statusInfoFrame)
    }

    private fun setWiredTemperatureSensor(wiredTemperatureSensorInfoFrame: String) {
        notificacionOnlineModel.wiredTempSensorData = WiredTempSensorInfo.crearWiredTempSensorInfoModel(wiredTemperatureSensorInfoFrame, decrypter)
    }

    private fun setDeviceSubframe(dataSubframe: String) {}

    private fun setCanBusInfo(subFrame: String) {
        notificacionOnlineModel.canBusData = CANBus.crearCANBusInfoModel(subFrame)
    }

    /**
     * One fixed byte as two hex characters, with no length prefix.
     */
    private fun getSubFrame1(indiceLongitud: Int): String {
        return hexEntre(indiceLongitud * 2, indiceLongitud * 2 + 2)
    }

    /**
     * Hex of the length byte at indiceLongitud plus the payload it counts. The end index is
     * (indiceLongitud+len)*2+2, which is the character just after the last payload byte.
     */
    private fun getSubFrame(indiceLongitud: Int): String {
        val subFrame = indiceLongitud + longitudByte(indiceLongitud)
        return hexEntre(indiceLongitud * 2, subFrame * 2 + 2)
    }

    /**
     * Like getSubFrame, but covering two length bytes. The +4 adds the second length byte's two
     * characters.
     */
    private fun getSubFrameShort(indiceLongitud: Int): String {
        val subFrame = indiceLongitud + longitudShort(indiceLongitud)
        return hexEntre(indiceLongitud * 2, subFrame * 2 + 4)
    }

    /**
     * Masks to the low eight bits so bytes 0x80 to 0xFF read as 128 to 255. For example, -1
     * becomes 255.
     */
    private fun integerSinSigno(byteNumber: Byte): Int {
        return byteNumber.toInt() and 0xFF
    }

    companion object {
        /**
         * The three command codes fromRaw accepts for an online report.
         */
        const val CMD: Byte = 0x20
        const val CMD2 = 0x04.toByte()
        const val CMD3 = 0x4E.toByte()

        /**
         * Returns null when the raw bytes do not form a Frame40, when the command is none of CMD,
         * CMD2 or CMD3, or when data has fewer than two bytes. Otherwise it parses immediately via
         * the constructor.
         */
        fun fromRaw(raw: ByteArray, decrypter: Decrypter): ReporteOnlineResponse? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD3 && frame.cmd != CMD2 && frame.cmd != CMD) return null
            if (frame.data.size < 2) return null
            return ReporteOnlineResponse(frame, decrypter)
        }
    }

}
