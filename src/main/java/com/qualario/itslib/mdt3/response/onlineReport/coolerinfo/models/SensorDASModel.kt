/*
 * Carries readings from a sensor block: six temperatures, four digital inputs, fuel and humidity,
 * each nullable and null until assigned.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models

class SensorDASModel {
    var tempSensonr1: Float? = null
    var tempSensor2: Float? = null
    var tempSensor3: Float? = null
    var tempSensonr4: Float? = null
    var tempSensonr5: Float? = null
    var tempSensonr6: Float? = null
    var dI1Activa: Boolean? = null
    var dI2Activa: Boolean? = null
    var dI3Activa: Boolean? = null
    var dI0Activa: Boolean? = null
    var sensorCombustible: Float? = null
    var sensorHumedad: Float? = null

    /**
     * The output is headed DASSensorModel and labels tempSensor2 and tempSensor3 as tempSensonr2
     * and tempSensonr3, so its labels do not all match the property names.
     */
    override fun toString(): String {
        return "DASSensorModel{" +
                "dI1Activa=" + dI1Activa +
                ", dI2Activa=" + dI2Activa +
                ", dI3Activa=" + dI3Activa +
                ", tempSensonr1=" + tempSensonr1 +
                ", tempSensonr2=" + tempSensor2 +
                ", tempSensonr3=" + tempSensor3 +
                ", tempSensonr4=" + tempSensonr4 +
                ", tempSensonr5=" + tempSensonr5 +
                ", tempSensonr6=" + tempSensonr6 +
                ", sensorCombustible=" + sensorCombustible +
                ", sensorHumedad=" + sensorHumedad +
                '}'
    }
}
