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
        // Only Query adds a payload (byte FF). Every other value sends command 0x43 with no data.
        when(requestData){
            ConfigurationLowPowerModeiON.Query -> {
                setData(requestData.paramConfiguration.hexToByteArray())
            }
            else -> {}
        }

        compose()
    }
}
