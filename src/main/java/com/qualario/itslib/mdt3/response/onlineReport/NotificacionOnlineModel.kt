package com.qualario.itslib.mdt3.response.onlineReport

import com.qualario.itslib.mdt3.response.ican.ebs.EBSModel
import com.qualario.itslib.mdt3.response.onlineReport.canbus.CANBusModel
import com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models.CoolerInfoModel
import com.qualario.itslib.mdt3.response.onlineReport.gps.GpsModel
import com.qualario.itslib.mdt3.response.onlineReport.gsm.GsmModel
import com.qualario.itslib.mdt3.response.onlineReport.icold.IColdModel
import com.qualario.itslib.mdt3.response.onlineReport.iostatus.IOStatusInfoModel
import com.qualario.itslib.mdt3.response.onlineReport.notifyEvent.NotifyEventModel
import com.qualario.itslib.mdt3.response.onlineReport.status.StatusModel
import com.qualario.itslib.mdt3.response.onlineReport.termotel.TermotelModel
import com.qualario.itslib.mdt3.response.onlineReport.tpms.TPMSModel
import com.qualario.itslib.mdt3.response.onlineReport.wiredtempsensor.WiredTempSensorModel

/**
 * Every section starts as null and stays null unless the device's response carried that status.
 * One instance may hold any mix of sections, or none, so readers must null-check each before use.
 * Nothing here links the sections or limits how many are set.
 */
class NotificacionOnlineModel {

    //Se agrega información de cuando el mdt responde con status del TPMS
    var tpmsModelInfo: TPMSModel? = null

     //Se agrega información de cuando el mdt responde con status de COOLER
    var coolerModelData: CoolerInfoModel? = null

    //Se agrega información de cuando el mdt responde con status de ICOLD
     var iColdModelData: IColdModel? = null

    //Se agrega información de cuando el mdt responde con status de INPUT POTENCIAL
    var ioStatusData: IOStatusInfoModel? = null

    //Se agrega información de cuando el mdt responde con el status del evento que se reporto
    var notifyEventData: NotifyEventModel? = null

    //Se agrega información de cuando el mdt responde con status GPS
    var gpsModelInfo: GpsModel? = null

    //Se agregan inormación cuando respnde con status TERMOTEL
    var termotelInfoModel: TermotelModel? = null

    //Se agregan información de cuando el mdt responde con estatus GSM
    var gsmModelInfo: GsmModel? = null

    //Se agrega inforamción cuando el mdt responde con estatus EBS
    var eBSModelInfo: EBSModel? = null

    //Se agrega información de cuando el mdt responde con estatus General de ICAN (OBD)
    var iCanStatusInfo: StatusModel? = null


    //Se agrega inromación de cuando el mdt responde con estatus de sensores de temperatura (bluetooth y por cable)
    var wiredTempSensorData: WiredTempSensorModel? = null

    //Informacion desde CANBus
    var canBusData: CANBusModel? = null
}
