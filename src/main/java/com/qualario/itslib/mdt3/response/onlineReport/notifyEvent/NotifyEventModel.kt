/*
 * Shared mutable singleton holding notify-event fields, returned by
 * NotifyEventInfo.crearNotifyInfoModel.
 */
package com.qualario.itslib.mdt3.response.onlineReport.notifyEvent

 object NotifyEventModel {
    var longitud : Int = 0
    var statusDevice : Int = 0
    var versionTrama : Int = 0
    var estado: String = ""
    var socBateria : String = ""
}
