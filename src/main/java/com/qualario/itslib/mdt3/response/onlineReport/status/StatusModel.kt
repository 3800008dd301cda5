/*
 * Shared mutable singleton that StatusInfoIcan fills with the fields of the latest parsed status
 * frame.
 */
package com.qualario.itslib.mdt3.response.onlineReport.status

object StatusModel {
    var longitud : Int = 0
    var statusDevice : Int = 0
    var versionTrama : Int = 0
    var estado: String = ""
    var socBateria : String = ""
}
