/*
 * Enumerates device types for updates, each paired with the display label kept in nameText,
 * UNKNOWN among them.
 */
package com.qualario.itslib.mdt3

enum class DeviceTypeUpdate(val nameText:String){
		PRO("T. Pro"),
        BASICO("Básico"),
        ICOLDPRO("iCold Pro"),
        ICOLDBASICO("iCold Básico"),
        CAMARA("Cámara"),
        UNKNOWN("Desconocido"),
        ION("iON"),
        MTIs_PRO("MTi S Pro"),
        MTi_S_BASICO("MTi S Básico"),
        MTi_S_CAMARAS("MTi S Cámaras"),
        HUB_ION("HUB_ION"),
        iTS("iTS"),
        iCAN("iCAN")
}
