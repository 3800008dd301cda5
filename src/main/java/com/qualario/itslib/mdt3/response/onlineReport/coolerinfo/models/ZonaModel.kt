/*
 * Holds one decoded cooler zone: nullable temperatures, an optional Modo and an optional Alarma,
 * filled by Zona according to its mask byte. Modo turns its boolean flags into two display
 * strings.
 */
package com.qualario.itslib.mdt3.response.onlineReport.coolerinfo.models

class ZonaModel {
    var zoneNumber: Int? = null
    var tempRetorno1: Float? = null
    var tempSalida1: Float? = null
    var tempConsigna: Float? = null
    var tempEvaporador1: Float? = null
    var tempRetorno2: Float? = null
    var tempSalida2: Float? = null
    var modo: Modo? = null
    var alarma: Alarma? = null

    override fun toString(): String {
        return "ZonaModel{" +
                "tempRetorno1=" + tempRetorno1 +
                ", tempSalida1=" + tempSalida1 +
                ", tempConsigna=" + tempConsigna +
                ", tempEvaporador1=" + tempEvaporador1 +
                ", tempRetorno2=" + tempRetorno2 +
                ", tempSalida2=" + tempSalida2 +
                ", modo=" + modo +
                ", alarma=" + alarma +
                '}'
    }

    /**
     * Zona sets one of isDiesel or isElectric, at most one state flag taken from bits 5 to 7, and
     * any mix of the door, speed and continuous flags.
     */
    class Modo {
        var isApagado = false
        var isEnfriando = false
        var isCalentando = false
        var isDefrost = false
        var isPretrip = false
        var isSleep = false
        var isModoContinuo = false
        var isVelocidadAlta = false
        var isPuertaAbierta = false
        var isDiesel = false
        var isElectric = false

        override fun toString(): String {
            return "Mode{" +
                    "apagado=" + isApagado +
                    ", enfriando=" + isEnfriando +
                    ", calentando=" + isCalentando +
                    ", defrost=" + isDefrost +
                    ", pretrip=" + isPretrip +
                    ", sleep=" + isSleep +
                    ", modoContinuo=" + isModoContinuo +
                    ", velocidadAlta=" + isVelocidadAlta +
                    ", puertaAbierta=" + isPuertaAbierta +
                    ", diesel=" + isDiesel +
                    ", electric=" + isElectric +
                    '}'
        }

        /**
         * Returns the first set flag in this priority, so enfriando together with continuo gives
         * "Enfriando". isApagado and isPuertaAbierta are not checked, and when no listed flag is
         * set the result is "A".
         */
        val modoMotor: String
            get() = if (isEnfriando) "Enfriando" else if (isDefrost) "Descongelar" else if
                    (isCalentando) "Calentando"
            else if (isPretrip) "Pre viaje" else if (isSleep) "Parado" else if (isModoContinuo) "Continuo" else if
                    (isVelocidadAlta) "Alta Velocidad"
            else "A"
        /**
         * Anything not diesel reads as "Electrico", including a Modo where neither flag was set.
         */
        val estadoMotor: String
            get() = if (isDiesel) "Diesel" else "Electrico"
    }

    /**
     * As built by Zona, nivel and codigo are unsigned bytes in 0..255.
     */
    class Alarma(var nivel: Int, var codigo: Int) {

        override fun toString(): String {
            return "Alarma{" +
                    "nivel=" + nivel +
                    ", codigo=" + codigo +
                    '}'
        }
    }
}
