/*
 * Server device categories, each carrying its label string in nameMap.
 */
package com.qualario.technicalpremiummobile.utils

enum class DevicesFromServer (val nameMap: String) {
    BASICO ("BASICO"),CAMARAS ("CAMARAS"),SEMIREMOLQUE ("Semiremolque"),RIGIDOS ("Rigido"),VEHICULO ("Vehiculo")
}
