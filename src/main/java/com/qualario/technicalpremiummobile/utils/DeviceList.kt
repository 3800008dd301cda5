/*
 * Device sections numbered 1 to 12 in declaration order through num.
 */
package com.qualario.technicalpremiummobile.utils

enum class DeviceList(val num: Int){
    INFO_VEHICULO(1),
    FIRMWARE(2),
    LOCALIZACION(3),
    CANBUS(4),
    TACOGRAFO(5),
    SONDAS(6),
    EQUIPO_DE_FRIO(7),
    EBS(8),
    TPMS(9),
    IOSTATUS(10),
    TERMOGRAFO_DE_FRIO(11),
    ALARMS(12)
}
