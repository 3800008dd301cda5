package com.qualario.itslib.mdt3.request.ion

/*
*   CONSULTAR: Esta solicitud es para generar una solicitud de cosulta de la configuración del modo bajo consumo.
*   CONFIGURAR: Esta solicitud es para configurar el modo de bajo consumo.
*   APAGAR_DISPOSITIVO: Esta función es para apagar el dispositivo
*   FULL_MODE: Esta función es para configurar en modo Full
* */
enum class ConfigModeLowEnergyRequestENUM{
    /**
     * Declared order fixes the ordinals; reordering changes them for any code relying on them.
     */
    CONSULTAR, CONFIGURAR, APAGAR_DISPOSITIVO, FULL_MODE
}
