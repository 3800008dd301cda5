/*
 * Turns a raw received frame into a typed response object. make parses the header with
 * Frame40.fromRaw, then picks a parser by the frame's source device type and, within that, by its
 * command byte. Each parser gets the whole raw array, and some also get the shared decrypter. A
 * command code has meaning only together with the source type: 0x02, for example, yields a modem
 * configuration from an MTi but GetLabModeResponse from an iTS. An unknown type or command, an
 * unparseable header and any Exception thrown while parsing all end in null, and the exception is
 * logged first.
 */
package com.qualario.itslib.mdt3.response

import com.qualario.itslib.Logger
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.deviceMobile.AckResponseDevice
import com.qualario.itslib.mdt3.response.ican.AckResponseIcan
import com.qualario.itslib.mdt3.response.ican.DateTimeResponse
import com.qualario.itslib.mdt3.response.ican.DeviceDataConfigurationResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareUploadResponseIcan
import com.qualario.itslib.mdt3.response.ican.FirmwareVersionResponseIcan
import com.qualario.itslib.mdt3.response.ican.NackResponseIcan
import com.qualario.itslib.mdt3.response.ican.ReporteOnlineResponseIcan
import com.qualario.itslib.mdt3.response.ion.AckResponseIon
import com.qualario.itslib.mdt3.response.ion.AliasResponseBases
import com.qualario.itslib.mdt3.response.ion.ConfigAlarmIonResponse
import com.qualario.itslib.mdt3.response.ion.ConfigVersionResponse
import com.qualario.itslib.mdt3.response.ion.DownloadBlockFileTemperatureResponseION
import com.qualario.itslib.mdt3.response.ion.DownloadFileTemperatureResponseION
import com.qualario.itslib.mdt3.response.ion.FirmwareUploadResponseIon
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionExtResponseION
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionResponseION
import com.qualario.itslib.mdt3.response.ion.GetEspecificIonResponse
import com.qualario.itslib.mdt3.response.ion.InputsAndOutputsStatusIonResponse
import com.qualario.itslib.mdt3.response.ion.IpPublicResponse
import com.qualario.itslib.mdt3.response.ion.LinkedDevicesThirdResponseIon
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationMtiResponse
import com.qualario.itslib.mdt3.response.ion.NackResponseIon
import com.qualario.itslib.mdt3.response.ion.PingResponse
import com.qualario.itslib.mdt3.response.its.AckResponse
import com.qualario.itslib.mdt3.response.its.ActualStateResponse
import com.qualario.itslib.mdt3.response.its.AutoDownloadTempResponse
import com.qualario.itslib.mdt3.response.its.FirmwareUploadResponseIts
import com.qualario.itslib.mdt3.response.its.FirmwareVersionExtResponse
import com.qualario.itslib.mdt3.response.its.FirmwareVersionResponse
import com.qualario.itslib.mdt3.response.its.GetAdjustParamsResponse
import com.qualario.itslib.mdt3.response.its.GetConfigurationItsResponse
import com.qualario.itslib.mdt3.response.its.GetDateTimeResponse
import com.qualario.itslib.mdt3.response.its.GetLabModeResponse
import com.qualario.itslib.mdt3.response.its.GetLocationResponse
import com.qualario.itslib.mdt3.response.its.IncidenceRecordsResponse
import com.qualario.itslib.mdt3.response.its.ReporteOnlineItsResponse
import com.qualario.itslib.mdt3.response.its.TemperatureRecordsResponse
import com.qualario.itslib.mdt3.response.mti.AckResponseMTi
import com.qualario.itslib.mdt3.response.mti.ConfigAlarmMTiResponse
import com.qualario.itslib.mdt3.response.mti.DevicesConnectedOfMTIResponse
import com.qualario.itslib.mdt3.response.mti.FirmwareUploadResponseMTi
import com.qualario.itslib.mdt3.response.mti.FirmwareVersionResponseMTi
import com.qualario.itslib.mdt3.response.mti.IdentityResponseMTi
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesResponse
import com.qualario.itslib.mdt3.response.mti.LinkedDevicesThirdResponse
import com.qualario.itslib.mdt3.response.mti.NackResponse
import com.qualario.itslib.mdt3.response.mti.TemperatureRecordsTermografoResponse
import com.qualario.itslib.mdt3.response.mti.WiredDevicesResponse
import com.qualario.itslib.mdt3.response.onlineReport.ReporteOnlineResponse

