/*
 * Holds the probe list that each parse clears and refills.
 */
package com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor

import mdt3.response.onlineReport.wiredtempsensor.WiredDevices

object WiredTempSensorModel {

    var wiredDevices: ArrayList<WiredDevices> = ArrayList()

}
