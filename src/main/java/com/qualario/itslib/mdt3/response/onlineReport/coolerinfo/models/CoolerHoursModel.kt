/*
 * Holds the total, diesel and electric hour counters of a cooler as read-only integers, and prints
 * them by name.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models

class CoolerHoursModel(val totalHours: Int, val dieselHours: Int, val electricHours: Int) {

    override fun toString(): String {
        return "CoolerHoursModel{" +
                "totalHours=" + totalHours +
                ", dieselHours=" + dieselHours +
                ", electricHours=" + electricHours +
                '}'
    }
}
