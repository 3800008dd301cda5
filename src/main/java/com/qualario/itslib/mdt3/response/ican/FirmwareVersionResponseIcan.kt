package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.getShort2
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class FirmwareVersionResponseIcan(frame40: Frame40) : Frame40Response(frame40) {

    //Version de hardware
    val tipeFirm:Byte                   //00
    val versionHardware:Byte            //01
    //Version de Bootloader
    val versionBootloader:Double        //02
    val stateUpdateBootlader:Byte       //04
    //Version de firmware
    val versionFirmSoft:String          //05
    val stateUpdateFirmSoft:Byte        //08
    val versionFirmApp:Byte             //09
    val subVersionFirmApp:Byte          //10
    val stateUpdateApp:Byte             //11
    //Version de Libs
    val versionLib:Short                //12
    val stateUversionLib:Byte           //14


    init {
        var index = 0
        tipeFirm=frame40.data[index++]
        versionHardware=frame40.data[index++]
        //version de bootloader 2B Y 1B de estado actualizacion
        versionBootloader=getShort2(frame40.data,index).div(10.0)
        index+=2
        stateUpdateBootlader=frame40.data[index++]
        //version de firmware softmobile 3B Y 1B estado actualizacion
        versionFirmSoft=frame40.data[index++].toString()+"."+frame40.data[index++]+"."+frame40.data[index++].toString()
        stateUpdateFirmSoft=frame40.data[index++]
        //version de firmware appinventor 2B Y 1B estado actualizacion
        versionFirmApp=frame40.data[index++]
        subVersionFirmApp=frame40.data[index++]
        stateUpdateApp=frame40.data[index++]
        //version de libreria microLib 2B Y 1B estado actualizacion
        versionLib=getShort2(frame40.data,index)
        index+=2
        stateUversionLib=frame40.data[index++]
    }

    companion object{
        const val CMD:Byte = (0x4A and 0xFF).toByte()
        fun fromRaw(raw: ByteArray): FirmwareVersionResponseIcan? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD ) return null
            // Fifteen bytes cover offsets 00 through 14, which init reads in full.
            if (frame.data.size < 15) return null
            return FirmwareVersionResponseIcan(frame)
        }
    }

}
