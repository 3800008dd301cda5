package com.qualario.itslib.mdt3.request.ion

import com.qualario.itslib.hexToByteArray

/*
* Edición y consulta del Modo Bajo consumo Ion
*/
class ConfigurationLowPowerModeRequestION(requestData: ConfigurationLowPowerModeiON): IonRequest() {

    companion object {
        const val CMD: Byte = 0x43
    }

    /**
     * Each mode carries its two-digit hex code.
     */
    enum class ConfigurationLowPowerModeiON(var paramConfiguration: String) {
        NotApply("00"),
        OpertativeLowPower("01"),
        OffDevice("02"),
        IgnoreTemp("03"),
        Query("FF")
    }

    init {
        setCmd(CMD)
        // Every value adds its code as payload (Query sends byte FF).
        when(requestData){
            ConfigurationLowPowerModeiON.Query -> {
                setData(requestData.paramConfiguration.hexToByteArray())
            }
            else -> {
                setData(requestData.paramConfiguration.hexToByteArray())
            }
        }

        compose()
    }
}
