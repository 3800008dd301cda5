/*
 * Lists the incidence kinds, each with the byte code it is stored under and a Spanish label.
 */
package com.qualario.technicalpremiummobile.model.its

enum class IncidenceType(val value: Byte, val description: String) {
    SABOTAGE(0x01, "Sabotaje"),
    POWERON(0x02, "Encendido"),
    POWERON_NOTIME(0x03, "Encendido sin hora valida"),
    POWEROFF(0x04, "Apagado"),
    CONFIG_CLOCK(0x05, "Configuración de reloj"),
    FIRST_CONFIG_CLOCK(0x06, "Primera configuración de reloj"),
    LABMODE_ENABLE(0x07, "Entrada modo laboratorio"),
    LABMODE_DISABLE(0x08, "Salida modo laboratorio"),
    CONFIG_LOCATION(0x09, "Configuración de identificador de ubicación"),
    CONFIG_SERIAL(0x0A, "Configuración de número de serie"),
    CONFIG_SAMPLE_PARAMS(0x0B, "Configuración de parámetros de muestreo"),
    CONFIG_ADJUST_PARAMS(0x0C, "Configuración de parámetros de ajuste");

    companion object {
        /**
         * Built once from all entries and keyed by byte, so fromByte returns null for a code
         * without an entry, such as 0x0D. Codes must stay unique, or a later entry would replace
         * an earlier one in the map.
         */
        private val map = values().associateBy(IncidenceType::value)
        fun fromByte(type: Byte) = map[type]
    }
}