/**
 * Both dependencies are fixed at construction. The logger receives every exception caught in make,
 * and the decrypter is passed unchanged to the parsers whose fromRaw takes it.
 */
class ResponseFactory(private val logger: Logger, private val decrypter: Decrypter) {

    /**
     * Returns a Frame40Response subtype for a recognised source type and command, or null. A null
     * result does not tell apart an unparseable header, an unsupported type or command, or a parse
     * failure.
     */
    fun make(raw: ByteArray): Frame40Response? {
        try {
            // Within make the parsed header is used only for sourceType and cmd, and each parser
            // receives the original raw array rather than this Frame40. A null header skips the
            // block without logging anything.
            Frame40.fromRaw(raw)?.let{
                // The first branch whose code equals sourceType is taken, and the value of the
                // when is returned straight from make.
                return when (it.sourceType) {
                    // MTi frames reuse parsers from other packages: ConfigVersionResponse,
                    // AliasResponseBases and InputsAndOutputsStatusIonResponse from ion, and
                    // FirmwareVersionExtResponse from its. Editing those classes therefore also
                    // changes MTi results.
                    DevicesTypeHex.TYPE_MTIS.num -> { //MTI TYPE
                        when (it.cmd) {
                            0x00.toByte() -> IdentityResponseMTi.fromRaw(raw)
                            0x09.toByte() -> FirmwareVersionResponseMTi.fromRaw(raw)
                            0x57.toByte() -> LinkedDevicesResponse.fromRaw(raw)
                            0x0B.toByte() -> ConfigAlarmMTiResponse.fromRaw(raw)
                            0x5D.toByte() -> LinkedDevicesThirdResponse.fromRaw(raw)
                            0x5B.toByte() -> AliasResponseBases.fromRaw(raw)
                            0x01.toByte() -> ConfigVersionResponse.fromRaw(raw)
                            0x4A.toByte() -> FirmwareVersionExtResponse.fromRaw(raw)
                            0x40.toByte() -> FirmwareUploadResponseMTi.fromRaw(raw)
                            0x0A.toByte() -> InputsAndOutputsStatusIonResponse.fromRaw(raw)
                            0x53.toByte() -> DevicesConnectedOfMTIResponse.fromRaw(raw)
                            0x02.toByte() -> ModenConfigurationMtiResponse.fromRaw(raw)
                            // Codes 0x20 and 0x04 both give an online report. This parser and
                            // WiredDevicesResponse are the only MTi parsers that receive the
                            // decrypter.
                            0x20.toByte(), 0x04.toByte() -> ReporteOnlineResponse.fromRaw(raw, decrypter)
                            0x61.toByte() -> WiredDevicesResponse.fromRaw(raw, decrypter)
                            0x31.toByte() -> NackResponse.fromRaw(raw)
                            0x45.toByte(), 0x30.toByte(), 0x5D.toByte() -> AckResponseMTi.fromRaw(raw)
                            else -> null
                        }
                    }
                    // For iTS, several command bytes map differently than for MTi: 0x02 is
                    // GetLabModeResponse, 0x01 GetDateTimeResponse, 0x03 GetLocationResponse and
                    // 0x04 TemperatureRecordsResponse.
                    DevicesTypeHex.TYPE_WIRELESS_PROBE.num -> { //iTS
                        when (it.cmd) {
                            0x45.toByte(), 0x0E.toByte() -> AckResponse.fromRaw(raw)
                            // The name is fully qualified because the simple name NackResponse is
                            // imported from the mti package; 0x31 is a nack here as it is for MTi.
                            0x0F.toByte(), 0x31.toByte(), 0x46.toByte() -> com.qualario.itslib.mdt3.response.its.NackResponse.fromRaw(raw)
                            // The decrypter goes to four iTS parsers: this online report at 0x4E,
                            // the current state at 0x07, and the temperature and incidence records
                            // at 0x04 and 0x05.
                            0x4E.toByte() -> ReporteOnlineItsResponse.fromRaw(raw, decrypter)
                            0x09.toByte() -> FirmwareVersionResponse.fromRaw(raw)
                            0x07.toByte() -> ActualStateResponse.fromRaw(raw, decrypter)
                            0x40.toByte() -> FirmwareUploadResponseIts.fromRaw(raw)
                            0x03.toByte() -> GetLocationResponse.fromRaw(raw)
                            0x4B.toByte() -> GetConfigurationItsResponse.fromRaw(raw)
                            0x02.toByte() -> GetLabModeResponse.fromRaw(raw)
                            0x01.toByte() -> GetDateTimeResponse.fromRaw(raw)
                            0x08.toByte() -> GetAdjustParamsResponse.fromRaw(raw)
                            0x4A.toByte() -> FirmwareVersionExtResponse.fromRaw(raw)
                            0x4F.toByte() -> AutoDownloadTempResponse.fromRaw(raw)
                            0x04.toByte() -> TemperatureRecordsResponse.fromRaw(raw, decrypter)
                            0x05.toByte() -> IncidenceRecordsResponse.fromRaw(raw, decrypter)
                            else -> null
                        }
                    }
                    // Only 0x45 is recognised here, and it is read with the MTi acknowledgement
                    // class; any other command yields null.
                    DevicesTypeHex.TYPE_WIRELESS_HUB_SPI.num -> {  // HUB SPI
                        when (it.cmd) {
                            0x45.toByte() -> AckResponseMTi.fromRaw(raw)
                            else -> null
                        }
                    }
                    // Acknowledgements arrive as 0x45 or 0x0D and nacks as 0x46 or 0x0F. Only the
                    // online report at 0x4E is given the decrypter.
                    DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE.num -> {  // CAN
                        when (it.cmd) {
                            0x45.toByte(), 0x0D.toByte() -> AckResponseIcan.fromRaw(raw)
                            0x4A.toByte() -> FirmwareVersionResponseIcan.fromRaw(raw)
                            0x4E.toByte() -> ReporteOnlineResponseIcan.fromRaw(raw, decrypter)
                            0x49.toByte() -> DateTimeResponse.fromRaw(raw)
                            0x40.toByte() -> FirmwareUploadResponseIcan.fromRaw(raw)
                            0x46.toByte(), 0x0F.toByte() -> NackResponseIcan.fromRaw(raw)
                            0x4B.toByte() -> DeviceDataConfigurationResponseIcan.fromRaw(raw)
                            else -> null
                        }
                    }
                    // The ION table largely mirrors the MTi one. It shares the ConfigVersion,
                    // alias, I/O status, LinkedDevicesResponse, online report and wired device
                    // parsers with MTi. It has its own firmware, ack, nack, modem, alarm and
                    // third-party link classes. It also adds commands with no MTi entry: 0x03,
                    // 0x81, 0x52, 0x42 and 0x66.
                    DevicesTypeHex.TYPE_ION.num -> {
                        when (it.cmd) {
                            0x09.toByte() -> FirmwareVersionResponseION.fromRaw(raw)
                            0x03.toByte() -> PingResponse.fromRaw(raw)
                            0x01.toByte() -> ConfigVersionResponse.fromRaw(raw)
                            0x0B.toByte() -> ConfigAlarmIonResponse.fromRaw(raw)
                            0x02.toByte() -> ModenConfigurationIonResponse.fromRaw(raw)
                            0x81.toByte() -> GetEspecificIonResponse.fromRaw(raw)
                            0x52.toByte() -> IpPublicResponse.fromRaw(raw)
                            0x42.toByte() -> DownloadFileTemperatureResponseION.fromRaw(raw)
                            0x57.toByte() -> LinkedDevicesResponse.fromRaw(raw)
                            0x66.toByte() -> DownloadBlockFileTemperatureResponseION.fromRaw(raw)
                            0x5D.toByte() -> LinkedDevicesThirdResponseIon.fromRaw(raw)
                            0x30.toByte(), 0x45.toByte(), 0x0E.toByte() -> AckResponseIon.fromRaw(raw)
                            0x5B.toByte() -> AliasResponseBases.fromRaw(raw)
                            0x0A.toByte() -> InputsAndOutputsStatusIonResponse.fromRaw(raw)
                            0x40.toByte() -> FirmwareUploadResponseIon.fromRaw(raw)
                            0x31.toByte() -> NackResponseIon.fromRaw(raw)
                            0x20.toByte(), 0x04.toByte() -> ReporteOnlineResponse.fromRaw(raw, decrypter)
                            0x61.toByte() -> WiredDevicesResponse.fromRaw(raw, decrypter)
                            else -> null
                        }
                    }
                    // Acknowledgements use the iTS AckResponse class, and only the extended
                    // firmware version at 0x4A has an ION-specific parser.
                    DevicesTypeHex.TYPE_WIRELESS_ION_HUB.num -> { //ION HUB
                        when (it.cmd) {
                            0x45.toByte(), 0x0E.toByte() -> AckResponse.fromRaw(raw)
                            0x4A.toByte() -> FirmwareVersionExtResponseION.fromRaw(raw)
                            else -> null
                        }
                    }
                    // These types, like the ST03, modem, Bluetooth, wireless hub and expander
                    // branches below, are matched only to return null, whatever the command.
                    DevicesTypeHex.TYPE_WIRELESS_PROBE_HUB.num , DevicesTypeHex.TYPE_WIRELESS_DOOR_SENSOR.num, DevicesTypeHex.TYPE_COOLER.num -> { //PROBE HUB/DOOR SENSOR/COOLER
                        null
                    }
                    // Only command 0x08 is parsed, and that parser also takes the decrypter.
                    DevicesTypeHex.TYPE_TERMOTEL.num -> { // TERMOTEL type
                        when (it.cmd) {
                            0x08.toByte() -> TemperatureRecordsTermografoResponse.fromRaw(
                                raw,
                                decrypter
                            )
                            else -> null
                        }
                    }
                    DevicesTypeHex.TYPE_ST0.num , DevicesTypeHex.TYPE_MODEM.num -> { // ST03, MODEM type
                        null
                    }
                    // TYPE_MOBILE_ABOUT_ION carries code 4, so frames with source type 4 land
                    // here; only command 0x21 is parsed, as AckResponseDevice.
                    DevicesTypeHex.TYPE_MOBILE_ABOUT_ION.num -> { // MOBILE type
                        when (it.cmd) {
                            0x21.toByte() -> AckResponseDevice.fromRaw(raw)
                            else -> null
                        }
                    }
                    DevicesTypeHex.TYPE_GPS.num -> { // GPS type
                        null
                    }
                    DevicesTypeHex.TYPE_BLUETOOTH.num -> { //BT type
                        null
                    }
                    DevicesTypeHex.TYPE_WIRELESS_HUB.num, DevicesTypeHex.TYPE_EXPANDER.num -> { //HUB EXPANDER, WIRELESS HUB type
                        null
                    }
                    else -> {
                        // Codes that no branch lists, such as 18 of TYPE_MOBILE and 99 of
                        // TYPE_NONE, also give null.
                        null
                    }
                }
            }
        }catch (ex: Exception){
            // Any Exception from header or payload parsing, including those a Decrypter declares,
            // is logged and swallowed, so make does not pass it on; control then falls through to
            // the final return.
            logger.e(ex)
        }

        // This is reached only when the header failed to parse or an exception was caught; every
        // parsed header returns from inside the when.
        return null

    }

}
