package com.qualario.itslib.mdt3.response.onlineReport.canbus

/**
 * One shared instance holds the latest parsed frame. -1 or null means no frame has set that field
 * yet.
 */
object CANBusModel {
        //Bit [0  1]
        var estadoTrabajoConductor2:Int = -1
        //Bit [2  3]
        var estadoTrabajoConductor1:Int = -1
        //Bit [4]
        var arrancado:Int = -1

        //Bit [0  1  2]
        var tiemposConductor2:Int = -1
        //Bit [3]
        var statePresenterDriver2:Int = -1
        //Bit [4  5  6]
        var tiemposConductor1:Int = -1
        //Bit [7]
        var statePresenterDriver1:Int = -1

        //int4
        var odometro:Double = -1.0

        //byte
        var velocidad:Double = -1.0

        //int4
        //ml/10
        var combustibleConsumido:Double = -1.0

        //byte
        var nivelDepositoCombustible:Int = -1

        //Variable parada/movimiento
        var parado:Int = -1
        //Variable Conduccion/detencion
        var detencion:Int = -1

        /**
         * These hold the raw masked bits of the byte after the driver IDs: movState is 0 to 3, and
         * tpcState is 0 or 4.
         */
        var movState:Int = -1
        var tpcState:Int = -1

        // AdBlue Tank Level
        var nivelAdBlue:Int = -1




        //Cadena String, se indica longitud en previo al string
        var idConductor1:String? = null

        var idConductor2: String? = null
}
