/*
 * Decodes a modem configuration response carried in a Frame40 whose command byte is CMD. fromRaw
 * parses the raw bytes into a Frame40, checks the command and the minimum length, and then the
 * constructor decodes the payload in its init block. The first 3 data bytes are a 24-bit mask. For
 * each set bit, taken from 0x1 upward, a block is read at a running offset and stored in a public
 * field. Blocks must therefore appear in the data in ascending bit order.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getIp
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toUnsigned

/**
 * All decoding happens in init, so every field holds its final value once the constructor returns.
 * A field whose block is absent keeps its default: 0, an empty string or null.
 */
class ModenConfigurationMtiResponse(frame40: Frame40):Frame40Response(frame40) {
    /**
     * Each code is one bit of the 3-byte mask. The entries are declared in the same order in which
     * init reads their blocks.
     */
    enum class MODEM_DATA(val code:Int){
        NUM_SERIE(1),
        CicloSeguimientoContact(2),
        CicloSeguimientoSinContactoD(4),
        ServidorPrimarioGPRS(8),
        ServidorSegundarioGPRS(0x10),
        ServidorGMS(0x20),
        Apn(0x40),
        FtpDescargas(0x80),
        Protocolo(0x100),
        RegistroRed(0x200),
        MascaraReportePeriodico(0x400),
        Dns(0x800),
        ClaveComunicacion(0x1000),
        MaskAlarm(0x2000),
        TarjetaSim(0x4000),
        AnguloDeGiro(0x8000),
        Imei(0x10000),
        SegundoAPN(0x20000),
        FiltroIP(0x40000),
        ConsumoDatos(0x80000),
        TiempoSegACK(0x100000),
        ServidorUDP(0x200000),
        TipoAntena(0x400000),
        Aux3(0x800000)
    }    companion object{
        /**
         * fromRaw compares this value with the parsed frame's cmd.
         */
        const val CMD:Byte = 0x2
        /**
         * Returns null unless the frame parses, its command is CMD and its data holds at least 3
         * bytes.
         */
        fun fromRaw(raw:ByteArray):ModenConfigurationMtiResponse?{
            // If Frame40.fromRaw yields null, the safe call makes frame?.cmd null, so the
            // comparison is false and fromRaw returns null.
            val frame = Frame40.fromRaw(raw)
            if(frame?.cmd == CMD && frame.data.size >= 3){
                return ModenConfigurationMtiResponse(frame)
            }
            return null
        }
    }    var imeiData:ByteArray? = null
    var apn2Name:ByteArray? = null
    var usuarioName2APN:ByteArray? = null
    var usuarioPass2APN:ByteArray? = null
    var cabeceraFTP:Byte = 0
    var datosSim:Byte = 0
    var mascaraAlarma:Short = 0
    var mascaraSubtramas:Short = 0
    var envioRegistroTime = 0.toByte()
    var anguloDeGiroData:Short = 0  // Configuracion del angulo de giro del mdt
    var cicloSeguimiento:Short = 0
    var cicloSeguimientoSC:Short = 0
    var protocoloComuniaciones:Byte = 0
    var protocoloApn:Byte = 0
    var cabeceraTCP:Byte = 0
    var cabeceraUDP:Byte = 0
    var filtroIPData = 0.toByte()
    var diaFacturacion:Byte = 0
    var tpmAck:Byte = 0
    var puertoDescargasUDP:Short = 0
    var limiteDatos:Short = 0
    var limiteDatosEnvio:Short = 0
    /**
     * Filled with the 3-byte value read by getInt3 right after the mask when bit 0x1 is set.
     */
    var serialNumber = 0//  Numero de serie del MDT3
    var dataDNS:String = ""
    var apnName:ByteArray? = null
    var usuarioNameAPN:ByteArray? = null
    var usuarioPassAPN:ByteArray? = null
    var numTelefono:ByteArray? = null
    var downloadsUrl:ByteArray? = null
    var userNameFtp:ByteArray? = null
    var userPassFtp:ByteArray? = null

