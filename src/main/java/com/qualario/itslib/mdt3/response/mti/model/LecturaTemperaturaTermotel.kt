package com.qualario.itslib.mdt3.response.mti.model

/**
 * One reading of a Termotel channel: its alias, temperature, date (hex of the five date bytes),
 * battery and dev_vel, whether the channel was in alarm and whether bit 23 of the temperature was
 * set.
 */
class LecturaTemperaturaTermotel(
    val alias: String,
    val temperatura: Int,
    val fechaHora: String,
    val bateria: Double,
    val devVel: Double,
    val alarma: Boolean,
    val tempSignificativo: Boolean
)
