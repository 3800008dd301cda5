/*
 * Gathers cooler report values in one process-wide singleton: fuel and battery levels, up to three
 * zones, the sensor block and the hour counters.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models

/**
 * Every writer shares these fields, and each assignment replaces the previous value; unset fields
 * stay null and print as null.
 */
object CoolerInfoModel {
    var nivelCombustible: Float? = null
    var nivelBateria: Float? = null
    var zona1: ZonaModel? = null
    var zona2: ZonaModel? = null
    var zona3: ZonaModel? = null
    var sensorDAS: SensorDASModel? = null
    var contadoresHorasMotorFrio: CoolerHoursModel? = null

    override fun toString(): String {
        return "CoolerInfoModel{" +
                "nivelCombustible=" + nivelCombustible +
                ", nivelBateria=" + nivelBateria +
                ", zona1=" + zona1 +
                ", zona2=" + zona2 +
                ", zona3=" + zona3 +
                ", sensorDAS=" + sensorDAS +
                ", contadoresHorasMotorFrio=" + contadoresHorasMotorFrio +
                '}'
    }
}