    var claveComunicacionesData:ByteArray? = null
    /**
     * Holds the text produced by getIp for the 4 address bytes. The matching port follows in
     * puertoPrincipalGPRS.
     */
    var servidorPrincipalGPRS:String = ""
    var ipDescargarUDP:String = ""
    var mascaraRed:String = ""
    var tipoAntenaData:Byte = 0
    var puertoPrincipalGPRS:Short = 0
    var servidorSecundarioGPRS:String = ""
    var puertoSecundarioGPRS:Short = 0

    init{
        if((frame40.data.getInt3(0) and (0x80)) == 1){
            frame40.data.getInt4(0)
        } else {
            // The first 3 bytes are a bit mask telling which blocks follow, in order
            val isNumSerie = frame40.data.getInt3(0) and 0x1            // Numero de serie
            val isCicloSeg = frame40.data.getInt3(0) and 0x2
            val isCicloSegSinCont = frame40.data.getInt3(0) and 0x4
            val isSePrimarioGprs = frame40.data.getInt3(0) and 0x8
            val isSeSecundarioGprs = frame40.data.getInt3(0) and 0x10
            val isServidorGms = frame40.data.getInt3(0) and 0x20
            val isApn = frame40.data.getInt3(0) and 0x40
            val isFtpDescargas = frame40.data.getInt3(0) and 0x80
            val isProtocolo = frame40.data.getInt3(0) and 0x100
            val isRegistroRed = frame40.data.getInt3(0) and 0x200
            val isMascaraReportePeriodico =
                frame40.data.getInt3(0) and 0x400       // Sub tramas
            val isDns = frame40.data.getInt3(0) and 0x800
            val isClaveComunicacion = frame40.data.getInt3(0) and 0x1000
            val isMaskAlarm = frame40.data.getInt3(0) and 0x2000
            val isTarjetaSim =
                frame40.data.getInt3(0) and 0x4000                   // Configuracion de la sim actual
            val isAnguloGiro = frame40.data.getInt3(0) and 0x8000                // configuracion para cambiar el valor del giro del mdt
            val isImei = frame40.data.getInt3(0) and 0x10000
            val isSegundoAPN = frame40.data.getInt3(0) and 0x20000
            val isFiltroIP = frame40.data.getInt3(0) and 0x40000
            val isConsumoDatos = frame40.data.getInt3(0) and 0x80000
            val isTiempoSegACK =
                frame40.data.getInt3(0) and 0x100000
            val isServidorUDP = frame40.data.getInt3(0) and 0x200000
            val isTipoAntena = frame40.data.getInt3(0) and 0x400000
            val isSlot3 = frame40.data.getInt3(0) and 0x800000
            // Reading starts at 3 because bytes 0 to 2 hold the mask. Each block advances seek by
            // its own width, so a block read with the wrong width shifts every later block.
            var seek = 3
            if (isNumSerie != 0) {
                serialNumber = frame40.data.getInt3(seek)
                seek += 3
            }
            if (isCicloSeg != 0) {
                cicloSeguimiento = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isCicloSegSinCont != 0) {
                cicloSeguimientoSC = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isSePrimarioGprs != 0) {
                // Example: with only bits 0x1 and 0x8 set, the serial is at 3..5, the IP at 6..9
                // and the port at 10..11.
                servidorPrincipalGPRS = frame40.data.getIp(seek)
                seek += 4
                puertoPrincipalGPRS = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isSeSecundarioGprs != 0) {
                servidorSecundarioGPRS = frame40.data.getIp(seek)
                seek += 4
                puertoSecundarioGPRS = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isServidorGms != 0) {
                // A zero byte marks an empty block: it consumes one byte and numTelefono stays
                // null. Indexing data[seek] throws if the mask announces more blocks than the data
                // holds, because fromRaw only guarantees the 3 mask bytes.
                if (frame40.data[seek] == 0.toByte()) {
                    seek++
                } else {
                    frame40.data.getString(seek).let {
                        // getString returns a pair: first is a length and second the bytes. On a
                        // null second, return@let leaves both the field and seek unchanged.
                        // Otherwise seek moves past first plus one byte, so a length of 5 advances
                        // it by 6.
                        numTelefono = it.second ?: return@let
                        seek += it.first + 1 }
                }
            }
            if (isApn != 0) {
                if (frame40.data[seek] == 0.toByte()) {
                    seek++
                } else {
                    // The APN name, user and password are read back to back from one block. If one
                    // read yields null, seek stays put and the next string is read from the same
                    // offset.
                    frame40.data.getString(seek).let {

                        apnName = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        usuarioNameAPN = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        usuarioPassAPN = it.second ?: return@let
                        seek += it.first + 1 }
                }
            }
            // Same layout as the APN block: an optional zero marker, then URL, user and password
            // strings.
            if (isFtpDescargas != 0) {
                if (frame40.data[seek] == 0.toByte()) {
                    seek++
                } else {
                    frame40.data.getString(seek).let {

                        downloadsUrl = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        userNameFtp = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        userPassFtp = it.second ?: return@let
                        seek += it.first + 1 }
                }
            }
            if (isProtocolo != 0) {
                protocoloComuniaciones = frame40.data[seek]
                seek++
            }
            if (isRegistroRed != 0) {
                envioRegistroTime = frame40.data[seek]
                seek++
            }
            if (isMascaraReportePeriodico != 0) {
                mascaraSubtramas = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isDns != 0) {
                dataDNS = "${frame40.data[seek++].toUnsigned()}".plus(".")
                    .plus("${frame40.data[seek++].toUnsigned()}").plus(".")
                    .plus("${frame40.data[seek++].toUnsigned()}").plus(".")
                    .plus("${frame40.data[seek++].toUnsigned()}")
            }
            // Unlike the other string blocks, this one has no zero-byte check and always calls
            // getString.
            if (isClaveComunicacion != 0) {
                frame40.data.getString(seek).let {

                    claveComunicacionesData = it.second ?: return@let
                    seek += it.first + 1 }
            }
            if (isMaskAlarm != 0) {
                mascaraAlarma = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isTarjetaSim != 0) {
                datosSim = frame40.data[seek]
                seek++
            }
            if (isAnguloGiro != 0) {
                anguloDeGiroData = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isImei != 0) {
                // The 8 IMEI bytes are skipped without being stored, so later blocks still land at
                // the right offset.
                seek += 8
            }
            if (isSegundoAPN != 0) {
                if (frame40.data[seek] == 0.toByte()) {
                    seek++
                } else {
                    frame40.data.getString(seek).let {

                        apn2Name = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        usuarioName2APN = it.second ?: return@let
                        seek += it.first + 1 }
                    frame40.data.getString(seek).let {

                        usuarioPass2APN = it.second ?: return@let
                        seek += it.first + 1 }
                    // The protocol byte follows the three second-APN strings and is read only when
                    // the block is not empty.
                    protocoloApn = frame40.data[seek]
                    seek++
                }
            }
            if (isFiltroIP != 0) {
                // A 5-byte block: a filter byte, then a 4-byte network mask read with getIp.
                filtroIPData = frame40.data[seek++]
                mascaraRed = frame40.data.getIp(seek)
                seek += 4
            }
            if (isConsumoDatos != 0) {
                // An 8-byte block: billing day (1), two 2-byte limits (4), then the UDP, TCP and
                // FTP header bytes (3).
                diaFacturacion = frame40.data[seek++]
                limiteDatos = frame40.data.getShort2(seek)
                seek += 2
                limiteDatosEnvio = frame40.data.getShort2(seek)
                seek += 2
                cabeceraUDP = frame40.data[seek++]
                cabeceraTCP = frame40.data[seek++]
                cabeceraFTP = frame40.data[seek++]
            }
            if (isTiempoSegACK != 0) {
                tpmAck = frame40.data[seek]
                seek++
            }
            // A 4-byte address followed by a 2-byte port, the same layout as the GPRS server
            // blocks.
            if (isServidorUDP != 0) {
                ipDescargarUDP = frame40.data.getIp(seek)
                seek += 4
                puertoDescargasUDP = frame40.data.getShort2(seek)
                seek += 2
            }
            if (isTipoAntena != 0) {
                // This is the last block read, so seek is not advanced after it.
                tipoAntenaData = frame40.data[seek]
            }
        }
    }
}
