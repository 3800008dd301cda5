/*
 * Builds a command 0x20 request whose payload is a hex string assembled from optional date, GSM,
 * GPS, per-device report and download report blocks, then converted to bytes. Each block is
 * appended in a fixed order, and only when its input is present and its data is not blank.
 */
package com.qualario.itslib.mdt3.request.deviceMobile

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport.DateAndHour
import com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport.DownloadReportOnlineITSDevice
import com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport.Gps
import com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport.Gsm
import com.qualario.itslib.mdt3.request.deviceMobile.toFrame40.onlineReport.ReporteOnlineITSDevice

class ReporteOnlineRequest(
    date: DateAndHour?, gpsFrame: Gps?, gsm: Gsm?,
    dataItsReporteOnline: ArrayList<ReporteOnlineITSDevice>?,
    dataReporteDownload: DownloadReportOnlineITSDevice?
):DeviceMobileRequest(){

    init {
        cmd = 0x20
        // The payload is built and assigned before compose() is called.
        data = setDataReportOnline(date,gpsFrame,gsm,dataItsReporteOnline,dataReporteDownload)
        compose()
    }

    private fun setDataReportOnline(
        tramaDateAndHour: DateAndHour?,
        tramaGps: Gps?,
        tramaGsm: Gsm?,
        dataItsReporteTemp: ArrayList<ReporteOnlineITSDevice>?,
        dataReporteDownload: DownloadReportOnlineITSDevice?
    ): ByteArray {
        // Blocks are concatenated as hex text and converted to bytes once, at the end.
        var tramaHexa = ""

        if(tramaDateAndHour!=null && tramaDateAndHour.data!=null && tramaDateAndHour.data?.isNotBlank()==true) {
            tramaHexa += "${tramaDateAndHour.command}${tramaDateAndHour.data}"
        }

        if(tramaGsm!=null && tramaGsm.data!=null && tramaGsm.data?.isNotBlank()==true){
            tramaHexa += "${decimalAHexadecimalPad(tramaGsm.command,2)}${tramaGsm.data}"
        }

        // The GPS block embeds the date, so it is written only when the date has data too. It
        // holds the command, a length of (12 + GPS hex length) / 2, a zero byte, the date and the
        // GPS data; e.g. 20 hex chars of GPS data give length 16, written as 10.
        if(tramaGps!=null && tramaGps.data!=null && tramaGps.data?.isNotBlank()==true && tramaDateAndHour?.data?.isNotBlank()==true){
            tramaHexa += "${tramaGps.command}${decimalAHexadecimalPad(((12+tramaGps.data!!.length)/2),2)}00${tramaDateAndHour?.data}${tramaGps.data}"
        }

        if(dataItsReporteTemp!=null && dataItsReporteTemp.isNotEmpty()){
            var dataReporteTemp = ""
            dataItsReporteTemp.forEach {
                // Each entry overwrites seq, so the frame ends up with the last entry's secuencia.
                seq=it.secuencia.toByte()
                // For each entry: 1809, the serial, a length of 5 + data bytes, 0F, 00, a length
                // of data bytes + 2, 03, the alias, then the data. E.g. 8 hex chars of data give
                // 0009 and 06.
                dataReporteTemp += "1809${decimalAHexadecimalPad(it.serialNumber,6)}${decimalAHexadecimalPad((5+(it.data.length/2)),4)}${
                    decimalAHexadecimalPad(15,2)}00${decimalAHexadecimalPad(it.data.length/2+2,2)}03${decimalAHexadecimalPad(it.alias,2)}${it.data}"
            }
            // All entries are wrapped in a single 180F block with id 1, whose length is the
            // entries' byte count, i.e. half their hex length.
            tramaHexa += "180F${decimalAHexadecimalPad(1,6)}${decimalAHexadecimalPad(dataReporteTemp.length/2,4)}${dataReporteTemp}"
        }

        if(dataReporteDownload!=null && dataReporteDownload.data!=null && dataReporteDownload.data?.isNotBlank()==true){
            // Nests three headers: 180F, then 1809 with the serial, then 1201 followed by 02
            // before the data. Each length also counts its inner header bytes, e.g. 10 hex chars
            // of data give 0011, 000A and 0006.
            tramaHexa += "180F${decimalAHexadecimalPad(1,6)}${decimalAHexadecimalPad(11+((2+dataReporteDownload.data.length)/2),4)}" +
                    "1809${decimalAHexadecimalPad(dataReporteDownload.serialNumber,6)}${decimalAHexadecimalPad(4+((2+dataReporteDownload.data.length)/2),4)}" +
                    "1201${decimalAHexadecimalPad(1+(dataReporteDownload.data.length/2),4)}02${dataReporteDownload.data}"
        }


        if(tramaHexa.length%2 == 1){
            println("ERROR EN LA TRAMA")
        }else{
            println("TRAMA OK ")
        }

        return tramaHexa.hexToByteArray()
    }
}
