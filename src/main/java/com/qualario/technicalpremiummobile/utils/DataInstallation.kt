/*
 * Installation sections, each with a nameMap string identical to its constant name, usable as a
 * lookup key.
 */
package com.qualario.technicalpremiummobile.utils

enum class DataInstallation(val nameMap: String){
    AlarmaSonoraPuerta("AlarmaSonoraPuerta"),
    Canbus("Canbus"),
    Consumo("Consumo"),
    Dispositivo_1("Dispositivo_1"),
    Dispositivo_2("Dispositivo_2"),
    GPS("GPS"),
    Modem("Modem"),
    Termografo("Termografo"),
    Trayectos("Trayectos"),
    uReader("uReader")
}
