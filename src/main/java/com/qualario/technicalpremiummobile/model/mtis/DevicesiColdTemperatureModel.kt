/*
 * Turns one iColdDataProbes reading into display strings: the temperature with two decimals and
 * the alias with a label prefix.
 */
package com.qualario.technicalpremiummobile.model.mtis

import com.qualario.itslib.mdt3.response.onlineReport.icold.IColdModel

import java.text.DecimalFormat

class DevicesiColdTemperatureModel(device: IColdModel.iColdDataProbes) {
    /**
     * A reading of exactly 99.99 shows as "-"; any other value, such as 21.5, becomes "21.50".
     */
    private fun getTemperature(device: Double?): String{
        return if (device == 99.99){
            "-"
        }else
            df.format(device).toString()
    }

    /**
     * Must stay above instantTemp, because property initializers run top to bottom.
     */
    val df = DecimalFormat("#.00")
    val instantTemp = getTemperature(device.temperatura)
    val alias = "Alias: " + device.alias
}
