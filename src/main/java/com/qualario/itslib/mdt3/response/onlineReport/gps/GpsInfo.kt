package com.qualario.itslib.mdt3.response.onlineReport.gps

import com.qualario.itslib.getInt4
import com.qualario.itslib.getInt6
import com.qualario.itslib.getShort2
import com.qualario.itslib.hexToByteArray
import kotlin.experimental.and

object GpsInfo {

    /**
     * Fills the shared GpsModel. A zero length byte updates only longitudTrama and leaves every
     * other field from the previous frame.
     */
    fun crearGpsInfoModel(rawCanInfoFrame: String): GpsModel {

        var c = 0
        var gpsModel = GpsModel
        val dataGps = rawCanInfoFrame.hexToByteArray()
        println(" GPS TRAMA $rawCanInfoFrame")
        //Longitud trama (1 byte)
        gpsModel.longitudTrama = dataGps[c].toInt()
        c++

        if(dataGps[0].toInt()!= 0)
        {

            //Version trama (1 byte)
            gpsModel.versionTrama = dataGps[c].toInt()
            c++

            //Seleccion de versión de la trama
            if(gpsModel.versionTrama == 0)
            {
                //Versión 0

                //Fecha y Hora (6 bytes)
                val fechaYhora = getInt6(dataGps,c)
                gpsModel.fechayHoras = fechaYhora.toString()
                c += 6
            }

            val latitud = dataGps.getInt4(c).toDouble()
            // Scaled by 1000, e.g. 40416 gives 40.416.
            gpsModel.latitud = (latitud / (10*100))
            c += 4

            val longitud= dataGps.getInt4(c).toDouble()
            gpsModel.longitud = (longitud / (10*100))
            c += 4

            //Rumbo (2 bytes)
            val rumbo= dataGps.getShort2(c).toDouble()
            // Tenths, e.g. 1805 gives 180.5.
            gpsModel.rumbo = (rumbo / 10)
            c += 2

            // 1 Byte
            val byteEstado = dataGps[c]
            c += 1

            //4 bits menos significativos
            val nSatelites = byteEstado and 0x0f
            // satelites, contacto and movimiento are written from every frame, so a zero
            // count or clear bit replaces the prior value.
            gpsModel.satelites = (nSatelites.toInt())

            //Quinto bit del byte que indica si esta prendido el contacto
            val contacto = byteEstado and 16
            gpsModel.contacto = contacto != 0.toByte()

            //Sexto bit del byte que indica si esta en movimiento
            val movimiento = byteEstado and 32
            gpsModel.movimiento = movimiento != 0.toByte()

            // 1 Byte
            val speedGps = dataGps[c]
            gpsModel.velocidad = (speedGps.toInt())
            c += 1

            // 4 Bytes
            val odometroGps = dataGps.getInt4(c).toDouble()
            // Hundredths, e.g. 123456 gives 1234.56.
            gpsModel.odometro = (odometroGps)/100
            c += 4

            // 2 Bytes
            val altitud = dataGps.getShort2(c).toDouble()
            gpsModel.altitd = (altitud)

        }

        return gpsModel
    }

}
