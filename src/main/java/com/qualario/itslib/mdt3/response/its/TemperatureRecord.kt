/*
 * Holds one decoded reading: date, state byte, temperature value and CRC.
 */
package com.qualario.itslib.mdt3.response.its

data class TemperatureRecord(val date: Int, val state: Byte, val instantTemp: Double, val crc: Short)
