/*
 * Decodes a modem configuration reply carried in a Frame40 whose command byte is 0x02. fromRaw
 * checks the frame and builds the object, and the init block then reads a 24-bit presence mask
 * from the first three payload bytes. It walks a single cursor through the rest of the payload and
 * fills the properties of each flagged section in ascending bit order. Sections whose flag is
 * clear keep their defaults of 0, "" or null. When the payload is too short for the flagged
 * sections, the read throws IndexOutOfBoundsException, which fromRaw turns into null but a direct
 * constructor call passes on.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt3
import com.qualario.itslib.getInt4
import com.qualario.itslib.getIp
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.toUnsigned
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response

class ModenConfigurationIonResponse(frame40: Frame40): Frame40Response(frame40){
    companion object {
        /**
         * Command byte a parsed Frame40 must carry to be treated as this response.
         */
        const val CMD: Byte = 0x02

        /**
         * Returns null when Frame40.fromRaw yields null, when the command differs, or when the
         * payload is under 3 bytes, which is too short for the mask. It also returns null when
         * decoding runs past the payload end. Other exceptions thrown during decoding propagate.
         */
        fun fromRaw(raw: ByteArray): ModenConfigurationIonResponse? {
            val frame = Frame40.fromRaw(raw)

            if (frame == null || frame.cmd != CMD || frame.data.size < 3) return null

            return try {
                ModenConfigurationIonResponse(frame)
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }
    }

    /**
     * Each code is a single bit of the 24-bit mask, from 0x000001 up to 0x800000. The init block
     * reads the sections in this same ascending order, so the declaration order mirrors the wire
     * layout.
     */
    enum class MODEM_DATA(val code: Int){
        NUM_SERIE(0x0000001),
        CicloSeguimientoContact(0x00000002),
        CicloSeguimientoSinContactoD(0x00000004),
        ServidorPrimarioGPRS(0x0000008),
        ServidorSegundarioGPRS(0x00000010),
        ServidorGMS(0x00000020),
        Apn(0x00000040),
        FtpDescargas(0x00000080),
        Protocolo(0x00000100),
        RegistroRed(0x00000200),
        MascaraReportePeriodico(0x00000400),
        Dns(0x00000800),
        ClaveComunicacion(0x00001000),
        MaskAlarm(0x00002000),
        TarjetaSim(0x00004000),
        AnguloDeGiro(0x00008000),
        Imei(0x00010000),
        SegundoAPN(0x00020000),
        FiltroIP(0x00040000),
        ConsumoDatos(0x00080000),
        TiempoSegACK(0x00100000),
        ServidorUDP(0x00200000),
        TipoAntena(0x00400000),
        Aux3(0x00800000),
    }

    var imeiData: ByteArray? = null
    var apn2Name: ByteArray? = null
    var usuarioName2APN: ByteArray? = null
    var usuarioPass2APN: ByteArray? = null
    var cabeceraFTP : Byte = 0
    var datosSim: Byte = 0
    var mascaraAlarma : Short = 0
    var mascaraSubtramas : Short = 0
    var envioRegistroTime: Byte = 0
    var anguloDeGiroData: Short = 0
    var cicloSeguimiento: Short = 0
    var cicloSeguimientoSC: Short = 0
    var protocoloComuniaciones: Byte = 0
    var protocoloApn: Byte = 0
    var cabeceraTCP: Byte = 0
    var cabeceraUDP: Byte = 0
    var filtroIPData: Byte = 0
    var diaFacturacion: Byte = 0
    var tpmAck: Byte = 0
    var puertoDescargasUDP: Short = 0
    var limiteDatos: Short = 0
    var limiteDatosEnvio: Short = 0
    var serialNumber: Int = 0
    /**
     * Dotted text built from four payload bytes, each passed through toUnsigned.
     */
    var dataDNS: String = ""

    var apnName: ByteArray?=null
    var usuarioNameAPN: ByteArray?=null
    var usuarioPassAPN: ByteArray?=null
    var numTelefono: ByteArray?=null
    var downloadsUrl: ByteArray?=null
    var userNameFtp: ByteArray?=null
    var userPassFtp: ByteArray?=null
    var claveComunicacionesData: ByteArray?=null
    /**
     * Text from getIp over four payload bytes; its port is held separately in puertoPrincipalGPRS.
     */
    var servidorPrincipalGPRS: String = ""
    var ipDescargarUDP: String = ""
    var mascaraRed: String = ""
    var tipoAntenaData: Byte = 0


    var puertoPrincipalGPRS : Short = 0
    var servidorSecundarioGPRS: String = ""
    var puertoSecundarioGPRS : Short = 0


    init {
        // Payload of the frame, starting with the three mask bytes.
        val data = frame40.data

        // The first 3 bytes are a bitmask of the fields present; the fields follow in order
        if((data.getInt3(0) and 0x80) != 0x01) {
            // Worked example: with r = 0x000049 (bits 0x01, 0x08 and 0x40), the serial number is
            // read from bytes 3–5 and the primary server IP from 6–9. Its port comes from 10–11,
            // and the APN section then starts at byte 12.
            val r = data.getInt3(0)
            // Each value is the masked bit itself (for example 0x40 for Apn), not 1, so every test
            // below compares against 0.
            val num_serie = r and MODEM_DATA.NUM_SERIE.code
            val ciclo_seguimiento = r and MODEM_DATA.CicloSeguimientoContact.code
            val ciclo_seg_sin_contacto = r and MODEM_DATA.CicloSeguimientoSinContactoD.code
            val servidor_primario = r and MODEM_DATA.ServidorPrimarioGPRS.code
            val servidor_secundario = r and MODEM_DATA.ServidorSegundarioGPRS.code
            val tel_sms = r and MODEM_DATA.ServidorGMS.code
            val apn = r and MODEM_DATA.Apn.code
            val ftp = r and MODEM_DATA.FtpDescargas.code
            val protocolo = r and MODEM_DATA.Protocolo.code
            val envio_registros = r and MODEM_DATA.RegistroRed.code
            val mascara_subtramas = r and MODEM_DATA.MascaraReportePeriodico.code
            val serverDNS = r and MODEM_DATA.Dns.code
            val claveComunicaciones = r and MODEM_DATA.ClaveComunicacion.code
            val mascara_alarma = r and MODEM_DATA.MaskAlarm.code
            val data_sim = r and MODEM_DATA.TarjetaSim.code
            val imeiFlag = r and MODEM_DATA.Imei.code
            val apn2Flag = r and MODEM_DATA.SegundoAPN.code
            val filtroFlag = r and MODEM_DATA.FiltroIP.code
            val consumoFlag = r and MODEM_DATA.ConsumoDatos.code
            val ackFlag = r and MODEM_DATA.TiempoSegACK.code
            val udpFlag = r and MODEM_DATA.ServidorUDP.code
            val anguloGiroFlag = r and MODEM_DATA.AnguloDeGiro.code
            val tipoAntenaFlag = r and MODEM_DATA.TipoAntena.code
            val aux3Flag = r and MODEM_DATA.Aux3.code



            // Cursor just past the mask. Each branch must advance it by exactly the bytes it
            // consumed, or every later section would be read from the wrong offset.
            var pos = 3

            if (num_serie != 0) {
                // Serial number occupies three bytes.
                serialNumber = data.getInt3(pos)
                pos += 3
            }
            if (ciclo_seguimiento != 0) {
                cicloSeguimiento = data.getShort2(pos)
                pos += 2
            }
            if (ciclo_seg_sin_contacto != 0) {
                cicloSeguimientoSC = data.getShort2(pos)
                pos += 2
            }
            if (servidor_primario != 0) {
                // A server entry is 6 bytes: a 4-byte address followed by a 2-byte port.
                servidorPrincipalGPRS = data.getIp(pos)
                pos += 4
                puertoPrincipalGPRS = data.getShort2(pos)
                pos += 2
            }
            if (servidor_secundario != 0) {
                servidorSecundarioGPRS = data.getIp(pos)
                pos += 4
                puertoSecundarioGPRS = data.getShort2(pos)
                pos += 2
            }
            if (tel_sms != 0) {
                // A lone zero byte stands for an empty phone entry and consumes just that byte.
                if (data[pos] == 0x00.toByte()) {
                    pos += 1
                } else {
                    // getString returns a pair of a length and bytes. The cursor moves by that
                    // length plus one, and only when the bytes are non-null; otherwise it stays
                    // put and the next section starts at the same offset.
                    val dataTel =data.getString(pos)
                    val lenTel = dataTel.first
                    dataTel.second?.let {
                        numTelefono = it
                        pos += lenTel + 1
                    }
                }

            }
            if (apn != 0) {
                // A zero first byte collapses the whole APN section (name, user, password) into
                // one byte. Otherwise three strings are read back to back, each advancing the
                // cursor as described for the phone entry.
                if (data[pos] == 0x00.toByte()) {
                    pos += 1
                } else {
                    val dataApn = data.getString(pos)
                    dataApn.second?.let {
                        val longApn = dataApn.first
                        apnName = it
                        pos += longApn +1

                    }

                    val uAPN = data.getString(pos)
                    uAPN.second?.let {
                        val longUser = uAPN.first
                        usuarioNameAPN = it
                        pos += longUser + 1
                    }

                    val pAPN = data.getString(pos)
                    pAPN.second?.let {
                        val longPass = pAPN.first
                        usuarioPassAPN = it
                        pos += longPass + 1
                    }


                }
            }
            if (ftp != 0) {
                // Same layout as the APN section: a zero byte for empty, else URL, user and
                // password strings in sequence.
                if (data[pos] == 0x00.toByte()) {
                    pos += 1
                } else {
                    val ftpData = data.getString(pos)
                    ftpData.second?.let {
                        val longDatosFtp = ftpData.first
                        downloadsUrl = it
                        pos += longDatosFtp + 1
                    }
                    val userData= data.getString(pos)
                    userData.second?.let {
                        val longUserFTP = userData.first
                        userNameFtp = it
                        pos += longUserFTP + 1
                    }

                    val pwData = data.getString(pos)
                    pwData.second?.let {
                        val longPass = pwData.first
                        userPassFtp = it
                        pos += longPass + 1
                    }

                }

            }
            if (protocolo != 0) {
                // Protocol is a single raw byte, stored signed.
                protocoloComuniaciones = data[pos]
                pos += 1
            }


            if (envio_registros != 0) {
                envioRegistroTime = data[pos]
                pos += 1
            }

            if (mascara_subtramas != 0) {
                // Two-byte mask value for the periodic report section.
                mascaraSubtramas = data.getShort2(pos)
                pos += 2
            }

            if (serverDNS != 0) {
                // Each post-increment consumes one byte, so the cursor ends four bytes later. The
                // bytes appear in the text in payload order.
                dataDNS =
                    "${data[pos++].toUnsigned()}.${data[pos++]
                        .toUnsigned()}.${data[pos++].toUnsigned()}.${data[pos++].toUnsigned()}"
            }

            // Unlike the phone, APN and FTP sections, this string has no zero-byte shortcut and is
            // read directly with getString.
            if(claveComunicaciones != 0){
                val ccData =  data.getString(pos)
                ccData.second?.let {
                    val len_cc =ccData.first
                    claveComunicacionesData = it
                    pos += len_cc +1
                }
            }
            if(mascara_alarma != 0){
                mascaraAlarma = data.getShort2(pos)
                pos += 2
            }
            if(data_sim != 0){
                // One byte of SIM data.
                datosSim = data[pos]
                pos += 1
            }
            if(anguloGiroFlag != 0){
                // Two-byte rotation angle value.
                anguloDeGiroData = data.getShort2(pos)
                pos += 2
            }
            if(imeiFlag != 0)
                // The 8 IMEI bytes are stepped over without being stored.
                pos += 8

            if(apn2Flag != 0){
                // The first byte is compared as unsigned against zero; zero means an empty
                // second-APN section of one byte.
                if(data[pos].toUnsigned() == 0x00){
                    pos += 1
                }
                else{
                    val apn2Data = data.getString(pos)
                    apn2Data.second?.let {
                        apn2Name = it
                        pos += apn2Data.first +1
                    }

                    val usuario2APN = data.getString(pos)
                    usuario2APN.second?.let {
                        usuarioName2APN = it
                        pos += usuario2APN.first +1
                    }


                    val usuario2Pass = data.getString(pos)
                    usuario2Pass.second?.let {
                        usuarioPass2APN = it
                        pos += usuario2Pass.first +1
                    }

                    // After the three strings, one more byte gives the second APN's protocol.
                    protocoloApn = data[pos++]
                }

            }

            if(filtroFlag != 0){
                // The filter section is 5 bytes: one setting byte, then a 4-byte address read with
                // getIp.
                filtroIPData = data[pos++]
                mascaraRed = data.getIp(pos)
                pos += 4
            }
            if(consumoFlag != 0){
                // The consumption section is 8 bytes: billing day (1), two 2-byte limits, then one
                // byte each for the UDP, TCP and FTP header values.
                diaFacturacion = data[pos++]
                limiteDatos = data.getShort2(pos)
                pos += 2
                limiteDatosEnvio = data.getShort2(pos)
                pos += 2
                cabeceraUDP = data[pos++]
                cabeceraTCP = data[pos++]
                cabeceraFTP = data[pos++]
            }
            if(ackFlag != 0){
                // One byte of ACK timing.
                tpmAck = data[pos++]
            }
            if(udpFlag != 0){
                // The UDP download section is 6 bytes, a 4-byte address then a 2-byte port, like
                // the GPRS servers.
                ipDescargarUDP = data.getIp(pos)
                pos += 4
                puertoDescargasUDP = data.getShort2(pos)
                pos += 2
            }
            if(tipoAntenaFlag != 0){
                // The antenna type is the last section read, so the cursor is not advanced after
                // it.
                tipoAntenaData = data[pos]
            }

        }
        else{
            val r = data.getInt4(0)
        }
    }
}
