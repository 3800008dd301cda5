/*
 * Parses a command 0x81 reply whose first three data bytes form a flag word that selects which
 * optional sections follow. fromRaw uses requiredSize to compute the length those flags need and
 * rejects shorter frames, so the init block can walk the sections in bit order without its own
 * bounds checks. Fields of absent sections keep their -1 defaults.
 */
package com.qualario.itslib.mdt3.response.ion

import com.qualario.itslib.getInt3
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import com.qualario.itslib.toHexString

class GetEspecificIonResponse(frame40: Frame40) : Frame40Response(frame40) {

    var bitsPerSegRS232 = -1
    var dataBitsRS232:Byte= -1
    var paridadRS232:Byte= -1
    var bitStopRS232:Byte= -1
    var protocoloRS232:Byte= -1
    var canTipoTPMS:Byte= -1
    var mascaraEnvioTPMS:Byte= -1
    var canTipoEBS:Byte= -1

    init {
        val dataString = frame40.data.toHexString()
        println("Data GetEspecificIonResponse = $dataString")
        var contador = 0
        val datosEspecificos = frame40.data.getInt3(contador)
        //Los primeros 3 bytes deben leerse como un entero de 4 bytes y se discrimina de dice forma:
        contador += 3
        // Sections appear in flag-bit order, and each present one moves contador on for the next.
        // With flags 0x06, canTipoTPMS is data[3] and mascaraEnvioTPMS is data[4].
        if(datosEspecificos and 0x01 !=0){
            bitsPerSegRS232=frame40.data.getInt3(contador)          //bits por segundo de la comunicacion RS232
            dataBitsRS232=frame40.data[contador+3]                  //bits de datos
            paridadRS232=frame40.data[contador+4]                   //bit de paridad de 0 a 3
            bitStopRS232=frame40.data[contador+5]                   //bit dstop de 1(1 bit)  2 (2 bits)
            protocoloRS232=frame40.data[contador+6]                 //protocolo de 0(carregador) a 1(terceros)
            contador+=7
        }
        if(datosEspecificos and 0x02 !=0){
            canTipoTPMS=frame40.data[contador]
            contador++
        }
        if(datosEspecificos and 0x04 !=0){
            mascaraEnvioTPMS=frame40.data[contador]
            contador++
        }
        if(datosEspecificos and 0x08 !=0){
            canTipoEBS=frame40.data[contador]
        }
    }

    companion object{
        const val CMD: Byte = 0x81.toByte()
        fun fromRaw(raw: ByteArray): GetEspecificIonResponse? {
            val frame = Frame40.fromRaw(raw)
            if (frame == null ||
                    frame.cmd != CMD ||
                    frame.data.size < 2 ||
                    frame.data.size < requiredSize(frame.data))
                return null

            return GetEspecificIonResponse(frame)
        }

        /**
         * Mirrors the offsets used in init: 3 flag bytes, 7 for the RS232 block, and 1 each for
         * bits 0x02, 0x04 and 0x08. Flags 0x03 need 3+7+1 = 11 bytes. Under 3 bytes it returns 3,
         * so getInt3 is never called on shorter data and the frame is rejected.
         */
        private fun requiredSize(data: ByteArray): Int {
            if (data.size < 3) return 3
            val flags = data.getInt3(0)
            var size = 3
            if (flags and 0x01 != 0) size += 7
            if (flags and 0x02 != 0) size++
            if (flags and 0x04 != 0) size++
            if (flags and 0x08 != 0) size++
            return size
        }
    }
}
