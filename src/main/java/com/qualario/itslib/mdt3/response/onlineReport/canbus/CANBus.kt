/*
 * Decodes one CAN bus report, given as a hex string, into the shared CANBusModel object. Bytes 1
 * to 13 sit at fixed positions. From byte 14 on, each field's position depends on which driver IDs
 * the presence bits in byte 3 announce, so a running index carries the offset forward.
 */
package com.qualario.itslib.mdt3.response.onlineReport.canbus

import com.qualario.itslib.getInt4
import com.qualario.itslib.getString
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorInfo
import kotlin.experimental.and

object CANBus {
    fun crearCANBusInfoModel(trama: String): CANBusModel {
        //Byte 0 -> cabecera
        var i = 0
        val canBus = CANBusModel
        val hexToByteArray = hexToByteArray(trama)
        // Skips the header at byte 0, so b1 is byte 1; only the value 0x01 makes the AdBlue byte
        // be read at the end.
        i++
        val b1 = hexToByteArray[i]
        val b2 = hexToByteArray[2]
        // The masks are not shifted down, so estadoTrabajoConductor1 holds 0, 4, 8 or 12 and
        // arrancado holds 0 or 16.
        canBus.estadoTrabajoConductor2 = (b2 and 0x03).toInt()
        canBus.estadoTrabajoConductor1 = (b2 and 0x0C).toInt()
        canBus.arrancado = (b2 and 0x10).toInt()

        val b3 = hexToByteArray[3]
        canBus.tiemposConductor2 = (WiredTempSensorInfo.integerSinSigno(b3) and 0x07)
        canBus.statePresenterDriver2 = (WiredTempSensorInfo.integerSinSigno(b3) and 0x08)
        // Likewise tiemposConductor1 is a multiple of 16 up to 112 and statePresenterDriver1 is 0
        // or 128; the presence fields are only tested for zero below.
        canBus.tiemposConductor1 = (WiredTempSensorInfo.integerSinSigno(b3) and 0x70)
        canBus.statePresenterDriver1 = (WiredTempSensorInfo.integerSinSigno(b3) and 0x80)

        var longitud: Int
        // Scaled by 1000, so a raw 123456 gives 123.456; fuel used below is scaled by 10, so 2500
        // gives 250.0.
        canBus.odometro = getInt4(hexToByteArray, 4) / 1000.0
        canBus.velocidad = WiredTempSensorInfo.integerSinSigno(hexToByteArray[8]).toDouble()
        canBus.combustibleConsumido = getInt4(hexToByteArray, 9) / 10.0
        canBus.nivelDepositoCombustible = WiredTempSensorInfo.integerSinSigno(hexToByteArray[13])

        //a partir de aqui hay variables que cambian de posicion en funcion de otros valores
        var indiceByte = 14
        // The index starts at 14. A present ID advances it by its length plus one, so length 6 at
        // 14 moves it to 21. An absent ID leaves it unchanged.
        if (canBus.statePresenterDriver1 != 0) {
            val idConductor1 = getString(hexToByteArray, indiceByte)
            longitud = idConductor1.first
            val bytesConductor1 = idConductor1.second
            if (bytesConductor1 != null) {
                canBus.idConductor1 = String(bytesConductor1, charset = Charsets.UTF_8)
                //Sumar indiceByte +longitud, no -1
                indiceByte += longitud
            }
            // This runs even when getString returns no bytes, and then only one byte is skipped.
            indiceByte += 1
        } else {
            canBus.idConductor1 = "No Disponible"
        }
        if (canBus.statePresenterDriver2 != 0) {
            val idConductor2 = getString(hexToByteArray, indiceByte)
            longitud = idConductor2.first
            val bytesConductor2 = idConductor2.second
            if (bytesConductor2 != null) {
                canBus.idConductor2 = String(bytesConductor2, charset = Charsets.UTF_8)
                //Sumar indiceByte +longitud, no -1
                indiceByte += longitud
            }
            indiceByte += 1
        } else {
            canBus.idConductor2 = "No Disponible"
        }

        //indica el estado de movimiento y tpc
        //Mantener la referencia de indiceByte en este punto, se puede usar en el siguiente parrafo
        val b4 = hexToByteArray[indiceByte]
        // The byte after the IDs gives the movement state in bits 0-1 and tpcState as 0 or 4.
        canBus.movState = (b4 and 0x03).toInt()
        canBus.tpcState = (b4 and 0x04).toInt()


        if (b1.toInt() == 0x01) {
            canBus.nivelAdBlue = WiredTempSensorInfo.integerSinSigno(hexToByteArray[indiceByte+1])
        }

        // Every call returns the same singleton, so a field this call did not write, such as
        // nivelAdBlue or an unread ID, keeps its earlier value.
        return canBus

    }
}
